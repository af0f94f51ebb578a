/*
 * One-receiver property that is itself a Func1 from receiver to value. Its delegate is looked up
 * per receiver.
 */
package kotlin.reflect.model;

import app.functions.Func1;

public interface KProperty1<T, V> extends KProperty<V>, Func1<T, V> {

    Object getDelegate(T receiver);

    Getter<T, V> getGetter();

    public interface Getter<T, V> extends KProperty.Getter<V>, Func1<T, V>
    {
    }

}
