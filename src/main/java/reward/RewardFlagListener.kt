package reward

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

// Notes that the user earned the reward of the rewarded ad being shown.
class RewardFlagListener(private val granted: Ref.BooleanRef) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        granted.element = true
    }
}
