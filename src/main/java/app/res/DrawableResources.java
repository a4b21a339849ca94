/*
 * Holds six drawable resource id constants, and the private constructor blocks instantiation.
 */
package app.res;

/**
 * Resource ids.
 */
public final class DrawableResources {
    /**
     * These compile-time constants are inlined into callers, so changing a value means recompiling
     * them.
     */
    public static final int drawableOne = 2130837511;
    public static final int drawableTwo = 2130837510;
    public static final int drawableThree = 2130837508;
    public static final int drawableFour = 2130837507;
    public static final int drawableFive = 2130837509;
    public static final int drawableSix = 2130837512;

    private DrawableResources() {
    }
}
