package io.reactivex.internal.schedulers;

/** The app's own class that SchedulerInit loads between its schedulers; nothing else reads it. */
public final class InitMarker {
    public static int value;
}
