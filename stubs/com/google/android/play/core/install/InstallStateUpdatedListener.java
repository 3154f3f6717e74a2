/*
 * Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play.core.install),
 * written for this project: told of each change in an update's install state.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
