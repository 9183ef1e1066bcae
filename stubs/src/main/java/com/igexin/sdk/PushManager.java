// Stand-in for the Getui push SDK (com.igexin.sdk): records initialize/register and gives a fixed client id.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushService;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        pushService = userServiceClass;
        deliverClientId(context);
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        intentService = userIntentServiceClass;
        deliverClientId(context);
    }

    /** 32 hex digits, the same on every start of this package (a real one is given by Getui's server). */
    public String getClientid(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
    }

    // Once both calls are made, the SDK hands the client id to the intent service, as Getui does.
    private void deliverClientId(Context context) {
        if (pushService != null && intentService != null) {
            context.startService(new Intent(context, intentService)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
        }
    }
}
