/*
 * Builds the list of selectable input sources for the board and switches the hardware to a chosen
 * one. getChannelItems picks one of five fixed source layouts from a persisted system property.
 * selectSource takes a numeric source string and routes it by board version: version "1" goes
 * through enterHiTvPlayer, which also switches it6635 ports and sends an input-source broadcast,
 * and every other version goes through the lighter switchChannel. Both paths map the source to a
 * channel index, using a second mapping table when the peripheral board property reads 83. They
 * then call TVChannelSwitch, send a UART touch broadcast and power on OPS for the source matched
 * against 6 when it reports off.
 */
package com.dorrivan.tv.view.util;

import android.content.Context;
import android.os.SystemProperties;
import android.util.Log;

import androidx.lifecycle.Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0;

import com.zenvarel.app.tv.TvControlManager;
import com.zenvarel.app.tv.TvFunctionManager;
import com.dorrivan.tv.view.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state apart from the constants below; reach it through INSTANCE, since the constructor
 * is private.
 */
public final class ChannelKit {
    public static final ChannelKit INSTANCE = new ChannelKit();
    /**
     * Read once when the class loads, so a later change to the property is not seen by this
     * process; "0" when unset. Only the exact value "1" selects the enterHiTvPlayer path in
     * selectSource.
     */
    private static final String boardVersion = SystemProperties.get("ro.dazzle.board.version", "0");
    private static final String TAG = "ChannelKit";

    private ChannelKit() {}

    /**
     * Constant names must match the persist.channel.type.3588 property exactly, because
     * getChannelItems resolves it with valueOf, which is case-sensitive and throws
     * IllegalArgumentException for any other text.
     */
    public enum ChannelType {
        PRE_V2_8_3,
        PRE_V3_8_3,
        PRE_V3_9_0,
        PRE_V2_5_1,
        PRE_V2_9_0
    }

    public final String getBoardVersion() {
        return boardVersion;
    }

