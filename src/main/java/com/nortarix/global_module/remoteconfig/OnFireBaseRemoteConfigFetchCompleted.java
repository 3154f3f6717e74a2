package com.nortarix.global_module.remoteconfig;

/**
 * Told when a remote config fetch ends, successfully (true) or not (false).
 */
public interface OnFireBaseRemoteConfigFetchCompleted {
    void onFetchCompleted(boolean succeeded);
}
