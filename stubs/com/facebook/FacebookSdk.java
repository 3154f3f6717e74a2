/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook), written for this project: the SDK
 * counts as initialised.
 */
package com.facebook;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
