/*
 * Stand-in for AndroidX Core's TaskStackBuilder, written for this project: hands on to the
 * framework android.app.TaskStackBuilder.
 */
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {

    private final android.app.TaskStackBuilder mBuilder;

    private TaskStackBuilder(android.app.TaskStackBuilder builder) {
        mBuilder = builder;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(android.app.TaskStackBuilder.create(context));
    }

    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        mBuilder.addNextIntent(nextIntent);
        return this;
    }
}