    /**
     * Returns a new list on each call, filled in the order of the add calls below. The same label
     * can carry different source strings across layouts, e.g. PreHDMI 2 is "1" in PRE_V2_8_3 but
     * "2" in PRE_V3_8_3, so entries must not be copied between layouts without checking.
     */
    public final List<ChannelItem> getChannelItems() {
        ArrayList<ChannelItem> tempChannelList = new ArrayList<>();
        // Defaults to PRE_V2_8_3 when the property is unset, so valueOf never receives null here.
        String TAG_CHANNEL_TYPE = SystemProperties.get("persist.channel.type.3588", "PRE_V2_8_3");
        ChannelKit.ChannelType type = ChannelKit.ChannelType.valueOf(TAG_CHANNEL_TYPE);
        switch (type) {
            case PRE_V2_8_3:
                tempChannelList.add(new ChannelItem("OPS", "5", R.mipmap.signal_icon_ops, R.mipmap.signal_preview_icon_ops));
                tempChannelList.add(new ChannelItem("HDMI 1", "7", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 1", "6", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 2", "1", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 3", "2", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("TYPE-C", "13", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                break;
            case PRE_V3_8_3:
                tempChannelList.add(new ChannelItem("OPS", "5", R.mipmap.signal_icon_ops, R.mipmap.signal_preview_icon_ops));
                tempChannelList.add(new ChannelItem("HDMI 1", "7", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("HDMI 2", "8", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("HDMI 3", "20", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("DP", "14", R.mipmap.signal_icon_dp, R.mipmap.signal_preview_icon_dp));
                tempChannelList.add(new ChannelItem("TYPE-C", "13", R.mipmap.signal_icon_typec, R.mipmap.signal_preview_icon_typec));
                tempChannelList.add(new ChannelItem("VGA", "9", R.mipmap.signal_icon_vga, R.mipmap.signal_preview_icon_vga));
                tempChannelList.add(new ChannelItem("PreTYPE-C", "1", R.mipmap.signal_icon_typec, R.mipmap.signal_preview_icon_typec));
                tempChannelList.add(new ChannelItem("PreHDMI 1", "6", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 2", "2", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 3", "3", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                break;
            case PRE_V3_9_0:
                tempChannelList.add(new ChannelItem("OPS", "5", R.mipmap.signal_icon_ops, R.mipmap.signal_preview_icon_ops));
                tempChannelList.add(new ChannelItem("PreHDMI", "6", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("HDMI 3", "20", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("HDMI 2", "8", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("DP", "14", R.mipmap.signal_icon_dp, R.mipmap.signal_preview_icon_dp));
                tempChannelList.add(new ChannelItem("TYPE-C", "13", R.mipmap.signal_icon_typec, R.mipmap.signal_preview_icon_typec));
                tempChannelList.add(new ChannelItem("HDMI 1", "7", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreTYPE-C", "1", R.mipmap.signal_icon_typec, R.mipmap.signal_preview_icon_typec));
                tempChannelList.add(new ChannelItem("VGA", "9", R.mipmap.signal_icon_vga, R.mipmap.signal_preview_icon_vga));
                break;
            case PRE_V2_5_1:
                tempChannelList.add(new ChannelItem("OPS", "5", R.mipmap.signal_icon_ops, R.mipmap.signal_preview_icon_ops));
                tempChannelList.add(new ChannelItem("HDMI 1", "7", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI", "6", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                break;
            case PRE_V2_9_0:
                tempChannelList.add(new ChannelItem("OPS", "5", R.mipmap.signal_icon_ops, R.mipmap.signal_preview_icon_ops));
                tempChannelList.add(new ChannelItem("HDMI", "7", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("PreHDMI 1", "6", R.mipmap.signal_icon_hdmi, R.mipmap.signal_preview_icon_hdmi));
                tempChannelList.add(new ChannelItem("TYPE-C", "13", R.mipmap.signal_icon_typec, R.mipmap.signal_preview_icon_typec));
                break;

            // Unreachable while every constant has its own case; a constant added without a case
            // yields an empty list.
            default:
                break;
        }

        return tempChannelList;
    }

    /**
     * Both branches parse source with Integer.parseInt, so a non-numeric string throws
     * NumberFormatException before any hardware call. areEqual compares by value and tolerates
     * null.
     */
    public final void selectSource(Context mContext,String source) {
        if (Intrinsics.areEqual(boardVersion, "1")) {
            Integer integer = Integer.parseInt(source);
            enterHiTvPlayer(mContext, integer);
        } else {
            switchChannel(mContext,source);
        }
    }

    /**
     * Sets the hdmiin type property, the other config and the USB touch port from the raw source
     * before any port or channel switch.
     */
    private final void enterHiTvPlayer(Context context,int souce) {
        Log.d(TAG, "enterHiTvPlayer souce=" + souce);
        int channel = 0;
        // Only the literal 7 writes "1"; every other source, including unmatched ones, writes "0".
        SystemProperties.set("tvinput.hdmiin.type", 7 == souce ? "1" : "0");
        TvFunctionManager.getInstance().setOtherConfig(souce);
        TvFunctionManager.getInstance().USBTouchScreenPortSwitch(souce);
        // Read on every call, unlike boardVersion, so a change takes effect on the next switch.
        int peripheralBoard = SystemProperties.getInt("ro.customer.peripheralboard.hdmi", 0);
        Log.d(TAG, String.valueOf(peripheralBoard));
        // Boards with peripheral board 83 also route sources 3 and 4
        if (peripheralBoard == 83) {
            // Each branch sets it6635 ports and a channel index; for the 15 case, port 0 goes to
            // 2, then port 1 goes to 1, giving channel 4. Sources with no branch leave channel at
            // 0 and make no port call.
            if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(7)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 0);
                channel = 0;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(21)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 1);
                channel = 1;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 3);
                channel = 2;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(9)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 2);
                TvControlManager.getInstance().it6635SwitchPort(1, 0);
                channel = 3;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(15)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 2);
                TvControlManager.getInstance().it6635SwitchPort(1, 1);
                channel = 4;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(14)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 2);
                TvControlManager.getInstance().it6635SwitchPort(1, 2);
                channel = 5;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(10)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 2);
                TvControlManager.getInstance().it6635SwitchPort(1, 3);
                channel = 6;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(8)) {
                // No port call is made for this source; only the channel index changes.
                channel = 7;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(2)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 0);
                channel = 8;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(3)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 0);
                channel = 9;
            } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(4)) {
                TvControlManager.getInstance().it6635SwitchPort(0, 0);
                channel = 11;
            }
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(7)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 0);
            channel = 0;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(21)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 1);
            channel = 1;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 3);
            channel = 2;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(9)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 2);
            TvControlManager.getInstance().it6635SwitchPort(1, 0);
            channel = 3;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(15)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 2);
            TvControlManager.getInstance().it6635SwitchPort(1, 1);
            channel = 4;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(14)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 2);
            TvControlManager.getInstance().it6635SwitchPort(1, 2);
            channel = 5;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(10)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 2);
            TvControlManager.getInstance().it6635SwitchPort(1, 3);
            channel = 6;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(8)) {
            channel = 7;
        } else if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(2)) {
            TvControlManager.getInstance().it6635SwitchPort(0, 0);
            channel = 8;
        }

        // Runs for every source, so an unmatched source still switches to channel 0.
        TvControlManager.getInstance().TVChannelSwitch(channel);

        String packageName = context.getPackageName();
        TvFunctionManager.getInstance().SendUartTouchBroadcast(context, packageName, channel);
        Log.d(TAG, "Notice rkcamera2 to change to hdmirx or mipi");
        // Only this path sends the input-source broadcast; switchChannel does not.
        TvFunctionManager.getInstance().SendSwitchInputSrcBroadcast(context, channel);
        if (souce == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
            // handleGPIO is called inside the log argument, so removing this log line also removes
            // the GPIO call.
            Log.d(TAG, "OPScheck = " + TvControlManager.getInstance().handleGPIO(104, 0, false));
            // OPSPowerOn is requested only when the check reports OPS off.
            if (!TvFunctionManager.getInstance().checkOPSPowerOn()) {
                TvFunctionManager.getInstance().OPSPowerOn();
            }
        }

    }


    /**
     * Unlike enterHiTvPlayer, this path makes no it6635 port calls, no hdmiin property write, no
     * USB touch switch and no input-source broadcast; it only picks a channel index.
     */
    private final void switchChannel(Context context,String source) {
        int sourceInt = Integer.parseInt(source);
        TvFunctionManager.getInstance().setOtherConfig(sourceInt);
        int channel = 0;
        int peripheralBoard = SystemProperties.getInt("ro.customer.peripheralboard.hdmi", 0);
        Log.d("TvFunctionManager", String.valueOf(peripheralBoard));
        // The same source maps to a different channel per board: the 7 case gives channel 5 on
        // board 83 but 1 elsewhere, and the 2 and 3 cases exist only on board 83.
        if (peripheralBoard == 83) {
            if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
                channel = 0;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(8)) {
                channel = 2;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(7)) {
                channel = 5;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(2)) {
                channel = 6;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(3)) {
                channel = 7;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(14)) {
                channel = 8;
            }
        } else {
            if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
                channel = 0;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(8)) {
                channel = 2;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(7)) {
                channel = 1;
            } else if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(14)) {
                channel = 3;
            }
        }
        // An unmatched source ends at channel 0, the same channel as the 6 case.
        TvControlManager.getInstance().TVChannelSwitch(channel);

        String packageName = context.getPackageName();
        TvFunctionManager.getInstance().SendUartTouchBroadcast(context, packageName, channel);
        // Same OPS power-on check as enterHiTvPlayer, without the GPIO query.
        if (sourceInt == Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0._toInt(6)) {
            if (!TvFunctionManager.getInstance().checkOPSPowerOn()) {
                TvFunctionManager.getInstance().OPSPowerOn();
            }
        }
    }
}
