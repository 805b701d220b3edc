package com.jd.airconditioningcontrol.util.webView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When a page has loaded, hooks a click on each of its images to window.imagelistener.openImage.
 */
public class MyWebViewClients extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after every load, so images on each new page are hooked too. The bridge must
        // be added under the name imagelistener.
        view.loadUrl("javascript:(function(){var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.imagelistener.openImage(this.src);};}})()");
    }
}
