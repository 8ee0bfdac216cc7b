package com.zenvarel.app.tv;

import android.os.Handler;

import androidx.cardview.widget.CardView;
import androidx.core.provider.CallbackWithHandler$1;
import androidx.core.provider.CallbackWithHandler$2;
import androidx.core.provider.FontRequestWorker$TypefaceResult;
import androidx.lifecycle.MethodCallsLogger;

/**
 * curEasEvent must hold a Handler for onTypefaceResult and a CardView for setShadowPadding, or the
 * casts throw ClassCastException.
 */
public final class EasManager {
    public Object curEasEvent;
    public Object preEasEvent;

    /**
     * Result code 0 posts the typeface callback, and any other code posts the failure callback
     * with that code. Both run on the handler's thread.
     */
    public final void onTypefaceResult(FontRequestWorker$TypefaceResult result) {
        if (result.mResult == 0) {
            ((Handler) this.curEasEvent).post(new CallbackWithHandler$1(this, (MethodCallsLogger) this.preEasEvent, result.mTypeface, 0));
        } else {
            ((Handler) this.curEasEvent).post(new CallbackWithHandler$2(this, (MethodCallsLogger) this.preEasEvent, result.mResult));
        }
    }

    public final void setShadowPadding(int n, int n2, int n3, int n4) {
        ((CardView)this.curEasEvent).mShadowBounds.set(n, n2, n3, n4);
        Object object = this.curEasEvent;
        // Each side passes content padding plus the shadow inset. For example, a left padding of 8
        // with n of 4 gives 12.
        CardView.access$001((CardView)object, ((CardView)object).mContentPadding.left + n, ((CardView)this.curEasEvent).mContentPadding.top + n2, ((CardView)this.curEasEvent).mContentPadding.right + n3, ((CardView)this.curEasEvent).mContentPadding.bottom + n4);
    }
}
