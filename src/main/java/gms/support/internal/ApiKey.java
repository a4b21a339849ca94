/*
 * Identifies an API by an optional name. Equality and hashing depend only on apiName, so two keys
 * built with the same name, or both without one, match as map keys. Keys are made through
 * ApiKeyBuilder, and toBundle exports the name under "api".
 */
package gms.support.internal;

import android.os.Bundle;

public class ApiKey implements com.google.android.gms.common.api.u3b4u6e15Bu6ef_2.ubaqqo_2 {
    /**
     * Built with no name set, so apiName is null and toBundle returns an empty Bundle.
     */
    public static final ApiKey DEFAULT_KEY = builder().build();
    public final String apiName;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        return Equality.equal(apiName, ((ApiKey) obj).apiName);
    }

    @Override
    public final int hashCode() {
        return Equality.hash(apiName);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String str = apiName;
        // A null name leaves the "api" entry out rather than storing null.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    public ApiKey(String str, ApiOptions apiOptions) {
        apiName = str;
    }

    public static ApiKeyBuilder builder() {
        return new ApiKeyBuilder(null);
    }
    
    public static class ApiKeyBuilder {
        public String apiName;

        private ApiKeyBuilder() {

        }

        public ApiKeyBuilder(ConstructorMarker marker) {
        }

        public ApiKeyBuilder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public ApiKey build() {
            return new ApiKey(apiName, null);
        }
    }
}
