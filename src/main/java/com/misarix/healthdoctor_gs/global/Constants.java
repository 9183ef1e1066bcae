/*
 * Shared constants that other classes import statically, mostly string keys for intent extras and
 * saved values, plus integer status codes, request codes, measurement type ids and message type
 * ids. The fragments here use ID, APPLYID, TYPE and ACCOUNT_ID as extra keys, so sender and
 * receiver must use the same constant. Three parallel arrays describe the health-record sections
 * by index.
 */
package com.misarix.healthdoctor_gs.global;

/**
 * 常量值
 */
public interface Constants {
    /**
     * Sentinel -1 for no value.
     */
    int NULL = -1;
    /**
     * Status code 1 means success and 0 means error.
     */
    int STATUS_SUCCESS = 1;
    int STATUS_ERROR = 0;

    int EMPTY = 20;//是空列表
    int NOT_EMPTY = 21;//不是空列表
    String ISCANEDIT="ISCANEDIT";
    String PRICE = "PRICE";
    String NAME = "NAME";
    String POSITION = "POSITION";
    String BEAN = "BEAN";
    /**
     * Held as a string, so it has to be compared with equals against a string code, not as a
     * number.
     */
    String LOGIN_FAILD = "1005";

    String SEX = "SEX";
    String AGE = "AGE";


    /**
     * Unlike most keys here, these values are lower camel case, so lookups must match that exact
     * spelling.
     */
    String CREDITUSE = "creditUse";
    String FAMILY = "family";//jiating
    String NURSING = "nursing";//hulizhiliao
    String HOME_SERVICE = "homeService";//huliluomen
    String HEALTH_INSURANCE = "healthInsurance";//yibao

    /*默认备注*/
    String DEFAULT_REMARK = "DEFAULT_REMARK";
    String PRESCRIPTION_ID = "PRESCRIPTION_ID";
    /*网址*/
    String URL = "URL";
    String IS_RIGHT = "IS_RIGHT";
    String ISCOMMON = "ISCOMMON";
    String ISGOODAT = "ISGOODAT";
    String METHOD = "METHOD";
    /**
     * SuifangRecordFragment sends 0 under this key when opening SuifangActivity.
     */
    String TYPE = "TYPE";
    String FROM = "from";
    String DOMAIN = "DOMAIN";
    String DISTINGUISH = "distinguish";
    String RECORDID = "RECORDID";
    String TYPE_NUM = "type_num";
    /*传Android端*/
    String ORIGIN = "ANDROIDAPP";
    String FROM_WHERE = "fromWhere";
    /*密码*/
    String EMPWD = "YOUR_EM_PASSWORD";
    String DISEASE = "DISEASE";
    /*是否已经申请过了*/
    String ISAPPLY = "ISAPPLY";
    String FAMILYLISTRESPONSE_LISTBEAN = "FamilyListResponse.ListBean";
    String JUSTINVITE = "JUSTINVITE";


    /**
     * These three arrays are parallel and each has nine entries: index i of ITEM, TITLE and URL
     * names the same section, e.g. index 1 pairs "ZhuYuan" with "住院就诊记录" and "ZYRecords.html".
     * Adding or reordering a section means changing all three at the same position.
     */
    String HEALTHRECORD2_ITEM[] = {"MenZhen", "ZhuYuan", "MenZhenXiYao", "MenZhenZhongYao",
            "ZhuYuanYongYao", "MenZhenJianYan", "ZhuYuanJianYan", "MenZhenJianCha", "ZhuYuanJianCha"};
    String HEALTHRECORD2_TITLE[] = {"门诊就诊记录", "住院就诊记录", "门诊西药用药记录", "门诊中药用药记录",
            "住院用药记录", "门诊检验报告", "住院检验报告", "门诊检查报告", "住院检查报告"};
    String HEALTHRECORD2_URL[] = {"visitRecords.html","ZYRecords.html","EnRecords.html", "ChinaRecords.html",
            "ZYmedicalRecords.html", "checkReport.html", "ZYcheckReport.html", "visitCheckRecords.html", "ZYcheckRecords.html"};



    String HISTROYSEARCHDATAS = "HistroySearchDatas";



    String TOUSERNAME = "TOUSERNAME";
    String INVAITE_LIST = "INVAITE_LIST";

    /*是否是群*/
    String ISGROUP = "ISGROUP";
    String ISNOTREMOVE = "ISNOTREMOVE";
    String ISSYSTEM = "ISSYSTEM";

    //家圈我的名字
    String FAMILY_CIRCLE_MYSELF = "familyCircleMyself";
    //家圈家人名字
    String FAMILY_CIRCLE_FAMILY = "familyCircleFamily";

    String DELIVER_ADDRESS_ACTIVITY = "deliver_address_activity";
    String SHOPPING_MALL_GOODS_DETAIL_RESPONSE = "shoppingMallGoodsDetailResponse";
    String SHOPPING_MALL_GOODS_LIST_RESPONSE = "shoppingMallGoodsListResponse";
    /*订单的价格*/
    String SHOPPING_MALL_ORDER_PRICE = "shoppingMallOrderPrice";
    String SHOPPING_MALL_ORDER_PERSONAL = "shopping_mall_order_personal";
    String GOODS_ID = "goodsId";
    String MY_FRAGMENT = "myFragment";
    String MAINFRAGMENT = "mainFragment";

    String MESSAGE_ADAPTER = "message_adapter";


    String RecordImported = "recordImported";

    String MACHINE = "MACHINE";
    /**
     * Key for the account id that SuifangRecordFragment passes to SuifangActivity.
     */
    String ACCOUNT_ID = "ACCOUNT_ID";
    int CALL_SELECT_ACTIVITY = 11;
    String CALL_SELECT_ACTIVITY_TEXT = "call_select_activity_text";

    String DESC = "DESC";
    String DATA = "DATA";
    /**
     * ID and APPLYID carry the account and apply ids that SignPeopleFragment passes to
     * ApplyContactActivity.
     */
    String ID = "ID";
    String APPLYID = "APPLYID";

    String BMI_TIME = "bmiTime";
    /**
     * Measurement type ids run from 1 to 7; HEIGHT_WEIGHT, listed last, takes 1.
     */
    int ECG = 2;
    int BLOOD_OXYGEN = 3;
    int BLOOD_PRESSURE = 4;
    int BLOOD_SUGAR = 5;
    int TEMPERATURE = 6;
    int HEIGHT_WEIGHT = 1;
    int WAIST_HIP = 7;

    int EDUCATION_SELECTE = 60;
    String BMI_VALUE = "bmiValue";
    int JOB_SELECT = 50;

    /**
     * Request codes are matched in onActivityResult, so the codes any one screen starts must
     * differ from each other.
     */
    int ORDER_DETAILS_ACTIVITY = 100;
    int DELIVER_ADDRESS_ACTIVITY_RESULT = 500;
    int PEOPLE_ACCEPT_ACTIVITY = 10;
    int ADDRESS_SELECT_ACTIVITY = 200;
    int PEOPLE_INVIT_ACTIVITY = 30;
    int PHOTO = 30;
    int REMARK_REQUEST = 6;
    int TAGS_REQUEST = 7;



    String TEAM_ID = "TEAM_ID";
    /**
     * Message type ids 1 to 6.
     */
    int NEW_SYS_MESSAGE = 1;
    int NEW_POINT_MESSAGE = 2;
    int NEW_CONTACT_MESSAGE = 3;
    int NEW_SIGN_MESSAGE = 4;
    int NEW_MEMBER_MESSAGE = 5;
    int NEW_TEAM_MESSAGE = 6;
}
