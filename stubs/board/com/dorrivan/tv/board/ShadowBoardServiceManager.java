package com.dorrivan.tv.board;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Publishes the board's TV service as "tv" by handing out its own Binder, so that the app's
 * proxies marshal every call; other services are Robolectric's.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowBoardServiceManager extends ShadowServiceManager {
    @Implementation
    protected static IBinder getService(String name) {
        return "tv".equals(name) ? BoardApplication.get().tvService : ShadowServiceManager.getService(name);
    }
}
