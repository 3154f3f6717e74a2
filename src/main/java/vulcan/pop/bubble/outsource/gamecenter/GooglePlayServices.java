/*
 * Static entry points; updateApp hands the main activity to the UpdateManager singleton to start
 * an update check.
 */
package vulcan.pop.bubble.outsource.gamecenter;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class GooglePlayServices {

    public static void connect(){

    }

    public static void updateApp(){
        UpdateManager.getInstance().checkForUpdate(BubbleShooterOriginal._activity);
    }

}
