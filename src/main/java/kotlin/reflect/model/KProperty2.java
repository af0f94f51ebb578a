/*
 * Two-receiver property that is itself a Func2. Its delegate and Getter both take the two
 * receivers.
 */
package kotlin.reflect.model;

import app.functions.Func2;

public interface KProperty2<D, E, V> extends KProperty<V>, Func2<D, E, V> {

    Object getDelegate(D dReceiver1, E receiver2);

    Getter<D, E, V> getGetter();

    public interface Getter<D, E, V> extends KProperty.Getter<V>, Func2<D, E, V> {
    }
}
