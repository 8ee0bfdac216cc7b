/*
 * Keeps one shared manager that connects to the HDMI HIDL proxy once, in its constructor, and
 * forwards GPIO, port and channel-switch calls to it. TVChannelSwitch records the chosen source in
 * system properties, then calls switchUsbTouchBySource, which pulses reset lines and writes a
 * per-source GPIO pattern, each write going through handleGPIO. Every proxy call is skipped when
 * hdmiService is null, so after a failed connection handleGPIO returns -1 and a switch changes
 * only properties. mLock guards the connection step and it6635SwitchPort; the other methods call
 * the proxy without it.
 */
package com.zenvarel.app.tv;

import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import rockchip.hardware.hdmi.V1_0.IHdmi$Proxy;

/**
 * TvControlManager talks to the HDMI HIDL service and drives the
 * GPIO lines used for input source and USB touch switching.
 */
public final class TvControlManager {
    private static final String TAG = "TvControlManager";
    /**
     * First message code handled by TvControlManager$EventHandler; the other codes there are
     * written as literals.
     */
    static final int MSG_TEST = 501;

    /**
     * Set on the first getInstance call and returned on every later one; being public, it can also
     * be replaced directly.
     */
    public static TvControlManager mInstance = null;

    public static TvControlManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvControlManager();
        }
        return mInstance;
    }

    /**
     * Looks up android.os.SystemProperties by reflection and invokes its static set(String,
     * String); the class object passed as receiver is ignored for a static method. Any failure,
     * whether a missing class or method or an exception from set itself, is printed and swallowed,
     * so callers get no signal that the value was not written.
     */
    public static void setProperties(String key, String value) {
        try {
            final Class<?> systemPropertiesClass = TvControlManager.class
                    .getClassLoader()
                    .loadClass("android.os.SystemProperties");

            final Method setMethod = systemPropertiesClass.getMethod(
                    "set",
                    String.class,
                    String.class
                    );
            setMethod.invoke(systemPropertiesClass, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes source.hdmi.on as "0" and stores the new source only when dazzle.current.source
     * differs; an unset property reads as "-1", so the first switch to any non-negative source
     * rewrites both. Example: stored "2" with tunertypeCur 2 leaves both untouched. The rest runs
     * only with a connected proxy, and any exception there is logged and swallowed.
     */
    public final void TVChannelSwitch(int tunertypeCur){
        int board = SystemProperties.getInt("ro.customer.peripheralboard.hdmi", 0);

        if(!SystemProperties.get("dazzle.current.source","-1").equals(String.valueOf(tunertypeCur))){
            TvControlManager.setProperties("source.hdmi.on","0");
            TvControlManager.setProperties("dazzle.current.source",String.valueOf(tunertypeCur));
        }

        try{
            if(hdmiService != null){
                SystemProperties.set("dazzle.tvchannel.switch", "" + tunertypeCur);

                switchUsbTouchBySource(tunertypeCur);
                // Only peripheral board 83 forwards the switch to the proxy; other boards get just
                // the USB touch GPIO pattern.
                if ((board == 83)) {
                    hdmiService.TVChannelSwitch(tunertypeCur);
                }
            }
        } catch (Exception  e) {
            Log.d("gpio_info","bbaaa e = "+e);
            e.printStackTrace();
        }
    }

    /**
     * Passes write through to the proxy; with write false the return value is treated as a pin
     * level, as checkOPSPowerOn does. Returns -1 when no proxy is connected or the call throws, so
     * a -1 from here may mean no call was made.
     */
    public final int handleGPIO(int gpioNum, int level, boolean write){
        int result = -1;
        try{
            if(hdmiService != null){
                result = hdmiService.handleGpio(gpioNum,level,write);
            }
        } catch (Exception  e) {
            Log.d("gpio_info","bbaaa e = "+e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stays null when the constructor's lookup fails; each forwarding method checks for null
     * before using it.
     */
    public IHdmi$Proxy hdmiService = null;
    public final Object mLock = new Object();

    /**
     * Reads ro.dual.usb.touch.device by reflection with default 0 and only logs it, builds an
     * event handler on the current thread's looper or else the main looper, then looks up the
     * proxy under mLock.
     */
    public TvControlManager() {
        int my_usbtouch_device_id = 0;
        try {
            Class<?> myClass = Class.forName("android.os.SystemProperties");
            Method getInt = myClass.getMethod("getInt", String.class, Integer.TYPE);
            getInt.setAccessible(true);
            Object usbdev = getInt.invoke(myClass, "ro.dual.usb.touch.device", 0);
            // Method.invoke boxes the int result as Integer; any other outcome keeps the id at 0.
            if (usbdev != null && (usbdev instanceof Integer)) {
                my_usbtouch_device_id = (Integer) usbdev;
            }
        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
        }

        Log.i(TAG, "touch device:" + my_usbtouch_device_id);
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            new TvControlManager$EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            new TvControlManager$EventHandler(this, looper);
        } else {
            Log.e(TAG, "looper is null, so can not do anything");
        }

        synchronized (mLock) {
            if (hdmiService != null) {
                return;
            }
            try {
                // A service that is not registered or not responding is logged, leaving
                // hdmiService null.
                hdmiService = IHdmi$Proxy.getService();
            } catch (NoSuchElementException e) {
                Log.e(TAG, "connectToProxy111: hdmi HIDL service not found. Did the service fail to start?", e);
            } catch (RemoteException e) {
                Log.e(TAG, "connectToProxy11: hdmi HIDL service not responding", e);
            }
            Log.i(TAG, "connect to tvserver HIDL service success");
        }
    }

    @Override
    public final void finalize() {
    }

    /**
     * Runs under mLock; a RemoteException from the proxy is logged and the switch is dropped.
     */
    public final void it6635SwitchPort(int port, int mode) {
        synchronized (mLock) {
            try {
                if (hdmiService != null) {
                    hdmiService.it6635SwitchPort(port, mode);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "it6635SwitchPort:" + e);
            }
        }
    }

    /**
     * Blocks the caller for at least 500 ms: it first pulses four reset lines, or three when
     * ro.customer.number is 10, then writes the pin pattern for inputSource.
     */
    public final void switchUsbTouchBySource(int inputSource) {
        int input0, input1;
        int usbhub1;
        int usbpc;
        int usb_typec;
        int board_customer = SystemProperties.getInt("ro.customer.number", 0);
        int pre_board = SystemProperties.getInt("ro.customer.peripheralboard.hdmi", 0);
        int mycurr_source;

        Log.d("switchUsbTouch", "inputSource = " + inputSource);

        usbpc = 72;
        usbhub1 = 73;
        usb_typec = 74;

        // Customer 13 boards reporting persist.sys.board.version 1 use pins 39 and 40; every other
        // board uses 46 and 47.
        if ((board_customer == 13) && (SystemProperties.getInt("persist.sys.board.version", 0x0) == 1)) {
            input0 = 39;//input0
            input1 = 40;//input1
        } else {
            input0 = 46;//input0
            input1 = 47;//input1
        }
        int typec_pwr = 35;
        int usb_sw = 36;

        // The current source read here is only logged and plays no part in the pattern chosen
        // below.
        mycurr_source = TvFunctionManager.getInstance().getOtherConfig();
        Log.d("switchUsbTouch", "01 mCurrentInputSource = " + mycurr_source);

        // pulse the USB hub reset lines
        getInstance().handleGPIO(62, 0, true);
        getInstance().handleGPIO(63, 0, true);
        getInstance().handleGPIO(75, 1, true);
        // Customer 10 skips pin 96 on both edges of the pulse.
        if ((board_customer != 10)) {
            getInstance().handleGPIO(96, 1, true);
        }
        // Holds the first level for 500 ms before the opposite level is written; pins 62 and 63 go
        // low then high, while 75 and 96 go high then low.
        SystemClock.sleep(500);
        getInstance().handleGPIO(62, 1, true);
        getInstance().handleGPIO(63, 1, true);
        getInstance().handleGPIO(75, 0, true);
        if ((board_customer != 10)) {
            getInstance().handleGPIO(96, 0, true);
        }

        // Writes run in order, so on board 83 the follow-up writes inside a case override earlier
        // ones; in case 0 there, usb_typec ends at 1 and usbpc at 0. Pins a case does not write
        // keep their previous levels, and inputSource values outside 0 to 11 write nothing after
        // the reset pulse.
        switch (inputSource) {
        case 0:
            handleGPIO(typec_pwr, 1, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                Log.d("switchUsbTouch", "switchUsbTouchBySource PREHDMI1 pre_board 83");
                handleGPIO(typec_pwr, 1, true);
                handleGPIO(usb_sw, 1, true);
                handleGPIO(usb_typec, 1, true);
                handleGPIO(usbpc, 0, true);
            }
            break;
        case 1:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 1, true);
            handleGPIO(input1, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;
        // Case 2 leaves input0 and input1 as they were and drives usb_sw low, unlike cases 0, 1
        // and 3 to 8.
        case 2:
            handleGPIO(typec_pwr, 1, true);
            handleGPIO(usb_sw, 0, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
                handleGPIO(usb_typec, 1, true);
            }
            break;
        case 3:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 1, true);
            handleGPIO(input1, 0, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;
        case 4:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 0, true);
            handleGPIO(input1, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;

        // Case 5 is the only case that drives usbhub1 high, and it does so with both input lines
        // low.
        case 5:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 0, true);
            handleGPIO(input1, 0, true);
            handleGPIO(usbhub1, 1, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;
        // Same pattern as case 1, including the board 83 override.
        case 6:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 1, true);
            handleGPIO(input1, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);
            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;

        // Same pattern as case 4, including the board 83 override.
        case 7:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(input0, 0, true);
            handleGPIO(input1, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);
            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
            }
            break;

        // Without board 83 both usbpc and usb_typec end high; board 83 drives both low instead.
        case 8:
            handleGPIO(typec_pwr, 1, true);
            handleGPIO(usb_sw, 1, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 1, true);

            if (pre_board == 83) {
                Log.d("switchUsbTouch", "switchUsbTouchBySource 8");
                handleGPIO(typec_pwr, 1, true);
                handleGPIO(usb_sw, 1, true);
                handleGPIO(usb_typec, 0, true);
                handleGPIO(usbpc, 0, true);
            }
            break;

        // Cases 9 and 11 write pins only on board 83, where both match the board 83 follow-up of
        // case 0.
        case 9:
            if (pre_board == 83) {
                Log.d("switchUsbTouch", "switchUsbTouchBySource 6");
                handleGPIO(typec_pwr, 1, true);
                handleGPIO(usb_sw, 1, true);
                handleGPIO(usb_typec, 1, true);
                handleGPIO(usbpc, 0, true);
            }
            break;
        // Differs from case 2 only in driving typec_pwr low.
        case 10:
            handleGPIO(typec_pwr, 0, true);
            handleGPIO(usb_sw, 0, true);
            handleGPIO(usbhub1, 0, true);
            handleGPIO(usbpc, 1, true);
            handleGPIO(usb_typec, 0, true);

            if (pre_board == 83) {
                handleGPIO(usbpc, 0, true);
                handleGPIO(usb_typec, 1, true);
            }
            break;

        case 11:
            if (pre_board == 83) {
                Log.d("switchUsbTouch", "switchUsbTouchBySource 7");
                handleGPIO(typec_pwr, 1, true);
                handleGPIO(usb_sw, 1, true);
                handleGPIO(usb_typec, 1, true);
                handleGPIO(usbpc, 0, true);
            }
            break;
        default:
            break;
        }//end switch inputSource

    }
}
