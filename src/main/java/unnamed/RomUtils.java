package unnamed;

import android.os.Build;

/** Which phone maker's system this is. */
public class RomUtils {

    public static boolean isOppoRom() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
