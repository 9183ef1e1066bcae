/*
 * Serializes any value to JSON with a new Gson and wraps it as an application/json UTF-8 OkHttp
 * request body for the @Body endpoints.
 */
package com.misarix.healthdoctor_gs.http;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {
    public static <T> RequestBody toRequestBody(T data) {
        String result = new Gson().toJson(data);
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                result);
    }
}
