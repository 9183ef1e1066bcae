/*
 * Adapts Retrofit's callback for BaseResponse envelopes to two hooks: setDate gets successful
 * responses, while setErrorMessage gets a text for error results, empty bodies and failed calls.
 */
package com.misarix.healthdoctor_gs.http;

import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HTCallback<T> implements Callback<BaseResponse<T>>,Constants{


    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        if (response.body() != null) {
            // A result equal to neither STATUS_SUCCESS nor STATUS_ERROR reaches neither hook, so
            // the caller hears nothing back.
            if (response.body().getResult() == STATUS_SUCCESS) {
                LogHelper.e("setData");
                setDate(response);
            } else if (response.body().getResult() == STATUS_ERROR) {
                if (response.body().getError() != null) {
                    if (response.body().getError().getCode().equals("1005")) {//账户过期
                        // Code 1005 logs the account out first, then the server's message is still
                        // reported.
                        AccountManager.getInstance().exitAccount();
                    }
                    setErrorMessage(response.body().getError().getMessage());
                }else{
                    setErrorMessage("服务异常");
                }
            }
        } else {
            LogHelper.e("setEmpty");
            setErrorMessage("服务异常");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        LogHelper.e("error:"+t.toString());
        // Throwable.getMessage may return null, and that null is handed to the hook unchanged.
        setErrorMessage(t.getMessage());
    }

    public abstract void setDate(Response<BaseResponse<T>> response);

    public abstract void setErrorMessage(String errorMessage);
}
