/*
 * Opens one SQLite database through OrmLite and keeps seven tables in it: contacts, single doctor
 * chats, doctor groups, groups, group members, group messages and doctors. Callers get the one
 * shared helper from getHelper. They then either take a table's DAO from a lazy getter or call a
 * lookup method that queries that DAO; the lookups return null when anything fails. Group
 * membership is a link table, and the lookup methods join it to groups or contacts through IN
 * subqueries. Two of those joins are prepared once and reused, with a new argument bound on each
 * call. close drops the cached DAOs so that the getters fetch them again.
 */
package com.misarix.healthdoctor_gs.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.misarix.healthdoctor_gs.bean.Doctor;
import com.misarix.healthdoctor_gs.bean.GroupData;
import com.misarix.healthdoctor_gs.bean.GroupMember;
import com.misarix.healthdoctor_gs.bean.GroupMessage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class ContactDataHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The database file name passed to the open helper.
     */
    private static final String DATABASE_NAME = "sqlite-usergroup.db";

    /**
     * Each getter below fills its field on first use. A field stays null when getDao throws, and
     * the next call to the getter tries again.
     */
    private Dao<ContactData, Integer> userDao;
    private Dao<DoctorSingleContactData, Integer> doctorSingleDao;
    private Dao<DoctorGroupContactData, Integer> doctorGroupDao;
    private Dao<GroupData, Integer> groupDao;
    private Dao<GroupMember, Integer> groupMemberDao;
    private Dao<GroupMessage, Integer> groupMessageDao;
    private Dao<Doctor, Integer> doctorIntegerDao;

    /**
     * Join queries built on first lookup and then reused. Each has a single unbound SelectArg at
     * index 0, and the caller rebinds it before every run.
     */
    private PreparedQuery<GroupData> groupsForUserQuery = null;
    private PreparedQuery<ContactData> usersForGroupQuery = null;


    /**
     * The constructor is private so that getHelper is the only way to get a helper. The version
     * passed to super decides whether onUpgrade runs when the file is opened.
     */
    private ContactDataHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file has no tables yet and creates one table per entity class. A
     * SQLException is only printed, so a failure part way through leaves the earlier tables
     * created and the later ones missing.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        try {
            TableUtils.createTable(connectionSource, ContactData.class);
            TableUtils.createTable(connectionSource, DoctorSingleContactData.class);
            TableUtils.createTable(connectionSource, DoctorGroupContactData.class);
            TableUtils.createTable(connectionSource, GroupData.class);
            TableUtils.createTable(connectionSource, GroupMember.class);
            TableUtils.createTable(connectionSource, GroupMessage.class);
            TableUtils.createTable(connectionSource, Doctor.class);

        }catch (SQLException e){
            e.printStackTrace();
        }

    }

    /**
     * Runs when the stored version is lower than DATABASE_VERSION. The true flag tells dropTable
     * to ignore tables that do not exist. Every local row is discarded, and it comes back only
     * when it is fetched or inserted again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        try{
            TableUtils.dropTable(connectionSource, ContactData.class, true);
            TableUtils.dropTable(connectionSource, DoctorSingleContactData.class, true);
            TableUtils.dropTable(connectionSource, DoctorGroupContactData.class, true);
            TableUtils.dropTable(connectionSource, GroupData.class, true);
            TableUtils.dropTable(connectionSource, GroupMember.class, true);
            TableUtils.dropTable(connectionSource, GroupMessage.class, true);
            TableUtils.dropTable(connectionSource, Doctor.class, true);

            // Reuses onCreate so the schema is defined in one place. The drops have to come first,
            // because createTable fails on a table that already exists.
            onCreate(sqLiteDatabase, connectionSource);

        }catch (SQLException e){
            e.printStackTrace();
        }

    }

    /**
     * Raising this number makes existing installs run onUpgrade, which empties every table.
     */
    private static final int DATABASE_VERSION = 7;

    private static volatile ContactDataHelper instance;

    /**
     * Double-checked locking. The volatile field makes the finished helper visible to other
     * threads. The second null check inside the lock stops two threads that both saw null from
     * building two helpers. Only the context from the first call is used, and later contexts are
     * ignored.
     */
    public static ContactDataHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (ContactDataHelper.class) {
                if (instance == null)
                    instance = new ContactDataHelper(context);
            }
        }

        return instance;
    }

    /**
     * Asks OrmLite for the DAO on the first call and caches it in the field. On SQLException it
     * prints the error and returns null, so callers must handle a null DAO. The other DAO getters
     * follow the same pattern.
     */
    public Dao<ContactData, Integer> getUserDao() {
        if (null == userDao) {
            try {
                userDao = getDao(ContactData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return userDao;
    }

    public Dao<DoctorGroupContactData, Integer> getDoctorGroupDao() {
        if (null == doctorGroupDao) {
            try {
                doctorGroupDao = getDao(DoctorGroupContactData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return doctorGroupDao;
    }


    public Dao<DoctorSingleContactData, Integer> getDoctorSingleDao() {
        if (null == doctorSingleDao) {
            try {
                doctorSingleDao = getDao(DoctorSingleContactData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return doctorSingleDao;
    }

    public Dao<GroupData, Integer> getGroupDao() {
        if (null == groupDao) {
            try {
                groupDao = getDao(GroupData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return groupDao;
    }

    public Dao<GroupMember, Integer> getGmDao() {
        if (null == groupMemberDao) {
            try {
                groupMemberDao = getDao(GroupMember.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return groupMemberDao;
    }
    public Dao<GroupMessage, Integer> getGroupMessageDao() {
        if (null == groupMessageDao) {
            try {
                groupMessageDao = getDao(GroupMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return groupMessageDao;
    }
    public Dao<Doctor, Integer> getDoctorDao() {
        if (null == doctorIntegerDao) {
            try {
                doctorIntegerDao = getDao(Doctor.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return doctorIntegerDao;
    }

    /**
     * Returns the first doctor group row whose group_id column equals id. Returns null when
     * nothing matches or a query throws. The field is filled through the getter first, so this
     * also works before any getter has been called.
     */
    public DoctorGroupContactData getDoctorGroupByGroupId(String id){
        try {
            if (doctorGroupDao == null) {
                doctorGroupDao = getDoctorGroupDao();
            }
            List<DoctorGroupContactData> list = doctorGroupDao.queryBuilder().where().eq("group_id", id).query();
            if(list!=null&&list.size()>0) {
                // Runs the same query a second time and returns that result's first row.
                return doctorGroupDao.queryBuilder().where().eq("group_id", id).query().get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the first contact whose group_id equals groupId, using the same empty-or-null
     * handling as getDoctorGroupByGroupId.
     */
    public ContactData getInfoByGroupId(String groupId) {
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            List<ContactData> list = userDao.queryBuilder().where().eq("group_id", groupId).query();
            if(list!=null&&list.size()>0) {
                return userDao.queryBuilder().where().eq("group_id", groupId).query().get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks the chat id up in contacts and in doctors. Both queries always run, and a contact row
     * wins when both tables match. A doctor match becomes a new, unsaved ContactData that holds
     * only the name, icon and chat id, so its other fields keep their defaults. Returns null when
     * neither table has the id or a query throws.
     */
    public ContactData getInfoByEm(String em_id) {
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            if(doctorIntegerDao==null)doctorIntegerDao=getDoctorDao();

            List<ContactData> list = userDao.queryBuilder().where().eq("em_id", em_id).query();
            List<Doctor> doctorList = doctorIntegerDao.queryBuilder().where().eq("em_id", em_id).query();

            if(list!=null&&list.size()>0) {
                return userDao.queryBuilder().where().eq("em_id", em_id).query().get(0);
            } else if (doctorList!=null&&doctorList.size()>0){

                // Fall back to a doctor record with the same chat id
                Doctor doctor = doctorList.get(0);
                ContactData bean = new ContactData();
                bean.setName(doctor.getDoctorName());
                bean.setIcon(doctor.getDoctorImg());
                bean.setEmId(doctor.getUsername());

                return bean;

            }else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first contact whose user_id equals id. With no match, get(0) throws
     * IndexOutOfBoundsException, and the catch turns that into a printed trace and a null result.
     * updateGroupMember then stores a member with a null user.
     */
    public ContactData getInfoById(String id) {
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            return userDao.queryBuilder().where().eq("user_id", id).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every stored message whose group_id equals groupId. Returns an empty list when none
     * match, or null when the query throws.
     */
    public List<GroupMessage> getMessageById(long groupId) {
        try {
            if (groupMessageDao == null) {
                groupMessageDao = getGroupMessageDao();
            }
            return groupMessageDao.queryBuilder().where().eq("group_id", groupId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Compares the id column with the string form of the group id. An empty result fails at get(0)
     * and returns null, the same way as getInfoById. ContactManager passes this result on without
     * checking it for null.
     */
    public GroupData getGroupInfo(String groupId) {
        try {
            if (groupDao == null) {
                groupDao = getGroupDao();
            }
            return groupDao.queryBuilder().where().eq("id", groupId).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * createOrUpdate updates the row when its id is already stored and inserts it otherwise.
     * Errors are only printed, so the caller cannot tell whether the write happened.
     */
    public void insertGm(GroupMember data) {
        try {
            getGmDao().createOrUpdate(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the GroupData object itself to eq. For a foreign column, OrmLite compares against
     * that object's id. Returns null on failure, and refreshGroupMember hands that null straight
     * to delete.
     */
    public List<GroupMember> getGroupMemberList(GroupData data) {

        try {
            return getGmDao().queryBuilder().where().eq("group_id", data).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the groups this contact belongs to. The prepared query is built on the first call.
     * Before each run, argument 0 is set to user, whose id then fills the user_id placeholder.
     */
    public List<GroupData> lookupGroupsForUser(ContactData user) throws SQLException {
        List<GroupData> groups;
        Dao<GroupData, Integer> groupDao = getGroupDao();
        if (groupsForUserQuery == null) {
            groupsForUserQuery = makeGroupsForUserQuery();
        }
        groupsForUserQuery.setArgumentHolderValue(0, user);
        groups = groupDao.query(groupsForUserQuery);

        return groups;
    }

    /**
     * Builds SELECT FROM groups WHERE id IN (SELECT group_id FROM group members WHERE user_id =
     * ?). selectColumns narrows the inner query to one column, which an IN subquery needs. The
     * empty SelectArg is the only placeholder, index 0.
     */
    private PreparedQuery<GroupData> makeGroupsForUserQuery() throws SQLException {
        Dao<GroupMember, Integer> groupMembersDao = getGmDao();
        Dao<GroupData, Integer> groupDao = getGroupDao();

        QueryBuilder<GroupMember, Integer> groupMemberQb = groupMembersDao.queryBuilder();
        groupMemberQb.selectColumns("group_id");
        SelectArg userSelectArg = new SelectArg();

        groupMemberQb.where().eq("user_id", userSelectArg);
        QueryBuilder<GroupData, Integer> groupQb = groupDao.queryBuilder();
        groupQb.where().in("id", groupMemberQb);

        return groupQb.prepare();
    }

    /**
     * Returns the contacts that are members of group, through the prepared IN query. Argument 0
     * takes the group, which is compared by its id.
     */
    public List<ContactData> lookupUsersForGroup(GroupData group) throws SQLException {
        List<ContactData> users;

        Dao<ContactData, Integer> userDao = getUserDao();
        if (usersForGroupQuery == null) {
            usersForGroupQuery = makeUsersForGroupQuery();
        }
        usersForGroupQuery.setArgumentHolderValue(0, group);
        users = userDao.query(usersForGroupQuery);

        return users;
    }

    /**
     * Returns the contacts in group whose name contains keyword. The query is built fresh on every
     * call: name LIKE ? AND user_id IN (SELECT user_id FROM members WHERE group_id = ?). For
     * keyword "an" the bound pattern is "%an%". An empty keyword gives "%%", which matches every
     * member with a non-null name.
     */
    public List<ContactData> lookupUsersForGroupKeyWord(GroupData group, String keyword) throws SQLException {
        List<ContactData> usersKey;

        Dao<ContactData, Integer> userDao = getUserDao();
        if (usersForGroupQuery == null) {
            usersForGroupQuery = makeUsersForGroupQuery();
        }
        usersForGroupQuery.setArgumentHolderValue(0, group);

        // The keyword is bound through SelectArg rather than spliced into the SQL. Any % or _ in
        // it still acts as a LIKE wildcard. Only the group's members are searched.
        QueryBuilder<GroupMember, Integer> membersQb = getGmDao().queryBuilder();
        membersQb.selectColumns("user_id").where().eq("group_id", new SelectArg(group));
        usersKey = userDao.queryBuilder().where().like("name", new SelectArg("%" + keyword + "%"))
                .and().in("user_id", membersQb).query();

        return usersKey;
    }

    /**
     * Builds SELECT FROM contacts WHERE user_id IN (SELECT user_id FROM group members WHERE
     * group_id = ?). Its one placeholder is at index 0, and lookupUsersForGroup binds it.
     */
    private PreparedQuery<ContactData> makeUsersForGroupQuery() throws SQLException {
        Dao<GroupMember, Integer> groupMembersDao = getGmDao();
        Dao<ContactData, Integer> userDao = getUserDao();

        QueryBuilder<GroupMember, Integer> groupUsersQb = groupMembersDao.queryBuilder();
        groupUsersQb.selectColumns("user_id");
        SelectArg groupSelectArg = new SelectArg();
        groupUsersQb.where().eq("group_id", groupSelectArg);

        QueryBuilder<ContactData, Integer> userQb = userDao.queryBuilder();
        userQb.where().in("user_id", groupUsersQb);

        return userQb.prepare();
    }

    /**
     * Closes the connection source, then nulls the DAO fields listed below so that their getters
     * fetch new DAOs on next use. The singleton instance itself stays set.
     */
    @Override
    public void close() {
        super.close();
        userDao = null;
        groupDao = null;
        groupMemberDao = null;
        doctorGroupDao = null;
        groupMessageDao = null;
        doctorIntegerDao = null;

    }

}
