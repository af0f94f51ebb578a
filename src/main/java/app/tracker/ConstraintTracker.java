package app.tracker;

import android.content.Context;

import androidx.work.const__2;

import constraints.ConstraintListener;

import executor.ExecutorTaskExecutor;
import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        const__2.try__4("ConstraintTracker");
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
            // mTaskExecutor must be an ExecutorTaskExecutor, because the cast below throws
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
            ((ExecutorTaskExecutor) mTaskExecutor).backgroundExecutor.execute(mDeliverTask);
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

}
