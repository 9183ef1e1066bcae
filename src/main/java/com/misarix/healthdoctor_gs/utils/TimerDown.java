/*
 * A countdown that drives a "resend verification code" TextView. The constructor makes the view
 * unclickable. Each tick shows the remaining seconds in grey, and finishing restores the darker
 * colour, the click and the original label. The caller must still call start(), inherited from
 * CountDownTimer, for the ticks to begin.
 */
package com.misarix.healthdoctor_gs.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.TextView;

public class TimerDown extends CountDownTimer {
    TextView tvTarget;

    public TimerDown(long startTime, long interval, @NonNull TextView tv) {
        super(startTime, interval);
        this.tvTarget = tv;
        this.tvTarget.setClickable(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (null != tvTarget) {
            tvTarget.setTextColor(Color.parseColor("#999999"));
            tvTarget.setClickable(false);
            // Integer division truncates the seconds: 59,999 ms shows as 59.
            tvTarget.setText("(" + (millisUntilFinished / 1000) + ") 秒后可重新发送");
        }
    }

    @Override
    public void onFinish() {
        if (null != tvTarget) {
            tvTarget.setTextColor(Color.parseColor("#666666"));
            tvTarget.setClickable(true);
            tvTarget.setText("获取验证码");
        }
    }
}
