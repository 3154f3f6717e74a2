/*
 * Stand-in for Play Core's ReviewManagerFactory (com.google.android.play.core.review), written for
 * this project: makes a ReviewManager for the app.
 */
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
