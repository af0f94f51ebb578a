/*
 * Mutable no-receiver property. Its Setter is both a UnitFunction and a one-argument Func1 that
 * returns UnitValue.
 */
package kotlin.reflect.model;

import app.functions.Func1;

import app.lang.UnitValue;

public interface KMutableProperty0<V> extends KProperty0<V>, KProperty<V> {

    KMutableProperty0.Setter<V> getSetter();

    public interface Setter<V> extends UnitFunction<V>, Func1<V, UnitValue> {
    }
}
