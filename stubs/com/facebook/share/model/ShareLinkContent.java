/*
 * Stand-in for the Facebook SDK's ShareLinkContent (com.facebook.share.model), written for this
 * project: a link and a quote to share.
 */
package com.facebook.share.model;

import android.net.Uri;

/**
 * Holds just a link and quote, and unlike the SDK's class does not extend ShareContent.
 */
public final class ShareLinkContent {

    private final Uri mContentUrl;
    private final String mQuote;

    private ShareLinkContent(Uri contentUrl, String quote) {
        mContentUrl = contentUrl;
        mQuote = quote;
    }

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public String getQuote() {
        return mQuote;
    }

    public static final class Builder {

        private Uri mContentUrl;
        private String mQuote;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(mContentUrl, mQuote);
        }
    }
}
