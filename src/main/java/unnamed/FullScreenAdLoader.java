package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadFullScreenAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The FullScreen ad waterfall: the tree holds no provider of this type, so every source is passed over and the slot ends empty. */
public class FullScreenAdLoader extends AdLoader<BaseAdWorker> {

    public FullScreenAdLoader(Activity activity, ZadFullScreenAdObserver observer, String sourceId) {
        super(activity, AdType2.AdFullScreen, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return "";
    }
}
