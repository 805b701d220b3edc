package com.jd.airconditioningcontrol.util.webView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * JS bridge "imagelistener": a tapped image of the page is opened in the system viewer.
 */
public class MJavascriptInterface {

    private final Context context;

    // imageUrls: the page's images (may be null); the viewer needs only the tapped one.
    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
    }

    /**
     * Only methods with this annotation can be called from page scripts. The call arrives on the
     * WebView's bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void openImage(String img) {
        try {
            // NEW_TASK lets a non-Activity context start the viewer. If no app can view the URL,
            // the exception is caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(img)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
