/*
 * Declares the doctor app's REST endpoints as a Retrofit interface; Retrofit builds the
 * implementation, and each method returns an unstarted Call whose result comes back inside a
 * BaseResponse envelope of the kind HTCallback is written to unpack. Paths have no leading slash,
 * so they resolve against the base URL the Retrofit instance is built with. Arguments reach the
 * server in four ways: @Query and @QueryMap go into the query string even on POST and PUT,
 * @FormUrlEncoded fields form the body, @Multipart parts carry images, and @Body takes a prebuilt
 * RequestBody such as one from RequestBodyUtils.
 */
package com.misarix.healthdoctor_gs.http;

import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.ApplyItem;
import com.misarix.healthdoctor_gs.bean.ApplyTeamDetail;
import com.misarix.healthdoctor_gs.bean.BannerRep;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.BodyComposition;
import com.misarix.healthdoctor_gs.bean.ChatNotify;
import com.misarix.healthdoctor_gs.bean.CitiesRep;
import com.misarix.healthdoctor_gs.bean.CommonHealthData;
import com.misarix.healthdoctor_gs.bean.CommonHistroyReponse;
import com.misarix.healthdoctor_gs.bean.CreateGroupDoctor;
import com.misarix.healthdoctor_gs.bean.DepartmentRep;
import com.misarix.healthdoctor_gs.bean.DoctorEvaluation;
import com.misarix.healthdoctor_gs.bean.DoctorGroupDetail;
import com.misarix.healthdoctor_gs.bean.DoctorInfo;
import com.misarix.healthdoctor_gs.bean.DoctorSignState;
import com.misarix.healthdoctor_gs.bean.DoctorTitle;
import com.misarix.healthdoctor_gs.bean.EmInfo;
import com.misarix.healthdoctor_gs.bean.GroupData;
import com.misarix.healthdoctor_gs.bean.GroupDetail;
import com.misarix.healthdoctor_gs.bean.GroupInfo;
import com.misarix.healthdoctor_gs.bean.GroupMemberResponse;
import com.misarix.healthdoctor_gs.bean.HealthAssess;
import com.misarix.healthdoctor_gs.bean.HealthIndex;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.bean.HospitalRep;
import com.misarix.healthdoctor_gs.bean.IconRep;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.bean.LoginInfo;
import com.misarix.healthdoctor_gs.bean.MyOrderBean;
import com.misarix.healthdoctor_gs.bean.MyOrderDetail;
import com.misarix.healthdoctor_gs.bean.NewMember;
import com.misarix.healthdoctor_gs.bean.NewTeam;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_gs.bean.PrescriptionStatus;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.bean.RecordItem;
import com.misarix.healthdoctor_gs.bean.SignTotal;
import com.misarix.healthdoctor_gs.bean.SuifangDetail;
import com.misarix.healthdoctor_gs.bean.SuifangRecord;
import com.misarix.healthdoctor_gs.bean.SystemMessageItem;
import com.misarix.healthdoctor_gs.bean.TeamDetail;
import com.misarix.healthdoctor_gs.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_gs.bean.TeamListBean;
import com.misarix.healthdoctor_gs.bean.TeamListInfo;
import com.misarix.healthdoctor_gs.bean.UserBaseDetail;
import com.misarix.healthdoctor_gs.bean.UserInfo;
import com.misarix.healthdoctor_gs.bean.Version;
import com.misarix.healthdoctor_gs.contact.ContactUser;
import com.misarix.healthdoctor_gs.pojo.HealthCheckRecordDetail;
import com.misarix.healthdoctor_gs.pojo.HealthRecordList;
import com.misarix.healthdoctor_gs.pojo.ItemDoctorGroup;
import com.misarix.healthdoctor_gs.request.AccountSuggest;
import com.misarix.healthdoctor_gs.request.ExpertHelp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpService {

    /**
     * The map's entries become query parameters on this POST, so the request carries no body;
     * Retrofit rejects a null map, a null key or a null value.
     */
    @POST("sendmsg")
    Call<BaseResponse<String>> getIdentifyCode2(@QueryMap Map<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("doctor/app/reg")
    Call<BaseResponse<Boolean>> register(@Field("origin") String origin, @Field("mcode") String code, @Field("loginName") String username, @Field("loginPwd") String password);

    //新登录
    @FormUrlEncoded
    @POST("doctor/app/login")
    Call<BaseResponse<LoginInfo>> nlogin(@Field("origin") String origen, @Field("loginName") String username, @Field("loginPwd") String password, @Field("cid") String cid);

    /**
     * Form-encoded body with phone, mcode and newpwd; the raw BaseResponse leaves the payload type
     * undeclared.
     */
    @FormUrlEncoded
    @POST("doctor/app/rstpwd")
    Call<BaseResponse> changePassword(@Field("phone") String phone, @Field("mcode") String mcode, @Field("newpwd") String newpwd);

    //修改医生基本信息
    @POST("doctor/updatedetail")
    Call<BaseResponse<String>> modifyUserInfo(@QueryMap Map<String, String> map);

    //更改医生个人头像icon
    @Multipart
    @POST("doctor/headImg")
    Call<BaseResponse<String>> modifyUserIcon(@Part MultipartBody.Part image, @Query("origin") String origen, @Query("type") String type);

    /**
     * The image travels as a multipart part while origin and type ride in the query string; the
     * reply is a list of IconRep entries, unlike modifyUserIcon's single string.
     */
    @Multipart
    @POST("doupload/upload")
    Call<BaseResponse<List<IconRep>>> upIcon(@Part MultipartBody.Part image, @Query("origin") String origen, @Query("type") String type);

    //退出登陆
    @POST("doctor/app/loginout")
    Call<BaseResponse<Boolean>> logout();

    //获取医生信息
    @GET("doctor/app/info")
    Call<BaseResponse<Account>> getDoctorInfo();

    //获取团队中某医生的信息
    @GET("doctor/{doctorId}")
    Call<BaseResponse<DoctorInfo>> getDoctorInfo(@Path("doctorId") int doctorId, @Query("teamId") int teamId);

    //获取医生签约状态
    @GET("doctor/sign/state")
    Call<BaseResponse<DoctorSignState>> getDoctorSignState();

    //获取合作医院
    @GET("hospital/search")
    Call<BaseResponse<List<HospitalRep>>> getAreaHospital(@QueryMap Map<String, String> map);

    //获取医生职称
    @GET("hospital/prof")
    Call<BaseResponse<List<DoctorTitle>>> getDoctroTitle();

    //获取科室
    @GET("hospital/depts")
    Call<BaseResponse<List<DepartmentRep>>> getDepartment(@QueryMap Map<String, String> map);

    //获取省，市
    @GET("res/citys")
    Call<BaseResponse<List<CitiesRep>>> getCity(@QueryMap Map<String, String> map);

    //获取健康资讯栏目
    @GET("article/classifys")
    Call<BaseResponse<List<HealthIndex>>> getHealthIndex();

    //获取健康资讯栏目信息
    @GET("article/getArticles")
    Call<BaseResponse<List<HealthInfo>>> getHealthInfo(@Query("pageNo") String pageNo, @Query("classify") String classify, @Query("pageSize") String pageSize, @Query("type") String type);

    //首页头条信息接口
    @GET("article/app/index")
    Call<BaseResponse<List<HealthInfo>>> getMainInfo(@Query("type") int type);

    //获取轮播图
    @GET("index/getList")
    Call<BaseResponse<List<BannerRep>>> getBannerInfo(@Query("type") int type);

    //获取签约用户
    @GET("account/sign/list")
    Call<BaseResponse<List<ContactUser>>> getContactUser();

    //获得新签约用户信息
    @GET("sign/apply/detail")
    Call<BaseResponse<UserInfo>> getNewUserInfo(@QueryMap Map<String, String> map);

    //获得老签约用户信息
    @GET("account/detail")
    Call<BaseResponse<UserInfo>> getUserInfo(@QueryMap Map<String, String> map);

    //获得用户基本信息
    @GET("account/detail")
    Call<BaseResponse<UserBaseDetail>> getUserDetail(@Query("accountId") String accountId);

    //获得医生列表
    @GET("account/emchat/group")
    Call<BaseResponse<GroupInfo>> getListDoctor(@Query("accountId") long accountId);

    //获得用户方案信息
    @GET("health/report/group")
    Call<BaseResponse<List<ProgrammeListRep>>> getProgrammeList(@QueryMap Map<String, String> map);

    //获得健康档案记录
    @GET("record/data")
    Call<BaseResponse<List<RecordItem>>> getRecordList(@QueryMap Map<String, String> map);

    //获得体检列表
    @GET("examination/list")
    Call<BaseResponse<List<HealthRecordList>>> getHealthRecordList(@Query("accountId") long accountId);

    //获得体检详情
    @GET("examination/detail")
    Call<BaseResponse<HealthCheckRecordDetail>> getHealthRecordDetail(@Query("id") long id);
    //获得评估信息
    @GET("record/evaluate")
    Call<BaseResponse<HealthAssess>> getRecordEvalute(@Query("accountId") long accountId, @Query("recordId") long recordId);

    //获得个人评估详情
    @GET("record/evaluate/child")
    Call<BaseResponse<BodyComposition>> getHealthBodyRecode(@Query("accountId") long accountId, @Query("recordId") long recordId, @Query("type") int type);

    //获得个人评估详情
    @GET("record/evaluate/child")
    Call<BaseResponse<CommonHealthData>> getHealthRecode(@Query("accountId") long accountId, @Query("recordId") long recordId, @Query("type") int type);

    //提交方案指导意见
    @POST("health/report/back")
    Call<BaseResponse<String>> submitGuidanceOpinion(@Query("reportId") String reportId, @Query("content") String content);

    //更新方案使用状态
    @POST("health/report/see")
    Call<BaseResponse<Boolean>> upDataState(@Query("reportId") String reportId);

    //分页抓取自检历史数据
    @GET("record/self")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(@Query("accountId") long accountId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //分页抓取评估历史数据
    @GET("record/evaluate/history")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(@Query("accountId") long accountId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取聊天通知
    @GET("hospital/article/list")
    Call<BaseResponse<List<ChatNotify>>> getChatNotifyList(@Query("pageNo") int pageNo);

    //获取聊天通知详情
    @GET("hospital/article/info")
    Call<BaseResponse<ChatNotify>> getChatNotify(@Query("id") long infoId);

    //修改个人信息
    @POST("doctor/sign/change")
    Call<BaseResponse<Boolean>> signChange(@Query("name") String trueName, @Query("profImg") String profImg, @Query("profType") String profType, @Query("profId") String profId, @Query("hospitalId") String hospitalId, @Query("deptId") String deptId, @Query("workyear") String workYear);

    //绑定手机号
    @POST("doctor/bind/phone")
    Call<BaseResponse<Boolean>> bindPhone(@Query("phone") String nPhone, @Query("mcode") String code);

    //修改手机号
    @POST("doctor/change/phone")
    Call<BaseResponse<Boolean>> changePhone(@Query("ophone") String ophone, @Query("ocode") String ocode, @Query("nphone") String nphone, @Query("ncode") String ncode);

    //获取团队列表
    @GET("team/teamlist")
    Call<BaseResponse<List<TeamListInfo>>> getTeamList(@QueryMap Map<String, String> map);

    //发送服务签约申请
    @POST("team/sign/join")
    Call<BaseResponse<Boolean>> joinTeam(@Query("teamId") int teamId);

    //取消申请
    @POST("team/sign/cannel")
    Call<BaseResponse<Boolean>> cancleApply(@Query("teamId") int teamId);

    //获得申请审批列表
    @GET("sign/state/list")
    Call<BaseResponse<List<ApplyItem>>> getApplyList(@Query("state") Integer state);

    //发送审批信息
    @POST("sign/answer")
    Call<BaseResponse<Boolean>> answerSign(@Query("state") int state, @Query("accountId") long accountId, @Query("teamId") long teamId);

    //获取系统消息
    @GET("doctor/inmess")
    Call<BaseResponse<List<SystemMessageItem>>> getSystemMessage(@Query("classify") int classify, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取自建团队列表
    @GET("team/list")
    Call<BaseResponse<TeamListBean>> getOwnTeamList();

    //获取团队详情
    @GET("team/detail")
    Call<BaseResponse<TeamDetail>> getTeamInfo(@Query("teamId") int teamId);

    //获取申请入队的成员列表
    @GET("teamMember/apply/list")
    Call<BaseResponse<List<NewMember>>> getApplyMemberList();

    //获取申请加入的团队列表
    @GET("teamMember/apply/teamList")
    Call<BaseResponse<List<NewTeam>>> getApplyTeamList();

    //获取邀请的成员列表
    @GET("teamMember/invite/list")
    Call<BaseResponse<List<NewMember>>> getInviteMemberList();

    //获取发出邀请的团队列表
    @GET("teamMember/invite/teamList")
    Call<BaseResponse<List<NewTeam>>> getInviteTeamList();

    //答复团队成员申请
    @POST("team/leader/answer")
    Call<BaseResponse<Boolean>> answerJoinTeam(@Query("teamId") int teamId, @Query("joinDoctorId") long joinDoctorId, @Query("state") int state);

    //提交创建团队申请
    @POST("teamApply")
    Call<BaseResponse<Boolean>> createTeam(@Query("name") String name, @Query("desc") String desc, @Query("domain") String domainId, @Query("member") String member);

    //获得团队申请详情
    @GET("teamApply/{id}")
    Call<BaseResponse<ApplyTeamDetail>> getCreateTeam(@Path("id") int id);

    //更新申请的团队
    @PUT("teamApply/{id}")
    Call<BaseResponse<Boolean>> updateApplyTeam(@Path("id") int id, @QueryMap Map<String, String> map);

    //更新注册团队信息
    @POST("team/{id}")
    Call<BaseResponse<Boolean>> updateTeamInfo(@Path("id") int id, @QueryMap Map<String, String> map);

    //获取医生评价
    @GET("doctor/judge/info")
    Call<BaseResponse<DoctorEvaluation>> getDoctorEvaluation();

    //退出团队
    @POST("teamMember/sign/out")
    Call<BaseResponse<Boolean>> signOutTeam(@Query("teamId") int teamId);

    //答复团队邀请
    @POST("teamMember/invite/answer")
    Call<BaseResponse<Boolean>> answerTeamInvite(@Query("teamId") int teamId, @Query("state") int state);

    /**
     * A GET with no arguments; the reply is declared only as a raw envelope.
     */
    @GET("task/answer")
    Call<BaseResponse> addServiceNum();

    //修改服务包签约状态
    @POST("doctor/sign/join")
    Call<BaseResponse<String>> doctorSign(@QueryMap Map<String, String> map);

    /**
     * Every filter comes from the caller's map; for example a map holding k=v yields GET
     * group/doctor?k=v.
     */
    @GET("group/doctor")
    Call<BaseResponse<List<ItemGroupDoctorMail>>> groupDoctorList(@QueryMap Map<String, String> map);

    /**
     * The trailing slash is kept, so the request goes to group/ under the base URL; the body is
     * sent exactly as given, for example one built by RequestBodyUtils.toRequestBody.
     */
    @POST("group/")
    Call<BaseResponse<CreateGroupDoctor>> createGroup(@Body RequestBody requestBody);

    /**
     * As with groupDoctorList, all filters arrive through the map; an empty map sends the bare
     * path.
     */
    @GET("group/list")
    Call<BaseResponse<List<ItemDoctorGroup>>> groupList(@QueryMap Map<String, String> map);

    /**
     * The id fills the {id} segment, so groupDetail(42) requests group/42.
     */
    @GET("group/{id}")
    Call<BaseResponse<DoctorGroupDetail>> groupDetail(@Path("id") long id);

    @GET("group/grouplist")
    Call<BaseResponse<List<GroupData>>> getContactGroup();

    /**
     * Overloaded with the JSON-body variant below at a different path; this one sends the member
     * ids as a single accountIds string, so joining several ids into that string is left to the
     * caller.
     */
    @POST("group/addgroupmenber")
    Call<BaseResponse<Boolean>> addGroupMember(@Query("groupId") long groupId, @Query("accountIds") String accounts);

    /**
     * This overload is a PUT with a body to group/member, while the other is a GET to
     * group/deletegroupmenber with query keys; the two differ in path, verb and encoding.
     */
    @PUT("group/member")
    Call<BaseResponse<Boolean>> deleteGroupMember(@Body RequestBody requestBody);

    /**
     * The query key is sent exactly as menberIds; all member ids share one string, as in
     * addGroupMember.
     */
    @GET("group/deletegroupmenber")
    Call<BaseResponse<Boolean>> deleteGroupMember(@Query("groupId") long groupId, @Query("menberIds") String menberIds);

    /**
     * Shares the group/member path with the PUT overload of deleteGroupMember; only the verb, POST
     * here, separates the two calls.
     */
    @POST("group/member")
    Call<BaseResponse<Boolean>> addGroupMember(@Body RequestBody requestBody);

    /**
     * Issued as a GET that carries only the groupId query parameter.
     */
    @GET("group/delete")
    Call<BaseResponse<Boolean>> deleteGroupMessage(@Query("groupId") long groupId);

    /**
     * Sends a PUT with nothing but the path id, which Retrofit pairs with an empty body; the same
     * path as groupDetail, so only the verb tells the two apart.
     */
    @PUT("group/{id}")
    Call<BaseResponse<Boolean>> quitGroup(@Path("id") long id);

    /**
     * Same path as createGroup but with PUT; since nothing else is sent, the target group and new
     * name must be inside the body.
     */
    @PUT("group/")
    Call<BaseResponse<Boolean>> putGroupName(@Body RequestBody requestBody);

    /**
     * The Java parameter id is sent under the key groupId, and type goes along as a plain int
     * query value.
     */
    @GET("group/gmlist")
    Call<BaseResponse<List<GroupMemberResponse>>> getGroupMember(@Query("groupId") long id, @Query("type") int type);

    //环信
    @GET("emchart/get")
    Call<BaseResponse<EmInfo>> getEmInfo();

    /**
     * Also reads a group, but by a groupId query value rather than a path segment as in
     * groupDetail, and into GroupDetail instead of DoctorGroupDetail.
     */
    @GET("group/groupdetail")
    Call<BaseResponse<GroupDetail>> getGroupDetail(@Query("groupId") long id);

    /**
     * Takes accountId as an int, unlike the long used by several other account calls, so callers
     * holding a long must convert it.
     */
    @GET("visit")
    Call<BaseResponse<List<SuifangRecord>>> getSuifangList(@Query("accountId") int accountId);

    /**
     * Combines a path id with an accountId query value; for example (7, 3) requests
     * visit/7?accountId=3.
     */
    @GET("visit/{id}")
    Call<BaseResponse<SuifangDetail>> getSuifangRecord(@Path("id") int id, @Query("accountId") int accountId);

    /**
     * All three values go in the query string of the POST, and Retrofit URL-encodes the advice
     * text.
     */
    @POST("visit/estimate")
    Call<BaseResponse<Boolean>> suifangAdvice(@Query("visitId") int visitId, @Query("rank") int rank, @Query("advice") String advice);

    /**
     * Both values travel as query parameters; a null checkNo is dropped from the URL rather than
     * sent empty.
     */
    @POST("order/finish")
    Call<BaseResponse<Boolean>> finishOrder(@Query("orderId") int orderId, @Query("checkNo") String checkNo);

    @GET("order/list")
    Call<BaseResponse<List<MyOrderBean>>> getMyOrderList(@QueryMap Map<String, String> map);

    /**
     * orderId is a long here, while finishOrder takes an int for a value sent under the same key.
     */
    @GET("order/detail")
    Call<BaseResponse<MyOrderDetail>> getMyOrderDetail(@Query("orderId") long orderId);

    /**
     * Both ids go as query values, doctorId written as the decimal text of a long.
     */
    @POST("team/kick")
    Call<BaseResponse<Boolean>> teamKick(@Query("teamId") int teamId, @Query("doctorId") long doctorId);

    @GET("census/sign_total")
    Call<BaseResponse<SignTotal>> getSignTotal();

    /**
     * medicines is sent as its own query key alongside every map entry; if the map also holds a
     * medicines key, both copies appear in the URL.
     */
    @POST("prescription/init")
    Call<BaseResponse<PrescriptionStatus>> newPrescription(@Query("medicines") String medicines, @QueryMap Map<String, String> map);

    /**
     * Pages through one account's prescriptions; pageNo is passed as given and no page size is
     * sent.
     */
    @GET("prescription/account/list")
    Call<BaseResponse<List<PrescriptionDetailList>>> getPrescriptionList(@Query("accountId") int accountId, @Query("pageNo") int pageNo);

    /**
     * Same result type as getPrescriptionList, but only a page number is sent, with no account
     * filter.
     */
    @GET("prescription/doctor/list")
    Call<BaseResponse<List<PrescriptionDetailList>>> getDoctorPrescriptionList(@Query("pageNo") int pageNo);

    /**
     * joinId is an int here, whereas answerJoinTeam sends joinDoctorId as a long.
     */
    @POST("teamMember/transfer")
    Call<BaseResponse<Boolean>> transferTeamLeader(@Query("teamId") int teamId, @Query("joinId") int joinId);

    /**
     * getPrescriptionDetail(5) requests prescription/5; the apply variant below uses
     * prescription/apply/{id}.
     */
    @GET("prescription/{id}")
    Call<BaseResponse<PrescriptionDetail>> getPrescriptionDetail(@Path("id") int id);

    /**
     * Shares the prescription/apply prefix with getApplyPrescriptionList, which adds query values
     * instead of a path id.
     */
    @GET("prescription/apply/{id}")
    Call<BaseResponse<PrescriptionApplyDetail>> getPrescriptionApplyDetail(@Path("id") int id);

    @GET("version")
    Call<BaseResponse<Version>> getVersion();

    /**
     * Both ids are ints sent as query values on the POST.
     */
    @POST("sign/answer/signoff")
    Call<BaseResponse<Boolean>> applyUnSignSure(@Query("teamId") int teamId, @Query("accountId") int accountId);

    /**
     * The payload is a list of plain strings rather than beans.
     */
    @GET("prescription/passApply")
    Call<BaseResponse<List<String>>> getApplyDetailList(@Query("accountId") int accountId);

    /**
     * The first key goes out exactly as origen, while the upload calls send origin; the reply is
     * read as a raw envelope.
     */
    @POST("feedback/save")
    Call<BaseResponse> suggestCommit(@Query("origen") String origen, @Query("title") String title, @Query("content") String content);

    /**
     * tags is a single string, so combining several tags into it is up to the caller.
     */
    @POST("account/tag")
    Call<BaseResponse<Boolean>> setTag(@Query("accountId") long accountId, @Query("tags") String tags);

    /**
     * A null remark drops the key from the URL, while an empty string sends remark= with no value.
     */
    @POST("account/remark")
    Call<BaseResponse<Boolean>> updateRemark(@Query("accountId") long accountId, @Query("remark") String remark);

    /**
     * Overloaded with the multipart version below: this one sends only the map's query values, and
     * that one uploads an image to a different path.
     */
    @POST("group/update")
    Call<BaseResponse<Boolean>> updateGroup(@QueryMap Map<String, String> map);

    /**
     * The image part forms the multipart body while origin and groupId go in the query string.
     */
    @Multipart
    @POST("group/updateImg")
    Call<BaseResponse<Boolean>> updateGroup(@Part MultipartBody.Part part, @Query("origin") String origen, @Query("groupId") long groupId);

    /**
     * docId is a String and is sent unchanged under the key doctorId; teamId is an int.
     */
    @POST("team/invite")
    Call<BaseResponse<Boolean>> updateTeamMember(@Query("doctorId") String docId, @Query("teamId") int teamId);

    /**
     * Posts a body to account/suggest; the GET on the same path below lists entries, so only the
     * verb separates them.
     */
    @POST("account/suggest")
    Call<BaseResponse<Boolean>> accountSuggest(@Body RequestBody requestBody);

    /**
     * Pages through the suggestions for one account, read into AccountSuggest beans.
     */
    @GET("account/suggest")
    Call<BaseResponse<List<AccountSuggest>>> accountSuggestList(@Query("accountId") long accountId, @Query("pageNo") int pageNo);

    /**
     * Follows the same pattern as accountSuggest: POST with a body on this path, GET with query
     * values on the same path to list.
     */
    @POST("expert/help")
    Call<BaseResponse<Boolean>> expertHelp(@Body RequestBody requestBody);

    /**
     * accountId is a String here, unlike the long in accountSuggestList; Retrofit sends both as
     * plain text, so equal ids give the same query value.
     */
    @GET("expert/help")
    Call<BaseResponse<List<ExpertHelp>>> expertHelpList(@Query("accountId") String accountId, @Query("pageNo") int pageNo);

    /**
     * Yields the same PrescriptionStatus type as newPrescription, with the prescription id as a
     * long and the apply and team ids as ints.
     */
    @POST("prescription/examine")
    Call<BaseResponse<PrescriptionStatus>> examinePrescription(@Query("prescriptionId") long prescriptionId, @Query("applyId") int applyId, @Query("teamId") int teamId);

    /**
     * Query values follow declaration order; for example (1, 2, 3) gives
     * prescription/apply?teamId=1&accountId=2&pageNo=3.
     */
    @GET("prescription/apply")
    Call<BaseResponse<List<PrescriptionApplyInfo>>> getApplyPrescriptionList(@Query("teamId") int teamId, @Query("accountId") int accountId, @Query("pageNo") int pageNo);

    /**
     * A null keyword omits the key, sending a bare doctor/list request.
     */
    @GET("doctor/list")
    Call<BaseResponse<List<TeamDoctorIcon>>> getDoctorList(@Query("keyword") String keyword);
}
