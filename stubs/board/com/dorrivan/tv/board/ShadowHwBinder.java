package com.dorrivan.tv.board;

import android.os.HwBinder;
import android.os.IHwBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the HIDL service manager behind HwBinder.getService: hands out the HDMI HAL. */
@Implements(value = HwBinder.class, isInAndroidSdk = false)
public class ShadowHwBinder {
    @Implementation
    protected static IHwBinder getService(String iface, String serviceName, boolean retry) {
        // Other names give null; HwBinder.getService throws NoSuchElementException.
        return HdmiHal.IHDMI.equals(iface) && "default".equals(serviceName) ? BoardApplication.get().hdmiHal : null;
    }
}
