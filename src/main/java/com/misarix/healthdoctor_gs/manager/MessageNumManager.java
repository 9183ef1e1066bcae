/*
 * Keeps the counters behind the app's badges as one TypeNum object, stored as JSON under type_num.
 * messageUpdate loads that object, or a fresh one when nothing is stored, and changes the field
 * chosen by the type code. It then saves the object back and posts it on EventBus when the change
 * flag is set. getTypeNum reads the same JSON without changing it, and finish overwrites it with
 * an empty TypeNum.
 */
package com.misarix.healthdoctor_gs.manager;

import android.text.TextUtils;
import android.util.Log;

import com.misarix.healthdoctor_gs.bean.TypeNum;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class MessageNumManager implements Constants {
    static volatile MessageNumManager instance;

    public static MessageNumManager getInstance() {
        if (instance == null) {
            synchronized (MessageNumManager.class){
                if(instance == null)
                    instance = new MessageNumManager();
            }
        }
        return instance;
    }


    /**
     * The meaning of num depends on type: a flag for the system and points types, an absolute
     * count for contacts, and for the sign, member and team counters 1 adds one, 0 removes one and
     * any other value resets.
     */
    public void messageUpdate(int type, int num) {
        Log.i("lzzz", "type" + type + ";num" + num);
        Log.i("lzzz", "has;num" + num);
        TypeNum typeNum;
        String typeNum_json = SpUtils.getInstance().getString("type_num");
        // Every branch sets this except an unchanged contact count, so that case saves the object
        // but posts nothing.
        boolean changed = false;
        if (!TextUtils.isEmpty(typeNum_json)) {
            typeNum = new Gson().fromJson(typeNum_json, TypeNum.class);
        } else {
            typeNum = new TypeNum();
        }
        switch (type) {
            case NEW_SYS_MESSAGE://是否有系统消息
                // Only 1 sets the flag; any other value clears it.
                if (num == 1) {
                    typeNum.setHaveSystem(true);
                } else {
                    typeNum.setHaveSystem(false);
                }
                changed = true;
                break;
            case NEW_POINT_MESSAGE://是否有患者积分消息
                if (num == 1) {
                    typeNum.setHavePoints(true);
                } else {
                    typeNum.setHavePoints(false);
                }
                changed = true;
                break;
            case NEW_CONTACT_MESSAGE://待处理邀请
                // Equal counts leave changed false, so a repeated value notifies no listener.
                if (typeNum.getMessageNum() == num) {

                } else {
                    typeNum.setMessageNum(num);
                    changed = true;
                }
                break;
            case NEW_SIGN_MESSAGE://申请签约数
                int NewSignNum = typeNum.getNewSignNum();//新消息数目
                if (num == 1) {
                    typeNum.setNewSignNum(NewSignNum + 1);
                    changed = true;
                } else if (num == 0) {
                    // The decrement is clamped at 0: a count of 0 with num 0 stays 0, while 3 with
                    // num 0 becomes 2.
                    if (NewSignNum - 1 < 0) {
                        typeNum.setNewSignNum(0);

                    } else {
                        typeNum.setNewSignNum(NewSignNum - 1);
                    }
                    changed = true;
                } else {
                    // Any num other than 0 or 1, such as -1, resets this counter to 0.
                    typeNum.setNewSignNum(0);
                    changed = true;
                }
                break;
            case NEW_MEMBER_MESSAGE://新签约成员数 已加入成员数
                int NewMemberNum = typeNum.getNewMemberNum();//新消息数目
                if (num == 1) {
                    typeNum.setNewMemberNum(NewMemberNum + 1);
                    changed = true;
                } else if (num == 0) {
                    if ((NewMemberNum - 1) < 0) {
                        typeNum.setNewMemberNum(0);

                    } else {
                        typeNum.setNewMemberNum(NewMemberNum - 1);
                    }
                    changed = true;
                } else {
                    typeNum.setNewMemberNum(0);
                    changed = true;
                }
                break;
            case NEW_TEAM_MESSAGE://新团队验证消息
                int NewTeamNum = typeNum.getNewTeamNum();//新消息数目
                if (num == 1) {
                    typeNum.setNewTeamNum(NewTeamNum + 1);
                    changed = true;
                } else if (num == 0) {
                    if ((NewTeamNum - 1) < 0) {
                        typeNum.setNewTeamNum(0);

                    } else {
                        typeNum.setNewTeamNum(NewTeamNum - 1);
                    }
                    changed = true;
                } else {
                    typeNum.setNewTeamNum(0);
                    changed = true;
                }
                break;
            default:
                // An unknown type changes no field but still posts the stored object.
                changed = true;
                break;
        }
        // The object is written back even when nothing changed.
        SpUtils.getInstance().setString("type_num", new Gson().toJson(typeNum));//保存
        if (changed)
            EventBus.getDefault().post(typeNum);//通知信息变化

    }

    public TypeNum getTypeNum() {
        String typeNum_json = SpUtils.getInstance().getString("type_num");
        TypeNum typeNum;
        if (!TextUtils.isEmpty(typeNum_json)) {
            typeNum = new Gson().fromJson(typeNum_json, TypeNum.class);
        } else {
            typeNum = new TypeNum();
        }
        return typeNum;
    }

    public void finish() {
        // Writes an empty TypeNum instead of removing the key, so getTypeNum afterwards returns a
        // freshly constructed TypeNum; no event is posted here.
        SpUtils.getInstance().setString("type_num", new Gson().toJson(new TypeNum()));//清空数据

    }

}
