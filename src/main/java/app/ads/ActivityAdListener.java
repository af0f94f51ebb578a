/*
 * Bridges ad events to a BaseActivity: close, load failure and shown each post an action to the UI
 * thread, but only while the activity is alive, and a reward runs the supplied callback.
 */
package app.ads;

import handlers.TaskActions;
import handlers.PageActions;
import app.helper.MiscUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.listener.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sollelor.app.ui.BaseActivity;

public final class ActivityAdListener implements AdEventListener {
    public final BaseActivity activity;
    public final Function0<Unit> callback;

    public ActivityAdListener(BaseActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // Skipping the post for a dead activity keeps the action from touching a destroyed or
        // finishing screen.
        if (ActivityUtils.isActivityAlive(activity)) {
            ThreadUtils.runOnUiThread(new TaskActions(activity, 7));
        }
    }

    @Override
    public void onAdFailedToLoad(String error) {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        if (ActivityUtils.isActivityAlive(activity)) {
            // Failure posts the same TaskActions code as a close, so both end in one UI step.
            ThreadUtils.runOnUiThread(new TaskActions(activity, 7));
        }
    }

    @Override
    public void onAdShown() {
        if (ActivityUtils.isActivityAlive(activity)) {
            ThreadUtils.runOnUiThread(new PageActions(activity, 6));
        }
    }

    @Override
    public void onAdImpression() { }

    @Override
    public void onRewarded() {
        // Runs directly on the delivering thread, with no liveness check and no switch to the UI
        // thread.
        callback.invoke();
    }

    @Override public void onAdClicked() { }
    @Override public void onAdLoaded() { }
    @Override public void onAdOpened() { }
}
