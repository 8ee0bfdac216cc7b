/*
 * Binder interface whose single call returns an ITvFunction, possibly null.
 */
package com.zenvarel.app.tv;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITvService extends IInterface {
    ITvFunction getTvFunction() throws RemoteException;
}
