package com.dorrivan.tv.board;

import android.os.Binder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the board's TV service, published as "tv": serves ITvService and the ITvFunction
 * binder it hands out with the app's own transaction codes, descriptors and argument order, and
 * keeps what the calls set.
 */
public class TvService extends Binder {
    /** Config values by the function number the config calls send first (53: the other config). */
    public final Map<Integer, Integer> config = new HashMap<>();
    public int pipSource = -1;
    public int touchPort = -1;

    private final Binder function = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.zenvarel.app.tv.ITvFunction");
            reply.writeNoException();
            switch (code) {
                case 1: // setOtherConfig
                    int function = data.readInt();
                    config.put(function, data.readInt());
                    reply.writeInt(config.get(function));
                    return true;
                case 2: // getOtherConfig
                    reply.writeInt(config.getOrDefault(data.readInt(), -1));
                    return true;
                case 13: // USBTouchScreenPortSwitch
                    touchPort = data.readInt();
                    reply.writeBoolean(true);
                    return true;
                case 17: // getRealInputSource: every source is its own real input here
                    reply.writeInt(data.readInt());
                    return true;
                case 18: // selectPIPSource
                    pipSource = data.readInt();
                    reply.writeBoolean(true);
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) { // getTvFunction is the only call
            // Since super.onTransact is never called, Binder's own codes such as
            // INTERFACE_TRANSACTION also answer false here.
            return false;
        }
        data.enforceInterface("com.zenvarel.app.tv.ITvService");
        reply.writeNoException();
        reply.writeStrongBinder(function);
        return true;
    }
}
