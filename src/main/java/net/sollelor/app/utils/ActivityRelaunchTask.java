/*
 * Waits in the background until a caller-supplied condition holds, then brings the current top
 * activity back to the front and runs a callback. doInBackground polls the condition and returns a
 * Boolean. onSuccess receives that value, and only true leads to anything. A timeout therefore
 * skips both the activity relaunch and onReady.
 */
package net.sollelor.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

public final class ActivityRelaunchTask extends ThreadUtils.SimpleTask {

    /**
     * Invoked repeatedly from doInBackground until it returns true, so it should be cheap and free
     * of side effects.
     */
    public final Function0<Boolean> condition;
    public final Function0<Unit> onReady;

    public ActivityRelaunchTask(Function0<Boolean> condition, Function0<Unit> onReady) {
        this.condition = condition;
        this.onReady = onReady;
    }


    // Polls the condition every 500 ms for up to one minute
    @Override
    public final Object doInBackground() throws InterruptedException {
        boolean ret = false;
        long st = System.currentTimeMillis();
        while (true) {
            // The timeout check comes before the condition, so the condition is always called at
            // least once; if it turns true after 1.2 s, it is seen at the 1.5 s poll.
            if (System.currentTimeMillis() - st >= TimeUnit.MINUTES.toMillis(1)) {
                ret = false;
                break;
            } else {
                if (condition.invoke()) {
                    ret = true;
                    break;
                }
                // An interrupt here ends the loop by throwing InterruptedException out of
                // doInBackground.
                Thread.sleep(500);
            }
        }
        return ret;
    }

    @Override
    public final void onSuccess(Object result) {
        // False means the one-minute limit passed without the condition holding.
        if ((Boolean) result) {
            try {
                Activity act = ActivityUtils.getTopActivity();
                // A dead or missing top activity gives a null class and skips the relaunch. Any
                // exception while relaunching is swallowed, so onReady still runs.
                Class<? extends Activity> clazz = ActivityUtils.isActivityAlive(act) ? act.getClass() : null;
                if (clazz != null && ActivityUtils.isActivityAlive(act)) {
                    Intent intent = new Intent(act, clazz);
                    // Together these flags make Android reuse an existing instance of the class
                    // rather than stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    act.startActivity(intent);
                }
            } catch (Exception ignored) {}
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
            onReady.invoke();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

}
