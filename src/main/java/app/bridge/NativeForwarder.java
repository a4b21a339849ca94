/*
 * Static pass-throughs: each method returns exactly what the same-named method of NativeBridge or
 * NativeHelper returns for the same arguments, with no checks or conversion of its own. The four
 * scale methods and getBooleanFlag go to NativeBridge, and the text and helper-value calls go to
 * NativeHelper.
 */
package app.bridge;

public final class NativeForwarder {
    /**
     * The Default variants take two extra arguments, flags and extra, and forward them unchanged.
     */
    public static int scaleIntDefault(String name, int value, int low, int high, int flags, Object extra) {
        return NativeBridge.scaleIntDefault(name, value, low, high, flags, extra);
    }

    public static final int scaleInt(String name, int value, int low, int high) {
        return NativeBridge.scaleInt(name, value, low, high);
    }

    public static long scaleLongDefault(String name, long value, long low, long high, int flags, Object extra) {
        return NativeBridge.scaleLongDefault(name, value, low, high, flags, extra);
    }

    public static final long scaleLong(String name, long value, long low, long high) {
        return NativeBridge.scaleLong(name, value, low, high);
    }

    public static final boolean getBooleanFlag(String name, boolean value) {
        return NativeBridge.getBooleanFlag(name, value);
    }

    public static final String transformText(String text) {
        return NativeHelper.transformText(text);
    }

    public static final int getHelperValue() {
        return NativeHelper.getHelperValue();
    }
}
