/*
 * Stand-in for Google Play services' GamesClient (com.google.android.gms.games), written for this
 * project: keeps the view that games popups are shown over, per account.
 */
package com.google.android.gms.games;

import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GamesClient {

    private static final String TAG = "GamesClient";

    private final GoogleSignInAccount mAccount;
    private final PlayerRecord mRecord;

    GamesClient(GoogleSignInAccount account, PlayerRecord record) {
        mAccount = account;
        mRecord = record;
    }

    public void setViewForPopups(View view) {
        synchronized (mRecord) {
            mRecord.viewForPopups = view;
        }
        Log.i(TAG, mAccount + " shows popups over " + view);
    }

    /** For tests: the view last set for this account's popups, or null. */
    public View getViewForPopups() {
        synchronized (mRecord) {
            return mRecord.viewForPopups;
        }
    }
}
