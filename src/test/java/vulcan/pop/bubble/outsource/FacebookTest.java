/*
 * Drives the static Facebook API that the native game calls. LoginManager is given an account or
 * left without one, and the login result is read as a queued native callback. The share dialog
 * opens only while the activity counts itself as online.
 */
package vulcan.pop.bubble.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;

import java.util.Collections;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J5: Facebook login, token, logout, app id and share for the native game. */
public class FacebookTest extends AppTestCase {

    @Test
    public void aLoginThatSucceedsGivesTheTokenUntilLogout() {
        startApp();
        // The account must be set before Login; without one, the login fails, as the next test
        // shows.
        LoginManager.setAccountForTest("fb-token-1");
        holdNativeCallbacks();

        Facebook.Login("email, public_profile, publish_actions");
        idle();

        assertEquals(Collections.singletonList("callBackFBLoginSuccess()"), heldNativeCallbacks());
        assertTrue(Facebook.IsLoggedIn());
        assertEquals("fb-token-1", Facebook.GetAccessToken());
        // Logout answers true and leaves the token as "", not null.
        assertTrue(Facebook.Logout());
        assertFalse(Facebook.IsLoggedIn());
        assertEquals("", Facebook.GetAccessToken());
        assertEquals("100000000000001", Facebook.GetAppId());
    }

    @Test
    public void aLoginWithoutAnAccountFails() {
        startApp();
        holdNativeCallbacks();

        Facebook.Login("email, public_profile");
        idle();

        assertEquals(Collections.singletonList("callBackFBLoginFail()"), heldNativeCallbacks());
        assertFalse(Facebook.IsLoggedIn());
    }

    @Test
    public void shareShowsTheStoreLinkWithTheQuoteOnlyWhenOnline() {
        BubbleShooterOriginal activity = startApp();

        // Goes offline directly through the activity's handler, so no share dialog is shown.
        activity.onNetWorkDisconnected();
        Facebook.ShareOnFacebook("Level 12", "I beat it!", "", "", "", "");
        assertNull(ShareDialog.lastShownForTest());

        activity.onNetWorkConnected();
        Facebook.ShareOnFacebook("Level 12", "I beat it!", "", "", "", "");
        ShareLinkContent shown = ShareDialog.lastShownForTest();
        // The title, two spaces, a newline, then the text; empty further arguments add nothing.
        assertEquals("Level 12  \nI beat it!", shown.getQuote());
        assertTrue(shown.getContentUrl().toString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
