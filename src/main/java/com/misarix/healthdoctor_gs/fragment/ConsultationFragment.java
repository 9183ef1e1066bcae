/*
 * Shows the chat SDK's conversations that have a last message, newest first, as two-line rows of
 * name and last-message text with an unread count, and opens the chat for a tapped row. Both lists
 * are rebuilt by showConversations, which runs on resume, when the fragment is shown again after
 * being hidden, and on every TypeNum event from the EventBus, delivered on the main thread. The
 * conversations and rows lists are filled in the same order, so a row's position is also the index
 * of its conversation. EventBus registration in onCreateView is paired with unregistering in
 * onDestroyView.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.ChatActivity;
import com.misarix.healthdoctor_gs.bean.TypeNum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咨询：环信会话列表（新消息在前），点开进入聊天
 */
public class ConsultationFragment extends Fragment {
    /**
     * Backing list of the adapter; each map holds the "name" and "message" keys that the adapter
     * maps to text1 and text2.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    /**
     * Kept index-aligned with rows: entry i here is the conversation shown by row i.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private SimpleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_consultation, container, false);
        ListView lv = view.findViewById(R.id.lv);
        lv.setEmptyView(view.findViewById(R.id.tv_empty));
        // The adapter wraps this rows instance, so showConversations must refill the same list and
        // then notify, never swap in a new one.
        adapter = new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "message"}, new int[]{android.R.id.text1, android.R.id.text2});
        lv.setAdapter(adapter);
        // The click position indexes conversations directly, which works because rows was built
        // from that list in the same order.
        lv.setOnItemClickListener((parent, v, position, id) ->
                startActivity(ChatActivity.intentFor(getContext(), conversations.get(position))));
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** 收到消息后未读数变了（MessageNumManager） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageNum(TypeNum num) {
        // The event's contents are not read; any unread-count change triggers a full rebuild.
        showConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        showConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showConversations();
        }
    }

    private void showConversations() {
        conversations.clear();
        rows.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations with no last message also keeps the sort comparator from
            // calling getMsgTime on null.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Comparing b before a sorts newest first, e.g. message times 200, 500, 300 become 500,
        // 300, 200.
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        for (EMConversation conversation : conversations) {
            Map<String, String> row = new HashMap<>();
            // The row's name is the "NAME" extra of the intent ChatActivity builds for this
            // conversation, so the list shows the same name the chat screen receives.
            row.put("name", ChatActivity.intentFor(getContext(), conversation).getStringExtra("NAME"));
            EMMessage last = conversation.getLastMessage();
            int unread = conversation.getUnreadMsgCount();
            // With 3 unread messages the text starts with "[3条未读] " before the last message's
            // text; with 0 it is the text alone.
            row.put("message", (unread > 0 ? "[" + unread + "条未读] " : "") + ChatActivity.text(last));
            rows.add(row);
        }
        // Runs after both lists are fully refilled, so the adapter never sees them out of step.
        adapter.notifyDataSetChanged();
    }
}
