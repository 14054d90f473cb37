package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadRewardAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The Reward ad waterfall: the tree holds no provider of this type, so every source is passed over and the slot ends empty. */
public class RewardAdLoader extends AdLoader<BaseAdWorker> {

    public RewardAdLoader(Activity activity, ZadRewardAdObserver observer, String sourceId) {
        super(activity, AdType2.AdReward, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return "";
    }
}
