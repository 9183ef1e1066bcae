/*
 * Wraps one Retrofit setup, built against baseApiUrl with Gson conversion and a shared OkHttp
 * client, behind a lazily created shared object from getInstance. Every method other than
 * getInstance creates an HttpService proxy from that Retrofit and returns its Call without running
 * it. Sending the request, on the caller's thread or with enqueue, is left to the caller, and so
 * is reading the BaseResponse. Most methods pass their arguments straight through. Some unpack a
 * request bean into separate parameters, a few fix a value such as an origin string or a type
 * code, and overloads split field-style calls from RequestBody or multipart calls for the same
 * operation.
 */
package com.misarix.healthdoctor_gs.http;

import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.ApplyItem;
import com.misarix.healthdoctor_gs.bean.ApplyTeamDetail;
import com.misarix.healthdoctor_gs.bean.BannerRep;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.BodyComposition;
import com.misarix.healthdoctor_gs.bean.CertifiChange;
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
import com.misarix.healthdoctor_gs.bean.GroupDetail;
import com.misarix.healthdoctor_gs.bean.GroupInfo;
import com.misarix.healthdoctor_gs.bean.GroupMemberResponse;
import com.misarix.healthdoctor_gs.bean.HealthAssess;
import com.misarix.healthdoctor_gs.bean.HealthIndex;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.bean.HistoryCheckRequest;
import com.misarix.healthdoctor_gs.bean.HospitalRep;
import com.misarix.healthdoctor_gs.bean.IconRep;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.bean.LoginInfo;
import com.misarix.healthdoctor_gs.bean.MyOrderBean;
import com.misarix.healthdoctor_gs.bean.MyOrderDetail;
import com.misarix.healthdoctor_gs.bean.NLoginRequest;
import com.misarix.healthdoctor_gs.bean.NewMember;
import com.misarix.healthdoctor_gs.bean.NewTeam;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetail;
import com.misarix.healthdoctor_gs.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_gs.bean.PrescriptionStatus;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.bean.RecordItem;
import com.misarix.healthdoctor_gs.bean.RegisterRequest;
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
import com.misarix.healthdoctor_gs.request.HealthInfoRequest;
import com.misarix.healthdoctor_gs.request.SuggestRequest;
import com.misarix.healthdoctor_gs.utils.LogHelper;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no per-call state beyond the Retrofit built in the constructor, so the shared instance is
 * reused for the whole process.
 */
public class HttpHelper {

    /**
     * Set once by getInstance. volatile ensures that a thread which reads a non-null reference
     * also sees the fully built object, and the double check below depends on this.
     */
    static volatile HttpHelper instance;

    /**
     * Double-checked lazy creation. The first null test avoids taking the lock once the instance
     * exists. The second test, inside the class lock, stops two threads that both saw null from
     * each building a client.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Read only when the constructor runs, so reassigning it after the shared instance exists does
     * not change where requests go. Retrofit requires a base URL ending in '/', which this value
     * keeps, and the relative paths in HttpService resolve against it.
     */
    public static String baseApiUrl = "https://health.example/lanzhou/doctor/";
    public static String baseWebUrl = "https://health.example/view/lanzhou/doctor/";
    public static String host = "https://health.example";

    /**
     * Computed once from host when the class is initialised. Assigning host later does not update
     * this value.
     */
    public static String baseFileUrl = host + "/fileserver/";

    /**
     * Created once per HttpHelper in the constructor, then used by every method below to create
     * HttpService proxies.
     */
    Retrofit retrofit;

