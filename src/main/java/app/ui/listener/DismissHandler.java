/*
 * Clears the owning presenter's dialog field when its dialog is dismissed, leaving it null.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final BaseAdPresenter owner;

    public DismissHandler(BaseAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
