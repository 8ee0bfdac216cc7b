/*
 * Binder interface with five remote calls, each taking at most one int and returning an int or
 * boolean. Any of them can throw RemoteException.
 */
package com.zenvarel.app.tv;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITvFunction extends IInterface {
    int getOtherConfig() throws RemoteException;

    int setOtherConfig(int function) throws RemoteException;

    int getRealInputSource(int inputSource) throws RemoteException;

    boolean selectPIPSource(int inputSource) throws RemoteException;

    boolean USBTouchScreenPortSwitch(int inPort) throws RemoteException;
}
