/*
 * Client-side proxy for ITvService whose only call fetches an ITvFunction from the remote side. It
 * sends just the interface token under code 1, then turns the binder in the reply into a usable
 * ITvFunction. The result is a local object, a new ITvFunction$Stub$Proxy, or null.
 */
package com.zenvarel.app.tv;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ITvService$Stub$Proxy implements ITvService {
    /**
     * Binder the request is sent to. ITvService$Stub.asInterface assigns it right after
     * construction.
     */
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final ITvFunction getTvFunction() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.zenvarel.app.tv.ITvService");
            this.mRemote.transact(1, parcel, parcel2, 0);
            parcel2.readException();
            // The reply holds a single binder rather than plain data, so it is read as a strong
            // binder.
            IBinder binder = parcel2.readStrongBinder();
            ITvFunction result;
            if (binder == null) {
                // A null binder in the reply yields a null ITvFunction instead of a proxy around
                // nothing.
                result = null;
            } else {
                // Use the local implementation if the binder lives in this process, otherwise wrap it in a proxy
                IInterface iInterface = binder.queryLocalInterface("com.zenvarel.app.tv.ITvFunction");
                if (iInterface != null && iInterface instanceof ITvFunction) {
                    result = (ITvFunction) iInterface;
                } else {
                    ITvFunction$Stub$Proxy proxy = new ITvFunction$Stub$Proxy();
                    proxy.mRemote = binder;
                    result = proxy;
                }
            }
            return result;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
