/*
 * Stand-in for Play Core's AppUpdateType (com.google.android.play.core.install.model), written for
 * this project: the kinds of in-app update.
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    /** Downloads in the background while the app keeps running. */
    public static final int FLEXIBLE = 0;
    /** Takes over the screen until the update is installed. */
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
