// Stand-in for SpiderMan (com.simple.spiderman), the crash viewer: logs an uncaught crash, then lets it go on.
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public class SpiderMan {
    private static final SpiderMan INSTANCE = new SpiderMan();

    public static SpiderMan init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashLogger) {
            return INSTANCE;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(previous));
        return INSTANCE;
    }

    private static class CrashLogger implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashLogger(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // The library shows a screen with the crash details; this stub shows nothing and only
            // logs.
            Log.e("SpiderMan", "crash in " + t.getName(), e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
