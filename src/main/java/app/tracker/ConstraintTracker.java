package app.tracker;

import android.content.Context;

import androidx.work.Logger;

import constraints.ConstraintListener;

import taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("ConstraintTracker");
    }

    public final Object mLock;
    public final Context mAppContext;
    public final TaskExecutor mTaskExecutor;

    public final LinkedHashSet<ConstraintListener> mListeners;
    public T mCurrentState;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        mLock = new Object();
        mAppContext = context.getApplicationContext();
        mTaskExecutor = taskExecutor;
        mListeners = new LinkedHashSet<>();
    }

    // Stores a changed state and notifies a snapshot of the listeners on the background executor
    public final void setState(final T state) {
        synchronized (mLock) {
            // The identity test also covers both states being null. The equals test skips
            // notifying for an equal new object.
            if (mCurrentState == state
                    || (mCurrentState != null && mCurrentState.equals(state))) {
                return;
            }
            mCurrentState = state;

            // Copying the listeners into a snapshot lets them change during delivery without a
            // ConcurrentModificationException.
            final List<ConstraintListener> listenersList = new ArrayList<>(mListeners);
            // mTaskExecutor must be a WorkManagerTaskExecutor, because the cast below throws
            // otherwise.
            Runnable mDeliverTask = new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener listener : listenersList) {
                        // Reads mCurrentState when the task runs, not the state passed in, so a
                        // later state may be delivered instead.
                        listener.onConstraintChanged(mCurrentState);
                    }
                }
            };
            ((WorkManagerTaskExecutor) mTaskExecutor).backgroundExecutor.execute(mDeliverTask);
        }
    }

    /**
     * Adds a listener and tells it the current state. The first listener starts the tracking from
     * the initial state.
     */
    public final void addListener(ConstraintListener<T> listener) {
        synchronized (mLock) {
            if (mListeners.add(listener)) {
                if (mListeners.size() == 1) {
                    mCurrentState = getInitialState();
                    startTracking();
                }
                listener.onConstraintChanged(mCurrentState);
            }
        }
    }

    /** Removes a listener; the tracking stops with the last one. */
    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (mLock) {
            if (mListeners.remove(listener) && mListeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

}
