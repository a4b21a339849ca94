/*
 * Integer layout identifier constants in a holder class that has a private constructor.
 */
package app.res2;

public final class LayoutIds {
    public static final int DIALOG_LAYOUT = 2131624124;
    public static final int LAYOUT_ONE = 2131624014;
    public static final int LAYOUT_TWO = 2131623969;

    private LayoutIds() {
    }
}
