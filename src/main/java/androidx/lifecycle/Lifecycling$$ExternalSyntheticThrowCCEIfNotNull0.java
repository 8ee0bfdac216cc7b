/*
 * Two stateless static helpers: _toInt returns its argument unchanged, and m throws
 * ClassCastException for any non-null argument and returns without effect on null.
 */
package androidx.lifecycle;

/**
 * Shared helpers for the board routing code: _toInt hands an int constant through unchanged, and
 * m fails with ClassCastException for any object that is not null.
 */
public final class Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0 {
    private Lifecycling$$ExternalSyntheticThrowCCEIfNotNull0() {}

    public static int _toInt(int value) {
        return value;
    }

    public static void m(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
