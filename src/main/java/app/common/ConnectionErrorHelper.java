/*
 * Turns connection error codes into intents and pending intents, and passes availability and
 * error-string checks through to ServicesUtil. A single shared INSTANCE is returned by
 * getInstance. getErrorPendingIntent delegates to getErrorResolutionPendingIntent, which wraps the
 * intent chosen by getErrorResolutionIntent. resolveErrorCode reports 18 instead of the client
 * code whenever ServicesUtil.isUpdatingRequired says so.
 */
package app.common;

import device.DeviceChecks;
import gms.support.internal.IntentUtils;
import packages.PackageManagerAccess;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.internal.common.u6faeXu6e0u6ecu3b2_2;

public class ConnectionErrorHelper {
    public static final int GMS_VERSION_CODE = ServicesUtil.GMS_VERSION_CODE;
    public static final ConnectionErrorHelper INSTANCE = new ConnectionErrorHelper();

    public ConnectionErrorHelper() {
    }

    public static ConnectionErrorHelper getInstance() {
        return INSTANCE;
    }

    public boolean isUserRecoverableError(int i) {
        return ServicesUtil.isUserRecoverableError(i);
    }

    public String getErrorString(int i) {
        return ServicesUtil.getErrorString(i);
    }

    public int getErrorCode(Context context) {
        return resolveErrorCode(context, GMS_VERSION_CODE);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int i, int i2, String str) {
        Intent errorResolutionIntent = getErrorResolutionIntent(context, i, str);
        // Codes other than 1, 2 and 3 yield no intent, so the pending intent is null as well.
        if (errorResolutionIntent == null) {
            return null;
        }
        return u6faeXu6e0u6ecu3b2_2.δۡ5Bۯ(context, i2, errorResolutionIntent, u6faeXu6e0u6ecu3b2_2.δۡ5Bۯ | 134217728);
    }

    public Intent getErrorResolutionIntent(Context context, int i, String str) {
        // For codes 1 and 2 the market intent carries a tag of the form
        // gcore_<GMS_VERSION_CODE>-<str>-<package name>-<versionCode>. Any part that is
        // unavailable stays empty. For example, a null context with an empty str leaves just the
        // gcore_ prefix, the code and three dashes.
        if (i == 1 || i == 2) {
            if (context != null && DeviceChecks.useDefaultMarketIntent(context)) {
                return IntentUtils.getMarketIntent();
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("gcore_");
            stringBuilder.append(GMS_VERSION_CODE);
            stringBuilder.append("-");
            if (!TextUtils.isEmpty(str)) {
                stringBuilder.append(str);
            }
            stringBuilder.append("-");
            if (context != null) {
                stringBuilder.append(context.getPackageName());
            }
            stringBuilder.append("-");
            if (context != null) {
                // A NameNotFoundException is swallowed, which leaves the last part of the tag
                // empty.
                try {
                    stringBuilder.append(PackageManagerAccess.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            return IntentUtils.getMarketIntent("com.google.android.gms", stringBuilder.toString());
        } else if (i != 3) {
            return null;
        } else {
            return IntentUtils.getPackageIntent("com.google.android.gms");
        }
    }

    public int getGooglePlayServicesAvailability(Context context) {
        return ServicesUtil.getGooglePlayServicesAvailability(context);
    }

    public boolean isPackageAvailable(Context context, String str) {
        return ServicesUtil.isPackageAvailable(context, str);
    }

    public PendingIntent getErrorPendingIntent(Context context, int i, int i2) {
        return getErrorResolutionPendingIntent(context, i, i2, null);
    }

    public int resolveErrorCode(Context context, int i) {
        int clientErrorCode = ServicesUtil.getClientErrorCode(context, i);
        if (ServicesUtil.isUpdatingRequired(context, clientErrorCode)) {
            clientErrorCode = 18;
        }
        return clientErrorCode;
    }
}
