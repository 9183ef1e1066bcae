// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that keeps the Java handlers registered by name.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** A later registration under the same name replaces the earlier one. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * What the page's WebViewJavascriptBridge.callHandler(name, data, callback) reaches: runs the
     * handler registered under that name with the page's data. Returns false when there is none,
     * or when another client has replaced the bridge's own, which would never see the call.
     */
    public boolean handleFromWeb(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null || !(getWebViewClient() instanceof BridgeWebViewClient)) {
            return false;
        }
        handler.handler(data, function);
        return true;
    }
}
