/*
 * Walks the network interfaces and formats the hardware address of the first one named wlan0,
 * ignoring case, as colon-separated uppercase hex pairs. It returns "" when no such interface
 * exists, when it has no address, or when any exception occurs.
 */
package unnamed;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/** The device's wlan0 MAC address, "" when unknown. */
public class MacUtils {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints a byte as two unsigned hex digits, so the bytes 0x0A and -1
                    // become "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
