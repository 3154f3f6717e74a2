/*
 * Stand-in for AndroidX WebKit's WebViewCompat, written for this project: tells which WebView
 * package the framework currently uses.
 */
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

public class WebViewCompat {

    /** The framework's current WebView package, or null when there is none. */
    public static PackageInfo getCurrentWebViewPackage(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        return WebView.getCurrentWebViewPackage();
    }
}
