/*
 * Runnable that finishes a play request from its AdReadyTask, either by reporting a play error or
 * by rendering the ad.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class RenderAdTask implements Runnable {

    public final Vungle.PlayRunnable.AdReadyTask task;

    public RenderAdTask(Vungle.PlayRunnable.AdReadyTask currentTask) {
        task = currentTask;
    }

    @Override
    public final void run() {
        // On error, Vungle.onPlayError gets the owner's id and request with VungleException code
        // 1; otherwise the ad renders with the task's context, config and listener.
        if(task.hasError) {
            Vungle.onPlayError(task.owner.id, task.owner.request, new VungleException(1));
        } else {
            Vungle.renderAd(task.context, task.owner.request, task.adConfig, task.listener);
        }
    }
}
