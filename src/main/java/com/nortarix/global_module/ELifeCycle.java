package com.nortarix.global_module;

/**
 * Activity lifecycle steps that the ads module forwards to its ads.
 */
public enum ELifeCycle {
    RESUME,
    PAUSE,
    DESTROY
}
