/*
 * Keeps one shared client for the binder service registered as "tv", fetching its ITvFunction into
 * the static mService that every wrapper calls. The static wrappers print and swallow
 * RemoteException, with getOtherConfig falling back to -1, while the two instance methods let it
 * propagate. The static wrappers assume getInstance has already connected. OPS power helpers go
 * through TvControlManager's GPIO access, and two helpers send source-change broadcasts.
 */
package com.zenvarel.app.tv;

import android.os.ServiceManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import java.util.AbstractMap;

public final class TvFunctionManager
{
    public static TvFunctionManager mInstance = null;
    public static ITvFunction mService = null;

    static {
        AbstractMap<Integer, Integer> srcToType = new TvFunctionManager$1();
        srcToType.put(0, 0);
        srcToType.put(1, 1);
        srcToType.put(2, 3);
        srcToType.put(3, 5);
        srcToType.put(4, 10);
    }

    /**
     * Throws RemoteException only when no "tv" binder is found; if getTvFunction itself fails, the
     * exception is printed and mService is left unchanged, so getInstance may hand back an
     * instance whose mService is null.
     */
    public TvFunctionManager() throws RemoteException
    {
        IBinder b;
        try {
            b = ServiceManager.getService("tv");
        } catch (Exception e) {
            e.printStackTrace();
            b = null;
        }
        if (b == null) {
            Log.e("TvFunctionManager", "DazzleService doesn't exist!!");
            throw new RemoteException("DazzleService doesn't exist.");
        }
        else {
            try {
                mService = ITvService$Stub.asInterface(b).getTvFunction();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static TvFunctionManager getInstance() {
        // Rebuilds the instance whenever either static is null, so a later call retries a failed
        // connection; the check repeats under the class lock before building. Returns null when
        // the binder is missing.
        if(mInstance == null || mService == null)
            synchronized (TvFunctionManager.class) {
                if(mInstance == null || mService == null)
                    try {
                        mInstance = new TvFunctionManager();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        return null;
                    }
            }
        return mInstance;
    }

    public static final String ACTION_USB_TOUCH_ONOFF = "com.obnetec.intent.action.rkcamera2_cahngeswitch";
    public static final String ACTION_INPUTSOURCE_CHANGE = "com.obnetec.intent.action.source_change";

    public static void USBTouchScreenPortSwitch(int status) {
        try {
            mService.USBTouchScreenPortSwitch(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public static int getOtherConfig() {
        int mOtherConfig = -1;
        try {
            mOtherConfig = mService.getOtherConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mOtherConfig;
    }

    public int getRealInputSource(int inputSource) throws RemoteException {
        return mService.getRealInputSource(inputSource);
    }

    public boolean selectPIPSource(int inputSource) throws RemoteException {
        return mService.selectPIPSource(inputSource);
    }

    public static void setOtherConfig(int mycurr_source) {
        try {
            mService.setOtherConfig(mycurr_source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads pin 104 without writing and reports power on when its level differs from the
     * configured off level, default 1. Example: off level 1 and pin level 0 gives true; a -1 from
     * handleGPIO, when no proxy is connected, also gives true.
     */
    public static boolean checkOPSPowerOn() {
        int mode = SystemProperties.getInt("persist.sys.ops.powerofflevel", 1);
        int level = TvControlManager.getInstance().handleGPIO(104, 0, false);
        return mode != level;
    }

    /**
     * Blocks about 2.5 s: waits 2 s, drives pin 105 high for 500 ms, then low; an interrupt during
     * either sleep is printed and the remaining steps are skipped.
     */
    public static void OPSPowerOn() {
        try {
            Thread.sleep(2000);
            TvControlManager.getInstance().handleGPIO(105, 1, true);
            Thread.sleep(500);
            TvControlManager.getInstance().handleGPIO(105, 0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receivers get the package name under "packagename" and the source under "tosource".
     */
    public static void SendUartTouchBroadcast( Context context ,String packagename, int inputSource) {
        {
            Intent intent = new Intent(TvFunctionManager.ACTION_USB_TOUCH_ONOFF);
            intent.putExtra("packagename", packagename);
            intent.putExtra("tosource",inputSource);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Uses the same "tosource" extra key as SendUartTouchBroadcast.
     */
    public static void SendSwitchInputSrcBroadcast( Context context ,int inputSource) {
        {
            Intent intent = new Intent(TvFunctionManager.ACTION_INPUTSOURCE_CHANGE);
            intent.putExtra("tosource",inputSource);
            context.sendBroadcast(intent);
        }
    }
}
