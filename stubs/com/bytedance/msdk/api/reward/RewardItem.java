// Stand-in for the GroMore v2 SDK's reward item (passed to onRewardVerify; the app reads no member).
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
