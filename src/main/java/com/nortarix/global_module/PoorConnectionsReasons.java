package com.nortarix.global_module;

/**
 * Why a connection counts as poor when deciding how many offline ads to cache.
 */
public enum PoorConnectionsReasons {
    DISCONNECTIONS,
    LOW_SPEED
}
