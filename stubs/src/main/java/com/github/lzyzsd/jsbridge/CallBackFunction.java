// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the reply channel of a handler call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
