/*
 * Keeps the local contact database in step with the server and answers contact and group queries
 * from it. Refresh methods enqueue HttpHelper requests and return at once. The HTCallback handlers
 * run later and write the results through the ContactDataHelper singleton's DAOs. The query
 * methods read those tables back and return null when a lookup throws. Contacts are replaced as a
 * whole and a ContactChange event is posted afterwards, while doctor groups and single doctors are
 * only created or updated. The paged doctor fetch keeps its page number and collected list in
 * fields on the singleton, and refreshDoctorSingle resets them for each run.
 */
package com.misarix.healthdoctor_gs.contact;

import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.GroupData;
import com.misarix.healthdoctor_gs.bean.GroupMember;
import com.misarix.healthdoctor_gs.bean.GroupMemberResponse;
import com.misarix.healthdoctor_gs.bean.GroupMessage;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.pojo.ItemDoctorGroup;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ContactManager {
    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the one ContactManager,
     * on the first getInstance call.
     */
    private static class SingletonHolder {
        private static ContactManager instance = new ContactManager();
    }

    private ContactManager() {
    }

    public static ContactManager getInstance() {

        return SingletonHolder.instance;
    }

    /**
     * Starts the asynchronous contact sync and returns at once. Only exceptions thrown while
     * enqueuing the request are caught here.
     */
    public void refreshContact() {
        try {
            updateUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the asynchronous fetch of the first page of doctor groups. Errors thrown while
     * enqueuing are only printed.
     */
    public void refreshDoctorGroup() {
        try {
            updateDocotorGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshDoctorSingle() {
        try {
            // Each refresh fetches from the first page again.
            pageNo = 1;
            // Clearing the collected list stops doctors from an earlier run from being written
            // again together with this run's pages.
            dataList.clear();
            updateDocotorSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the stored contacts with the server list. On success it deletes every stored
     * contact and inserts one row per server entry if there are any. It then posts ContactChange,
     * even when the list was empty, so that listeners reload. On error it also deletes the stored
     * contacts but posts nothing.
     */
    private void updateUser() {

        HttpHelper.getInstance().getContactUser().enqueue(new HTCallback<List<ContactUser>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ContactUser>>> response) {

                try {
                    Dao<ContactData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao();
                    // getUserList returns null when its query fails. delete then throws, and the
                    // catch goes on with the old rows still stored.
                    dao.delete(getUserList());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (response.body().getData().size() > 0) {

                    try {
                        Dao<ContactData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao();
                        Gson gson = new Gson();

                        // After a successful delete the stored count is 0, so any non-empty
                        // response is written: 0 stored against 5 received inserts 5. If the
                        // delete failed and the stored count equals the server count, nothing is
                        // written.
                        if (getUserList().size() != response.body().getData().size()) {

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                ContactData _user = new ContactData();

                                _user.setIcon(response.body().getData().get(i).getHeadImg());
                                String name = "";

                                // Use the nickname when no user name is set
                                if (response.body().getData().get(i).getUserName().isEmpty()) {
                                    name = response.body().getData().get(i).getNickName();

                                } else {
                                    name = response.body().getData().get(i).getUserName();
                                }
                                _user.setName(name);

                                // Tags are stored as one JSON string, and getUserListByFilter
                                // searches that string by substring.
                                _user.setTags(gson.toJson(response.body().getData().get(i).getTags()));
                                _user.setEmId(response.body().getData().get(i).getEmchatName());
                                _user.setGroupId(response.body().getData().get(i).getGroupId());
                                // Numeric ids are stored as strings, so account 42 becomes "42".
                                // getInfoById compares against this form.
                                _user.setId("" + response.body().getData().get(i).getAccountId());
                                _user.setMyuser("" + response.body().getData().get(i).getMyuser());
                                _user.setTeamId("" + response.body().getData().get(i).getTeamId());

                                dao.createOrUpdate(_user);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted after the write so that subscribers read the new table contents.
                EventBus.getDefault().post(new ContactChange());
            }

            @Override
            public void setErrorMessage(String errorMessage) {

                try {
                    Dao<ContactData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao();
                    dao.delete(getUserList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Fetches only page 1 of doctor groups and creates or updates one row per entry. Stored groups
     * that are missing from the response are kept. A failed request is ignored.
     */
    private void updateDocotorGroup() {

        Map<String, String> parms = new HashMap<String, String>();
        parms.put("pageNo", "1");

        HttpHelper.getInstance().groupList(parms).enqueue(new HTCallback<List<ItemDoctorGroup>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ItemDoctorGroup>>> response) {

                List<ItemDoctorGroup> dataList = response.body().getData();

                if (dataList != null && dataList.size() > 0) {

                    try {
                        Dao<DoctorGroupContactData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getDoctorGroupDao();


                            for (int i = 0; i < dataList.size(); i++) {
                                ItemDoctorGroup item = dataList.get(i);
                                DoctorGroupContactData group = new DoctorGroupContactData();
                                group.setEmId(item.emchatGroupId);
                                // The numeric group id is stored as a string, which is the form
                                // getDoctorGroupByGroupId compares against.
                                group.setGroupId(item.id + "");
                                group.setName(item.name);

                                dao.createOrUpdate(group);
                            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void setErrorMessage(String errorMessage) {

            }
        });

    }


    /**
     * State for the paged fetch in updateDocotorSingle. It lives on the singleton;
     * refreshDoctorSingle resets it before each fetch.
     */
    private Map<String, String> parmsMap = new HashMap<String, String>();
    private List<ItemGroupDoctorMail> dataList = new ArrayList<>();
    private int pageNo = 1;

    /**
     * Requests page pageNo and appends its entries to dataList. While the server reports hasNext,
     * it calls itself for the next page from inside the callback. With three pages, requests go
     * out for pages 1, 2 and 3, and the single write happens after page 3. No stored row is
     * deleted. A failed page ends the chain silently and writes nothing.
     */
    private void updateDocotorSingle() {

        // parmsMap is reused across pages, and put replaces the previous page number.
        parmsMap.put("pageNo", "" + pageNo);

        HttpHelper.getInstance().groupDoctorList(parmsMap).enqueue(new HTCallback<List<ItemGroupDoctorMail>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ItemGroupDoctorMail>>> response) {

                boolean hasNext = response.body().isHasNext();

                List<ItemGroupDoctorMail> _dataList = response.body().getData();

                dataList.addAll(_dataList);

                // Keep fetching pages until the last one, then store everything
                if (hasNext) {
                    pageNo++;
                    updateDocotorSingle();

                } else {

                    if (dataList.size() > 0) {
                        try {
                            Dao<DoctorSingleContactData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getDoctorSingleDao();

                            for (int i = 0; i < dataList.size(); i++) {
                                DoctorSingleContactData doctor = new DoctorSingleContactData();
                                ItemGroupDoctorMail item = dataList.get(i);

                                doctor.setIcon(item.headImg);
                                doctor.setName(item.name);
                                doctor.setEmId(item.emchartName);
                                doctor.setId("" + item.id);

                                dao.createOrUpdate(doctor);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void setErrorMessage(String errorMessage) {

            }
        });

    }


    /**
     * Returns all stored contacts, or null rather than an empty list when the query throws.
     */
    public List<ContactData> getUserList() {

        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns contacts whose name contains key anywhere; SQLite LIKE ignores case for ASCII
     * letters. The key is bound as an argument, so a quote in it cannot end the SQL literal, but %
     * and _ still act as wildcards.
     */
    public List<ContactData> getUserListByKey(String key) {

        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder().where().like("name", new SelectArg("%" + key + "%")).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both tags must appear somewhere in the stored tags JSON, in any order. Because this is
     * substring matching, "card" also matches a tag "cardiology".
     */
    public List<ContactData> getUserListByFilter(String tag1, String tag2) {

        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder().where().like("tags", new SelectArg("%" + tag1 + "%")).and().like("tags", new SelectArg("%" + tag2 + "%"))
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single-tag form of the substring filter above, with the same partial-match behaviour.
     */
    public List<ContactData> getUserListByFilter(String tag) {

        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder().where().like("tags", new SelectArg("%" + tag + "%"))
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only deletes every stored group; nothing is fetched here.
     */
    public void refreshGroup() {
        try {
            Dao<GroupData, Integer> dao = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao();
            dao.delete(getGroupList());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all stored groups, or null when the query throws. refreshGroup passes that straight
     * to delete.
     */
    public List<GroupData> getGroupList() {

        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Looks the group up by id, then asks the member table for a row holding both this contact and
     * that group. Both are compared by their ids. The query runs twice, once for the size and once
     * for the first row. Any exception gives false.
     */
    public boolean isOnGroup(ContactData data, long groupId) {

        try {

            GroupData _group = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupInfo(groupId + "");
            QueryBuilder<GroupMember, Integer> groupMemberQb = ContactDataHelper.getHelper(HDApplication.getInstance()).getGmDao().queryBuilder();
            Where<GroupMember, Integer> where = groupMemberQb.where();

            where.eq("user_id", data);
            where.and();
            where.eq("group_id",
                    _group);

            if (groupMemberQb.query().size() > 0 && groupMemberQb.query().get(0) != null) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the same lookup as isOnGroup but returns the first matching member. With no match,
     * get(0) throws and the catch returns null, so the null check only covers a null element.
     */
    public GroupMember getGroupMember(ContactData data, long groupId) {
        try {
            GroupData _group = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupInfo(groupId + "");
            QueryBuilder<GroupMember, Integer> groupMemberQb = ContactDataHelper.getHelper(HDApplication.getInstance()).getGmDao().queryBuilder();
            Where<GroupMember, Integer> where = groupMemberQb.where();

            where.eq("user_id", data);
            where.and();
            where.eq("group_id",
                    _group);

            GroupMember result = groupMemberQb.query().get(0);
            if (result != null) {

                return result;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the contacts in the group through the prepared IN query, or null on failure.
     */
    public List<ContactData> getOnGroupContact(long group_id) {

        try {
            ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());


            List<ContactData> users = helper.lookupUsersForGroup(helper.getGroupInfo(group_id + ""));

            return users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the group's contacts whose name contains keyword. It returns null when the lookup
     * throws, for example when the group row is missing.
     */
    public List<ContactData> getOnGroupContactbyKey(long group_id, String keyword) {

        try {
            ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());

            List<ContactData> users = helper.lookupUsersForGroupKeyWord(helper.getGroupInfo(group_id + ""), keyword);


            return users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Deletes this group's stored members, then starts an asynchronous fetch. Until its callback
     * runs, the group has no members stored locally. If the delete throws, the fetch is never
     * started.
     */
    public void refreshGroupMember(final long groupId) {
        try {
            ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());

            List<GroupMember> dataList = helper.getGroupMemberList(helper.getGroupInfo(groupId + ""));
            helper.getGmDao().delete(dataList);

            updateGroupMember(groupId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the member table for every group.
     */
    public void deleteAllGroupMember() {
        try {
            ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());

            List<GroupMember> dataList = helper.getGmDao().queryForAll();
            helper.getGmDao().delete(dataList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one member row per returned entry, linked to the group and to the contact with that
     * account id. A member whose account is not among the stored contacts gets a null user,
     * because getInfoById returns null. Failures show the message as a toast.
     */
    public void updateGroupMember(final long groupId) {

        HttpHelper.getInstance().getGroupMember(groupId, 0).enqueue(new HTCallback<List<GroupMemberResponse>>() {
            @Override
            public void setDate(Response<BaseResponse<List<GroupMemberResponse>>> response) {

                if (response.body().getData() != null && response.body().getData().size() > 0) {

                    ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());

                    for (GroupMemberResponse data : response.body().getData()) {
                        GroupMember member = new GroupMember();
                        // The group is looked up again for each member, and a missing group leaves
                        // the link null.
                        member.setGroup(helper.getGroupInfo(groupId + ""));
                        member.setUser(helper.getInfoById("" + data.getAccountId()));
                        member.setMenberId(data.getMenberId());

                        helper.insertGm(member);
                    }

                }
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });

    }

    /**
     * Same result as getOnGroupContact: the group's contacts, or a null list on failure.
     */
    public List<ContactData> getGroupContactData(long groupId) {
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        List<ContactData> userList = null;
        try {
            GroupData groupData = helper.getGroupInfo(groupId + "");
            userList = helper.lookupUsersForGroup(groupData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userList;
    }

    /**
     * Returns the stored messages for the group, or null when the helper returns null.
     */
    public List<GroupMessage> getGroupMessageData(long groupId) {
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        List<GroupMessage> messageList = null;
        try {
            messageList = helper.getMessageById(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messageList;
    }

    /**
     * createOrUpdate updates a message whose id is already stored and inserts it otherwise. Errors
     * are only printed.
     */
    public void insertGroupMessage(GroupMessage message) {
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        try {
            helper.getGroupMessageDao().createOrUpdate(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
