/*
 * Stand-in for Play Core's InstallStatus (com.google.android.play.core.install.model), written for
 * this project: install statuses an update reports.
 */
package com.google.android.play.core.install.model;

public final class InstallStatus {

    /** Downloaded and waiting to be installed with completeUpdate(). */
    public static final int DOWNLOADED = 1;

    private InstallStatus() {
    }
}
