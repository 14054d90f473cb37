/*
 * Wraps one private SharedPreferences file opened by init. Before init, reads return their
 * defaults and writes are silently dropped. Writes use apply, so they are visible to later reads
 * in this process while the disk write finishes in the background. getString returns "" for a
 * missing key, so callers cannot tell a missing key from a stored empty string.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own settings file (location, OAID, cached actions, float position). */
public class Preferences {
    private static final Preferences INSTANCE = new Preferences();
    private SharedPreferences sp;

    public static Preferences getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        sp = application.getSharedPreferences("zad_sdk", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp == null ? def : sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public String getString(String key) {
        return sp == null ? "" : sp.getString(key, "");
    }

    public void putString(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}
