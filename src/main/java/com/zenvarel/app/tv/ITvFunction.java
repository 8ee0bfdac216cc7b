package com.zenvarel.app.tv;

import android.os.IInterface;

/**
 * Remote TV function calls, marshalled through a binder by ITvFunction$Stub$Proxy.
 */
public interface ITvFunction extends IInterface {
}
