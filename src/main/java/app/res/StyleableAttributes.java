/*
 * Holds int index constants and two int arrays of attribute ids, with instantiation blocked.
 */
package app.res;

/**
 * Styleable attribute indices and arrays.
 */
public final class StyleableAttributes {
    public static final int flagC = 1;
    public static final int flagB = 2;
    public static final int flagA = 0;
    public static final int flagD = 1;
    public static final int flagE = 0;

    /**
     * attrsSecond holds the first and third values of this array.
     */
    public static final int[] attrsFirst = { 16842755, 16842960, 16842961 };
    public static final int[] attrsSecond = { 16842755, 16842961 };

    private StyleableAttributes() {
    }
}
