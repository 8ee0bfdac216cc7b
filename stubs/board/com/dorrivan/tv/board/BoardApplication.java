package com.dorrivan.tv.board;

import android.app.Application;
import android.content.Context;
import android.media.tv.ITvInputManager;

import com.zenvarel.app.tv.TvControlManager;
import com.zenvarel.app.tv.TvFunctionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;

/**
 * The host's application for each Robolectric run: the board as a fresh process finds it, with
 * its TV service, HDMI HAL and TV inputs (stand-ins of this folder) published.
 */
public class BoardApplication extends Application {
    public TvService tvService = new TvService();
    public HdmiHal hdmiHal = new HdmiHal();
    public final TvInputs tvInputs = new TvInputs();

    public static BoardApplication get() {
        return (BoardApplication) RuntimeEnvironment.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new process starts without the app's singletons; Robolectric keeps statics between runs.
        TvControlManager.mInstance = null;
        TvFunctionManager.mInstance = null;
        TvFunctionManager.mService = null;
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class,
                (ITvInputManager) Proxy.newProxyInstance(ITvInputManager.class.getClassLoader(),
                        new Class<?>[] {ITvInputManager.class}, tvInputs));
    }
}
