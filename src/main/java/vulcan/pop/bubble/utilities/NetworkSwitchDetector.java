package vulcan.pop.bubble.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.nortarix.global_module.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards CONNECTIVITY_CHANGE broadcasts to the listener, but only when the connected state
 * flips.
 */
public class NetworkSwitchDetector extends BroadcastReceiver {
    /**
     * -----------------------------------------
     * Declaration section:
     * -----------------------------------------
     */
    private final String CLASS_NAME = "NetworkSwitchDetector";
    /**
     * Starts false, so a first disconnected broadcast notifies nothing and a first connected one
     * does.
     */
    private final AtomicBoolean mIsConnectedToNetWork = new AtomicBoolean();
    //NetWork state change listener
    private final OnNetWorkStateChanged mOnNetWorkStateChangeListener;

    //detector
    public NetworkSwitchDetector(OnNetWorkStateChanged onNetWorkStateChangeListener) {
        // Used without a null check when the state changes.
        mOnNetWorkStateChangeListener = onNetWorkStateChangeListener;
    }

    /**
     * @param intent The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        //Empty intent
        if (intent == null) {
            Logger.logmsg("netWorkbr", "%s intent is NULL!!!", CLASS_NAME);
            return;
        }

        //Intent with an empty action
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            Logger.logmsg("netWorkbr", "%s intent has no action at all!!!", CLASS_NAME);
            return;
        }

        //Intent with an unwanted action type for registered receiver.
        if (!NETWORK_INTENT_ACTIONS.contains(action)) {
            Logger.logmsg("netWorkbr", "%s intent action received is %s. Not good for NetWork detection", CLASS_NAME, action);
            return;
        }

        //handle the network state change intent
        handleBroadcastNetWorkStateChanged(intent);
    }

    /**
     * @param intent intent of the action
     *               with noticing that the argument should be of BroadcastIntent
     */
    private void handleBroadcastNetWorkStateChanged(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.logmsg("netWorkbr", "%s Intent had no extras", CLASS_NAME);
            return;
        }

        //retrieve and check the network object extra :
        NetworkInfo networkInfo = (NetworkInfo) extras.get("networkInfo");

        // Empty network
        if (networkInfo == null) {
            Logger.logmsg("netWorkbr", "%s network info received is NULL", CLASS_NAME);
            return;
        }

        //Correct situations for State changed
        if (mIsConnectedToNetWork.get() != networkInfo.isConnected()) {

            //Update the current network state
            NetWorkStateChanged(networkInfo);
        }
    }

    /**
     * Update the NetWork Connection State according to the networkInfo received
     * by a receiver notifier
     *
     * @param networkInfo we assume here that the networkInfo from the received state change
     *                    not to be null.
     */
    private void NetWorkStateChanged(NetworkInfo networkInfo) {
        Logger.logmsg("netWorkbr", "isAvailable = %b , isConnected = %b DetailedState %s getTypeName %s",
                networkInfo.isAvailable(),
                networkInfo.isConnected(),
                networkInfo.getDetailedState().toString(),
                networkInfo.getTypeName());
        // All three must hold to count as connected.
        boolean newState = networkInfo.isConnected() &&
                networkInfo.isAvailable() &&
                networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;

        mIsConnectedToNetWork.set(newState);

        if (mIsConnectedToNetWork.get())
            handleNetWorkConnected();
        else
            handleNetWorkDisConnected();
    }

    private void handleNetWorkDisConnected() {
        Logger.logmsg("netWorkbr", "%s NetWork Disconnected ", CLASS_NAME);
        mOnNetWorkStateChangeListener.onNetWorkDisconnected();
    }

    private void handleNetWorkConnected() {
        Logger.logmsg("netWorkbr", "%s NetWork Connected ", CLASS_NAME);
        mOnNetWorkStateChangeListener.onNetWorkConnected();
    }

    @Override
    public IBinder peekService(Context context, Intent intent) {
        return super.peekService(context, intent);
    }

    /**
     * Holds a single action despite the plural name.
     */
    public static final String NETWORK_INTENT_ACTIONS = "android.net.conn.CONNECTIVITY_CHANGE";
}
