/*
 * Stand-in for Google Play services' GoogleSignInOptions (com.google.android.gms.auth.api.signin),
 * written for this project: the scopes a sign-in asks for.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** Sign-in for Play Games, asking only for the games scope. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new String[] {"games_lite"});

    private final String[] mScopes;

    private GoogleSignInOptions(String[] scopes) {
        mScopes = scopes.clone();
    }

    String[] getScopes() {
        return mScopes.clone();
    }

    public static final class Builder {

        private final String[] mScopes;

        public Builder(GoogleSignInOptions options) {
            mScopes = options.getScopes();
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
