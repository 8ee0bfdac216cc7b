/*
 * Abstract Binder base for ITvService. asInterface converts a raw IBinder into an ITvService,
 * returning the in-process object when one is registered and a proxy otherwise.
 */
package com.zenvarel.app.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ITvService$Stub extends Binder implements ITvService {

    public static ITvService asInterface(IBinder obj) {
        // obj must be non-null, since queryLocalInterface is called on it directly.
        IInterface iInterface = obj.queryLocalInterface("com.zenvarel.app.tv.ITvService");
        if (iInterface == null) {
            ITvService$Stub$Proxy proxy = new ITvService$Stub$Proxy();
            proxy.mRemote = obj;
            return proxy;
        } else {
            if (ITvService.class.isInstance(iInterface)) {
                return (ITvService) iInterface;
            }
            // A local interface that is not an ITvService is also wrapped in a proxy.
            ITvService$Stub$Proxy proxy = new ITvService$Stub$Proxy();
            proxy.mRemote = obj;
            return proxy;
        }
    }
}
