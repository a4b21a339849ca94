/*
 * Holds three icon resource id constants in a class that cannot be instantiated.
 */
package app.res;

/**
 * Resource ids.
 */
public final class IconResources {
    public static final int firstIcon = 2131231187;
    public static final int secondIcon = 2131230944;
    public static final int thirdIcon = 2131231293;

    private IconResources() {
    }
}
