package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The MD5 request signing of the SDK. */
public class SignatureUtils {

    /** The lower-case hex MD5 of the text ("" for null). */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
