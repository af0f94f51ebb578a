package app.ui.handlers

import callback.Callback
import net.sollelor.app.ui.activity.GuideNewActivity

class GuideNewInitAction(val activity: GuideNewActivity) : Callback {
    override fun invoke() = activity.runGuideAction()
}
