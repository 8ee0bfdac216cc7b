/*
 * Client-side proxy that forwards each ITvFunction call over Binder to the object held in mRemote.
 * Every method follows the same path: obtain request and reply parcels, write the interface token
 * and any arguments, make a blocking transact with a fixed transaction code, rethrow any remote
 * exception, read one result, and recycle both parcels.
 */
package com.zenvarel.app.tv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ITvFunction$Stub$Proxy implements ITvFunction {
    /**
     * Binder that every call transacts on. It must be set before any method runs, and asBinder
     * hands back this same reference.
     */
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final int getOtherConfig() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvFunction");
            // Sends the constant 53 as the only argument. setOtherConfig writes the same value
            // ahead of its own argument.
            parcel.writeInt(53);
            // Flags 0 make this a synchronous call that waits until the reply parcel is filled.
            this.mRemote.transact(2, parcel, parcel2, 0);
            // Rethrows an exception written by the remote side before the result is read, so a
            // failed call returns no value.
            parcel2.readException();
            int result = parcel2.readInt();
            return result;
        } finally {
            // The parcels go back to the pool even when transact or a read throws.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean selectPIPSource(int inputSource) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvFunction");
            parcel.writeInt(inputSource);
            this.mRemote.transact(18, parcel, parcel2, 0);
            parcel2.readException();
            boolean result = parcel2.readBoolean();
            return result;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final int setOtherConfig(int function) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvFunction");
            parcel.writeInt(53);
            parcel.writeInt(function);
            // Code 1 carries two ints, 53 and then function. The reply int overwrites the
            // parameter and is returned.
            this.mRemote.transact(1, parcel, parcel2, 0);
            parcel2.readException();
            function = parcel2.readInt();
            return function;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final int getRealInputSource(int inputSource) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvFunction");
            parcel.writeInt(inputSource);
            // Code 17 sends one int, and the int read back replaces inputSource as the result.
            this.mRemote.transact(17, parcel, parcel2, 0);
            parcel2.readException();
            inputSource = parcel2.readInt();
            return inputSource;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean USBTouchScreenPortSwitch(int inPort) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvFunction");
            parcel.writeInt(inPort);
            this.mRemote.transact(13, parcel, parcel2, 0);
            parcel2.readException();
            boolean result = parcel2.readBoolean();
            return result;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
