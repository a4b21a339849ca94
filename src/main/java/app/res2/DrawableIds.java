/*
 * Holds integer constants used as drawable resource identifiers, in a class that cannot be
 * instantiated.
 */
package app.res2;

public final class DrawableIds {
    public static final int ICON_EIGHT = 2131230831;
    public static final int ICON_FIVE = 2131230828;
    public static final int ICON_FOUR = 2131230877;
    public static final int ICON_NINE = 2131231274;
    public static final int ICON_ONE = 2131231295;
    public static final int ICON_SEVEN = 2131231276;
    public static final int ICON_SIX = 2131230811;
    public static final int ICON_TEN = 2131231119;
    public static final int ICON_THREE = 2131231246;
    public static final int ICON_TWO = 2131230960;

    /**
     * Private constructor so the holder is used only through its static constants.
     */
    private DrawableIds() {
    }
}
