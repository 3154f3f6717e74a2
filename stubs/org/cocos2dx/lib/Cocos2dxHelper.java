/*
 * Stand-in for Cocos2d-x's Cocos2dxHelper, written for this project: hands out the current
 * Cocos2dxActivity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    /** The Cocos2dxActivity created last, or null before any was created. */
    public static Activity getActivity() {
        return Cocos2dxActivity.sActivity;
    }
}
