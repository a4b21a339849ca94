/*
 * Holds one integer resource identifier constant; the private constructor blocks instances.
 */
package app.res2;

public final class ExtraIds {
    public static final int EXTRA_ID = 2131099801;

    private ExtraIds() {
    }
}
