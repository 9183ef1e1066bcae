// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.chat): client options given to init.
package com.hyphenate.chat;

public class EMOptions {
}
