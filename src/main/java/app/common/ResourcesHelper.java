/*
 * Exposes ServicesUtil.getResources through this class as a static pass-through.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesHelper extends ServicesUtil {
    public static Resources getResources(Context context) {
        return ServicesUtil.getResources(context);
    }
}
