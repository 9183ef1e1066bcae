// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate): told of the messages that reach this client.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
