// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the client through which a BridgeWebView's page reaches its handlers.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A BridgeWebView delivers the page's calls only while its client is one of these (a subclass may
 * add its own navigation). Here the page's calls come through BridgeWebView.handleFromWeb, so no
 * url is taken as a bridge message.
 */
public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
