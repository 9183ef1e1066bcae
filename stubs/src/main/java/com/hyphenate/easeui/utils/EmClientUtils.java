// Stand-in for the EaseUI kit of the Hyphenate IM SDK (com.hyphenate.easeui.utils): client shortcuts.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMClient;

public class EmClientUtils {
    public static void logout() {
        EMClient.getInstance().logout(true, null);
    }
}
