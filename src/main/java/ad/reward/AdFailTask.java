/*
 * Runs a deferred callback chosen by type: type 0 reports an ad failure, with code -1 and the
 * stored message, to a reward adapter's listener. Any other type passes the message to
 * TabBar.prepareSwitch.
 */
package ad.reward;

import app.ads.AdError;
import app.ads.AdListener;

import com.ixnovik.tabbar.TabBar;

// 主线程回调：广告失败 / TabBar 操作
public final class AdFailTask implements Runnable {
    /**
     * Picks the branch in run. obj must match it: a RewardVideoListener for 0, a TabBar otherwise,
     * or the cast throws ClassCastException.
     */
    public final int type;
    public final Object obj;
    public final String message;
    public AdFailTask(Object obj, String message, int type) {
        this.type = type;
        this.obj = obj;
        this.message = message;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                RewardVideoListener rewardVideoListener = (RewardVideoListener) this.obj;
                // With no listener registered, the failure is dropped silently.
                if (rewardVideoListener.adapter.getAdListener() != null) {
                    AdListener adListener = rewardVideoListener.adapter.getAdListener();
                    AdError error = new AdError(-1, this.message);
                    adListener.onAdFail(error);
                    return;
                }
                return;
            }
            default: {
                ((TabBar) this.obj).prepareSwitch(this.message);
                return;
            }
        }
    }
}
