/*
 * Callback pair that NetworkSwitchDetector invokes when connectivity is gained or lost.
 */
package vulcan.pop.bubble.utilities;

public interface OnNetWorkStateChanged {
    void onNetWorkConnected();

    void onNetWorkDisconnected();
}
