/*
 * Holds one integer style identifier constant; the private constructor blocks instances.
 */
package app.res2;

public final class StyleIds {
    public static final int STYLE_ID = 2131690541;

    private StyleIds() {
    }
}
