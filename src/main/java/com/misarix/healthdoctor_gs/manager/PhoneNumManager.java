/*
 * Validates a phone number and requests a verification code over HTTP, driving a TimerDown
 * countdown around the request. Validation failures and server errors show a toast and call
 * onFinish on the timer, while a successful response starts it.
 */
package com.misarix.healthdoctor_gs.manager;

import android.text.TextUtils;

import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.TimerDown;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class PhoneNumManager {
    static volatile PhoneNumManager instance;

    public static PhoneNumManager getInstance() {
        if (instance == null) {
            synchronized (PhoneNumManager.class){
            if(instance == null)
                instance = new PhoneNumManager();
            }
        }
        return instance;
    }

    /**
     * An empty or badly formed phone number shows a toast, gives the button back and returns.
     */
    public static void getIdentifyCode2(HashMap<String, String> map , final TimerDown timer){
        // The same map is passed unchanged to the request, so its phone entry must be filled in
        // before the call.
        if (TextUtils.isEmpty(map.get("phone"))) {
            ToastUtils.Tip("手机号不能为空");
            timer.onFinish();
            return;
        }
        if (!checkPhoneNumber(map.get("phone"))) {
            ToastUtils.Tip("请输入正确的手机号码");
            timer.onFinish();
            return;
        }

        HttpHelper.getInstance().getIdentifyCode2(map).enqueue(new HTCallback<String>() {
            @Override
            public void setDate(Response<BaseResponse<String>> response) {
                // The countdown starts only on a successful response.
                timer.start();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                timer.onFinish();
            }
        });
    }

    //手机号校验
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Eleven digits starting with 1 pass, while a number that starts with 2 or has only ten
        // digits fails; a null number would throw in matcher.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();

    }
}