    /**
     * Adds CommonInterceptor first and the logging interceptor second. OkHttp runs application
     * interceptors in the order they were added, so each logged request line shows the request
     * after CommonInterceptor has passed it on.
     */
    public HttpHelper() {

        HttpLoggingInterceptor loggingInterceptor = new
                HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Each line the logging interceptor produces is handed to LogHelper.e with
                        // a fixed prefix.
                        LogHelper.e("OkHttp====message" + message);
                    }
                });
        // OkHttp进行添加拦截器loggingInterceptor；只记录请求行与响应行，避免密码等请求体写入日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Passing a client replaces Retrofit's default one, so every call made through this
        // Retrofit passes through both interceptors. Gson maps JSON bodies to and from the bean
        // types named in the return types.
        retrofit = new Retrofit.Builder().baseUrl(baseApiUrl).
                addConverterFactory(GsonConverterFactory.create()).
                client(new OkHttpClient.Builder().addInterceptor(new CommonInterceptor()).addInterceptor(loggingInterceptor).
                                build()).
                        build();
    }

    /**
     * 获取首页数据
     */
    public Call<BaseResponse<List<HealthInfo>>> getMainInfo(int type) {

        // The proxy only builds a Call, and no request is sent until the caller executes or
        // enqueues it. A Retrofit Call runs at most once, so a retry needs clone() or a fresh call
        // to this method.
        HttpService service = retrofit.create(HttpService.class);
        return service.getMainInfo(type);

    }

    /**
     * 获取首页健康数据
     */
    public Call<BaseResponse<List<HealthIndex>>> getHealthIndex() {

        HttpService service = retrofit.create(HttpService.class);
        return service.getHealthIndex();

    }

    /**
     * 获取健康信息
     *
     * @param info
     */
    public Call<BaseResponse<List<HealthInfo>>> getHealthInfo(HealthInfoRequest info) {
        HttpService service = retrofit.create(HttpService.class);

        // The service takes pageNo, classify, pageSize, type in that order. HistoryCheckRequest is
        // unpacked below in a different order: userId, type, pageNo, pageSize. A null info throws
        // NullPointerException here, before any Call exists.
        return service.getHealthInfo(info.getPageNo(),
                info.getClassify(), info.getPageSize(), info.getType());
    }

    /**
     * Get 今日坚持
     */
    public Call<BaseResponse<EmInfo>> getEmInfo() {

        HttpService service = retrofit.create(HttpService.class);

        return service.getEmInfo();
    }

    public Call<BaseResponse<List<BannerRep>>> getBannerInfo() {

        HttpService service = retrofit.create(HttpService.class);

        // The only argument is the fixed value 2, so callers cannot pick another value through
        // this method.
        return service.getBannerInfo(2);
    }

    /**
     * The map goes to the service unchanged, as in every Map-taking method here. Which keys are
     * required is decided by HttpService and the server, and nothing is checked on this side.
     */
    public Call<BaseResponse<List<ProgrammeListRep>>> getProgrammeList(Map<String, String> map) {
        HttpService service = retrofit.create(HttpService.class);

        return service.getProgrammeList(map);

    }

    public Call<BaseResponse<Boolean>> register(RegisterRequest request) {
        // Unpacks the request as origin, mcode, loginName, loginPwd. The password is forwarded
        // exactly as the bean holds it.
        return retrofit.create(HttpService.class).register(request.getOrigin(), request.getMcode(), request.getLoginName(), request.getLoginPwd());
    }

    public Call<BaseResponse<LoginInfo>> nlogin(NLoginRequest request) {
        // Passes origin, loginName, pwd, cid in that order. This bean exposes the password through
        // getPwd, while RegisterRequest uses getLoginPwd.
        return retrofit.create(HttpService.class).nlogin(request.getOrigin(),
                request.getLoginName(), request.getPwd(), request.getCid());

    }

    public Call<BaseResponse<Boolean>> logout() {
        return retrofit.create(HttpService.class).logout();
    }

    public Call<BaseResponse<String>> submitGuidanceOpinion(String recordId, String advice) {
        return retrofit.create(HttpService.class).submitGuidanceOpinion(recordId, advice);
    }

    public Call<BaseResponse<List<CitiesRep>>> getCity(Map<String, String> request) {
        return retrofit.create(HttpService.class).getCity(request);
    }

    public Call<BaseResponse<List<HospitalRep>>> getAreaHospital(Map<String, String> request) {
        return retrofit.create(HttpService.class).getAreaHospital(request);
    }

    public Call<BaseResponse<List<DepartmentRep>>> getDepartment(Map<String, String> request) {
        return retrofit.create(HttpService.class).getDepartment(request);
    }

    public Call<BaseResponse<String>> doctorSign(Map<String, String> request) {
        return retrofit.create(HttpService.class).doctorSign(request);
    }

    public Call<BaseResponse<List<DoctorTitle>>> getDoctroTitle() {
        return retrofit.create(HttpService.class).getDoctroTitle();
    }

    public Call<BaseResponse<List<ContactUser>>> getContactUser() {
        return retrofit.create(HttpService.class).getContactUser();
    }

    public Call<BaseResponse<List<IconRep>>> upIcon(MultipartBody.Part file, String type) {
        // The origin argument is always the literal "ANDROIDAPP", and only the file part and
        // type come from the caller. modifyUserIcon and the multipart updateGroup follow the
        // same rule.
        return retrofit.create(HttpService.class).upIcon(file, "ANDROIDAPP", type);
    }

    public Call<BaseResponse<DoctorSignState>> getDoctorSignState() {
        return retrofit.create(HttpService.class).getDoctorSignState();
    }

    public Call<BaseResponse<String>> modifyUserInfo(Map<String, String> request) {
        return retrofit.create(HttpService.class).modifyUserInfo(request);
    }

    public Call<BaseResponse<String>> modifyUserIcon(MultipartBody.Part file, String type) {
        return retrofit.create(HttpService.class).modifyUserIcon(file, "ANDROIDAPP", type);
    }

    public Call<BaseResponse<UserBaseDetail>> getUserDetail(String userId) {
        return retrofit.create(HttpService.class).getUserDetail(userId);
    }

    public Call<BaseResponse<UserInfo>> getNewUserInfo(Map<String, String> request) {
        return retrofit.create(HttpService.class).getNewUserInfo(request);
    }

    public Call<BaseResponse<UserInfo>> getUserInfo(Map<String, String> request) {
        return retrofit.create(HttpService.class).getUserInfo(request);
    }

    /**
     * User ids are typed inconsistently across this class. Here and in getRecordEvalute,
     * getHealthRecordList and accountSuggestList they are long, getSuifangList takes int, and
     * getUserDetail takes a String. Converting between them is the caller's job.
     */
    public Call<BaseResponse<Boolean>> updateRemark(long userId, String remark) {
        return retrofit.create(HttpService.class).updateRemark(userId, remark);
    }

    /**
     * state is a boxed Integer, so null can be passed. How a null is sent depends on the
     * HttpService annotation for this parameter.
     */
    public Call<BaseResponse<List<ApplyItem>>> getApplyList(Integer state) {
        return retrofit.create(HttpService.class).getApplyList(state);
    }

    public Call<BaseResponse<List<RecordItem>>> getRecordList(Map<String, String> request) {
        return retrofit.create(HttpService.class).getRecordList(request);
    }

    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(HistoryCheckRequest request) {
        // Unpacks HistoryCheckRequest exactly as getHistroyRecordInfo does, but into a different
        // service method. If the bean's getters change, both places need the same edit.
        return retrofit.create(HttpService.class).getHistroyInfo(request.getUserId(),
                request.getType(), request.getPageNo(), request.getPageSize());
    }

    public Call<BaseResponse<HealthAssess>> getRecordEvalute(long userId, long recordId) {
        return retrofit.create(HttpService.class).getRecordEvalute(userId, recordId);
    }

    public Call<BaseResponse<CommonHealthData>> getHealthRecode(long userId, long recordId, int type) {
        return retrofit.create(HttpService.class).getHealthRecode(userId, recordId, type);
    }

    public Call<BaseResponse<BodyComposition>> getHealthBodyRecode(long userId, long recordId) {
        // type is always 3 for this call, while getHealthRecode lets the caller choose. The
        // response is read as BodyComposition instead of CommonHealthData.
        int type = 3;
        return retrofit.create(HttpService.class).getHealthBodyRecode(userId, recordId,type);
    }

    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(HistoryCheckRequest request) {
        return retrofit.create(HttpService.class).getHistroyRecordInfo(request.getUserId(),
                request.getType(), request.getPageNo(), request.getPageSize());
    }

    public Call<BaseResponse> suggestCommit(SuggestRequest request) {
        // Unpacks origin, title and content, using the bean's getter getOrigen. The raw
        // BaseResponse return type has no type argument, as in changePassword and addServiceNum,
        // so the response is not mapped to a declared payload bean.
        return retrofit.create(HttpService.class).suggestCommit(request.getOrigen(),
                request.getTitle(), request.getContent());
    }

    public Call<BaseResponse> changePassword(String phone, String mcode, String newpwd) {
        // phone, mcode and newpwd are forwarded in the same order, with no checks before the Call
        // is built.
        return retrofit.create(HttpService.class).changePassword(phone,mcode,newpwd);
    }

    public Call<BaseResponse<GroupDetail>> getGroupDetail(long groupId) {
        return retrofit.create(HttpService.class).getGroupDetail(groupId);
    }

    public Call<BaseResponse<List<GroupMemberResponse>>> getGroupMember(long groupId, int type) {
        return retrofit.create(HttpService.class).getGroupMember(groupId, type);
    }

    /**
     * Overload of addGroupMember(RequestBody) below. This one sends groupId and a userId string as
     * separate fields, and each overload reaches a different HttpService method.
     */
    public Call<BaseResponse<Boolean>> addGroupMember(long groupId, String userId) {
        return retrofit.create(HttpService.class).addGroupMember(groupId,userId);
    }

    /**
     * memberIds is a single String. If several members are removed at once, joining their ids into
     * one value is up to the caller. The RequestBody overload below is the alternative.
     */
    public Call<BaseResponse<Boolean>> deleteGroupMember(long groupId, String memberIds) {
        return retrofit.create(HttpService.class).deleteGroupMember(groupId,memberIds);
    }

    public Call<BaseResponse<Boolean>> deleteGroup(long groupId) {
        // Forwards to HttpService.deleteGroupMessage, not to a method named deleteGroup. Search
        // for that name when tracing this endpoint.
        return retrofit.create(HttpService.class).deleteGroupMessage(groupId);
    }

    public Call<BaseResponse<Boolean>> updateGroup(MultipartBody.Part file, long groupId) {
        // The multipart overload sends the image part together with groupId. The Map overload
        // below sends only the form fields the caller puts in params.
        return retrofit.create(HttpService.class).updateGroup(file,"ANDROIDAPP",groupId);
    }

    public Call<BaseResponse<Boolean>> updateGroup(Map<String, String> params){
        return retrofit.create(HttpService.class).updateGroup(params);
    }

    public Call<BaseResponse<List<SystemMessageItem>>> getSystemMessage(int classify,int pageNo, int pageSize){
        return retrofit.create(HttpService.class).getSystemMessage(classify,pageNo, pageSize);
    }

    public Call<BaseResponse<Boolean>> upDataState(String reportId){
        return retrofit.create(HttpService.class).upDataState(reportId);
    }

    /**
     * The two getDoctorInfo overloads return different types. This one, with no arguments, yields
     * Account. The one taking doctorId and teamId yields DoctorInfo.
     */
    public Call<BaseResponse<Account>> getDoctorInfo(){
        return retrofit.create(HttpService.class).getDoctorInfo();
    }

    public Call<BaseResponse<Boolean>> answerSign(long accountId,int state,int teamId){
        // The argument order changes here: the service takes state first, then accountId, then
        // teamId. Keep this swap when editing either signature.
        return retrofit.create(HttpService.class).answerSign(state,accountId,teamId);
    }

    public Call<BaseResponse<String>> getIdentifyCode2(Map<String, String> params){
        return retrofit.create(HttpService.class).getIdentifyCode2(params);
    }

    public Call<BaseResponse> addServiceNum(){
        return retrofit.create(HttpService.class).addServiceNum();
    }

    public Call<BaseResponse<DoctorEvaluation>> getDoctorEvaluation(){
        return retrofit.create(HttpService.class).getDoctorEvaluation();
    }

    public Call<BaseResponse<Boolean>> bindPhone(String phone,String code){
        return retrofit.create(HttpService.class).bindPhone(phone,code);
    }

    public Call<BaseResponse<Boolean>> changePhone(String oldPhone,String oldCode,String phone ,String code){
        return retrofit.create(HttpService.class).changePhone(oldPhone,oldCode,phone,code);
    }

    /**
     * Only the page number is sent, and no page size is set by this method.
     */
    public Call<BaseResponse<List<ChatNotify>>> getChatNotifyList(int pageNo){
        return retrofit.create(HttpService.class).getChatNotifyList(pageNo);
    }

    public Call<BaseResponse<ChatNotify>> getChatNotify(long id){
        return retrofit.create(HttpService.class).getChatNotify(id);
    }

    public Call<BaseResponse<TeamListBean>> getOwnTeamList(){
        return retrofit.create(HttpService.class).getOwnTeamList();
    }

    public Call<BaseResponse<List<TeamListInfo>>> getTeamList(Map<String,String> params){
        return retrofit.create(HttpService.class).getTeamList(params);
    }

    public Call<BaseResponse<TeamDetail>> getTeamInfo(int id){
        return retrofit.create(HttpService.class).getTeamInfo(id);
    }

    public Call<BaseResponse<Boolean>> cancleApply(int id){
        return retrofit.create(HttpService.class).cancleApply(id);
    }

    public Call<BaseResponse<Boolean>> joinTeam(int id){
        return retrofit.create(HttpService.class).joinTeam(id);
    }

    /**
     * doctorId and teamId are both int here, while answerJoinTeam and teamKick take the doctor id
     * as long.
     */
    public Call<BaseResponse<DoctorInfo>> getDoctorInfo(int doctorId,int teamId){
        return retrofit.create(HttpService.class).getDoctorInfo(doctorId,teamId);
    }

    public Call<BaseResponse<Boolean>> answerJoinTeam(int teamId ,long joinDoctorId,int state){
        // Arguments keep their order: teamId, joinDoctorId, state. This differs from answerSign,
        // which reorders them.
        return retrofit.create(HttpService.class).answerJoinTeam(teamId,joinDoctorId,state);
    }

    public Call<BaseResponse<Boolean>> setTags(long userId ,String tags){
        // The public name is setTags, but the service method is setTag. tags is one String,
        // prepared by the caller.
        return retrofit.create(HttpService.class).setTag(userId,tags);
    }

    public Call<BaseResponse<Boolean>> teamKick(int teamId ,long doctorId){
        return retrofit.create(HttpService.class).teamKick(teamId,doctorId);
    }

    public Call<BaseResponse<GroupInfo>> getListDoctor(long accountId){
        return retrofit.create(HttpService.class).getListDoctor(accountId);
    }

    public Call<BaseResponse<Boolean>> signChange(CertifiChange certifiChange){
        // Unpacks CertifiChange into positional arguments in the order name, profImg, profType,
        // profId, hospitalId, deptId, workyear. Java only checks the types here. If neighbouring
        // getters return the same type, a reordering of the service signature would compile and
        // send swapped fields.
        return retrofit.create(HttpService.class).signChange(certifiChange.getName(),certifiChange.getProfImg(),
                certifiChange.getProfType(),certifiChange.getProfId(),certifiChange.getHospitalId(),
                certifiChange.getDeptId(),certifiChange.getWorkyear());
    }

    //专家建议icon
    public Call<BaseResponse<List<TeamDoctorIcon>>> getDoctorList(String keyword){
        return retrofit.create(HttpService.class).getDoctorList(keyword);
    }

    //创建申请组队
    public Call<BaseResponse<Boolean>> createTeam(String name,String desc,String domain,String ids){
        // All four values are Strings. ids carries the members as one String, so any joining is
        // done by the caller.
        return retrofit.create(HttpService.class).createTeam(name,desc,domain,ids);
    }

    //申请组队展示数据
    public Call<BaseResponse<ApplyTeamDetail>> getCreateTeamInfo(int teamId){
        // getCreateTeamInfo forwards to HttpService.getCreateTeam.
        return retrofit.create(HttpService.class).getCreateTeam(teamId);
    }

    public Call<BaseResponse<Boolean>> updateApplyTeam(int teamId,Map<String,String> params){
        // teamId travels as its own argument next to the map, the same way as in updateTeamInfo
        // below.
        return retrofit.create(HttpService.class).updateApplyTeam(teamId,params);
    }

    public Call<BaseResponse<Boolean>> updateTeamInfo(int teamId,Map<String,String> params){
        return retrofit.create(HttpService.class).updateTeamInfo(teamId,params);
    }

    public Call<BaseResponse<Boolean>> updateTeamMember(String id,int teamId){
        return retrofit.create(HttpService.class).updateTeamMember(id,teamId);
    }

    public Call<BaseResponse<Boolean>> answerTeamInvite(int teamId,int state){
        return retrofit.create(HttpService.class).answerTeamInvite(teamId,state);
    }

    public Call<BaseResponse<List<NewTeam>>> getApplyTeamList(){
        return retrofit.create(HttpService.class).getApplyTeamList();
    }

    public Call<BaseResponse<List<NewTeam>>> getInviteTeamList(){
        return retrofit.create(HttpService.class).getInviteTeamList();
    }

    public Call<BaseResponse<List<NewMember>>> getApplyMemberList(){
        return retrofit.create(HttpService.class).getApplyMemberList();
    }

    public Call<BaseResponse<List<NewMember>>> getInviteMemberList(){
        return retrofit.create(HttpService.class).getInviteMemberList();
    }

    //首页签约统计
    public Call<BaseResponse<SignTotal>> getSignTotal(){
        return retrofit.create(HttpService.class).getSignTotal();
    }

    public Call<BaseResponse<Boolean>> transferTeamLeader(int teamId,int userId){
        // userId is an int here, unlike the long user ids used elsewhere in this class.
        return retrofit.create(HttpService.class).transferTeamLeader(teamId,userId);
    }

    public Call<BaseResponse<Boolean>> signOutTeam(int teamId){
        return retrofit.create(HttpService.class).signOutTeam(teamId);
    }

    //申请列表
    public Call<BaseResponse<List<PrescriptionApplyInfo>>> getApplyPrescriptionList(int teamId,int accountId,int pageNo){
        // Sends teamId, accountId, pageNo in that order. getPrescriptionList below takes only
        // accountId and pageNo.
        return retrofit.create(HttpService.class).getApplyPrescriptionList(teamId,accountId,pageNo);
    }

    //处方列表
    public Call<BaseResponse<List<PrescriptionDetailList>>> getPrescriptionList(int accountId,int pageNo){
        return retrofit.create(HttpService.class).getPrescriptionList(accountId,pageNo);
    }

    //申请处方信息
    public Call<BaseResponse<PrescriptionApplyDetail>> getPrescriptionApplyDetail(int applyId){
        return retrofit.create(HttpService.class).getPrescriptionApplyDetail(applyId);
    }

    //新建处方
    public Call<BaseResponse<PrescriptionStatus>> newPrescription(String medicines,Map<String,String> params){
        // medicines is a separate String argument, placed before the form map. Any encoding of the
        // medicine list is done by the caller.
        return retrofit.create(HttpService.class).newPrescription(medicines,params);
    }

    //处方详情
    public Call<BaseResponse<PrescriptionDetail>> getPrescriptionDetail(int id){
        return retrofit.create(HttpService.class).getPrescriptionDetail(id);
    }

    //处方审核
    public Call<BaseResponse<PrescriptionStatus>> examinePrescription(long prescriptionId,int applyId,int teamId){
        // prescriptionId is a long here, while most other prescription calls take an int id.
        return retrofit.create(HttpService.class).examinePrescription(prescriptionId,applyId,teamId);
    }

    //根据doctorid获取处方列表
    public Call<BaseResponse<List<PrescriptionDetailList>>> getDoctorPrescriptionList(int pageNo){
        // Only pageNo is sent; the doctor is not passed in this call.
        return retrofit.create(HttpService.class).getDoctorPrescriptionList(pageNo);
    }

    //获图片详情图片
    public Call<BaseResponse<List<String>>> getApplyDetailList(int accountId){
        return retrofit.create(HttpService.class).getApplyDetailList(accountId);
    }

    //获取随访列表
    public Call<BaseResponse<List<SuifangRecord>>> getSuifangList(int userId){
        return retrofit.create(HttpService.class).getSuifangList(userId);
    }

    //获取版本信息
    public Call<BaseResponse<Version>> getVersion(){
        return retrofit.create(HttpService.class).getVersion();
    }

    //通过未签约用户
    public Call<BaseResponse<Boolean>> applyUnSignSure(int teamId,int accountId){
        return retrofit.create(HttpService.class).applyUnSignSure(teamId,accountId);
    }

    //随访记录详情
    public Call<BaseResponse<SuifangDetail>> getSuifangRecord(int id,int accountId){
        // Both the record id and accountId are sent; they are not alternatives.
        return retrofit.create(HttpService.class).getSuifangRecord(id,accountId);
    }

    //随访指导意见
    public Call<BaseResponse<Boolean>> suifangAdvice(int visitId,int rank,String advice){
        // rank and advice are forwarded as given, with no range or empty check here.
        return retrofit.create(HttpService.class).suifangAdvice(visitId,rank,advice);
    }

    //服务信列表
    public Call<BaseResponse<List<MyOrderBean>>> getMyOrderList(Map<String,String> params){
        return retrofit.create(HttpService.class).getMyOrderList(params);
    }

    //获取服务详情
    public Call<BaseResponse<MyOrderDetail>> getMyOrderDetail(long id){
        // Takes a long id, while finishOrder below takes an int id.
        return retrofit.create(HttpService.class).getMyOrderDetail(id);
    }

    //提交服务
    public Call<BaseResponse<Boolean>> finishOrder(int id,String checkNo){
        // checkNo is sent alongside the int id exactly as the caller supplies it.
        return retrofit.create(HttpService.class).finishOrder(id,checkNo);
    }

    //获健康记录列表
    public Call<BaseResponse<List<HealthRecordList>>> getHealthRecordList(long userId){
        return retrofit.create(HttpService.class).getHealthRecordList(userId);
    }

    //获健康记录详情
    public Call<BaseResponse<HealthCheckRecordDetail>> getHealthRecordDetail(long id){
        return retrofit.create(HttpService.class).getHealthRecordDetail(id);
    }

