/*
 * Rebuilds each outgoing request with the current login token as a header, then passes it down the
 * chain.
 */
package com.misarix.healthdoctor_gs.http;

import com.misarix.healthdoctor_gs.manager.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个请求带上登录的 token，服务器凭它认出医生
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any token header already set. The token is read on every request, so a
        // new login applies at once.
        Request request = chain.request().newBuilder()
                .header("token", AccountManager.getInstance().getToken())
                .build();
        return chain.proceed(request);
    }
}
