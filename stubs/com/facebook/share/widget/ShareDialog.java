/*
 * Stand-in for the Facebook SDK's ShareDialog (com.facebook.share.widget), written for this
 * project: shows link content by recording it, so a test can read what was shared.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private static volatile ShareLinkContent sLastShown;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        sLastShown = content;
    }

    /** Only tests call this: the content last shown, or null. */
    public static ShareLinkContent lastShownForTest() {
        return sLastShown;
    }

    /** Only tests call this: forgets what was shown. */
    public static void resetForTest() {
        sLastShown = null;
    }
}
