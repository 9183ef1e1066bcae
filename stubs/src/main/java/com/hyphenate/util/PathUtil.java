// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.util): where the IM keeps its files.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** files/im/file of the context given to EMClient.init (the temp dir before that). */
    public File getFilePath() {
        Context context = EMClient.getInstance().getContext();
        File dir = context != null ? new File(context.getFilesDir(), "im/file")
                : new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir;
    }
}
