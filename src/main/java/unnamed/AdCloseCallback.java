package unnamed;

/** The user closed an ad view. */
public interface AdCloseCallback {
    void onAdClose();
}
