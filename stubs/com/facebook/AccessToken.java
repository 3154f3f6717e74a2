/*
 * Stand-in for the Facebook SDK's AccessToken (com.facebook), written for this project: the token
 * of the account logged in, if any. Nobody is logged in until a login succeeds.
 */
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private static volatile AccessToken sCurrent;

    private final String mToken;
    private final Set<String> mPermissions;

    /** Made by the LoginManager stand-in when a login succeeds. */
    public AccessToken(String token, Collection<String> permissions) {
        mToken = token;
        mPermissions = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    /** Set by the LoginManager stand-in on login (the token) and logout (null). */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    public Set<String> getPermissions() {
        return mPermissions;
    }
}
