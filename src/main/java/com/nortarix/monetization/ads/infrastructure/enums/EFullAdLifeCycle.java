package com.nortarix.monetization.ads.infrastructure.enums;

/**
 * Events in the life of one ad, from loading to dismissal.
 */
public enum EFullAdLifeCycle {
    LOADED_SUCCESS,
    LOADED_FAIL,
    CLICKED,
    IMPRESSION,
    SHOW_SUCCESS,
    SHOW_FAIL,
    DISMISSED,
    GENERAL_ERROR
}
