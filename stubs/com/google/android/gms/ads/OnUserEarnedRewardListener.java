// Plain stand-in for Google Mobile Ads (an ad service, not rebuilt): as on an offline device, every load reports no fill.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
