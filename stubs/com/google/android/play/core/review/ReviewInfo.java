/*
 * Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review), written for this
 * project: a granted request to show the review flow for one app.
 */
package com.google.android.play.core.review;

public class ReviewInfo {

    private final String mPackageName;

    ReviewInfo(String packageName) {
        mPackageName = packageName;
    }

    String getPackageName() {
        return mPackageName;
    }
}
