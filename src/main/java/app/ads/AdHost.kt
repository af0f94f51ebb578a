/*
 * Holds an activity and the rewarded ad controller last assigned to it.
 */
package app.ads

import app.listener.RewardedAdController
import net.sollelor.app.ui.BaseActivity

class AdHost(
    val activity: BaseActivity
) {
    var rewardedAdHolder: RewardedAdController? = null
}
