/*
 * Mutable one-receiver property. Its Setter takes the receiver and the new value as a Func2 and
 * returns UnitValue.
 */
package kotlin.reflect.model;

import app.functions.Func2;

import app.lang.UnitValue;

public interface KMutableProperty1<T, V> extends KProperty1<T, V>, KProperty<V> {

    Setter<T, V> getSetter();

    public interface Setter<T, V> extends UnitFunction<V>, Func2<T, V, UnitValue> {
    }
}
