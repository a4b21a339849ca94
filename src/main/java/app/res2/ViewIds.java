/*
 * Integer identifier constants, some given as literals and some taken from a library's generated
 * R.layout class. A private constructor stops instances.
 */
package app.res2;

public final class ViewIds {
    public static final int VIEW_FIVE = 2131427362;
    public static final int VIEW_FOUR = 2131427382;
    public static final int VIEW_ONE = 2131427394;
    public static final int VIEW_SEVEN = 2131427395;
    public static final int VIEW_SIX = 2131427387;
    public static final int VIEW_THREE = 2131427390;
    public static final int VIEW_TWO = 2131427396;
    /**
     * These values come from the library's generated resources rather than literals, so they
     * follow its build. ACTIVITY_WEB and LAYOUT_ACTIVITY_WEB name the same layout.
     */
    public static final int ACTIVITY_WEB = com.bravotra.baselib.R.layout.activity_web;
    public static final int LAYOUT_ACTIVITY_WEB = com.bravotra.baselib.R.layout.activity_web;
    public static final int LAYOUT_FRAGMENT_PHOTO_SELECT = com.bravotra.baselib.R.layout.fragment_photo_select;

    private ViewIds() {
    }
}
