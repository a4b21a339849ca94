/*
 * Writes to android.util.Log only when the stored tag is loggable at the requested level, and
 * prepends an optional prefix to each message. At construction the tag must be non-null and at
 * most 23 characters. Each log call writes under the tag its caller passes, while isLoggable
 * always tests the stored tag.
 */
package gms.support.internal;

public final class LogTag {
    public final String messagePrefix;
    public final String tag;

    public LogTag(String str, String str2) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(str, "log tag cannot be null");
        com.google.android.gms.common.internal.Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.tag = str;
        // An empty prefix is stored as null, so formatMessage returns the message unchanged
        // instead of concatenating.
        if (str2 == null || str2.length() <= 0) {
            this.messagePrefix = null;
        } else {
            this.messagePrefix = str2;
        }
    }

    public final String formatMessage(String str) {
        String str2 = this.messagePrefix;
        if (str2 == null) {
            return str;
        }
        return str2.concat(str);
    }

    public void error(String str, String str2, Throwable th) {
        // Level 6 is Log.ERROR. debug, warn and verbose check 3, 5 and 2, which are DEBUG, WARN
        // and VERBOSE.
        if (isLoggable(6)) {
            android.util.Log.e(str, formatMessage(str2), th);
        }
    }

    public void debug(String str, String str2) {
        if (isLoggable(3)) {
            android.util.Log.d(str, formatMessage(str2));
        }
    }

    public boolean isLoggable(int i) {
        return android.util.Log.isLoggable(this.tag, i);
    }

    public void error(String str, String str2) {
        if (isLoggable(6)) {
            android.util.Log.e(str, formatMessage(str2));
        }
    }

    public void warn(String str, String str2) {
        if (isLoggable(5)) {
            android.util.Log.w(str, formatMessage(str2));
        }
    }

    public void verbose(String str, String str2) {
        if (isLoggable(2)) {
            android.util.Log.v(str, formatMessage(str2));
        }
    }
}
