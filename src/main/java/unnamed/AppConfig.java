package unnamed;

/** The SDK's build settings: debug selects the test API host. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private boolean debug;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }
}
