/*
 * Mutable two-receiver property. Its Setter takes both receivers and the value as a Func3 and
 * returns UnitValue, and is also a UnitFunction.
 */
package kotlin.reflect.model;

import app.functions.Func3;

import app.lang.UnitValue;

public interface KMutableProperty2<D, E, V> extends KProperty2<D, E, V>, KProperty<V> {

    KMutableProperty2.Setter<D, E, V> getSetter();

    public interface Setter<D, E, V> extends UnitFunction<V>, Func3<D, E, V, UnitValue> {
    }

}