//    -----------------------------------------账号指导------------------------------------

    //提交账号建议
    public Call<BaseResponse<Boolean>> accountSuggest(RequestBody body){
        // The RequestBody is forwarded untouched. The caller builds it and chooses its media type,
        // unlike the methods that take separate fields. The same applies to expertHelp,
        // createGroup, putGroupName and the RequestBody overloads of addGroupMember and
        // deleteGroupMember.
        return retrofit.create(HttpService.class).accountSuggest(body);
    }

    //获账号建议列表
    public Call<BaseResponse<List<AccountSuggest>>> accountSuggestList(long userId, int pageNo){
        // Sends userId and pageNo only; page size is left to the service.
        return retrofit.create(HttpService.class).accountSuggestList(userId, pageNo);
    }

//-----------------------------------------专家会诊------------------------------------
    //专家会诊列表
    public Call<BaseResponse<List<ExpertHelp>>> expertHelpList(String accountId, int pageNo){
        // The account id is sent as a String here, the page number as an int like the other list
        // calls.
        return retrofit.create(HttpService.class).expertHelpList(accountId, pageNo);
    }

    //发起专家会诊申请
    public Call<BaseResponse<Boolean>> expertHelp(RequestBody body){
        return retrofit.create(HttpService.class).expertHelp(body);
    }

