package unnamed;

import unnamed.ad.AdType2;

/** Records the slot-level events (an ad called for, and its result) in the action log. */
public class AdEventReporter {
    private static boolean ready;

    public static void init() {
        ready = true;
    }

    public static void report(String event, AdType2 type, String sourceId, String result) {
        if (!ready || type == null) {
            return;
        }
        PackageLogHelper.getInstance().recordAction(event, type.getCode(), "", sourceId, result);
    }
}
