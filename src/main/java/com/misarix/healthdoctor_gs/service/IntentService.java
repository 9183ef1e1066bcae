/*
 * Receives pass-through data from the push SDK and turns each message into a badge update. The
 * payload is read as UTF-8 JSON into PushMessage, and its type and num go to MessageNumManager;
 * the client id is only logged.
 */
package com.misarix.healthdoctor_gs.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.LogHelper;

import java.nio.charset.StandardCharsets;

/**
 * 接收个推的透传消息，按消息类型更新角标数（MessageNumManager）
 */
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogHelper.d("getui clientid = " + clientid);
    }

    /**
     * 透传内容为 JSON：{"type":消息类型 1-6,"num":数目}，num 不写时为 1（新增一条）
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message without a payload is ignored.
        if (msg.getPayload() == null) {
            return;
        }
        try {
            // Gson builds PushMessage through its no-argument constructor, so a missing num keeps
            // its value of 1: {"type":3} gives messageUpdate(3, 1). An empty payload parses to
            // null, which the check below skips.
            PushMessage push = new Gson().fromJson(new String(msg.getPayload(), StandardCharsets.UTF_8), PushMessage.class);
            if (push != null) {
                MessageNumManager.getInstance().messageUpdate(push.type, push.num);
            }
        } catch (JsonSyntaxException e) {
            // A malformed payload is only logged and dropped, with no badge change.
            LogHelper.e("push payload: " + e);
        }
    }

    static class PushMessage {
        int type;
        int num = 1;
    }
}
