/*
 * Sets up the chat SDK and registers one listener for received messages. For each received batch,
 * it notifies for every message from a known resident while no chat screen is open, then publishes
 * the total unread count. init is meant to run once with the application, since each call
 * registers another listener.
 */
package com.misarix.healthdoctor_gs.utils;

import android.app.Application;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.manager.HDNotifyManager;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;

import java.util.List;

/**
 * 环信初始化，并监听收到的聊天消息：居民发来的消息弹通知（聊天界面开着时不弹），未读总数记入 MessageNumManager
 */
public class EmConfig {
    public static void init(Application application) {
        // Default EMOptions are used, and init must come before the chat manager is used below.
        EMClient.getInstance().init(application, new EMOptions());
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                LogHelper.d("EM received " + messages.size() + " message(s)");
                for (EMMessage message : messages) {
                    // HDNotifyManager finds the sender among the residents of the local store
                    if (HDApplication.getInstance().isChat
                            || ContactDataHelper.getHelper(application).getInfoByEm(message.getFrom()) == null) {
                        continue;
                    }
                    // Bodies that are not text show as an empty notification text. Group chats
                    // pass 2 and all other chats pass 1.
                    String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
                    int chatType = message.getChatType() == EMMessage.ChatType.GroupChat ? 2 : 1;
                    HDNotifyManager.getInstance().showNotify(application, text, chatType, message.getFrom());
                }
                // This runs once per batch, after the loop. It sends the SDK's overall unread
                // count rather than the size of this batch.
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_CONTACT_MESSAGE, EMClient.getInstance().chatManager().getUnreadMessageCount());
            }
        });
    }
}
