package unnamed;

/** Counts the ad clicks of this run (started by the SDK's init). */
public class AdClickTracker {
    private static final AdClickTracker INSTANCE = new AdClickTracker();
    private boolean started;
    private int clicks;

    public static AdClickTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void onClick() {
        if (started) {
            clicks++;
        }
    }

    public int getClicks() {
        return clicks;
    }
}
