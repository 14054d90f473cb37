package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadDrawAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The Draw ad waterfall: the tree holds no provider of this type, so every source is passed over and the slot ends empty. */
public class DrawAdLoader extends AdLoader<BaseAdWorker> {

    public DrawAdLoader(Activity activity, ZadDrawAdObserver observer, String sourceId) {
        super(activity, AdType2.AdDraw, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return "";
    }
}
