package com.dorrivan.tv.board;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.tv.TvInputInfo;

import com.dorrivan.tv.view.util.ChannelItem;
import com.dorrivan.tv.view.util.ChannelKit;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TV input framework's service, published as "tv_input" (an ITvInputManager
 * proxy): lists one hardware HDMI input per source of the board's table, ids ending in HW and the
 * source, and records the input of each session a TvView opens to tune.
 */
public class TvInputs implements InvocationHandler {
    public static final String SERVICE = "com.dorrivan.tv.board/.HdmiInputService";

    /** The input ids tuned, in order. */
    public final List<String> tuned = new ArrayList<>();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "getTvInputList":
                List<TvInputInfo> inputs = new ArrayList<>();
                for (ChannelItem item : ChannelKit.INSTANCE.getChannelItems()) {
                    inputs.add(hardwareInput(SERVICE + "/HW" + item.getValue()));
                }
                return inputs;
            case "createSession":
                // Only the input id is kept: no session is made and the client is never called
                // back, where the real service reports the new session to the client.
                tuned.add((String) args[1]);
                return null;
            default:
                Class<?> type = method.getReturnType();
                // Any other call is ignored and answers false, 0 or null.
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
        }
    }

    /** TvInputInfo builds a hardware input only from a service's metadata, so its fields are given directly. */
    private static TvInputInfo hardwareInput(String id) throws Exception {
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.dorrivan.tv.board";
        service.serviceInfo.name = "com.dorrivan.tv.board.HdmiInputService";
        Constructor<?> all = null;
        for (Constructor<?> constructor : TvInputInfo.class.getDeclaredConstructors()) {
            if (all == null || constructor.getParameterCount() > all.getParameterCount()) {
                all = constructor;
            }
        }
        Object[] fields = new Object[all.getParameterCount()];
        Class<?>[] types = all.getParameterTypes();
        for (int i = 0; i < fields.length; i++) {
            fields[i] = types[i] == boolean.class ? Boolean.FALSE : types[i] == int.class ? Integer.valueOf(0) : null;
        }
        // (service, id, type, isHardwareInput, ...)
        fields[0] = service;
        fields[1] = id;
        fields[2] = TvInputInfo.TYPE_HDMI;
        fields[3] = true;
        all.setAccessible(true);
        return (TvInputInfo) all.newInstance(fields);
    }
}
