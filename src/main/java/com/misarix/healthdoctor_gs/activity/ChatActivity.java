/*
 * A text chat screen built on the Hyphenate SDK. init resolves the Hyphenate conversation id
 * chatId from the type and ID extras, registers a message listener and shows the conversation.
 * showMessages is the single path that refreshes the list. It runs on start, after each send and
 * whenever the listener fires, and it also marks the conversation read and updates the unread
 * badge. The static intentFor works in the other direction: it turns a conversation into the
 * extras this screen expects. sender() supplies names and icons both for the rows and for
 * intentFor.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.j256.ormlite.stmt.SelectArg;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.contact.DoctorGroupContactData;
import com.misarix.healthdoctor_gs.contact.DoctorSingleContactData;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.JumpUtils;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.List;

/**
 * 聊天：chatType 1 居民（ID 为环信账号）、2 居民群（ID 为环信群号）、4 医生（ID 为环信账号）、
 * 5 医生群（ID 为群 id，环信群号取本地存的医生群）；名字和头像取本地通讯录
 */
public class ChatActivity extends GlhBaseTitleActivity {
    /**
     * Defaults to 1 (resident chat) when the extra is missing.
     */
    private int chatType;
    /**
     * The raw ID extra; for type 5 it is the doctor group id and must parse as a long for the
     * details button.
     */
    private String ID;
    /**
     * The id that every SDK call uses: the same as ID except for type 5, where it is the group's
     * em id.
     */
    private String chatId;
    /**
     * Set when the group details screen is opened, so that onResume reloads the title only after
     * returning from it.
     */
    private boolean detailOpened;
    private EditText etMessage;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;
    /**
     * Any message notification reloads the whole list on the UI thread, because showMessages
     * touches views.
     */
    private final EMMessageListener listener = messages -> runOnUiThread(this::showMessages);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        super.init();
        chatType = getIntent().getIntExtra("chatType", 1);
        ID = getIntent().getStringExtra("ID");
        String name = getIntent().getStringExtra("NAME");
        ContactDataHelper helper = ContactDataHelper.getHelper(this);
        chatId = ID;
        // A doctor group needs its em id from the local store; without it the screen closes, and
        // the return skips the rest of init.
        if (chatType == 5) {
            DoctorGroupContactData group = helper.getDoctorGroupByGroupId(ID);
            if (group == null || TextUtils.isEmpty(group.getEmId())) {
                ToastUtils.Tip("当前群聊不可用");
                finish();
                return;
            }
            chatId = group.getEmId();
            setRightText("群聊详情", v -> {
                detailOpened = true;
                JumpUtils.toActivity(_mActivity, HomeDoctorTeamDetailActivity.class, Long.parseLong(ID));
            });
        } else if (TextUtils.isEmpty(name)) {
            ContactData user = chatType == 2 ? helper.getInfoByGroupId(ID) : helper.getInfoByEm(ID);
            name = user != null ? user.getName() : ID;
        }
        // For type 5, only the NAME extra is shown, so a caller that passes no NAME leaves the
        // title empty.
        titleTv.setText(name);

