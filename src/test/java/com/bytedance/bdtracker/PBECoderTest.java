/*
 * Checks that text PBECoder.encode makes with one openid as key is returned by decode with the
 * same openid, that another openid does not yield the token, and that malformed input throws.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PBECoderTest {

    @Test
    public void anotherOpenidCannotReadTheToken() throws Exception {
        String skey = PBECoder.encode("token-123", "openid-9");
        assertEquals("token-123", PBECoder.decode(skey, "openid-9"));
        String read;
        try {
            // A wrong key may throw or return other text. A throw sets read to null, so the
            // assertion that follows covers both cases.
            read = PBECoder.decode(skey, "openid-8");
        } catch (Exception wrongKey) {
            // a wrong key usually fails the padding check
            read = null;
        }
        assertNotEquals("token-123", read);
        try {
            PBECoder.decode("not base64 !", "openid-9");
            fail("garbage must not decode");
        } catch (Exception expected) {
        }
    }
}
