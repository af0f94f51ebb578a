/*
 * Property model with const and lateinit flags. Its Getter is a KFunction returning the value
 * type.
 */
package kotlin.reflect.model;

public interface KProperty<V> extends KCallable<V> {
    boolean isConst();

    boolean isLateinit();

    public interface Getter<V> extends KFunction<V> {
    }
}
