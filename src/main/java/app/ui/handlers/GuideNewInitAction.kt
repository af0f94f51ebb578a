/*
 * Wraps GuideNewActivity.runGuideAction in a no-argument function object callers can invoke.
 */
package app.ui.handlers

import net.sollelor.app.ui.activity.GuideNewActivity

class GuideNewInitAction(val activity: GuideNewActivity) : () -> Unit {
    override fun invoke() = activity.runGuideAction()
}
