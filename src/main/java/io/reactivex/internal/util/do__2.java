package io.reactivex.internal.util;

/** The app's own holder of the marker that stands for a terminated stream. */
public final class do__2 {
    /** The marker's type: a throwable without a stack trace. */
    public static final class do__3 extends Throwable {
        public do__3() {
            super("Stream terminated");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }

    public static final do__3 do__5 = new do__3();
}
