/*
 * Receives Message objects on the Looper given at construction and branches on msg.what. Most
 * recognised codes between 501 and 550 return at once, some after writing an info log line. Any
 * code with no case, such as 513 or 517, falls through to the error log after the switch.
 */
package com.zenvarel.app.tv;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0;

public final class TvControlManager$EventHandler extends Handler {
    /**
     * Manager that created this handler; the branches use it only through getClass() and read no
     * other state from it.
     */
    private final TvControlManager owner;

    /**
     * handleMessage runs on the thread that owns looper, so messages are processed in the order
     * that thread dequeues them.
     */
    public TvControlManager$EventHandler(TvControlManager tvControlManager, Looper looper) {
        super(looper);
        this.owner = tvControlManager;
    }

    @Override
    public void handleMessage(Message msg) {
        Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0.m(msg.obj);
        switch (msg.what) {
            case TvControlManager.MSG_TEST /*501*/:
                owner.getClass();
                return;
            case 502:
                owner.getClass();
                return;
            case 503:
            // 503 and 504 share one branch that returns with no call and no log.
            case 504:
                return;
            case 505:
                owner.getClass();
                return;
            case 506:
                owner.getClass();
                return;
            case 507:
                owner.getClass();
                return;
            case 508:
                owner.getClass();
                return;
            case 509:
                owner.getClass();
                return;
            case 510:
                owner.getClass();
                return;
            case 511:
                owner.getClass();
                return;
            case 512:
                owner.getClass();
                return;
            case 514:
                owner.getClass();
                return;
            case 515:
                Log.i("TvControlManager", "atsc ---VCHIP_CALLBACK-----------------");
                return;
            case 516:
                owner.getClass();
                return;
            case 525:
                owner.getClass();
                return;
            case 540:
                owner.getClass();
                return;
            case 541:
                throw null;
            case 542:
                owner.getClass();
                return;
            case 543:
                owner.getClass();
                return;
            case 544:
                owner.getClass();
                return;
            case 546:
                owner.getClass();
                return;
            case 548:
                owner.getClass();
                Log.i("TvControlManager", "mRrtListener is null");
                return;
            case 549:
                Log.i("TvControlManager", "get EAS_event_callBack");
                owner.getClass();
                Log.i("TvControlManager", "mEasLister is null");
                return;
            case 550:
                Log.i("TvControlManager", "get AUDIO_EVENT_CALLBACK");
                owner.getClass();
                return;
        }
        // Reached only when msg.what matched no case, because every matching branch returns or
        // throws first.
        Log.e("TvControlManager", "Unknown message type " + msg.what);
    }
}
