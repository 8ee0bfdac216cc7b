/*
 * Abstract Binder base for ITvFunction implementations, declaring no members itself.
 */
package com.zenvarel.app.tv;

import android.os.Binder;

public abstract class ITvFunction$Stub extends Binder implements ITvFunction {
}
