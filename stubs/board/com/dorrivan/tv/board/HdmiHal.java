package com.dorrivan.tv.board;

import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the board's HDMI HAL, rockchip.hardware.hdmi@1.0::IHdmi, as HwBinder.getService
 * hands it out: answers IHdmi$Proxy's calls and keeps GPIO levels, it6635 port modes and the
 * current channel.
 */
public class HdmiHal implements IHwBinder {
    static final String IHDMI = "rockchip.hardware.hdmi@1.0::IHdmi";
    private static final String IBASE = "android.hidl.base@1.0::IBase";

    /** What interfaceChain answers, most derived first. */
    public final ArrayList<String> interfaceChain = new ArrayList<>(Arrays.asList(IHDMI, IBASE));
    public final Map<Integer, Integer> gpioLevels = new TreeMap<>();
    /** Each GPIO write as "line=level", in order. */
    public final List<String> gpioWrites = new ArrayList<>();
    public final Map<Integer, Integer> it6635Ports = new TreeMap<>();
    public int channel = -1;

    @Override
    public void transact(int code, HwParcel request, HwParcel reply, int flags) {
        if (code == 256067662 || code == 256136003) { // IBase's interfaceChain and interfaceDescriptor
            request.enforceInterface(IBASE);
            reply.writeStatus(HwParcel.STATUS_SUCCESS);
            if (code == 256067662) {
                reply.writeStringVector(interfaceChain);
            } else {
                reply.writeString(interfaceChain.get(0));
            }
            return;
        }
        request.enforceInterface(IHDMI);
        int result = 0;
        switch (code) {
            case 17: // handleGpio(gpioNum, level, write): writes the level if asked, else reads it
                int line = request.readInt32();
                boolean write = request.readBool();
                int level = request.readInt32();
                if (write) {
                    gpioLevels.put(line, level);
                    gpioWrites.add(line + "=" + level);
                }
                result = gpioLevels.getOrDefault(line, 0);
                break;
            case 18: // TVChannelSwitch
                channel = request.readInt32();
                break;
            case 30: // it6635SwitchPort
                it6635Ports.put(request.readInt32(), request.readInt32());
                break;
            default:
                throw new IllegalArgumentException("IHdmi has no call " + code);
        }
        reply.writeStatus(HwParcel.STATUS_SUCCESS);
        reply.writeInt32(result);
    }

    @Override
    public IHwInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean linkToDeath(DeathRecipient recipient, long cookie) {
        // Returns true without keeping the recipient, so it is never notified, unlike a remote
        // IHwBinder, which calls it when the serving process dies.
        return true;
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient) {
        return true;
    }
}
