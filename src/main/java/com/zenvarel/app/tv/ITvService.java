package com.zenvarel.app.tv;

import android.os.IInterface;

/**
 * Service entry point, and getTvFunction hands out the ITvFunction binder.
 */
public interface ITvService extends IInterface {
}
