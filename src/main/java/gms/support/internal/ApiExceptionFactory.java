/*
 * Turns a Status into an ApiException, choosing ResolvableApiException when the status carries a
 * resolution, so callers can catch the resolvable case on its own.
 */
package gms.support.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    public static ApiException create(Status status) {
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
