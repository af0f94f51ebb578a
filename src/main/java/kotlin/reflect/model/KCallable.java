package kotlin.reflect.model;

/** Something that can be called and returns R. */
public interface KCallable<R> {
    boolean isSuspend();
}
