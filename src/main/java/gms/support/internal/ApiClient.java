/*
 * Client keyed by ApiKey whose send call takes a TelemetryData request and returns a Task<Void>.
 */
package gms.support.internal;

import com.google.android.gms.common.internal.TelemetryData;

public interface ApiClient extends com.google.android.gms.common.api.ubaqqo_2<ApiKey> {
    Tasks.Task<Void> send(TelemetryData request);
}