//-----------------------------------------理医生群------------------------------------
    //获理医生群列表
    public Call<BaseResponse<List<ItemGroupDoctorMail>>> groupDoctorList(Map<String,String> map){
        // groupDoctorList and groupList both take a map but return different item types,
        // ItemGroupDoctorMail and ItemDoctorGroup, and call different service methods.
        return retrofit.create(HttpService.class).groupDoctorList(map);
    }

    //创建理医生群
    public Call<BaseResponse<CreateGroupDoctor>> createGroup(RequestBody body){
        return retrofit.create(HttpService.class).createGroup(body);
    }

    //理医生群详情
    public Call<BaseResponse<DoctorGroupDetail>> groupDetail(long groupId){
        // Returns DoctorGroupDetail, whereas getGroupDetail earlier in this class returns
        // GroupDetail for a groupId of the same long type.
        return retrofit.create(HttpService.class).groupDetail(groupId);
    }

    //修改群名称
    public Call<BaseResponse<Boolean>> putGroupName(RequestBody body){
        return retrofit.create(HttpService.class).putGroupName(body);
    }

    //理医生群列表
    public Call<BaseResponse<List<ItemDoctorGroup>>> groupList(Map<String,String> map){
        return retrofit.create(HttpService.class).groupList(map);
    }

    //添加群成员
    public Call<BaseResponse<Boolean>> addGroupMember(RequestBody body){
        return retrofit.create(HttpService.class).addGroupMember(body);
    }

    //删除群成员
    public Call<BaseResponse<Boolean>> deleteGroupMember(RequestBody body){
        return retrofit.create(HttpService.class).deleteGroupMember(body);
    }

    //退出群
    public Call<BaseResponse<Boolean>> quitGroup(long groupId){
        // Only groupId is sent, so this call does not name the member who leaves.
        return retrofit.create(HttpService.class).quitGroup(groupId);
    }

}
