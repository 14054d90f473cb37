package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PBECoderTest {

    /** The server sends skey = urlEncode(urlEncode(PBE(token, openid))); the app decodes it twice, then decrypts. */
    @Test
    public void skeyFromTheServerDecodesToTheToken() throws Exception {
        String skey = URLEncoder.encode(URLEncoder.encode(PBECoder.encode("token-123", "openid-9"), "UTF-8"), "UTF-8");
        String once = URLDecoder.decode(URLDecoder.decode(skey, "UTF-8"), "UTF-8");
        assertEquals("token-123", PBECoder.decode(once, "openid-9"));
    }

    @Test
    public void anotherOpenidCannotReadTheToken() throws Exception {
        String skey = PBECoder.encode("token-123", "openid-9");
        try {
            assertNotEquals("token-123", PBECoder.decode(skey, "openid-8"));
        } catch (Exception expected) {
            // a wrong key usually fails the padding check
        }
        try {
            PBECoder.decode("not base64 !", "openid-9");
            fail("garbage must not decode");
        } catch (Exception expected) {
        }
    }
}
