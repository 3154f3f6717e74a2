/*
 * Stand-in for Play Core's InstallState (com.google.android.play.core.install), written for this
 * project: the install status an update has reached.
 */
package com.google.android.play.core.install;

public class InstallState {

    private final int mInstallStatus;

    /** Made by the update stand-in when it reports a new status. */
    public InstallState(int installStatus) {
        mInstallStatus = installStatus;
    }

    public int installStatus() {
        return mInstallStatus;
    }
}
