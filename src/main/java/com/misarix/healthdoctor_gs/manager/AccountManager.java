/*
 * Keeps the signed-in session in SpUtils storage: the Account object, the token, the chat ID and a
 * few boolean flags, all reached through a lazily created singleton. Logged-in state comes only
 * from the stored token being non-empty. After a login, LoginSucess starts the contact refreshes,
 * then getEm fetches chat credentials over HTTP and hands them to emLogin, which signs in to
 * EMClient. exitAccount undoes this: it clears stored data, logs out of chat, resets contact and
 * message-count state, posts an empty TypeNum and starts LoginActivity in a new task.
 */
package com.misarix.healthdoctor_gs.manager;

import android.content.Intent;
import android.util.Log;

import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.EmInfo;
import com.misarix.healthdoctor_gs.bean.LoginInfo;
import com.misarix.healthdoctor_gs.bean.TypeNum;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EmClientUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AccountManager{
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    static volatile AccountManager  instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class){
                if(instance == null)
                instance = new AccountManager();
            }
        }
        return instance;
    }

    public void saveAccount(Account account) {
        SpUtils.getInstance().setAccount(account);
    }

    public void exitAccount() {
        // A blank Account is saved in place of the user's one.
        Account account = new Account();
        AccountManager.getInstance().saveAccount(account);
        // An empty token is what makes isLogin return false from here on.
        AccountManager.getInstance().setToken("");
        EmClientUtils.logout();
        ContactManager.getInstance().deleteAllGroupMember();
        ContactManager.getInstance().refreshContact();
        ContactManager.getInstance().refreshGroup();
        ContactManager.getInstance().refreshDoctorGroup();
        MessageNumManager.getInstance().finish();
        // An empty TypeNum is posted after MessageNumManager.finish clears the stored counts; it
        // is the same event type that messageUpdate posts on each change.
        EventBus.getDefault().post(new TypeNum());
        Intent it = new Intent(HDApplication.getInstance(), LoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing back stack so the login screen is left alone.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        HDApplication.getInstance().startActivity(it);
        HDApplication.getInstance().isFirst = true;
        ToastUtils.Tip("登录失效 请重新登录");
    }

    public String getToken() {
        return SpUtils.getInstance().getString("token");
    }

    public void setToken(String token) {
        SpUtils.getInstance().setString("token", token);
    }

    public String getEmid() {
        return SpUtils.getInstance().getString("em_id");
    }

    public void setEmid(String username){
        SpUtils.getInstance().setString("em_id", username);
    }

    public boolean isLogin() {
        // Only a non-empty stored token counts as logged in.
        return !AccountManager.getInstance().getToken().equals("");
    }

    public Account getAccount() {
        return SpUtils.getInstance().getAccount();
    }

    public void LoginSucess(){
        ContactManager.getInstance().refreshGroup();
        ContactManager.getInstance().refreshContact();
        // Chat sign-in runs asynchronously, so LoginInfo is posted before the chat login has
        // finished.
        getEm();
        EventBus.getDefault().post(new LoginInfo());
    }

    //登录 获取环信账户
    public void getEm(){
        HttpHelper.getInstance().getEmInfo().enqueue(new HTCallback<EmInfo>() {
            @Override
            public void setDate(Response<BaseResponse<EmInfo>> response) {
                String username = response.body().getData().getUsername();
                String password = response.body().getData().getPassword();
                // The chat username is stored before the chat login starts, so getEmid returns it
                // even if that login later fails.
                setEmid(username);
                emLogin(username,password);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    //判断 是否是首次启动app
    public void setFistApp(boolean first){
        // Stored under first_app, the same key that getFistApp reads.
        SpUtils.getInstance().setboolean("first_app",first);
    }

    public boolean getFistApp(){
        return SpUtils.getInstance().getBoolean("first_app");
    }

    //登录环信账户
    public void emLogin(String username,String password) {

        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                //登录成功，就要去加载群信息
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                try {
                    // This server call can throw, so it is wrapped; a failure is only printed and
                    // the login still counts as done.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.i("DegEM", "LoginActivity+emLogin登陆成功");
            }

            @Override
            public void onError(final int code, String message) {
                Log.i("code", code + "     " + message);
                // Code 204 only gets an extra log line; every error ends with the same failure log
                // and is not retried.
                if (204 == code) {
                    Log.i("DegEM", "LoginActivity+emLogin+onError" + code);
                }
                Log.i("EM", "EM------>登录聊天服务器失败");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    //设置 登录弹出更新是否显示
    public void setShowUpdate(boolean show){
        SpUtils.getInstance().setboolean("update_show",show);
    }

    public boolean getShowUpdate(){
        return SpUtils.getInstance().getBoolean("update_show");
    }
}
