package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.bean.LoginInfo;
import com.misarix.healthdoctor_gs.bean.NLoginRequest;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.VersionManager;
import com.misarix.healthdoctor_gs.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test shares: one backend stand-in per JVM (per Robolectric sandbox) with the app
 * pointed at it, a fresh app state per test, and starting, following and reading screens.
 */
public final class TestApp {
    public static final BackendServer server = startServer();

    private TestApp() {
    }

    private static BackendServer startServer() {
        try {
            BackendServer server = new BackendServer(0);
            server.start();
            String host = "http://127.0.0.1:" + server.port();
            HttpHelper.baseApiUrl = host + "/";
            HttpHelper.host = host;
            HttpHelper.baseWebUrl = host + "/view/";
            HttpHelper.baseFileUrl = host + "/fileserver/";
            // Retrofit posts its callbacks to the main looper only on its Android platform, which
            // it picks by the VM's name, as on a device.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the test's data file src/test/resources/data/NAME.json and forgets the app's state. */
    public static void reset(String name) {
        load("src/test/resources/data/" + name + ".json");
    }

    /** Loads a data file (path from the project root) and forgets the app's state. */
    public static void load(String file) {
        try {
            server.load(file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Singletons that hold the last test's context, database or subscribers.
        clear(HttpHelper.class, "instance");
        clear(com.misarix.healthdoctor_gs.contact.ContactDataHelper.class, "instance");
        clear(com.misarix.healthdoctor_gs.utils.ToastUtils.class, "toast");
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // ButterKnife drops clicks until a runnable posted to the clicked view runs; one posted in
        // an earlier test never runs, and every later click would be lost.
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    private static void clear(Class<?> type, String field) {
        set(type, field, null);
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the doctor in through the server and keeps token and account as LoginActivity does;
     * the app also counts as started before (guide and licence done), so the splash opens the main page.
     */
    public static void login(String phone, String password) {
        try {
            NLoginRequest request = new NLoginRequest();
            request.setOrigin(Constants.ORIGIN);
            request.setLoginName(phone);
            request.setPwd(password);
            request.setCid("");
            LoginInfo info = HttpHelper.getInstance().nlogin(request).execute().body().getData();
            AccountManager.getInstance().setToken(info.getToken());
            AccountManager.getInstance().saveAccount(HttpHelper.getInstance().getDoctorInfo().execute().body().getData());
            AccountManager.getInstance().LoginSucess();
        } catch (Exception e) {
            throw new IllegalStateException("login " + phone, e);
        }
        SpUtils.getInstance().setString("version", VersionManager.getInstance().getVersionCode(RuntimeEnvironment.getApplication()));
        AccountManager.getInstance().setFistApp(true);
    }

    /** Creates, starts and resumes the screen for the intent, then lets pending work run. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <A extends Activity> A start(Class<A> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen that the activity opened last (fails when it opened none). */
    public static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        return start(intent);
    }

    /** The person's pull on a list's refresh layout: its refresh listener runs. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** Scrolls the list to its end, which asks for the next page, until it holds that many rows. */
    public static void scrollUntil(RecyclerView rv, int size) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == size;
        });
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    public static void result(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the main looper, with short real pauses for network answers, until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The popup window shown last, or null. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The texts (or, when empty, the hints) of the visible TextViews under the view, in tree order,
     * and "[图 name]" for an ImageView showing a drawable resource.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && ((TextView) view).getHint() != null) {
                text = ((TextView) view).getHint();
            }
            if (text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (id > 0) {
                texts.add("[图 " + view.getResources().getResourceEntryName(id) + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
