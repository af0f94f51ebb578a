/*
 * No-receiver property that is itself a Func0. It exposes its delegate and a Getter that is also a
 * Func0.
 */
package kotlin.reflect.model;

import app.functions.Func0;

public interface KProperty0<V> extends KProperty<V>, Func0<V> {

    Object getDelegate();

    Getter<V> getGetter();

    public interface Getter<V> extends KProperty.Getter<V>, Func0<V>
    {
    }
}
