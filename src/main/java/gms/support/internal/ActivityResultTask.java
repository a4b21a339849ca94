/*
 * Wraps an intent and an activity host so that execute starts the intent for a result with request
 * code 2, and does nothing when no intent was given.
 */
package gms.support.internal;

import android.content.Intent;

public final class ActivityResultTask extends ActivityTask {
    public final Activities.ActivityHost host;
    public final Intent intent;

    public ActivityResultTask(Intent intent, Activities.ActivityHost host, int i) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void execute() {
        Intent intent2 = this.intent;
        if (intent2 != null) {
            host.startActivityForResult(intent2, 2);
        }
    }
}
