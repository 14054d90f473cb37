package unnamed;

import com.ixvotix.sdk.Onet.bean.ConfigAdSlotBean;

import java.util.List;

import unnamed.ad.AdType;

/** The waterfall order of a slot: the source after the failed one in the slot's source order. */
public class AdSourceSelector {

    /** The first source when failed is null, the one after it otherwise; null when none is left. */
    public static AdType next(String sourceId, AdType failed) {
        ConfigAdSlotBean slot = ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId);
        if (slot == null || slot.getInfo() == null || slot.getInfo().getSource_order() == null) {
            return null;
        }
        List<String> order = slot.getInfo().getSource_order();
        boolean passed = failed == null;
        for (String name : order) {
            AdType t = AdType.ofName(name);
            if (t == null) {
                continue;
            }
            if (passed) {
                return t;
            }
            if (t == failed) {
                passed = true;
            }
        }
        return null;
    }
}
