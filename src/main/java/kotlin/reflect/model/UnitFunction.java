/*
 * A KFunction whose result type is fixed to UnitValue, shared by the setter interfaces.
 */
package kotlin.reflect.model;

import app.lang.UnitValue;

public interface UnitFunction<V> extends KFunction<UnitValue> {
}
