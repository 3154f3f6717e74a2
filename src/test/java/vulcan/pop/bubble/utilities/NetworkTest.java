/*
 * Sends connectivity broadcasts carrying a Wi-Fi NetworkInfo. It checks that the native game is
 * notified only when connectivity changes and that ads are initialised once the app is connected.
 */
package vulcan.pop.bubble.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J11: connectivity broadcasts reach the native game only when the state flips. */
public class NetworkTest extends AppTestCase {

    private void broadcast(NetworkInfo.DetailedState state) {
        // Only CONNECTED maps to a connected state; every other detailed state is sent as
        // DISCONNECTED.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Posts CONNECTIVITY_ACTION with the info under the networkInfo extra; idle lets the
        // receiver run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info));
        idle();
    }

    @Test
    public void onlyAFlipOfTheConnectionReachesTheGame() {
        startApp();
        holdNativeCallbacks();

        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        broadcast(NetworkInfo.DetailedState.CONNECTED);
        broadcast(NetworkInfo.DetailedState.CONNECTED);
        assertTrue(BubbleShooterOriginal.HasInternetConnection());
        // Connecting is expected to initialise the ads module.
        assertTrue(host.get().getAdsModule().getAdsInititlized());
        broadcast(NetworkInfo.DetailedState.DISCONNECTED);

        assertFalse(BubbleShooterOriginal.HasInternetConnection());
        // The first disconnect and the repeated connect add nothing, so only two notifications are
        // held.
        assertEquals(Arrays.asList("notifyNetWorkConnected()", "notifyNetWorkDisConnected()"), heldNativeCallbacks());
    }
}
