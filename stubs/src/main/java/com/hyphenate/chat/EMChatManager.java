// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.chat): keeps the conversations in memory.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    /** The SDK loads them from its database; here they live in memory already. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** There is no IM server: the message is kept in its conversation, as sent. */
    public void sendMessage(EMMessage message) {
        conversationOf(message).add(message);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Not in the SDK: what the IM server does when a text reaches this client (a test or the host
     * calls it). groupId null makes it a single chat from the sender.
     */
    public EMMessage receiveTextMessage(String from, String groupId, String text) {
        EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE, from,
                groupId != null ? groupId : EMClient.getInstance().getCurrentUser(), new EMTextMessageBody(text));
        if (groupId != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        conversationOf(message).add(message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
        return message;
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    /** A new start of the client (init) or a logout forgets the chats; init also the listeners. */
    void clear(boolean listenersToo) {
        conversations.clear();
        if (listenersToo) {
            listeners.clear();
        }
    }
}
