/*
 * Helpers for opening a link, checking whether notifications are enabled, and listing bundled
 * asset paths as one '@'-separated string. The asset listings read through the Cocos2d-x helper's
 * current activity.
 */
package com.nortarix.global_module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHelper;

public class utilities {
    /**
     * Returns true whenever startActivity returns. If no app can handle the URI, the platform
     * throws rather than returning false.
     */
    public static boolean openURL(String URL, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(URL));
        activity.startActivity(intent);
        return true;
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat mgr = NotificationManagerCompat.from(context);
        return mgr.areNotificationsEnabled();
    }

    public static String enumerateFiles(String folder) {
        String fileList = new String();
        try {
            AssetManager assetManager = Cocos2dxHelper.getActivity().getAssets();
            String[] files = assetManager.list(folder);
            for(String file : files) {
                fileList += "@" + folder + "/" + file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    public static String enumerateFolders(String folder) {
        String fileList = new String();
        try {
            AssetManager assetManager = Cocos2dxHelper.getActivity().getAssets();
            String[] files = assetManager.list(folder);
            for(String file : files) {
                if( folder.length() >0 ) file = folder + "/" + file;
                if( assetManager.list(file).length >0 ) {
                    fileList += "@"+ file;
                    fileList += enumerateFolders(file);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return fileList;
    }

}
