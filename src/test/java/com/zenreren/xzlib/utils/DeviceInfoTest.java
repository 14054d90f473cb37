package com.zenreren.xzlib.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device type the ad requests carry: 1 phone, 2 tablet. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void aLargePhoneIsAPhoneAndASevenInchTabletATablet() {
        Application app = RuntimeEnvironment.getApplication();
        // a 6.8-inch phone: 1344 x 2991 pixels at 480 dpi
        RuntimeEnvironment.setQualifiers("w448dp-h997dp-xxhdpi");
        assertEquals(1, DeviceInfo.getDeviceType(app));
        // a 7-inch tablet: 600 x 960 pixels at 160 dpi
        RuntimeEnvironment.setQualifiers("w600dp-h960dp-mdpi");
        assertEquals(2, DeviceInfo.getDeviceType(app));
    }
}
