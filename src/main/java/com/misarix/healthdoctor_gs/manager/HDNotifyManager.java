/*
 * Builds and posts a chat-message notification whose tap opens ChatActivity on the matching
 * one-to-one or group conversation. showNotify looks up the sender's contact record by chat ID and
 * takes the title from it. It passes the chat type and target ID to getDefaultIntent, which packs
 * them into the activity intent. Every notification uses ID 1, so a newer one replaces the one
 * still shown.
 */
package com.misarix.healthdoctor_gs.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.ChatActivity;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.global.Constants;

public class HDNotifyManager implements Constants {
    static volatile HDNotifyManager instance;

    public static HDNotifyManager getInstance() {
        if (instance == null) {
            synchronized (HDNotifyManager.class){
                if(instance == null)
                    instance = new HDNotifyManager();
            }
        }
        return instance;
    }

    public void showNotify(Context ct, String msg, int chatType, String ID) {
        NotificationManager nm = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        ContactData cd;
        if(chatType == 1){//单聊
            // Both branches look up the same record by chat ID; only the group branch then swaps
            // ID for the record's group ID, which becomes the conversation target.
            cd = ContactDataHelper.getHelper(ct).getInfoByEm(ID);
        }else{//群聊
            cd = ContactDataHelper.getHelper(ct).getInfoByEm(ID);
            ID = cd.getGroupId();
        }
        // A record without a group ID posts nothing, whatever the chat type.
        if(cd.getGroupId()!=null) {
            String title = cd.getName();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ct);
            builder.setContentTitle(title)
                    .setContentText(msg)
                    .setTicker(title)
                    .setContentIntent(getDefaultIntent(ct, PendingIntent.FLAG_CANCEL_CURRENT, chatType, ID))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.mipmap.ic_launcher);

            Notification notification = builder.build();
            // Assigning flags replaces whatever the builder set and leaves only auto-cancel, so a
            // tap clears the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(1, notification);
        }


    }

    private PendingIntent getDefaultIntent(Context ct, int flags, int chatType, String ID) {
        Intent it = new Intent();
        switch (chatType) {
            case 1:
                it.setClass(ct, ChatActivity.class);
                it.putExtra("chatType", 1);
                it.putExtra("ID", ID);//im
                break;
            case 2://群聊
                it.setClass(ct, ChatActivity.class);
                it.putExtra("chatType", 2);
                it.putExtra("ID", ID);//群聊

                break;
            // Any other chat type gets an intent with no target class.
            default:
                break;
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new notification cancel the previous
        // pending intent, so the new one carries its own extras.
        return PendingIntent.getActivity(ct, 0, it, flags);
    }
}
