package com.nortarix.monetization.ads.infrastructure.interfaces;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A banner, shown in a popup window over the activity's content view.
 */
public interface IBannerInterface extends IAdInterface {

    void create();

    void show(ViewGroup activityContentView);

    void refresh(ViewGroup activityContentView);

    void remove(Activity activity);

    /**
     * Whether the C++ side currently wants the banner on screen.
     */
    void setShouldShowFromCpp(boolean value);

    boolean getShouldShowFromCpp();

    PopupWindow getPopUpWindow();

    boolean hasPopUpWindow();
}
