/*
 * Helpers for ripple drawables: a check on a view state array and a normalization of ripple color
 * lists.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {
    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final String TAG = RippleUtils.class.getSimpleName();


    /**
     * Used as the state query when reading the enabled, pressed color in checkDefaultColor.
     */
    public static final int[] ENABLED_PRESSED_STATE = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    /**
     * True only if the array contains state_enabled and at least one of focused, pressed or
     * hovered. For example, {enabled, pressed} gives true, {pressed} gives false, and an empty
     * array gives false.
     */
    public static boolean hasEnabledAndActiveState(int[] state) {
        boolean hasEnabled = false;
        boolean hasActive = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed
                    || s == android.R.attr.state_hovered) {
                hasActive = true;
            }
        }
        return hasEnabled && hasActive;
    }

    public static ColorStateList checkDefaultColor(ColorStateList color) {
        // On API 22 to 27, warns when the default color is fully transparent while the
        // enabled/pressed color is not, since the default color finishes ripple animations.
        if (color == null) {
            // A null input yields a fully transparent list rather than null.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT)) != 0) {
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations."
            );
        }
        // The color is returned unchanged even after the warning is logged.
        return color;
    }

}
