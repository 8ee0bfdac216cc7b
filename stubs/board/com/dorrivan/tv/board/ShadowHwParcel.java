package com.dorrivan.tv.board;

import android.os.HwParcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayDeque;

/**
 * Stand-in for HwParcel's native side, which Robolectric lacks: a parcel keeps what is written to
 * it in a queue and reads it back in the same order.
 */
@Implements(value = HwParcel.class, isInAndroidSdk = false)
public class ShadowHwParcel {
    /**
     * Values keep their Java type, so reading one as another type than it was written throws
     * ClassCastException, where a real HwParcel reads the bytes at its position.
     */
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    @Implementation
    protected void writeInterfaceToken(String descriptor) {
        values.add(descriptor);
    }

    @Implementation
    protected void enforceInterface(String descriptor) {
        if (!descriptor.equals(values.poll())) {
            throw new SecurityException("Parcel is not for " + descriptor);
        }
    }

    @Implementation
    protected void writeBool(boolean value) {
        values.add(value);
    }

    @Implementation
    protected void writeInt32(int value) {
        values.add(value);
    }

    @Implementation
    protected void writeStatus(int status) {
        values.add(status);
    }

    @Implementation
    protected void writeString(String value) {
        values.add(value);
    }

    @Implementation
    protected void writeStringVector(String[] value) {
        values.add(value);
    }

    @Implementation
    protected boolean readBool() {
        return (Boolean) values.remove();
    }

    @Implementation
    protected int readInt32() {
        return (Integer) values.remove();
    }

    @Implementation
    protected String readString() {
        return (String) values.remove();
    }

    @Implementation
    protected String[] readStringVectorAsArray() {
        return (String[]) values.remove();
    }

    @Implementation
    protected void verifySuccess() {
        int status = readInt32();
        if (status != HwParcel.STATUS_SUCCESS) {
            throw new IllegalStateException("HIDL status " + status);
        }
    }
}
