/*
 * A client-side HIDL proxy for the rockchip HDMI interface. Each call builds an HwParcel that
 * starts with the interface token and holds the arguments, sends it through mRemote.transact with
 * a fixed transaction code, checks the reply status and reads one int result. getService looks up
 * the "default" instance and returns a local IHdmi$Proxy if the binder already has one. Otherwise
 * it wraps the remote binder and confirms it by asking for its interface chain. Every reply parcel
 * is released in a finally block, whether or not the transaction throws.
 */
package rockchip.hardware.hdmi.V1_0;

import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class IHdmi$Proxy implements IHwInterface {
    /**
     * Must be set before any call, because hashCode and every transaction dereference it.
     * getService sets it right after construction.
     */
    public IHwBinder mRemote;

    @Override
    public final IHwBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is delegated to HidlSupport, while hashCode uses the binder's hash.
        return HidlSupport.interfacesEqual(this, obj);
    }

    /**
     * Arguments are written as gpioNum, write, level, which is not the parameter order. The remote
     * side reads fields in write order, so keep both sides matched. Code 17 selects this call.
     */
    public final int handleGpio(int gpioNum, int level, boolean write) throws RemoteException {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken("rockchip.hardware.hdmi@1.0::IHdmi");
        request.writeInt32(gpioNum);
        request.writeBool(write);
        request.writeInt32(level);
        HwParcel reply = new HwParcel();
        try {
            this.mRemote.transact(17, request, reply, 0);
            // verifySuccess throws on a failed status, so the result is read only from a
            // successful reply. The request storage is freed only on that path.
            reply.verifySuccess();
            request.releaseTemporaryStorage();
            return reply.readInt32();
        } finally {
            reply.release();
        }
    }

    @Override
    public final int hashCode() {
        return this.mRemote.hashCode();
    }

    /**
     * Port is written before mode, and code 30 selects this call. The remote side must read them
     * in the same order.
     */
    public final int it6635SwitchPort(int port, int mode) throws RemoteException {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken("rockchip.hardware.hdmi@1.0::IHdmi");
        request.writeInt32(port);
        request.writeInt32(mode);
        HwParcel reply = new HwParcel();
        try {
            this.mRemote.transact(30, request, reply, 0);
            reply.verifySuccess();
            request.releaseTemporaryStorage();
            return reply.readInt32();
        } finally {
            reply.release();
        }
    }

    @Override
    public final String toString() {
        String descriptor;
        try {
            StringBuilder sb = new StringBuilder();
            HwParcel request = new HwParcel();
            request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256136003, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                descriptor = reply.readString();
            } finally {
                reply.release();
            }
            return sb.append(descriptor).append("@Proxy").toString();
        } catch (RemoteException e) {
            // Any remote failure gives a fixed label instead of throwing.
            return "[class or subclass of rockchip.hardware.hdmi@1.0::IHdmi]@Proxy";
        }
    }

    /**
     * A single channel argument, sent with transaction code 18.
     */
    public final int TVChannelSwitch(int channel) throws RemoteException {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken("rockchip.hardware.hdmi@1.0::IHdmi");
        request.writeInt32(channel);
        HwParcel reply = new HwParcel();
        try {
            this.mRemote.transact(18, request, reply, 0);
            reply.verifySuccess();
            request.releaseTemporaryStorage();
            return reply.readInt32();
        } finally {
            reply.release();
        }
    }

    public static IHdmi$Proxy getService() throws RemoteException {
        boolean equals;
        IHwBinder service = HwBinder.getService("rockchip.hardware.hdmi@1.0::IHdmi", "default", true);
        if (service == null) {
            // Null means no binder was returned for this name and instance.
            return null;
        }
        IHwInterface queryLocalInterface = service.queryLocalInterface("rockchip.hardware.hdmi@1.0::IHdmi");
        // A local object of the right class is returned as is, with no interface-chain check.
        if (queryLocalInterface != null && (queryLocalInterface instanceof IHdmi$Proxy)) {
            return (IHdmi$Proxy) queryLocalInterface;
        }
        IHdmi$Proxy proxy = new IHdmi$Proxy();
        proxy.mRemote = service;
        try {
            // Ask the remote side for its interface chain
            HwParcel request = new HwParcel();
            request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel reply = new HwParcel();
            ArrayList<String> interfaceChain;
            try {
                service.transact(256067662, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                interfaceChain = reply.readStringVector();
            } finally {
                reply.release();
            }
            // Returns the proxy at the first chain entry equal to the IHdmi descriptor. An empty
            // chain, or one holding only other names, returns null.
            Iterator<String> it = interfaceChain.iterator();
            do {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    return null;
                }
                equals = it.next().equals("rockchip.hardware.hdmi@1.0::IHdmi");
            } while (!equals);
            return proxy;
        } catch (RemoteException unused) {
            // A transaction failure during the check gives null rather than an exception.
            return null;
        }
    }
}