        etMessage = findViewById(R.id.et_message);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sent messages show the logged-in account's name and avatar. Received ones use sender(),
        // and fall back to the raw sender id with no icon.
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message, null) {
            @Override
            protected void convert(BaseViewHolder holder, EMMessage item) {
                String senderName = item.getFrom();
                String icon = null;
                if (item.direct() == EMMessage.Direct.SEND) {
                    Account me = AccountManager.getInstance().getAccount();
                    senderName = me.getName();
                    icon = me.getHeadImg();
                } else {
                    ContactData sender = sender(mContext, item.getFrom());
                    if (sender != null) {
                        senderName = sender.getName();
                        icon = sender.getIcon();
                    }
                }
                holder.setText(R.id.tv_name, senderName).setText(R.id.tv_content, text(item));
                ImageUtils.getInstance().loadPortrait(mContext, icon, holder.getView(R.id.iv_icon));
            }
        };
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        // Registered here and removed in onDestroy; a screen that finished early above never
        // registers it.
        EMClient.getInstance().chatManager().addMessageListener(listener);
        showMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the chat screen as being in front while it is resumed; onPause clears the mark.
        HDApplication.getInstance().isChat = true;
        // 群主在群聊详情里改的名字
        if (detailOpened) {
            detailOpened = false;
            String groupName = SpUtils.getInstance().getString("groupName");
            if (!TextUtils.isEmpty(groupName)) {
                titleTv.setText(groupName);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HDApplication.getInstance().isChat = false;
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDestroy();
    }

    private boolean isGroup() {
        // Types 2 and 4 differ only in the lookups; the SDK sees group chat for types 2 and 5 and
        // single chat for types 1 and 4.
        return chatType == 2 || chatType == 5;
    }

    private void send() {
        // The text is trimmed, so input made only of spaces is rejected as empty.
        String content = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.Tip("请输入消息");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, chatId);
        // Without this the message goes out as a single chat, which is wrong for both group types.
        if (isGroup()) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The list is reloaded straight after sending, so it shows the conversation as the SDK now
        // holds it.
        etMessage.setText("");
        showMessages();
    }

    private void showMessages() {
        // When the SDK returns no conversation for chatId, the method returns and the list keeps
        // its current data.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatId,
                isGroup() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, false);
        if (conversation == null) {
            return;
        }
        // Marking as read only when there are unread messages avoids a badge update on every
        // reload; the badge then gets the total unread count over all conversations.
        if (conversation.getUnreadMsgCount() > 0) {
            conversation.markAllMessagesAsRead();
            MessageNumManager.getInstance().messageUpdate(Constants.NEW_CONTACT_MESSAGE, EMClient.getInstance().chatManager().getUnreadMessageCount());
        }
        List<EMMessage> messages = conversation.getAllMessages();
        adapter.setNewData(messages);
        // Scrolls to the newest message, the last one in the list.
        mRecyclerView.scrollToPosition(messages.size() - 1);
    }

    public static String text(EMMessage message) {
        // Any body that is not text shows as an empty string.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    /**
     * 环信账号对应的居民，或家医通讯录里的医生（只带名字和头像），都没有时为 null
     */
    private static ContactData sender(Context context, String emId) {
        // Looks for a resident by em id first, then a doctor in the em_id column; SelectArg passes
        // emId as a bound query argument.
        ContactDataHelper helper = ContactDataHelper.getHelper(context);
        ContactData user = helper.getInfoByEm(emId);
        if (user != null) {
            return user;
        }
        try {
            List<DoctorSingleContactData> doctors = helper.getDoctorSingleDao().queryBuilder().where().eq("em_id", new SelectArg(emId)).query();
            if (!doctors.isEmpty()) {
                // A doctor match is copied into a fresh ContactData that sets only the name and
                // icon and never sets an id; intentFor relies on this to tell doctors apart.
                user = new ContactData();
                user.setName(doctors.get(0).getName());
                user.setIcon(doctors.get(0).getIcon());
                return user;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开某个会话的聊天界面：按会话 id 在本地通讯录里认出是居民、居民群、医生还是医生群
     */
    public static Intent intentFor(Context context, EMConversation conversation) {
        // Group conversations: a doctor group found by em id gives type 5, and anything else gives
        // type 2. Single conversations: a resident with an id gives type 1, and every other case
        // gives 4, including senders that were not found. If no name is found, the conversation id
        // is used instead.
        ContactDataHelper helper = ContactDataHelper.getHelper(context);
        String id = conversation.conversationId();
        Intent intent = new Intent(context, ChatActivity.class);
        String name = null;
        int type;
        if (conversation.isGroup()) {
            DoctorGroupContactData group = null;
            try {
                List<DoctorGroupContactData> groups = helper.getDoctorGroupDao().queryBuilder().where().eq("em_id", new SelectArg(id)).query();
                group = groups.isEmpty() ? null : groups.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (group != null) {
                type = 5;
                name = group.getName();
                // For type 5 the extra becomes the group id, because init looks the group up by
                // group id to get back to the em id.
                id = group.getGroupId();
            } else {
                type = 2;
                ContactData user = helper.getInfoByGroupId(id);
                name = user != null ? user.getName() : null;
            }
        } else {
            ContactData user = sender(context, id);
            // 居民有 id，医生没有
            type = user != null && user.getId() != null ? 1 : 4;
            name = user != null ? user.getName() : null;
        }
        return intent.putExtra("ID", id).putExtra("NAME", TextUtils.isEmpty(name) ? id : name).putExtra("chatType", type);
    }
}
