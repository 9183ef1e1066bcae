// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.chat): a chat group.
package com.hyphenate.chat;

public class EMGroup {
}
