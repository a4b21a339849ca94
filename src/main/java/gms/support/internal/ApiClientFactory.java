/*
 * Builds ApiClient instances backed by ClientImplHolder.ApiClientImpl, and uses ApiKey.DEFAULT_KEY
 * when the caller passes no key.
 */
package gms.support.internal;

import android.content.Context;

public class ApiClientFactory {
    public static ApiClient create(Context context, ApiKey apiKey) {
        return new ClientImplHolder.ApiClientImpl(context, apiKey);
    }

    public static ApiClient create(Context context) {
        return create(context, ApiKey.DEFAULT_KEY);
    }
}
