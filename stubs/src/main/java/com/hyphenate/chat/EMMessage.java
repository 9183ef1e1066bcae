// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.chat): a text message, sent or received.
package com.hyphenate.chat;

public class EMMessage {
    public enum ChatType {Chat, GroupChat}

    public enum Direct {SEND, RECEIVE}

    private final Direct direct;
    private final String from;
    private final String to;
    private ChatType chatType = ChatType.Chat;
    private final EMMessageBody body;
    private final long msgTime = System.currentTimeMillis();

    EMMessage(Direct direct, String from, String to, EMMessageBody body) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text from the logged-in user to a user name or, once setChatType(GroupChat), to a group id. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Direct.SEND, EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content));
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The peer of a single chat, the group of a group chat. */
    public String conversationId() {
        return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
