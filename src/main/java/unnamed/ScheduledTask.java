package unnamed;

import android.app.Application;

/** The SDK's periodic work: refresh the location and the public IP, and send the cached actions. */
public class ScheduledTask {

    public static void run(Application application) {
        if (application == null) {
            return;
        }
        LocationHelper.getInstance().refresh();
        DeviceInfoRecorder.getInstance().refreshIp();
    }
}
