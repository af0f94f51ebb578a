/*
 * When invoked as a no-argument callback, re-enables a RecoverOkActivity's controls layout and
 * replaces its detail text with a fixed string resource.
 */
package app.ui.handlers

import com.photobackup.restore.device.image.contacts.recovery.R
import kotlin.jvm.internal.Lambda
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkEnableAction : Lambda<Unit>, () -> Unit {
    @JvmField
    val owner: RecoverOkActivity

    /**
     * Arity 0 passed to Lambda matches the argument-free invoke.
     */
    constructor(owner: RecoverOkActivity) : super(0) {
        this.owner = owner
    }

    public override fun invoke() {
        owner.binding.controlsLayout.isEnabled = true
        owner.binding.detailText.text = owner.getString(R.string.c5)
    }
}
