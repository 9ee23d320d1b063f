/*
 * Declares the app's HTTP surface as one Retrofit service interface. Each abstract method names a
 * relative server path, an HTTP verb and how its arguments are encoded, and returns an RxJava
 * Observable that the Retrofit-generated implementation fills with the reply converted into a
 * model bean. Arguments reach the server as form-encoded fields (@Field, @FieldMap), URL query
 * parameters (@Query), multipart parts for image uploads, a request body (@Body) or a whole URL
 * (@Url). The interface holds no state: nothing is sent until a returned Observable is subscribed,
 * and each subscription issues its own request. Many paths are bound to more than one method,
 * either overloads or differently named methods that send different argument sets or read the
 * reply into different beans, so the Java method picked decides both the request shape and the
 * result type.
 */
package com.fentebex.customermanagement.network.api;

import com.fentebex.customermanagement.model.AccountPayableDetailBean;
import com.fentebex.customermanagement.model.AccountPayableListBean;
import com.fentebex.customermanagement.model.AchieveBean;
import com.fentebex.customermanagement.model.AchieveIndexBean;
import com.fentebex.customermanagement.model.AchieveJituanBean;
import com.fentebex.customermanagement.model.AchieveListBean;
import com.fentebex.customermanagement.model.AchievePersonBean;
import com.fentebex.customermanagement.model.AchieveTeamBean;
import com.fentebex.customermanagement.model.AchievementRankListBean;
import com.fentebex.customermanagement.model.AddMenuBean;
import com.fentebex.customermanagement.model.AddMenuBean2;
import com.fentebex.customermanagement.model.AddMyGoal;
import com.fentebex.customermanagement.model.AdjustRestApproverList;
import com.fentebex.customermanagement.model.AdjustRestDetailBean;
import com.fentebex.customermanagement.model.AdjustRestList;
import com.fentebex.customermanagement.model.AppRoleBean;
import com.fentebex.customermanagement.model.AppliedListBean;
import com.fentebex.customermanagement.model.AppproblemfeekbackBean;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.model.ApprovalFirstFloorBean;
import com.fentebex.customermanagement.model.ApprovalNewsListBean;
import com.fentebex.customermanagement.model.ApprovalNotificationBean;
import com.fentebex.customermanagement.model.ApproverCheckBean;
import com.fentebex.customermanagement.model.ApproverListBean;
import com.fentebex.customermanagement.model.AttenceGroupResult;
import com.fentebex.customermanagement.model.AttendanceCountInfoBean;
import com.fentebex.customermanagement.model.AttendanceGroupNewList;
import com.fentebex.customermanagement.model.AuthorityMemberListBean;
import com.fentebex.customermanagement.model.BaoxiaoDetail2Bean;
import com.fentebex.customermanagement.model.BaoxiaoList2bean;
import com.fentebex.customermanagement.model.BaoxiaoListBean;
import com.fentebex.customermanagement.model.BaoxiaoManageBean;
import com.fentebex.customermanagement.model.BaoxiaoManageDetailBean;
import com.fentebex.customermanagement.model.BillBean;
import com.fentebex.customermanagement.model.BorrowDetailBean;
import com.fentebex.customermanagement.model.BorrowListBean;
import com.fentebex.customermanagement.model.BrandListBean;
import com.fentebex.customermanagement.model.BukaDetailBean;
import com.fentebex.customermanagement.model.BukaListBean;
import com.fentebex.customermanagement.model.BusinessBean;
import com.fentebex.customermanagement.model.CRMBean;
import com.fentebex.customermanagement.model.CaigouContactListBean;
import com.fentebex.customermanagement.model.CaigouContractDetailBean;
import com.fentebex.customermanagement.model.CaigouInOrderBean;
import com.fentebex.customermanagement.model.CaigouOrderBean;
import com.fentebex.customermanagement.model.CheckPositionResult;
import com.fentebex.customermanagement.model.CheckTeamBean;
import com.fentebex.customermanagement.model.CheckWorkMonthCountBean;
import com.fentebex.customermanagement.model.CheckWorkPersonBean;
import com.fentebex.customermanagement.model.CheckWorkTeamBean;
import com.fentebex.customermanagement.model.CheckWorkTeamToPersonBean;
import com.fentebex.customermanagement.model.ChooseExecutorResult;
import com.fentebex.customermanagement.model.ChooseProjectResult;
import com.fentebex.customermanagement.model.CollectMoneyBean;
import com.fentebex.customermanagement.model.CollectMoneyDetailBean;
import com.fentebex.customermanagement.model.CommitProjectBean;
import com.fentebex.customermanagement.model.CommodityDetailResult;
import com.fentebex.customermanagement.model.CompanyCapitalResult;
import com.fentebex.customermanagement.model.CompanyPayalbeBean;
import com.fentebex.customermanagement.model.CompanySalesResult;
import com.fentebex.customermanagement.model.CompanysAttendanceResult;
import com.fentebex.customermanagement.model.ContractListBean;
import com.fentebex.customermanagement.model.ContractTeamBean;
import com.fentebex.customermanagement.model.CooperateBean;
import com.fentebex.customermanagement.model.CostIndexBean;
import com.fentebex.customermanagement.model.CustomCooperateRecordBean;
import com.fentebex.customermanagement.model.CustomCopanyCountBean;
import com.fentebex.customermanagement.model.CustomCountBean;
import com.fentebex.customermanagement.model.CustomFollowBean;
import com.fentebex.customermanagement.model.CustomHeadBean;
import com.fentebex.customermanagement.model.CustomInfoBean;
import com.fentebex.customermanagement.model.CustomNewAddBean;
import com.fentebex.customermanagement.model.CustomTeamDetailBean;
import com.fentebex.customermanagement.model.CustomTeamVpBean;
import com.fentebex.customermanagement.model.CustomTypeBean;
import com.fentebex.customermanagement.model.CustomerDealBean;
import com.fentebex.customermanagement.model.CustomerRankBean;
import com.fentebex.customermanagement.model.CustomerRegionBean;
import com.fentebex.customermanagement.model.CustomerStaffBean;
import com.fentebex.customermanagement.model.DailyLogDetailResult;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.DangAnImgListBean;
import com.fentebex.customermanagement.model.DangAnListBean;
import com.fentebex.customermanagement.model.DepartmentResult;
import com.fentebex.customermanagement.model.DictBean;
import com.fentebex.customermanagement.model.DownloadAchieveBean;
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.EditEmployeeInfo;
import com.fentebex.customermanagement.model.EmployeeBean;
import com.fentebex.customermanagement.model.EmployeeCostIndexBean;
import com.fentebex.customermanagement.model.EnterpriseListBean;
import com.fentebex.customermanagement.model.EvectioApproveResult;
import com.fentebex.customermanagement.model.EvectionDetailResult;
import com.fentebex.customermanagement.model.ExceedExpectedPayBean;
import com.fentebex.customermanagement.model.ExpensesInfo;
import com.fentebex.customermanagement.model.FeekbackDetailBean;
import com.fentebex.customermanagement.model.FenPeiBean;
import com.fentebex.customermanagement.model.FollowRecordList;
import com.fentebex.customermanagement.model.FollowTypeBean;
import com.fentebex.customermanagement.model.GetCustomListBean;
import com.fentebex.customermanagement.model.GetRoleInfoByIdBean;
import com.fentebex.customermanagement.model.GoDetailBean;
import com.fentebex.customermanagement.model.GoalAdmin2Bean;
import com.fentebex.customermanagement.model.GoalWeekBean;
import com.fentebex.customermanagement.model.GoodsClassifyListBean;
import com.fentebex.customermanagement.model.GoodsDetail2Bean;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.model.GoodsListBean;
import com.fentebex.customermanagement.model.GoodsSeriesListBean;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.model.GroupCapitalResult;
import com.fentebex.customermanagement.model.GroupLimitsResult;
import com.fentebex.customermanagement.model.GroupMissionResult;
import com.fentebex.customermanagement.model.GroupSalesResult;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.InStoreList2Bean;
import com.fentebex.customermanagement.model.InStoreListBean;
import com.fentebex.customermanagement.model.IncomeBean;
import com.fentebex.customermanagement.model.IncomeBean2;
import com.fentebex.customermanagement.model.IncomeDetailBean;
import com.fentebex.customermanagement.model.IndexMenuResult;
import com.fentebex.customermanagement.model.IndexTwoBean;
import com.fentebex.customermanagement.model.LeaveDetailBean;
import com.fentebex.customermanagement.model.LeaveListBean;
import com.fentebex.customermanagement.model.LogBean;
import com.fentebex.customermanagement.model.LogDetail;
import com.fentebex.customermanagement.model.LogManagerBean;
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.model.LoginBean;
import com.fentebex.customermanagement.model.MissionDetailResult;
import com.fentebex.customermanagement.model.MissionForBossBean;
import com.fentebex.customermanagement.model.MissionListBean;
import com.fentebex.customermanagement.model.MissionListResult;
import com.fentebex.customermanagement.model.MissionTeamListResult;
import com.fentebex.customermanagement.model.MoneyBean;
import com.fentebex.customermanagement.model.MonitorListResult;
import com.fentebex.customermanagement.model.MonthCheckPersonBean;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.MyGoalListBean;
import com.fentebex.customermanagement.model.MyInfo;
import com.fentebex.customermanagement.model.NewCostIndex2Bean;
import com.fentebex.customermanagement.model.NewCostListBean;
import com.fentebex.customermanagement.model.NewTeamCostListBean;
import com.fentebex.customermanagement.model.NewTeamEmployeeBean;
import com.fentebex.customermanagement.model.NewTeamLogListBean;
import com.fentebex.customermanagement.model.NewsIndexNumberBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.NotificationAttendanceResult;
import com.fentebex.customermanagement.model.NotificationBriefingResult;
import com.fentebex.customermanagement.model.NotificationIndexResult;
import com.fentebex.customermanagement.model.NotificationMissionDetailResult;
import com.fentebex.customermanagement.model.NotificationMissionResult;
import com.fentebex.customermanagement.model.NotificationNoticeResult;
import com.fentebex.customermanagement.model.NotificationProjectDetailResult;
import com.fentebex.customermanagement.model.NotificationProjectResult;
import com.fentebex.customermanagement.model.OperateReportBean;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.model.OrganizationSearchResult;
import com.fentebex.customermanagement.model.OutSideBean;
import com.fentebex.customermanagement.model.OutStoreDetailBean2;
import com.fentebex.customermanagement.model.OutStoreListBean;
import com.fentebex.customermanagement.model.OutStoreListBean2;
import com.fentebex.customermanagement.model.OutsideListBean;
import com.fentebex.customermanagement.model.PayListResult;
import com.fentebex.customermanagement.model.PayableHuokuanDetailListBean;
import com.fentebex.customermanagement.model.PaymentApplicationList2Bean;
import com.fentebex.customermanagement.model.PaymentApproverListBean;
import com.fentebex.customermanagement.model.PaymentBean;
import com.fentebex.customermanagement.model.PaymentDetail2Bean;
import com.fentebex.customermanagement.model.PaymentIndexBean;
import com.fentebex.customermanagement.model.PaymentIndexInfoBean;
import com.fentebex.customermanagement.model.PaymentTwoList;
import com.fentebex.customermanagement.model.PaymentsInfoBean;
import com.fentebex.customermanagement.model.PeopleMoneyBean;
import com.fentebex.customermanagement.model.PersonalAttendanceDateInfo;
import com.fentebex.customermanagement.model.PersonalAttendanceInfo;
import com.fentebex.customermanagement.model.PersonalAttendanceMonthInfo;
import com.fentebex.customermanagement.model.PersonalSalesResult;
import com.fentebex.customermanagement.model.ProjectCount;
import com.fentebex.customermanagement.model.ProjectFollowBean;
import com.fentebex.customermanagement.model.ProjectFollowListBean;
import com.fentebex.customermanagement.model.ProjectForBossBean;
import com.fentebex.customermanagement.model.ProjectIndexBean;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.model.ProjectSelectBean;
import com.fentebex.customermanagement.model.ProjectTeamListBean;
import com.fentebex.customermanagement.model.ProjectTeamListResult;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.model.PurchaseDepartBean;
import com.fentebex.customermanagement.model.PurchaseDetail2Bean;
import com.fentebex.customermanagement.model.PurchaseDetailBean;
import com.fentebex.customermanagement.model.PurchaseJituanBean;
import com.fentebex.customermanagement.model.PurchaseListBean2;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsListBean;
import com.fentebex.customermanagement.model.PurchaseWaitListBean;
import com.fentebex.customermanagement.model.QianDaoListBean;
import com.fentebex.customermanagement.model.RankingList;
import com.fentebex.customermanagement.model.ReceivableBean;
import com.fentebex.customermanagement.model.ReceivableDetailBean;
import com.fentebex.customermanagement.model.ReceivableIndexBean;
import com.fentebex.customermanagement.model.ReceivableListBean;
import com.fentebex.customermanagement.model.ReceivablesInfo;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.model.ReimburseSummaryListBean;
import com.fentebex.customermanagement.model.ReimbursementBean;
import com.fentebex.customermanagement.model.ReportForBossBean;
import com.fentebex.customermanagement.model.ReportForDepartBean;
import com.fentebex.customermanagement.model.ReportForEmployeeBean;
import com.fentebex.customermanagement.model.ReportIndexBean;
import com.fentebex.customermanagement.model.RoleListBean;
import com.fentebex.customermanagement.model.RoleListDataBean;
import com.fentebex.customermanagement.model.RulelistBean;
import com.fentebex.customermanagement.model.SaleComfirmDetailBean;
import com.fentebex.customermanagement.model.SaleContractDetailBean;
import com.fentebex.customermanagement.model.SaleContractListBean;
import com.fentebex.customermanagement.model.SaleDetailBean;
import com.fentebex.customermanagement.model.SaleDetailBean2;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.model.SaleListBean2;
import com.fentebex.customermanagement.model.SalePaymentIncompleteBean;
import com.fentebex.customermanagement.model.SaleReportBean;
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean;
import com.fentebex.customermanagement.model.SaleReturnGoodsListBean;
import com.fentebex.customermanagement.model.SelectBean;
import com.fentebex.customermanagement.model.SelectSaleListBean;
import com.fentebex.customermanagement.model.ShoukuanBean;
import com.fentebex.customermanagement.model.StockListBean;
import com.fentebex.customermanagement.model.StockSeriesListBean;
import com.fentebex.customermanagement.model.StoreDepartBean;
import com.fentebex.customermanagement.model.StoreGoodsDetailBean;
import com.fentebex.customermanagement.model.StoreInBean;
import com.fentebex.customermanagement.model.StoreInDetail;
import com.fentebex.customermanagement.model.StoreJituanBean;
import com.fentebex.customermanagement.model.StoreOutDetailBean;
import com.fentebex.customermanagement.model.StringDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.SupplierCooperateRecordListBean;
import com.fentebex.customermanagement.model.SupplierInfoBean;
import com.fentebex.customermanagement.model.SupplierListBean;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.model.SupplierListRegion;
import com.fentebex.customermanagement.model.SupplierTypeListResult;
import com.fentebex.customermanagement.model.TargetCountBean;
import com.fentebex.customermanagement.model.TeamAttendanceDayInfoBean;
import com.fentebex.customermanagement.model.TeamAttendanceLisBean;
import com.fentebex.customermanagement.model.TeamBean;
import com.fentebex.customermanagement.model.TeamCustomListBean;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.model.TeamInfo;
import com.fentebex.customermanagement.model.TeamMemberResult;
import com.fentebex.customermanagement.model.ToBeDoneBean;
import com.fentebex.customermanagement.model.TodayAchievementIndexBean;
import com.fentebex.customermanagement.model.UpdateInfo;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.model.WorkOverTimeApproverList;
import com.fentebex.customermanagement.model.WorkOverTimeList;
import com.fentebex.customermanagement.model.WorkTimeDetail;
import com.fentebex.customermanagement.model.YearBean;
import com.fentebex.customermanagement.model.approverMenuTwo;
import com.fentebex.customermanagement.model.contract.ContractDetailsBean;
import com.fentebex.customermanagement.model.contract.ContractDetailsNewBean;
import com.fentebex.customermanagement.model.contract.ContractListNewBean;
import com.fentebex.customermanagement.model.contract.ContractListSimplicityBean;
import com.fentebex.customermanagement.model.contract.ContractNewsBean;
import com.fentebex.customermanagement.model.contract.ContractPaymentListBean;
import com.fentebex.customermanagement.model.contract.ContractWarnListBean;
import com.fentebex.customermanagement.model.contract.HomeContractBean;
import com.fentebex.customermanagement.model.contract.ProjectBean;
import com.fentebex.customermanagement.model.contract.SettlementMethodBean;
import com.fentebex.customermanagement.model.meeting.MeetingDetailsBean;
import com.fentebex.customermanagement.model.meeting.MeetingListBean;
import com.fentebex.customermanagement.model.personnel.manager.JudeBean;
import com.fentebex.customermanagement.model.personnel.manager.RecruitmentNewsBean;
import com.fentebex.customermanagement.model.personnel.manager.RecruitmentStatisticsBean;
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean;
import com.fentebex.customermanagement.model.personnel.manager.ResumeListBean;
import com.fentebex.customermanagement.model.report.to.me.ReportPersonnelBean;
import com.fentebex.customermanagement.model.report.to.me.ReportToMeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetworkApi {
    //获取登录验证码
    @FormUrlEncoded
    @POST("appuser/SendMessage")
    Observable<StringDataResult> getPhoneCodeResult(@Field("phone") String phone, @Field("status") int status);

    //登录
    @FormUrlEncoded
    @POST("appuser/login")
    Observable<LoginBean> getUserLogin(@Field("phone") String phone, @Field("code") String code);



    //合同列表
    @FormUrlEncoded
    @POST("agreement/getContractList")
    Observable<ContractListSimplicityBean> getContractList(@FieldMap Map<String, Object> map);

    //待办合同/待办提醒
    @FormUrlEncoded
    @POST("agreement/getToDoList")
    Observable<ContractListSimplicityBean> getToDoList(@FieldMap Map<String, Object> map);

    //付款阶段 类型接口
    @FormUrlEncoded
    @POST("agreementUpDate/getSettlementMethod")
    Observable<SettlementMethodBean> getSettlementMethod(@FieldMap Map<String, Object> map);

    //选择公司接口
    @FormUrlEncoded
    @POST("agreementUpDate/getCompany")
    Observable<ProjectBean> getCompany(@FieldMap Map<String, Object> map);

    //添加产品接口
    @FormUrlEncoded
    @POST("agreementUpDate/getProduct")
    Observable<ProjectBean> getProduct(@FieldMap Map<String, Object> map);

    //获取客户列表
    @FormUrlEncoded
    @POST("agreementUpDate/getProject")
    Observable<ProjectBean> getProject(@FieldMap Map<String, Object> map);

    //获取合同模板列表接口
    @FormUrlEncoded
    @POST("agreementUpDate/getContractTemplate")
    Observable<ProjectBean> contractTemplate(@FieldMap Map<String, Object> map);


    /**
     * 获取客户合同
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/getContract")
    Observable<ContractListNewBean> getContractListNew(@FieldMap Map<String, Object> map);

    //合同提醒
    @FormUrlEncoded
    @POST("agreementUpDate/getWarnContract")
    Observable<ContractWarnListBean> warnContract(@FieldMap Map<String, Object> map);

    /**
     * Sends whatever keys the caller puts in the map as form fields to
     * agreement/updateContractDetails and gets back only a NoDataResult. Success therefore has to
     * be read from that result's own fields, or from an HttpException when the status is not 2xx.
     * Every map value must be non-null, or Retrofit fails while building the request.
     */
    @FormUrlEncoded
    @POST("agreement/updateContractDetails")
    Observable<NoDataResult> updateContractDetails(@FieldMap Map<String, Object> map);


    /**
     * Uses the agreement/ prefix, whereas contractDetailsNew posts to
     * agreementUpDate/getContractDetails and parses a ContractDetailsNewBean. The two prefixes are
     * separate routes, so moving a screen from one method to the other changes both the server
     * endpoint and the bean the reply is read into.
     */
    @FormUrlEncoded
    @POST("agreement/getContractDetails")
    Observable<ContractDetailsBean> contractDetails(@FieldMap Map<String, Object> map);

    //会议签到列表
    @FormUrlEncoded
    @POST("appattendance/meetList")
    Observable<MeetingListBean> meetingList(@FieldMap Map<String, Object> map);

    //会议签到详情
    @FormUrlEncoded
    @POST("appattendance/meetDetail")
    Observable<MeetingDetailsBean> meetingDetail(@FieldMap Map<String, Object> map);

    //发起签到
    @FormUrlEncoded
    @POST("appattendance/createMeet")
    Observable<NoDataResult> meetingCreate(@FieldMap Map<String, Object> map);

    /**
     * 合同详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/getContractDetails")
    Observable<ContractDetailsNewBean> contractDetailsNew(@FieldMap Map<String, Object> map);

    /**
     * 客户合同 首页
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/getContractFrontPage")
    Observable<HomeContractBean> getContract(@FieldMap Map<String, Object> map);

    /**
     * 更换合同
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/changeContract")
    Observable<ProjectBean> changeContract(@FieldMap Map<String, Object> map);

    /**
     * 合同审批
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/saveContractApprove")
    Observable<NoDataResult> contractApprove(@FieldMap Map<String, Object> map);

    /**
     * 合同附件
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agreementUpDate/getContractAppendix")
    Observable<ContractPaymentListBean> contractAppendix(@FieldMap Map<String, Object> map);

    //根据指定用户获取客户合同列表返回未完成付款合同列表
    @FormUrlEncoded
    @POST("appPurSta/overdueCount")
    Observable<ExceedExpectedPayBean> getExceedExpectedPay(@FieldMap Map<String, Object> map);

    //日志管理
    @FormUrlEncoded
    @POST("sys/log/getLogList")
    Observable<LogManagerBean> logManager(@FieldMap Map<String, Object> map);

    //运营提报
    @FormUrlEncoded
    @POST("appPurSta/countData")
    Observable<OperateReportBean> getOperateReport(@FieldMap Map<String, Object> map);

    /**
     * The path segment "ListData" is capitalised, and URL paths are case-sensitive on the wire, so
     * it must be kept exactly as written. The map's keys become the form field names unchanged, so
     * the caller alone decides which filters reach appPurSta and how they are spelled.
     */
    @FormUrlEncoded
    @POST("appPurSta/ListData")
    Observable<CaigouOrderBean> getCaigouOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("appPurSta/listStoreData")
    Observable<CaigouInOrderBean> getCaigouInOrder(@FieldMap Map<String, Object> map);

    /*
     *修改密码
     * */
    @FormUrlEncoded
    @POST("appuser/pwdUpdate")
    Observable<NoDataResult> pwdUpdate(@FieldMap Map<String, Object> map);

    /**
     * Posts to appuser/savePwdUpdate, a different route from the appuser/pwdUpdate call just
     * above, although both take a free-form map and return NoDataResult. The interface imposes no
     * order between the two; any required sequence lives in the callers and the server.
     */
    @FormUrlEncoded
    @POST("appuser/savePwdUpdate")
    Observable<NoDataResult> changePassword(@FieldMap Map<String, Object> map);

    /**
     * 获取员工个人信息
     */
    @FormUrlEncoded
    @POST("appuser/getEmployeeInfo")
    Observable<MyInfo> getMyInfoBean(@Field("employee_id") int employee_id);

    /**
     * 更新个人信息
     */
    @FormUrlEncoded
    @POST("appuser/updateEmployee")
    Observable<NoDataResult> updataMyInfoBean(@Field("user_id") int user_id, @Field("employee_name") String employee_name, @Field("birthday") String birthday, @Field("sex") String sex, @Field("email") String email,
                                              @Field("contacts_name") String contacts_name, @Field("contacts_phone") String contacts_phone);

    /**
     * 上传头像
     *
     * @param file
     */
    @POST("appuser/UploadHeadImg")
    @Multipart
    Observable<StringDataResult> uploadHeadImg(@Query("user_id") int user_id, @Part List<MultipartBody.Part> file);

    /**
     * 更新app
     */
    @FormUrlEncoded
    @POST("app/getVersion")
    Observable<UpdateInfo> getAppVersionCheck(@Field("type") String type);

    /*
     * 获取首页菜单
     * */
    @GET("appuser/getIndexMenu")
    Observable<HomeBean> getHome(@Query("employee_id") int employee_id);
    //两层
    @GET("appuser/getTwoIndexMenu")
    Observable<HomeBean> getHome2(@Query("employee_id") int employee_id);

    /**
     * Unlike getHome and getHome2, which are GETs carrying employee_id in the query string, this
     * sends employee_id as a form field in a POST body. Because the parameter is a primitive int
     * it is always present, so an unset id of 0 is still sent as employee_id=0 and is not omitted.
     */
    @FormUrlEncoded
    @POST("appuser/getThreeIndexMenu")
    Observable<HomeBean> getHome3(@Field("employee_id") int employee_id);

    /**
     * Issues exactly the same GET appuser/getIndexMenu request as getHome, with the same
     * employee_id query, but converts the reply into IndexMenuResult instead of HomeBean. Only the
     * bean's structure differs, so the choice between the two methods depends on which fields the
     * caller needs to read.
     */
    @GET("appuser/getIndexMenu")
    Observable<IndexMenuResult> getIndexMenuResult(@Query("employee_id") int employee_id);

    /*
     * 获取新增的首页菜单
     * */
    @GET("appuser/getaddIndexMenu")
    Observable<AddMenuBean> getAddMenu(@Query("employee_id") int employee_id);
    //两层
    @GET("appuser/getTwoaddIndexMenu")
    Observable<AddMenuBean2> getAddMenu2(@Query("employee_id") int employee_id);

    //工作需要处理

    @FormUrlEncoded
    @POST("appuser/getWorkIndexMenu")
    Observable<HomeBean> workIndexMenu(@Field("employee_id") int employee_id);

    /**
     * Fetches the business menu for one employee as a form POST. It is parallel to workIndexMenu
     * and getHome3, which hit neighbouring appuser menu routes with the same single employee_id
     * field, but this one parses the reply into BusinessBean rather than HomeBean.
     */
    @FormUrlEncoded
    @POST("appuser/getBusinessIndexMenu")
    Observable<BusinessBean> getBusinessBean(@Field("employee_id") int employee_id);

    /*
     *  获取个人中心菜单
     * */
    @FormUrlEncoded
    @POST("appuser/getMenu")
    Observable<HomeBean> getMenu(@FieldMap Map<String, Object> map);

    /*
     *  任务统计
     * */
    @FormUrlEncoded
    @POST("apptask/getTaskGroupIndex")
    Observable<MissionForBossBean> getMissionForBossBean(@Field("enterprise_id") int enterprise_id);

    /*
     *  任务统计
     * */
    @FormUrlEncoded
    @POST("apptask/getTaskGroupIndex")
    Observable<GroupMissionResult> getGroupMission(@Field("enterprise_id") int enterprise_id);

    /*
     *  任务列表
     * */
    @GET("apptask/getTeamTaskList")
    Observable<MissionTeamListResult> getTeamMissionList(@Query("employee_id") int employee_id, @Query("team_id") int team_id, @Query("type") int type, @Query("status") int status, @Query("executors_type") int executors_type);

    /*
     *  任务列表
     * */
    @GET("apptask/getTaskList")
    Observable<MissionListResult> getMissionList(@Query("employee_id") int employee_id, @Query("team_id") int team_id, @Query("executors_type") int executors_type, @Query("type") int type, @Query("status") int status, @Query("page") int page, @Query("rows") int rows);

    /**
     * Overload of getMissionList on the same apptask/getTaskList path, but sent as a form-encoded
     * POST of arbitrary map fields rather than a GET with seven fixed query parameters, and parsed
     * into MissionListBean instead of MissionListResult. Java overload resolution selects this
     * version whenever a single Map argument is passed.
     */
    @FormUrlEncoded
    @POST("apptask/getTaskList")
    Observable<MissionListBean> getMissionList(@FieldMap Map<String, Object> map);

    /*
     *  添加任务
     * */
    @FormUrlEncoded
    @POST("apptask/saveTask")
    Observable<NoDataResult> getSaveMission(@Field("type") int type, @Field("create_id") int create_id, @Field("task_title") String task_title, @Field("task_body") String task_body, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("executors_id") String executors_id,
                                            @Field("executors_name") String executors_name, @Field("copys_id") String copys_id, @Field("copys_name") String copys_name, @Field("executors_team_id") String executors_team_id, @Field("executors_team_name") String executors_team_name,
                                            @Field("imgs") String imgs, @Field("enterprise_id") int enterprise_id);

    /**
     * 小组长添加任务
     * 无部门
     *
     * @param type
     * @param create_id
     * @param task_title
     * @param task_body
     * @param start_time
     * @param end_time
     * @param executors_id
     * @param executors_name
     * @param copys_printed_id
     * @param copys_printed_name
     * @param enterprise_id
     * @return
     */
    @FormUrlEncoded
    @POST("apptask/saveTask")
    Observable<NoDataResult> getSaveTeamMission(@Field("type") int type, @Field("create_id") int create_id, @Field("task_title") String task_title, @Field("task_body") String task_body, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("executors_team_id") String executors_id,
                                                @Field("executors_team_name") String executors_name, @Field("copys_id") String copys_printed_id, @Field("copys_name") String copys_printed_name, @Field("enterprise_id") int enterprise_id);

    /**
     * 任务详情
     */
    @GET("apptask/getTaskInfo")
    Observable<MissionDetailResult> getMissionDetail(@Query("task_id") int task_id,@Query("employee_id") int employee_id);

    /**
     * 转交任务
     */
    @FormUrlEncoded
    @POST("apptask/updateTastStatus")
    Observable<NoDataResult> getTransmitMission(@Field("employee_id") int employee_id, @Field("task_id") int task_id, @Field("executors_id") int executors_id, @Field("executors_name") String executors_name);

    /**
     * 完成任务
     */
    @FormUrlEncoded
    @POST("apptask/updateTastStatus")
    Observable<NoDataResult> getUpdateMissionStatus(@Field("employee_id") int employee_id, @Field("task_id") int task_id, @Field("status") int status, @Field("complete_body") String complete_body, @Field("imgs") String imgs);

    /**
     * Although multipart, this still puts count into the URL query string, so it travels outside
     * the parts. Each MultipartBody.Part in the list is added in list order exactly as built by
     * the caller, including its form-data name. An empty list leaves OkHttp unable to build the
     * multipart body, so the call fails before anything is sent.
     */
    @Multipart
    @POST("apptask/UploadImgs")
    Observable<StringListDataResult> uploadAddMissionMultiplePicture(@Query("count") int count, @Part List<MultipartBody.Part> file);

    /*
     *  添加公告
     * */
    @FormUrlEncoded
    @POST("appnotice/addNotice")
    Observable<NoDataResult> getSaveNotice(@Field("create_id") int create_id, @Field("title") String title, @Field("body") String body, @Field("team_id") String team_id, @Field("imgs") String imgs);

    /**
     * Same shape as the mission image upload, with count in the query string and the parts in the
     * body, but routed to appnotice/UploadImgs. The reply type StringListDataResult is shared with
     * the other UploadImgs methods here, so all of them are read through one bean.
     */
    @Multipart
    @POST("appnotice/UploadImgs")
    Observable<StringListDataResult> uploadAddNoticeMultiplePicture(@Query("count") int count, @Part List<MultipartBody.Part> file);

    /**
     * Generic picture upload routed to appcustomer/UploadImgs with a count query parameter.
     * Nothing here checks that count equals the list size. For example, count=3 with two parts is
     * sent exactly as given, and any reconciliation is left to the server.
     */
    @Multipart
    @POST("appcustomer/UploadImgs")
    Observable<StringListDataResult> uploadMultiplePicture(@Query("count") int count, @Part List<MultipartBody.Part> file);

    /**
     * Multipart upload to appsalecontract/UploadImgs that carries no query parameters at all: only
     * the parts are sent. The parts' form-data names and content types come entirely from how the
     * caller built each MultipartBody.Part.
     */
    @Multipart
    @POST("appsalecontract/UploadImgs")
    Observable<StringListDataResult> uploadSaleMultiplePicture(@Part List<MultipartBody.Part> file);

    /**
     * Uploads parts to appImages/addList rather than to a module-specific UploadImgs route. There
     * is no count or owner id in the request, so the parts list is the whole payload.
     */
    @Multipart
    @POST("appImages/addList")
    Observable<StringListDataResult> uploadImg(@Part List<MultipartBody.Part> file);

    /*
     *  添加部门
     * */
    @FormUrlEncoded
    @POST("appteam/saveTeamData")
    Observable<NoDataResult> getSaveDepartment(@Field("employee_id") int employee_id, @Field("team_name") String team_name);


    /**
     * Same appteam/saveTeamData path as getSaveDepartment, which always sends exactly employee_id
     * and team_name. This variant lets the caller send any further fields through the map, so
     * extra keys such as a parent team reach the server only through this overload.
     */
    @FormUrlEncoded
    @POST("appteam/saveTeamData")
    Observable<NoDataResult> getAddSubDepart(@FieldMap Map<String, Object> map);

    // 上面判断展示哪种添加部门类型的接口
    @GET("appteam/checkTeam")
    Observable<TeamBean> getTeamName(@Query("team_id") int team_id);

    /**
     * Looks up a single team by id with a form POST. team_id is a primitive int, so an unset 0 is
     * sent as team_id=0, not left out. The reply is parsed into TeamInfo, while the GET
     * appteam/checkTeam lookup above returns a TeamBean.
     */
    @FormUrlEncoded
    @POST("appteam/findByIdTeam")
    Observable<TeamInfo> getTeamInfoById(@Field("team_id") int team_id);

    /**
     * 新建公司
     * username
     * password
     * phone
     * enterprise_name
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("appuser/createEnterprise")
    Observable<NoDataResult> createEnterprise(@FieldMap Map<String, Object> map);

    /**
     * Lists the enterprises tied to one user_id. A 0 id is still posted, since the parameter is
     * primitive. The reply bean, EnterpriseListBean, is the only type on this route;
     * createEnterprise posts to a sibling appuser route with a free-form map.
     */
    @FormUrlEncoded
    @POST("appuser/getEnterpriseList")
    Observable<EnterpriseListBean> getEnterpriseListBean(@Field("user_id") int user_id);

    /**
     * A GET whose only arguments are page and rows, both query parameters. No user, team or
     * enterprise id is passed by this method, so any narrowing of the department list cannot come
     * from its arguments.
     */
    @GET("appteam/getTeamList")
    Observable<DepartmentResult> getDepartmentList(@Query("page") int page, @Query("rows") int rows);

    /*
     *  删除小组
     * */
    @FormUrlEncoded
    @POST("appteam/deleteTeam")
    Observable<NoDataResult> getDeleDepart(@Field("employee_id") int employee_id, @Field("delete_team_id") int delete_team_id);

    /*
     *   公告列表
     * */
    @GET("appnews/getNewsNoticeList")
    Observable<NotificationNoticeResult> getNotificationNoticeList(@Query("employee_id") int employee_id, @Query("page") int page, @Query("rows") int rows);

    /*
     *  删除公告
     * */
    @FormUrlEncoded
    @POST("appnotice/deleteData")
    Observable<NoDataResult> deleteRequest(@FieldMap Map<String, Object> map);

    /*
     *  组织架构
     * */
    @GET("appteam/getTeamFramework")
    Observable<OrganizationResult> getOrganization(@Query("team_id") int team_id);

    /*
     *  组织架构设为小组首长
     * */
    @FormUrlEncoded
    @POST("appteam/setTeam")
    Observable<NoDataResult> getOrganizationSetTeam(@Field("employee_id") int employee_id, @Field("team_id") int team_id, @Field("team_name") String team_name, @Field("team_employee_id") String team_employee_id, @Field("team_employee_name") String team_employee_name, @Field("pid") int pid);

    /*
     *  组织架构 在部门搜索员工
     * */
    @FormUrlEncoded
    @POST("appteam/getTeamPeopleList")
    Observable<OrganizationSearchResult> getOrganizationSearch(@Field("keyword") String keyword, @Field("page") int page, @Field("rows") int rows, @Field("team_id") int team_id);

    /*
     *  添加成员
     * */
    @FormUrlEncoded
    @POST("appteam/saveEmployee")
    Observable<NoDataResult> getSaveMember(@Field("employee_id") int employee_id, @Field("team_id") int team_id, @Field("employee_name") String employee_name, @Field("phone") String phone, @Field("position") String position, @Field("duty") String duty);

    /**
     * Overload that combines free-form map fields with a roleId array. Retrofit emits one roleId
     * field per non-null element, so {3, 7} becomes roleId=3&roleId=7, an empty array adds no
     * roleId field, and a "roleId" key in the map as well would send both.
     */
    @FormUrlEncoded
    @POST("appteam/saveEmployee")
    Observable<NoDataResult> getSaveMember(@FieldMap Map<String, Object> map, @Field("roleId") Object[] roles);

    /*
     *  小组添加成员
     * */
    @FormUrlEncoded
    @POST("appteam/getTeamPeopleList")
    Observable<TeamMemberResult> getTeamMemberList(@Field("team_id") int team_id, @Field("page") int page, @Field("rows") int rows);

    /*
     *  删除成员
     * */
    @FormUrlEncoded
    @POST("appteam/deleteEmployee")
    Observable<NoDataResult> getDeleMember(@Field("employee_id") int employee_id, @Field("delete_employee_id") int delete_employee_id);

    /*
     *  获取成员详情
     * */
    @FormUrlEncoded
    @POST("appteam/editEmployee")
    Observable<EditEmployeeInfo> editEmployee(@Field("employee_id") int employee_id);

    /*
     *  员工权限
     * */
    @FormUrlEncoded
    @POST("appRole/getRoleListData")
    Observable<RoleListDataBean> employeeAuthority(@Field("employeeId") int employeeId);

    /*
     *  显示权限
     * */
    @FormUrlEncoded
    @POST("appRole/listUser")
    Observable<AppRoleBean> appRole(@Field("roleId") Integer roleId);

    /*
     *  修改成员
     * */
    @FormUrlEncoded
    @POST("appteam/updateEmployee")
    Observable<NoDataResult> getUadateMember(@Field("employee_id") int employee_id, @Field("employee_name") String employee_name, @Field("position") String position, @Field("phone") String phone, @Field("team_id") int team_id, @Field("duty") String duty);

    /*
     *  三人以下 部门和成员管理
     * */
    @GET("appteam/checkPosition")
    Observable<CheckPositionResult> getAddMemberChoosePosition();

    /*
     *  部门和成员 选择项目
     * */
    @FormUrlEncoded
    @POST("appteam/checkProject")
    Observable<ChooseProjectResult> getChooseProject(@Field("employee_id") int employee_id);

    /*
     *  部门和成员 提交项目
     * */
    @FormUrlEncoded
    @POST("appteam/saveProject")
    Observable<CommitProjectBean> getCommitProjectResult(@Field("employee_id") int employee_id, @Field("project_name") String project_name, @Field("project_money") String project_money, @Field("customer_id") int customer_id,
                                                         @Field("sign_date") String sign_date, @Field("project_stage") String project_stage, @Field("deal_chance") String deal_chance, @Field("project_body") String project_body, @Field("project_remarks") String project_remarks,
                                                         @Field("project_id") String project_id);

    /*
     *  项目跟进
     * */
    @FormUrlEncoded
    @POST("appteam/saveProjectFollow")
    Observable<NoDataResult> getAddProjectFollow(@Field("project_id") int project_id, @Field("employee_id") int employee_id, @Field("follow_time") String follow_time, @Field("project_stage") String project_stage, @Field("deal_chance") String deal_chance,
                                                 @Field("sign_date") String sign_date, @Field("follow_result") String follow_result, @Field("follow_type") String follow_type, @Field("imgs") String imgs);

    //项目完成总结
    @FormUrlEncoded
    @POST("appteam/completeProject")
    Observable<NoDataResult> saveSummary(@Field("project_id") int project_id, @Field("project_money") String project_money, @Field("payment_type") String payment_type, @Field("product") String product,
                                         @Field("business_body") String business_body, @Field("service_body") String service_body, @Field("contract_date") String contract_date);

    /*
     *  我的目标 获取数据
     * */
    @GET("apptarget/getMyTargetList")
    Observable<MyGoalListBean> getMyGoalList(@Query("employee_id") int employee_id, @Query("team_id") int team_id, @Query("target_type") int target_type, @Query("page") int page);

    /*
     *  查目标
     * */
    @GET("apptarget/getTargetIndex")
    Observable<GoalAdmin2Bean> getGoalAdminPerson(@Query("year") int year, @Query("type") int type, @Query("employee_id") int employee_id);

    /**
     * Hits the same apptarget/getTargetIndex GET as getGoalAdminPerson, with the same year and
     * type, but sends team_id in place of employee_id. The only difference on the wire is which id
     * key appears in the query string, and both read into GoalAdmin2Bean.
     */
    @GET("apptarget/getTargetIndex")
    Observable<GoalAdmin2Bean> getGoalAdminTeam(@Query("year") int year, @Query("type") int type, @Query("team_id") int team_id);

    /**
     * Posts map fields to apptarget/getTargetCount and reads a TargetCountBean. Unlike the
     * neighbouring goal queries, which are GETs with fixed query keys, every filter here is
     * supplied through the map.
     */
    @FormUrlEncoded
    @POST("apptarget/getTargetCount")
    Observable<TargetCountBean> getTargetCount(@FieldMap Map<String, Object> map);

    /*
     *  添加目标
     * */
    @FormUrlEncoded
    @POST("apptarget/saveMyTarget")
    Observable<AddMyGoal> getAddGoal(@Field("employee_id") int employee_id, @Field("target_type") int target_type, @Field("target_month") String target_month, @Field("month_money") long month_money, @Field("team_id") int team_id);

    /**
     * Same apptarget/saveMyTarget route and fields as getAddGoal, plus target_id, so the only
     * difference on the wire is that extra field. month_money is a long written with its decimal
     * digits, for example 150000 becomes month_money=150000, so no fractional amounts can be
     * expressed.
     */
    @FormUrlEncoded
    @POST("apptarget/saveMyTarget")
    Observable<AddMyGoal> updateGoal(@Field("employee_id") int employee_id, @Field("target_type") int target_type, @Field("target_month") String target_month, @Field("month_money") long month_money, @Field("team_id") int team_id,
                                     @Field("target_id") int target_id);


    /*
     *  目标年
     * */
    @GET("apptarget/checkYeak")
    Observable<YearBean> getYearBean();

    /*
     *  目标 我的目标详情
     * */
    @GET("apptarget/getMyTargetInfo")
    Observable<GoDetailBean> getGoalDetail(@Query("target_id") int target_id);

    /*
     *  目标 团队成员目标 详情
     * */
    @FormUrlEncoded
    @POST("apptarget/getTeamTargetInfo")
    Observable<TeamGoalDetailBean> getTeamDetailData(@Field("year") String year, @Field("month") String month, @Field("team_id") int team_id);

    /**
     * Map overload of getTeamDetailData on the same apptarget/getTeamTargetInfo route. Unlike the
     * fixed version, which always posts year, month and team_id, only the keys the caller supplies
     * are sent, so leaving year or month out omits them entirely.
     */
    @FormUrlEncoded
    @POST("apptarget/getTeamTargetInfo")
    Observable<TeamGoalDetailBean> getTeamDetailData(@FieldMap Map<String, Object> map);

    /*
     *  目标 查目标
     * */
    @FormUrlEncoded
    @POST("apptarget/getTargetInfo")
    Observable<GoalWeekBean> getGoalData(@Field("target_id") int target_id);

    /*
     *  考核 数据
     * */
    @FormUrlEncoded
    @POST("appmerit/getMeritTarget")
    Observable<AchieveBean> getAchieveData(@Field("employee_id") int employee_id, @Field("type") int type, @Field("month") String month, @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Overload of getAchieveData without employee_id: the form carries only type and the four
     * period strings. Any of month, week, year or quarter passed as null is dropped from the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("appmerit/getMeritTarget")
    Observable<AchieveBean> getAchieveData(@Field("type") int type, @Field("month") String month, @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Third appmerit/getMeritTarget variant, sending team_id instead of employee_id. The trailing
     * underscore keeps its name apart from the other overloads, whose int-then-int signature
     * (employee_id, type) would otherwise clash with (team_id, type).
     */
    @FormUrlEncoded
    @POST("appmerit/getMeritTarget")
    Observable<AchieveBean> getAchieveData_(@Field("team_id") int team_id, @Field("type") int type, @Field("month") String month, @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * A parameterless GET to appmerit/check that returns a SelectBean. Because there are no
     * arguments, every call produces an identical request.
     */
    @GET("appmerit/check")
    Observable<SelectBean> getSelectBean();

    /*
     *  通知 考勤
     * */
    @FormUrlEncoded
    @POST("appnews/getNewsAttendanceList")
    Observable<NotificationAttendanceResult> getNotificationAttendance(@FieldMap Map<String, Object> map);

    /*
     *  通知 汇报
     * */
    @FormUrlEncoded
    @POST("appnews/getNewsReportList")
    Observable<NotificationBriefingResult> getNotificationBriefingList(@Field("employee_id") int employee_id, @Field("news_report_type") int news_report_type, @Query("page") int page, @Query("rows") int rows);

    /*
     *  通知 首页
     * */
    @GET("appnews/getNewsIndex")
    Observable<NotificationIndexResult> getNotificationIndex(@Query("employee_id") int employee_id);

    /*
     *  通知 任务列表
     * */
    @FormUrlEncoded
    @POST("appnews/getNewsTaskList")
    Observable<NotificationMissionResult> getNotificationMissionList(@Field("employee_id") int employee_id, @Field("news_task_type") int news_task_type, @Query("page") int page, @Query("rows") int rows);

    /*
     *  通知 任务详情
     * */
    @GET("appnews/getNewsTaskInfo")
    Observable<NotificationMissionDetailResult> getNotificationMissionDetail(@Query("news_task_id") int news_task_id);

    /*
     *  通知 任务详情 删除任务
     * */
    @GET("appnews/deleteNewsTask")
    Observable<NoDataResult> getDeleOneNotificationMission(@Query("news_task_id") int news_task_id);

    /**
     * Deletes a project notification with a GET whose only input is news_project_id in the query
     * string. Since it is a GET, the id appears in the URL.
     */
    @GET("appnews/deleteNewsProject")
    Observable<NoDataResult> ApiDeleOneNotificationProject(@Query("news_project_id") int news_project_id);

    /*
     * 通知 项目列表
     * */
    @FormUrlEncoded
    @POST("appnews/getNewsProjectList")
    Observable<NotificationProjectResult> getNotificationProjectList(@Field("employee_id") int employee_id, @Query("page") int page, @Query("rows") int rows);

    /*
     *  通知 项目详情
     * */
    @GET("appnews/getNewsProjectInfo")
    Observable<NotificationProjectDetailResult> getNotificationProjectDetail(@Query("news_project_id") int news_project_id);

    /*
     *  工作日志 日志列表
     * */
    @FormUrlEncoded
    @POST("appcustomer/getLogList")
    Observable<DailyLogResult> getDailyLog(@Field("employee_id") int employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date, @Field("log_type") int log_type, @Field("page") int page, @Field("rows") int rows, @Field("type") int type);

    /**
     * Map overload of getDailyLog on the same appcustomer/getLogList route and bean. Unlike the
     * seven-argument version, which always sends every key including zeros, only the keys placed
     * in the map are posted.
     */
    @FormUrlEncoded
    @POST("appcustomer/getLogList")
    Observable<DailyLogResult> getDailyLog(@FieldMap Map<String, Object> map);

    /**
     * Same appcustomer/getLogList route as both getDailyLog overloads, but the reply is read into
     * NewTeamLogListBean. The parameter is declared as HashMap, so the compiler accepts only a
     * HashMap or a subclass, not any Map.
     */
    @FormUrlEncoded
    @POST("appcustomer/getLogList")
    Observable<NewTeamLogListBean> getDailyLog2(@FieldMap HashMap<String, Object> map);

    /*
     *  工作日志 发表日志
     * */
    @FormUrlEncoded
    @POST("appcustomer/saveLog")
    Observable<NoDataResult> getAddDailyLog(@Field("employee_id") int employee_id, @Field("title") String title, @Field("body") String body, @Field("log_type") String log_type);

    /**
     * Map overload of getAddDailyLog on appcustomer/saveLog. It can carry keys beyond the fixed
     * version's employee_id, title, body and log_type, which are sent only when the caller puts
     * them in the map.
     */
    @FormUrlEncoded
    @POST("appcustomer/saveLog")
    Observable<NoDataResult> getAddDailyLog(@FieldMap Map<String, Object> map);

    /*
     *  工作日志 日志详情
     * */
    @FormUrlEncoded
    @POST("appcustomer/getLogInfo")
    Observable<DailyLogDetailResult> getLogInfo(@Field("log_id") int log_id);

    /*
     *  发送日志评论
     * */
    @FormUrlEncoded
    @POST("appcustomer/saveMessage")
    Observable<NoDataResult> getSendWords(@Field("employee_id") int employee_id, @Field("log_id") int log_id, @Field("reply_employee_id") int reply_employee_id, @Field("body") String body);

    /*
     *  考勤组 选择日期修改数据
     * */
    @FormUrlEncoded
    @POST("appattendance/getEmployeeAttendanceGroup")
    Observable<CheckWorkPersonBean> getCheckWorkPersonBean(@Field("employee_id") int employee_id, @Field("attendance_group_date") String attendance_group_date, @Field("enterprise_id") int enterprise_id);

    /*
     *  考勤组
     * */
    @FormUrlEncoded
    @POST("appattendance/getAttendanceGroupNewList")
    Observable<AttendanceGroupNewList> AttendanceGroupNewList(@FieldMap Map<String, Object> map);

    /**
     * Lists attendance groups for one enterprise with paging. A null keyword is omitted from the
     * form instead of being sent as an empty string, while page and rows, being ints, are always
     * posted.
     */
    @FormUrlEncoded
    @POST("appattendance/getAttendanceGroupList")
    Observable<AttenceGroupResult> getAttenceGroup(@Field("enterprise_id") int enterprise_id,
                                                   @Field("keyword") String keyword, @Field("page") int page, @Field("rows") int rows);

    /**
     * Map-driven query for attendance count information, parsed into AttendanceCountInfoBean. Each
     * map entry becomes one form field named by its key.
     */
    @FormUrlEncoded
    @POST("appattendance/getAttendanceCountInfo")
    Observable<AttendanceCountInfoBean> getAttendanceCountInfoBean(@FieldMap Map<String, Object> map);


    /**
     * Saves an attendance group from map fields. Only a NoDataResult comes back, so the saved
     * group is not returned; re-reading it needs one of the list queries such as
     * AttendanceGroupNewList.
     */
    @FormUrlEncoded
    @POST("appattendance/saveAttendanceGroup")
    Observable<NoDataResult> getSetAttence(@FieldMap Map<String, Object> map);

    /**
     * Fetches enterprise-wide attendance counts for one date, sent as a string with no format
     * check here, so the server receives exactly what the caller built.
     */
    @FormUrlEncoded
    @POST("appattendance/getEnterpriseCount")
    Observable<CompanysAttendanceResult> getCompanysAttendance(@Field("enterprise_id") int enterprise_id, @Field("date") String date);

    /*
     *  小组/部门考勤组 月份列表
     * */
    @FormUrlEncoded
    @POST("appattendance/getTeamMonthAttendanceCount")
    Observable<CheckWorkMonthCountBean> getCheckWorkMonthCount(@Field("enterprise_id") int enterprise_id, @Field("month") String month);

    /*
     *  小组考勤组
     * */
    @FormUrlEncoded
    @POST("appattendance/getTeamAttendanceInfo")
    Observable<CheckWorkTeamBean> getCheckWorkTeamBean(@Field("team_id") int team_id, @Field("date") String date);

    /*
     *  小组考勤组 到人员
     * */
    @FormUrlEncoded
    @POST("appattendance/getTeamEmployeeAttendance")
    Observable<CheckWorkTeamToPersonBean> getCheckWorkTeamToPerson(@Field("team_id") int team_id, @Field("date") String date, @Field("type") String type);

    //导出小组月考勤表格
    @FormUrlEncoded
    @POST("appattendance/exportExcle")
    Observable<DownloadAchieveBean> getCheckworkTeamMonthExcel(@Field("team_id") int team_id, @Field("month") String month, @Field("employeeId") int employeeId);

    /*
     *  得到小组查看月份
     * */
    @FormUrlEncoded
    @POST("appattendance/getEmployeeAttendanceInfo")
    Observable<MonthCheckPersonBean> getMonthCheckPersonBean(@Field("employee_id") int employee_id, @Field("month") String month, @Field("enterprise_id") int enterprise_id);

    /*
     *  选择抄送人
     * */
    @FormUrlEncoded
    @POST("apptask/checkCopys")
    Observable<ChooseExecutorResult> getChooseCopyForList(@Field("employee_id") int employee_id, @Field("keyword") String keyword);

    /*
     *  选择执行人
     * */
    @FormUrlEncoded
    @POST("apptask/checkExecutor")
    Observable<ChooseExecutorResult> getChooseExecutorList(@Field("employee_id") int employee_id, @Field("keyword") String keyword);

    /*
     *  工作日志 日评-周评-月评团队日志
     * */
    @FormUrlEncoded
    @POST("appcustomer/getTeamLogList")
    Observable<LogTeamBean> getLogTeamBean(@Field("team_id") int team_id, @Field("start_date") String start_date, @Field("end_date") String end_date, @Field("log_type") int log_type);

    /*
     *  抄送人列表
     * */
    @FormUrlEncoded
    @POST("approver/getCopyList")
    Observable<ApproverListBean> getCopyList(@FieldMap Map<String, Object> map);

    /**
     * Shares the approver/ prefix and the ApproverListBean reply with getCopyList but targets
     * getApproverList, so switching between copy recipients and approvers changes only the route,
     * not the parsing.
     */
    @FormUrlEncoded
    @POST("approver/getApproverList")
    Observable<ApproverListBean> getApproverListBean(@FieldMap Map<String, Object> map);

    /**
     * Posts map filters to approver/getAppliedList and reads an AppliedListBean. Paging keys, if
     * any, must be supplied in the map.
     */
    @FormUrlEncoded
    @POST("approver/getAppliedList")
    Observable<AppliedListBean> appliedList(@FieldMap Map<String, Object> map);

    /*
     *  工作日志 抄送给我的日志
     * */
    @FormUrlEncoded
    @POST("appcustomer/getCopyLogList")
    Observable<NewTeamLogListBean> getCopyLogList(@FieldMap Map<String, Object> map);

    /**
     * Reads the same NewTeamLogListBean as getCopyLogList and getDailyLog2 from a third route,
     * appcustomer/getNewTeamLogList, so the three can share list-display code.
     */
    @FormUrlEncoded
    @POST("appcustomer/getNewTeamLogList")
    Observable<NewTeamLogListBean> getNewTeamLogListBean(@FieldMap Map<String, Object> map);

    /*
     *  添加客户 新增客户页面
     * */
    @FormUrlEncoded
    @POST("appcustomer/saveCustomer")
    Observable<NoDataResult> getAddCoustomMsg(@Field("employee_id") int employee_id, @Field("customer_name") String customer_name, @Field("customer_rank") String customer_rank, @Field("customer_type") String customer_type,
                                              @Field("industry") String industry, @Field("address") String address, @Field("region") String region, @Field("status") String status, @Field("contacts") String contacts, @Field("enterprise_id") int enterprise_id,
                                              @Field("related_company") String related_company, @Field("capital") int capital, @Field("remarks") String remarks, @Field("longitude") String longitude, @Field("latitude") String latitude);

    //编辑客户
    @FormUrlEncoded
    @POST("appcustomer/saveCustomer")
    Observable<NoDataResult> getEditCoustomMsg(@Field("customer_id") int customer_id, @Field("employee_id") int employee_id, @Field("customer_name") String customer_name, @Field("customer_rank") String customer_rank,
                                               @Field("customer_type") String customer_type, @Field("industry") String industry, @Field("phone") String phone, @Field("email") String email,
                                               @Field("address") String address, @Field("region") String region, @Field("status") String status, @Field("contacts") String contacts, @Field("enterprise_id") int enterprise_id,
                                               @Field("related_company") String related_company, @Field("capital") int capital, @Field("remarks") String remarks, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * Despite the method name, the request goes to appcustomer/addContacts with map fields, so
     * whatever keys the caller supplies decide what is written. deleteContacts below removes a
     * contact by id.
     */
    @FormUrlEncoded
    @POST("appcustomer/addContacts")
    Observable<NoDataResult> updateCustomer(@FieldMap Map<String, Object> map);

    /**
     * Removes one customer contact identified by contacts_id. The id is a primitive int, so a 0 is
     * still posted rather than omitted.
     */
    @FormUrlEncoded
    @POST("appcustomer/deleteContacts")
    Observable<NoDataResult> deleteContacts(@Field("contacts_id") int contacts_id);

    /**
     * Looks up team information for an employee through appcustomer/checkTeam. This is a different
     * route from the GET appteam/checkTeam used by getTeamName, and it parses into CheckTeamBean.
     */
    @FormUrlEncoded
    @POST("appcustomer/checkTeam")
    Observable<CheckTeamBean> getCheckTeamBean(@Field("employee_id") int employee_id);

    /*
     *  团队客户汇总 客户公海总汇总
     * */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerGroupIndex")
    Observable<CustomCopanyCountBean> getCustomCompanyCount(@Field("enterprise_id") int enterprise_id);

    /*
     *  团队客户汇总 展示客户详情
     * */
    @GET("appcustomer/getFollowList")
    Observable<CustomFollowBean> getCustomFollowData(@Query("employee_id") int employee_id, @Query("customer_id") int customer_id, @Query("page") int page);

    /**
     * POST map overload of the GET getCustomFollowData. The same appcustomer/getFollowList path is
     * reached with a different HTTP method: the GET version puts employee_id, customer_id and page
     * in the URL, while this one sends caller-chosen form fields.
     */
    @FormUrlEncoded
    @POST("appcustomer/getFollowList")
    Observable<CustomFollowBean> getCustomFollowData(@FieldMap Map<String, Object> map);

    /**
     * Pages cooperation records for one customer from appcustomer/getCooperationList.
     * getCooperateBean just below sends the identical customer_id and page fields to
     * getCustomerCooperationList, and only the route and the bean differ.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCooperationList")
    Observable<CustomCooperateRecordBean> customCooperateRecordList(@Field("customer_id") int customer_id, @Field("page") int page);

    /**
     * Same two form fields as customCooperateRecordList but a different route and reply bean,
     * CooperateBean, so the two methods cannot be swapped without changing the parsing.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerCooperationList")
    Observable<CooperateBean> getCooperateBean(@Field("customer_id") int customer_id, @Field("page") int page);

    /**
     * Lists newly added customers using map filters and reads a MyCustomListBean, the same bean
     * used by getMyCustomListData. Both can therefore feed one list view.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerAddList")
    Observable<MyCustomListBean> getCustomerAddListBean(@FieldMap Map<String, Object> map);

    /**
     * Retrieves customer deal statistics under caller-supplied map filters. A map containing a
     * null value fails while the request is being built, before anything reaches the network.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerDeal")
    Observable<CustomerDealBean> getCustomerDealBean(@FieldMap Map<String, Object> map);

    /**
     * Fetches the customer-module menu via appcustomer/getCustomerMenu into a CRMBean. This is
     * separate from the appuser menu routes used for the home screen.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerMenu")
    Observable<CRMBean> getCustomerMenuBean(@FieldMap Map<String, Object> map);

    /**
     * Reads customer ranking data from map filters into CustomerRankBean. Note that getCustomType
     * fetches the rank options via the GET checkCustomerRank route instead.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerRank")
    Observable<CustomerRankBean> getCustomerRankBean(@FieldMap Map<String, Object> map);

    /**
     * Queries customer counts by region with map filters, parsed into CustomerRegionBean. Region
     * listing for teams uses the separate checkRegion route through getRegion.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerRegion")
    Observable<CustomerRegionBean> getCustomerRegion(@FieldMap Map<String, Object> map);

    /**
     * Fetches per-staff customer figures via the map, into CustomerStaffBean. Keys not placed in
     * the map are simply not sent.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerStaff")
    Observable<CustomerStaffBean> getCustomerStaffBean(@FieldMap Map<String, Object> map);

    /**
     * Posts map fields to appcustomer/getCustomerIndexTwo for a second-level customer index, into
     * IndexTwoBean.
     */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerIndexTwo")
    Observable<IndexTwoBean> getIndexTwoBean(@FieldMap Map<String, Object> map);

    /*
     *  客户公海 新增客户页面 客户类别
     * */
    @GET("appcustomer/checkCustomerRank")
    Observable<CustomTypeBean> getCustomType();

    /*
     *  跟进方式
     * */
    @GET("appcustomer/checkFollowType")
    Observable<FollowTypeBean> getFollowType();

    /*
     *  添加跟进 客户列表
     * */
    @GET("appcustomer/checkCustomer")
    Observable<GetCustomListBean> getCustomList(@Query("employee_id") int employee_id);


    /*
     *  拜访/沟通/商务记录 拜访/沟通/商务记录
     * */
    @FormUrlEncoded
    @POST("appcustomer/getFollowRecordList")
    Observable<FollowRecordList> followRecordList(@FieldMap Map<String, Object> map);

    /*
     *  团队客户汇总 团队客户汇总头
     * */
    @FormUrlEncoded
    @POST("appcustomer/getAddCount")
    Observable<CustomHeadBean> ApiCustomHead(@Field("team_id") String team_id, @Field("employee_id") String employee_id, @Field("type") int type);

    /*
     *  团队客户汇总 获取客户公海总汇总或团队客户汇总中客户列表
     * */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerCount")
    Observable<CustomCountBean> getCustomCount(@FieldMap Map<String, Object> map);

    /*
     *  获取项目阶段信息
     * */
    @GET("appteam/getProjectFollowList")
    Observable<ProjectFollowBean> getProjectFollow(@Query("project_id") int project_id, @Query("page") int page);

    /**
     * Lists project follow-up records through a form POST of map fields. The GET getProjectFollow
     * on the neighbouring getProjectFollowList route takes a fixed project_id and page and returns
     * a ProjectFollowBean instead.
     */
    @FormUrlEncoded
    @POST("appteam/getProjectFollowRecordList")
    Observable<ProjectFollowListBean> getProjectFollowList(@FieldMap Map<String, Object> map);

    /*
     *  一键分配
     * */
    @FormUrlEncoded
    @POST("appcustomer/Allotcustomer")
    Observable<FenPeiBean> getFenpei(@Field("customer_ids") String customer_ids, @Field("employee_id") int employee_id);

    /*
     *  查询团队（区域）
     * */
    @FormUrlEncoded
    @POST("appcustomer/checkRegion")
    Observable<Region> getRegion(@Field("employee_id") String employee_id, @Field("team_id") String team_id, @Field("type") int type);

    /*
     *  客户公海总汇总 获取客户公海总汇总、团队客户汇总、区域客户汇总列表
     * */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerIndex")
    Observable<CustomTeamVpBean> getCustomTeamVp(@Field("team_id") int team_id);

    /*
     *  团队客户汇总 获取客户公海总汇总、团队客户汇总、区域客户汇总列表
     * */
    @FormUrlEncoded
    @POST("appcustomer/getCustomerIndexInfo")
    Observable<CustomTeamDetailBean> getCustomTeamDetai(@Field("team_id") String team_id, @Field("customer_name") String customer_name, @Field("customer_rank") String customer_rank, @Field("region") String region,
                                                        @Field("employee_id") String employee_id);

    /*
     *  团队客户汇总 获取客户信息
     * */
    @GET("appcustomer/getCustomerInfo")
    Observable<CustomInfoBean> getCustomInfo(@Query("customer_id") int customer_id);

    /*
     *  团队客户汇总 客户列表顶部
     * */
    @FormUrlEncoded
    @POST("appcustomer/getLastAddCustomerList")
    Observable<CustomNewAddBean> getCustomNewAddBean(@Field("team_id") int team_id, @Field("customer_name") String customer_name, @Field("customer_rank") String customer_rank,
                                                     @Field("region") String region, @Field("employee_id") String employee_id, @Field("page") int page, @Field("type") int type);

    /*
     *  团队客户汇总 客户列表跟进
     * */
    @FormUrlEncoded
    @POST("appcustomer/getLastAddFollowCustomerList")
    Observable<CustomNewAddBean> getCustomNewAddFollowBean(@Field("team_id") int team_id, @Field("customer_name") String customer_name, @Field("customer_rank") String customer_rank,
                                                           @Field("region") String region, @Field("employee_id") String employee_id, @Field("page") int page, @Field("type") int type);

    /*
     *  团队客户汇总 添加跟进记录
     * */
    @FormUrlEncoded
    @POST("appcustomer/saveFollow")
    Observable<NoDataResult> getSaveCustomFollowUp(@Field("contacts_id") int contacts_id, @Field("customer_id") int customer_id, @Field("employee_id") int employee_id, @Field("follow_time") String follow_time,
                                                   @Field("contact_type") String contact_type, @Field("follow_type") String follow_type, @Field("follow_result") String follow_result, @Field("customer_status") String customer_status,
                                                   @Field("customer_degree") String customer_degree, @Field("imgs") String imgs);

    /**
     * Pages a team's projects via appteam/getNewTeamProjectList. The reply uses ProjectListBean,
     * shared with getProjectList and getProjectAddListBean, so all three feed the same list model.
     */
    @FormUrlEncoded
    @POST("appteam/getNewTeamProjectList")
    Observable<ProjectListBean> getGetNewTeamProjectList(@FieldMap Map<String, Object> map);

    /*
     *  获取跟进项目数/成交项目数/延期项目数/跟进金额/成交金额
     * */
    @FormUrlEncoded
    @POST("appteam/getProjectCount")
    Observable<ProjectCount> getProjectCount(@FieldMap Map<String, Object> map);

    /*
     *  获取跟进项目数/成交项目数/延期项目数/跟进金额/成交金额
     * */
    @FormUrlEncoded
    @POST("appteam/getProjectIndex")
    Observable<ProjectIndexBean> getGetProjectIndexBean(@FieldMap Map<String, Object> map);

    /**
     * Although the bean is ProjectListBean, the route sits under appcustomer/ rather than
     * appteam/, so it is served by the customer module.
     */
    @FormUrlEncoded
    @POST("appcustomer/getProjectAddList")
    Observable<ProjectListBean> getProjectAddListBean(@FieldMap Map<String, Object> map);

    /**
     * Whole-enterprise project summary keyed only by enterprise_id, parsed into
     * ProjectForBossBean.
     */
    @FormUrlEncoded
    @POST("appteam/getProjectGroupIndex")
    Observable<ProjectForBossBean> getProjectForBoss(@Field("enterprise_id") int enterprise_id);

    /**
     * Map overload counterpart of getProjectTeamList on the same appteam/getTeamProjectList path,
     * but the reply is read into ProjectTeamListResult rather than ProjectTeamListBean.
     */
    @FormUrlEncoded
    @POST("appteam/getTeamProjectList")
    Observable<ProjectTeamListResult> getTeamProjectList(@FieldMap Map<String, Object> map);

    /*
     *  获取客户汇总中客户公海跟进列表  公海客户
     * */
    @FormUrlEncoded
    @POST("appcustomer/getNewTeamCustomerList")
    Observable<MyCustomListBean> getMyCustomListData(@Field("employee_id") int employee_id, @Field("customer_rank") String customer_rank, @Field("follow_date") String follow_date,
                                                     @Field("page") int page, @Field("region") String region, @Field("customer_name") String customer_name, @Field("team_id") int team_id);

    /*
     *  获取客户汇总中客户公海跟进列表 跟进前客户
     * */
    @FormUrlEncoded
    @POST("appcustomer/getNewTeamCustomerList")
    Observable<MyCustomListBean> getMyCustomBeforeFollowUp(@Field("employee_id") int employee_id, @Field("customer_name") String customer_name, @Field("page") int page, @Field("rows") int rows);

    /*
     *  团队跟进客户汇总中客户公海跟进列表
     * */
    @FormUrlEncoded
    @POST("appcustomer/getTeamCustomerList")
    Observable<TeamCustomListBean> getTeamCustomListData(@Field("team_id") int team_id, @Field("customer_rank") String customer_rank, @Field("region") String region, @Field("page") int page,
                                                         @Field("employee_id") String employee_id, @Field("team_check_id") String team_check_id, @Field("isallot") String isallot, @Field("customer_name") String customer_name, @Field("follow_date") String follow_date);

    /*
     *  客户汇总 获取客户汇总头部
     * */
    @FormUrlEncoded
    @POST("appachievement/getAchievementIndex")
    Observable<AchieveIndexBean> getAchieveIndexBean(@FieldMap Map<String, Object> map);

    /**
     * Enterprise-wide achievement summary over a date range. start_date and end_date are passed
     * through as strings with no format enforced here, and a null date is dropped from the form.
     */
    @FormUrlEncoded
    @POST("appachievement/getAchievementGroupIndex")
    Observable<AchieveJituanBean> getAchieveJituan(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Today's achievement index from map filters, into TodayAchievementIndexBean.
     */
    @FormUrlEncoded
    @POST("appachievement/getTodayAchievementIndex")
    Observable<TodayAchievementIndexBean> getTodayAchievementIndex(@FieldMap Map<String, Object> map);

    /**
     * Records an achievement with money as a primitive int, so only whole amounts can be sent; for
     * example 1999.50 cannot be represented and must be rounded by the caller first. create_date
     * travels as a caller-formatted string.
     */
    @FormUrlEncoded
    @POST("appachievement/saveAchievement")
    Observable<NoDataResult> getAddAchievement(@Field("employee_id") int employee_id, @Field("project_id") int project_id, @Field("project_name") String project_name,
                                               @Field("customer_name") String customer_name, @Field("money") int money, @Field("create_date") String create_date);

    /**
     * Requests an Excel export of one employee's achievements for a date range. The reply is a
     * DownloadAchieveBean describing the export, not the file bytes themselves.
     */
    @FormUrlEncoded
    @POST("appachievement/exportExcle")
    Observable<DownloadAchieveBean> getDownloadAchieveExcel(@Field("employee_id") int employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Team-level variant of the achievement export, keyed by team_id instead of employee_id and
     * routed to exportTeamExcle. It shares DownloadAchieveBean with the attendance and contract
     * exports.
     */
    @FormUrlEncoded
    @POST("appachievement/exportTeamExcle")
    Observable<DownloadAchieveBean> getTeamDownloadAchieveExcel(@Field("team_id") int team_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /*
     * 获取提成排名列表
     */
    @FormUrlEncoded
    @POST("appmerit/getMeritRank")
    Observable<RankingList> getRankingList(@Field("employee_id") int employee_id, @Field("type") int type, @Field("month") String month,
                                           @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Overload of getRankingList without employee_id. Java picks it by arity: five arguments
     * select this one, six select the employee version.
     */
    @FormUrlEncoded
    @POST("appmerit/getMeritRank")
    Observable<RankingList> getRankingList(@Field("type") int type, @Field("month") String month,
                                           @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Team version of the merit ranking. The trailing underscore is needed because (team_id, type,
     * ...) has the same parameter types as the (employee_id, type, ...) overload and could not
     * otherwise coexist.
     */
    @FormUrlEncoded
    @POST("appmerit/getMeritRank")
    Observable<RankingList> getRankingList_(@Field("team_id") int team_id, @Field("type") int type, @Field("month") String month,
                                            @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    //销售报表
    @FormUrlEncoded
    @POST("appmerit/getSalesKit")
    Observable<SaleReportBean> getSaleReportData(@Field("employee_id") int employee_id, @Field("type") int type, @Field("month") String month,
                                                 @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Sales report overload that omits employee_id. Its five arguments match getRankingList's
     * employee-less variant, so the same period fields drive both screens.
     */
    @FormUrlEncoded
    @POST("appmerit/getSalesKit")
    Observable<SaleReportBean> getSaleReportData(@Field("type") int type, @Field("month") String month,
                                                 @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /**
     * Team-scoped sales report; the name is separated by a trailing underscore for the same
     * signature-clash reason as getRankingList_.
     */
    @FormUrlEncoded
    @POST("appmerit/getSalesKit")
    Observable<SaleReportBean> getSaleReportData_(@Field("team_id") int team_id, @Field("type") int type, @Field("month") String month,
                                                  @Field("week") String week, @Field("year") String year, @Field("quarter") String quarter);

    /*
     *  客户汇总 获取个人客户汇总(新)
     * */
    @FormUrlEncoded
    @POST("appachievement/getAchievementList")
    Observable<AchievePersonBean> getPersonAchieve(@Field("employee_id") int employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date, @Field("sort") String sort, @Field("sort_type") String sort_type, @Field("page") int page);

    /*
     *  客户汇总 获取团队客户汇总
     * */
    @FormUrlEncoded
    @POST("appachievement/getTeamAchievementList")
    Observable<AchieveTeamBean> getTeamAchieve(@Field("team_id") int team_id, @Field("start_date") String start_date, @Field("end_date") String end_date, @Field("employee_id") int employee_id, @Field("sort") String sort,
                                               @Field("sort_type") String sort_type);

    /*
     *  客户汇总 获取团队客户汇总 无递归
     * */
    @FormUrlEncoded
    @POST("appachievement/getTeamAllListPage")
    Observable<AchievePersonBean> getTeamAchieveNoSub(@Field("employee_id") int employee_id, @Field("team_id") int team_id, @Field("start_date") String start_date, @Field("end_date") String end_date, @Field("page") int page);

    /*
     *  客户汇总 获取客户汇总详情
     * */
    @FormUrlEncoded
    @POST("appachievement/getAchievementList")
    Observable<AchieveListBean> getAchieveListPerson(@FieldMap Map<String, Object> map);

    // 待办 处理待办
    @FormUrlEncoded
    @POST("appuser/getThingMenu")
    Observable<ToBeDoneBean> getToBeDoneBean(@Field("employee_id") int employee_id);

    // 待办 我的权限
    @FormUrlEncoded
    @POST("appuser/getloginInfo")
    Observable<LoginBean> getLoginInfoBean(@Field("employee_id") int employee_id);

    //待办 权限登录 指定用户登录
    @FormUrlEncoded
    @POST("appuser/userLogin")
    Observable<LoginBean> userLogin2(@FieldMap Map<String, Object> map);

    // 待办 获取权限用户
    @FormUrlEncoded
    @POST("appRole/getListSubData")
    Observable<AuthorityMemberListBean> authorityMemberList(@FieldMap Map<String, Object> map);

    // 待办 保存用户角色
    @FormUrlEncoded
    @POST("appRole/saveMenuEmployee")
    Observable<NoDataResult> saveMenuEmployee(@Field("employeeId") int employeeId, @Field("roleId") Object[] roleIds);

    // 通知 获取通知首页信息
    @FormUrlEncoded
    @POST("appnews/getNewsPaymentList")
    Observable<ApprovalNotificationBean> getApprovalNotificationBean(@Field("employee_id") int employee_id, @Field("page") int page);

    /**
     * Overload on appnews/getNewsPaymentList that returns ApprovalNewsListBean, whereas the
     * two-field version returns ApprovalNotificationBean. Picking the Map argument changes both
     * the request fields and the bean the same reply is read into.
     */
    @FormUrlEncoded
    @POST("appnews/getNewsPaymentList")
    Observable<ApprovalNewsListBean> getApprovalNotificationBean(@FieldMap Map<String, Object> map);

    // 通知 获取审批内容
    @FormUrlEncoded
    @POST("appnews/getNewsPaymentInfo")
    Observable<NoDataResult> readApprovalNews(@Field("new_payment_id") int new_payment_id);

    // 应用管理 获取审批一级菜单
    @FormUrlEncoded
    @POST("appuser/getApproverMenu")
    Observable<ApprovalFirstFloorBean> getApprovalFirstFloor(@Field("employee_id") int employee_id, @Field("type") int type);

    //两层
    @FormUrlEncoded
    @POST("appuser/getApproverMenuTwo")
    Observable<HomeBean> getApprovalFirstFloor2(@Field("employee_id") int employee_id, @Field("type") int type);

    // 应用管理 获取审批一级菜单信息
    @FormUrlEncoded
    @POST("apppayment/getPaymentList")
    Observable<ApprovalBean> getApproval(@Field("employee_id") int employee_id, @Field("enterprise_id") int enterprise_id, @Field("query_type") int query_type, @Field("type") int type, @Field("status") int status, @Field("page") int page, @Field("keyword") String keyword, @Field("super_type") int super_type);

    /**
     * Map overload of getApproval. The fixed version always posts eight fields, with zeros for
     * unused ints, while this one sends only the keys the caller includes.
     */
    @FormUrlEncoded
    @POST("apppayment/getPaymentList")
    Observable<ApprovalBean> getApproval(@FieldMap Map<String, Object> map);

    // 应用管理 获取审批详情
    @FormUrlEncoded
    @POST("apppayment/getPaymentsInfo")
    Observable<AppprovalDetailBean> getApprovalDetailBean(@Field("employee_id") int employee_id, @Field("payment_id") int payment_id);

    /**
     * Same apppayment/getPaymentsInfo route as getApprovalDetailBean but read into
     * PaymentsInfoBean, and with map fields instead of the fixed employee_id and payment_id.
     */
    @FormUrlEncoded
    @POST("apppayment/getPaymentsInfo")
    Observable<PaymentsInfoBean> getPaymentsInfo(@FieldMap Map<String, Object> map);

    // 应用管理 审核内容
    @FormUrlEncoded
    @POST("apppayment/updatePayment")
    Observable<NoDataResult> getApprovalWordsBean(@Field("employee_id") int employee_id, @Field("payment_id") int payment_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);

    /**
     * Withdraws a payment request; both ids are primitive ints and are always sent.
     */
    @FormUrlEncoded
    @POST("apppayment/revoke")
    Observable<NoDataResult> apppaymentRevoke(@Field("employee_id") int employee_id, @Field("payment_id") int payment_id);

    // 应用管理 支付提交
    @FormUrlEncoded
    @POST("apppayment/savePayment")
    Observable<NoDataResult> getSavePayment(@FieldMap Map<String, Object> map);

    /**
     * Same apppayment/savePayment route and signature as getSavePayment; only the method name
     * differs. Which fields distinguish an "others" application must therefore come from the map
     * contents.
     */
    @FormUrlEncoded
    @POST("apppayment/savePayment")
    Observable<NoDataResult> getSaveOthersApply(@FieldMap Map<String, Object> map);

    /**
     * A third name bound to apppayment/savePayment with an identical signature. Any difference
     * between a cost submission and a payment is carried only by the map keys the caller supplies.
     */
    @FormUrlEncoded
    @POST("apppayment/savePayment")
    Observable<NoDataResult> getSaveCost(@FieldMap Map<String, Object> map);

    /**
     * Saves through apppayment/savePaymentTwo, a different route from savePayment; the map's keys
     * determine what is saved.
     */
    @FormUrlEncoded
    @POST("apppayment/savePaymentTwo")
    Observable<NoDataResult> getSavePayment2(@FieldMap Map<String, Object> map);

    /**
     * Adds a payment via apppayment/add, separate from both savePayment routes; only a
     * NoDataResult is returned.
     */
    @FormUrlEncoded
    @POST("apppayment/add")
    Observable<NoDataResult> addPayment2(@FieldMap Map<String, Object> map);

    // 应用管理 审批成员
    @FormUrlEncoded
    @POST("apppayment/getPaymentApproverList")
    Observable<PaymentApproverListBean> getPaymentApproverList(@FieldMap Map<String, Object> map);

    // 应用管理 选择我的权限
    @FormUrlEncoded
    @POST("approver/getApproverCheck")
    Observable<ApproverCheckBean> getApproverCheckBean(@Field("employee_id") int employee_id);

    // 应用管理 转交审核

    @FormUrlEncoded
    @POST("apppayment/paymentTo")
    Observable<NoDataResult> getTransmitBean(@Field("employee_id") int employee_id, @Field("payment_id") int payment_id, @Field("check_employee_id") int check_employee_id);

    /**
     * Map-driven counterpart of getTransmitBean on a different route, paymentToTwo.
     * getTransmitBean always sends exactly employee_id, payment_id and check_employee_id, while
     * this one sends whatever the map holds.
     */
    @FormUrlEncoded
    @POST("apppayment/paymentToTwo")
    Observable<NoDataResult> paymentToTwo(@FieldMap Map<String, Object> map);


    // 应用管理 首页
    @FormUrlEncoded
    @POST("appuser/getApproverMenuTwo")
    Observable<approverMenuTwo> getApproverMenuTwo(@FieldMap Map<String, Object> map);

    //两层
    @FormUrlEncoded
    @POST("appuser/getApproverMenuTwo")
    Observable<HomeBean> getApproverMenuTwo2(@FieldMap Map<String, Object> map);

    //实销审核
    @FormUrlEncoded
    @POST("apppayment/getPaymentListTwo")
    Observable<PaymentTwoList> getPaymentTwoList(@FieldMap Map<String, Object> map);

    //三审核
    @FormUrlEncoded
    @POST("apppayment/savePaymentThree")
    Observable<NoDataResult> getPaymentThree(@FieldMap Map<String, Object> map);

    //应用 待回款 获取订单信息
    @FormUrlEncoded
    @POST("apppayment/getPaymentInfoTwo")
    Observable<PayableHuokuanDetailListBean> getPaymentInfoTwo(@FieldMap Map<String, Object> map);

    //应用 待回款 保存待回款
    @FormUrlEncoded
    @POST("apppayment/updatePaymentTwo")
    Observable<NoDataResult> updatePaymentTwo(@FieldMap Map<String, Object> map);

    /**
     * Payment index summary from map filters, into PaymentIndexBean.
     */
    @FormUrlEncoded
    @POST("apppayment/getPaymentIndex")
    Observable<PaymentIndexBean> getPaymentIndexBean(@FieldMap Map<String, Object> map);

    /**
     * Detail beneath the payment index, parsed into PaymentIndexInfoBean; paymentIncomplete
     * further down reads the same bean from a different route.
     */
    @FormUrlEncoded
    @POST("apppayment/getPaymentIndexInfo")
    Observable<PaymentIndexInfoBean> getPaymentIndexInfoBean(@FieldMap Map<String, Object> map);

    /**
     * Lists payment applications through apppayment/getListData into PaymentApplicationList2Bean,
     * the same bean paymentList2 reads from getConfirmListData.
     */
    @FormUrlEncoded
    @POST("apppayment/getListData")
    Observable<PaymentApplicationList2Bean> paymentApplicationList2(@FieldMap Map<String, Object> map);

    /**
     * Fetches one payment record by fields in the map, into PaymentDetail2Bean; the record's id
     * key must be supplied in the map.
     */
    @FormUrlEncoded
    @POST("apppayment/findById")
    Observable<PaymentDetail2Bean> paymentDetail2(@FieldMap Map<String, Object> map);

    /**
     * Confirms a payment through apppayment/confirmPayment. This is a different route from
     * comfirmPayment, which posts a paymentList array to appReimbursement/confirmPayment.
     */
    @FormUrlEncoded
    @POST("apppayment/confirmPayment")
    Observable<NoDataResult> confirmPayment(@FieldMap Map<String, Object> map);

    /**
     * Enterprise-level payable summary for a date range; both ids are always sent, and a null date
     * string is omitted.
     */
    @FormUrlEncoded
    @POST("apppayment/getEnterpriseIndex")
    Observable<CompanyPayalbeBean> getCompanyPayable(@Field("employee_id") int employee_id, @Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Enterprise-group money summary keyed by employee_id and enterprise_id, parsed into
     * MoneyBean.
     */
    @FormUrlEncoded
    @POST("apppayment/getEnterpriseGroup")
    Observable<MoneyBean> getMoneyForBoss(@Field("employee_id") int employee_id, @Field("enterprise_id") int enterprise_id);

    /*
     *  获取集团人员类型统计
     * */
    @FormUrlEncoded
    @POST("appteam/getGroupEmployeeTypeCount")
    Observable<GroupLimitsResult> getGroupLimits(@Field("enterprise_id") int enterprise_id);

    /*
     *  通知 日志列表
     * */
    @FormUrlEncoded
    @POST("appnews/getlogList")
    Observable<LogBean> getLogBean(@Field("employee_id") int employee_id, @Field("page") int page);

    /*
     *  通知 日志详情
     * */
    @FormUrlEncoded
    @POST("appnews/getNewsLogInfo")
    Observable<LogDetail> getLogDetail(@Field("news_log_id") int news_log_id);

    // 设置 获取章程列表
    @FormUrlEncoded
    @POST("apprules/getRulesList")
    Observable<RulelistBean> getRuleList(@Field("enterprise_id") int enterprise_id, @Field("keyword") String keyword, @Field("rows") int rows);

    // 设置 删除章程
    @FormUrlEncoded
    @POST("apprules/deleteRules")
    Observable<NoDataResult> deleteRule(@Field("approval_rules_id") String approval_rules_id);


    // 设置 保存章程
    @FormUrlEncoded
    @POST("apprules/saveRules")
    Observable<NoDataResult> addRule(@Field("approval_rules_id") String approval_rules_id, @Field("enterprise_id") int enterprise_id, @Field("create_id") int create_id, @Field("rules_name") String rules_name, @Field("rules_explain") String rules_explain, @Field("employee_ids") String employee_ids);

    // 合同 获取合同列表
    @GET("appcontract/getContractList")
    Observable<ContractListBean> getContractListBean(@Query("employee_id") int employee_id, @Query("contract_type") int contract_type);

    /**
     * Pages a team's contracts of one contract_type. All three parameters are ints and always
     * sent, so type 0 and page 0 are transmitted as given.
     */
    @FormUrlEncoded
    @POST("appcontract/getTeamContractList")
    Observable<ContractTeamBean> getContractTeam(@Field("team_id") int team_id, @Field("contract_type") int contract_type, @Field("page") int page);

    // 合同 添加合同
    @FormUrlEncoded
    @POST("appcontract/saveContract")
    Observable<NoDataResult> addContractData(@Field("project_id") int project_id, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("contract_type") String contract_type, @Field("imgs") String imgs);

    /**
     * GET overload of getProject on appcontract/checkProject with employee_id in the query. The
     * Map overload POSTs to agreementUpDate/getProject and returns ProjectBean, so the argument
     * type alone selects the route, the verb and the bean.
     */
    @GET("appcontract/checkProject")
    Observable<ProjectSelectBean> getProject(@Query("employee_id") int employee_id);

    // 团队客户项目 团队客户项目头部
    @FormUrlEncoded
    @POST("appteam/getAddCount")
    Observable<CustomHeadBean> getAddProject(@Field("team_id") String team_id, @Field("employee_id") String employee_id, @Field("type") int type);

    // 团队客户项目 项目列表
    @FormUrlEncoded
    @POST("appteam/getProjectList")
    Observable<ProjectListBean> getProjectList(@Field("employee_id") int employee_id, @Field("project_stage") String project_stage, @Field("project_date") String project_date, @Field("page") int page, @Field("keyword") String keyword, @Field("sort") String sort, @Field("sort_type") String sort_type);

    // 团队客户项目 团队项目列表
    @FormUrlEncoded
    @POST("appteam/getTeamProjectList")
    Observable<ProjectTeamListBean> getProjectTeamList(@Field("team_id") int team_id, @Field("project_stage") String project_stage, @Field("project_date") String project_date, @Field("page") int page);

    // 考核 获取提成考核列表
    @FormUrlEncoded
    @POST("appmerit/getReportIndex")
    Observable<ReportIndexBean> getReportIndexBean(@FieldMap Map<String, Object> map);

    //我的目标
    @FormUrlEncoded
    @POST("appmerit/getEmployeeReport")
    Observable<ReportForEmployeeBean> getReportEmployeeBean(@Field("employee_id") int employee_id, @Field("type") int type, @Field("month") String month, @Field("year") String year, @Field("quarter") String quarter);

    // 考核 获取老板日报
    @FormUrlEncoded
    @POST("appmerit/getGroupReport")
    Observable<ReportForBossBean> getReportForBoss(@Field("enterprise_id") int enterprise_id, @Field("type") int type, @Field("month") String month, @Field("year") String year, @Field("quarter") String quarter);

    // 考核 获取经理、小组长日报
    @FormUrlEncoded
    @POST("appmerit/getEnterpriseReport")
    Observable<ReportForDepartBean> getReportForDepartBean(@Field("team_id") int team_id, @Field("type") int type, @Field("month") String month, @Field("year") String year, @Field("quarter") String quarter);

    // 下载文件
    @GET
    Observable<ResponseBody> getFileUrl(@Url String img_url);

    // 应用管理 确认支付
    @FormUrlEncoded
    @POST("apppayment/updatePaymentStatus")
    Observable<NoDataResult> updatePayment(@Field("employee_id") int employee_id, @Field("payment_id") int payment_id, @Field("voucher_imgs") String voucher_imgs, @Field("confirm_money") double confirm_money);

    /**
     * Map overload of updatePayment. The fixed version sends confirm_money as a double via its
     * string form, for example 2500.0 is posted as "2500.0", whereas here the caller controls each
     * value's type and text.
     */
    @FormUrlEncoded
    @POST("apppayment/updatePaymentStatus")
    Observable<NoDataResult> updatePayment(@FieldMap Map<String, Object> map);

    // 应用管理 成本首页
    @FormUrlEncoded
    @POST("apppayment/getCostIndex")
    Observable<CostIndexBean> getCostIndexBean(@FieldMap Map<String, Object> map);

    // 应用管理 获取老板未完结成本列表
    @FormUrlEncoded
    @POST("apppayment/getEnterpriseCount")
    Observable<CompanyCapitalResult> getCompanyCapital(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    // 应用管理 获取经理、主管未完结成本列表
    @FormUrlEncoded
    @POST("apppayment/getGroupCount")
    Observable<GroupCapitalResult> getGroupCapital(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    // 应用管理 费用审批列表
    @FormUrlEncoded
    @POST("apppayment/getExpensesApproverList")
    Observable<BaoxiaoListBean> getExpensesApproverList(@FieldMap Map<String, Object> map);

    /**
     * Submits an expense claim as map fields; the reply is a NoDataResult.
     */
    @FormUrlEncoded
    @POST("apppayment/saveExpenses")
    Observable<NoDataResult> saveExpenses(@FieldMap Map<String, Object> map);

    /**
     * Reads one expense record, with the caller-supplied key such as its id in the map, into
     * ExpensesInfo.
     */
    @FormUrlEncoded
    @POST("apppayment/getExpensesInfo")
    Observable<ExpensesInfo> expensesInfo(@FieldMap Map<String, Object> map);

    /**
     * Updates an expense record, typically an approval decision, using map fields.
     */
    @FormUrlEncoded
    @POST("apppayment/updateExpenses")
    Observable<NoDataResult> getUpdateExpenses(@FieldMap Map<String, Object> map);

    /**
     * Hands an expense off to another checker via apppayment/expensesTo; the new checker's key
     * must be in the map.
     */
    @FormUrlEncoded
    @POST("apppayment/expensesTo")
    Observable<NoDataResult> getApppaymentExpensesTo(@FieldMap Map<String, Object> map);

    /**
     * Confirms an expense through apppayment/confirmExpenses; only map keys drive the request.
     */
    @FormUrlEncoded
    @POST("apppayment/confirmExpenses")
    Observable<NoDataResult> confirmExpenses(@FieldMap Map<String, Object> map);

    //保存差旅
    @FormUrlEncoded
    @POST("apptravel/saveTravel")
    Observable<NoDataResult> getAddTravel(@FieldMap Map<String, Object> map);

    //审批列表
    @FormUrlEncoded
    @POST("apptravel/getTravelApprovarList")
    Observable<EvectioApproveResult> getravelApproveList(@FieldMap Map<String, Object> map);

    //差旅详情
    @FormUrlEncoded
    @POST("apptravel/getTravelInfo")
    Observable<EvectionDetailResult> getTravelInfo(@FieldMap Map<String, Object> map);

    //差旅审批
    @FormUrlEncoded
    @POST("apptravel/updateTravel")
    Observable<NoDataResult> approvalEvection(@Field("employee_id") int employee_id, @Field("travel_id") int travel_id, @Field("status") int status, @Field("body") String body);

    //差旅转交
    @FormUrlEncoded
    @POST("apptravel/travelTo")
    Observable<NoDataResult> transmitTravel(@Field("employee_id") int employee_id, @Field("travel_id") int travel_id, @Field("check_employee_id") int check_employee_id);

    // 应用管理 获取供应商管理列表
    @FormUrlEncoded
    @POST("appsupplier/listData")
    Observable<SupplierListBean> getSupplierList(@Field("enterprise_id") int enterprise_id, @Field("supplier_name") String supplier_name, @Field("type") String type, @Field("page") int page);

    /**
     * Enterprise-group supplier overview keyed only by enterprise_id, into
     * SupplierListForBossBean.
     */
    @FormUrlEncoded
    @POST("appsupplier/getEnterpriseGroup")
    Observable<SupplierListForBossBean> getSupplierListForBoss(@Field("enterprise_id") int enterprise_id);

    // 应用管理 保存供应商信息
    @FormUrlEncoded
    @POST("appsupplier/save")
    Observable<NoDataResult> getAddSupplier(@FieldMap Map<String, Object> map);

    // 应用管理 删除供应商
    @FormUrlEncoded
    @POST("appsupplier/deleteSupplier")
    Observable<NoDataResult> deleteSupplier(@Field("supplier_id") int supplier_id);

    // 应用管理 获取供应商信息
    @FormUrlEncoded
    @POST("appsupplier/findById")
    Observable<SupplierInfoBean> getSupplierInfo(@Field("supplier_id") int supplier_id);

    // 应用管理 供应商合作记录
    @FormUrlEncoded
    @POST("appsupplier/getCooperationList")
    Observable<SupplierCooperateRecordListBean> supplierCooperateRecordList(@Field("supplier_id") int supplier_id, @Field("page") int page);

    //供应商类型
    @GET("appsuppliertype/checkSupplier")
    Observable<SupplierTypeListResult> getSupplierTypeList();

    // 应用管理 添加供应商类型
    @FormUrlEncoded
    @POST("appsuppliertype/addSupplierType")
    Observable<NoDataResult> getAddSupplierType(@Field("employee_id") int employee_id, @Field("type") String type);

    // 应用管理 删除供应商类型
    @FormUrlEncoded
    @POST("appsuppliertype/deleteSupplierType")
    Observable<NoDataResult> getDeleSupplierType(@Field("employee_id") int employee_id, @Field("type") String type);

    //供应商地区
    @FormUrlEncoded
    @POST("appsupplier/checkRegionType")
    Observable<SupplierListRegion> getSupplierRegion(@Field("enterprise_id") int enterprise_id);

    // 考勤管理 签到列表
    @FormUrlEncoded
    @POST("appattendance/getTeamAttendanceList")
    Observable<TeamAttendanceLisBean> TeamAttendanceList(@FieldMap Map<String, Object> map);

    // 考勤管理 签到列表月份
    @FormUrlEncoded
    @POST("appattendance/getTeamAttendanceDayInfo")
    Observable<TeamAttendanceDayInfoBean> TeamAttendanceDayInfo(@FieldMap Map<String, Object> map);

    // 考勤管理 获取签到显示我的信息
    @FormUrlEncoded
    @POST("appattendance/getSign")
    Observable<QianDaoListBean> MyQianDao(@FieldMap Map<String, Object> map);

    /**
     * Team counterpart of MyQianDao on appattendance/getTeamSign; both read the same
     * QianDaoListBean, so one list adapter can render either.
     */
    @FormUrlEncoded
    @POST("appattendance/getTeamSign")
    Observable<QianDaoListBean> TeamQianDao(@FieldMap Map<String, Object> map);

    // 考勤管理 保存签到地址
    @FormUrlEncoded
    @POST("appattendance/saveSign")
    Observable<NoDataResult> QianDao(@FieldMap Map<String, Object> map);

    // 考勤管理 获取个人月份信息
    @FormUrlEncoded
    @POST("appattendance/getPersonalAttendanceMonthInfo")
    Observable<PersonalAttendanceMonthInfo> GetPersonalAttendanceMonthInfo(@FieldMap Map<String, Object> map);

    // 考勤管理 获取个人详细信息
    @FormUrlEncoded
    @POST("appattendance/getPersonalAttendanceInfo")
    Observable<PersonalAttendanceInfo> GetPersonalAttendanceInfo(@FieldMap Map<String, Object> map);

    // 考勤管理 获取个人月份详情
    @FormUrlEncoded
    @POST("appattendance/getPersonalAttendanceDateInfo")
    Observable<PersonalAttendanceDateInfo> personalAttendanceDateInfo(@FieldMap Map<String, Object> map);

    // 考勤管理 选择审批人
    @FormUrlEncoded
    @POST("appworkovertime/getWorkOverTimeApproverList")
    Observable<WorkOverTimeApproverList> GetWorkOverTimeApproverList(@FieldMap Map<String, Object> map);

    // 考勤管理 加班申请
    @FormUrlEncoded
    @POST("appworkovertime/saveWorkOverTime")
    Observable<NoDataResult> SaveWorkOverTime(@FieldMap Map<String, Object> map);

    // 考勤管理 加班审批
    @FormUrlEncoded
    @POST("appworkovertime/updateWorkOverTime")
    Observable<NoDataResult> UpdateWorkOverTime(@FieldMap Map<String, Object> map);

    // 考勤管理 加班列表
    @FormUrlEncoded
    @POST("appworkovertime/getWorkOverTimeList")
    Observable<WorkOverTimeList> GetApiAppworkovertime(@FieldMap Map<String, Object> map);

    // 考勤管理 加班详情
    @FormUrlEncoded
    @POST("appworkovertime/getWorkOverTimeInfo")
    Observable<WorkTimeDetail> WorkOverTimeDetail(@FieldMap Map<String, Object> map);

    // 考勤管理 申请转交
    @FormUrlEncoded
    @POST("appworkovertime/workOverTimeTo")
    Observable<NoDataResult> WorkOverTimeTo(@FieldMap Map<String, Object> map);

    // 考勤管理 补卡列表
    @FormUrlEncoded
    @POST("apppatch/getPatchApprovarList")
    Observable<BukaListBean> getBukaListBean(@FieldMap Map<String, Object> map);

    // 考勤管理 添加补卡
    @FormUrlEncoded
    @POST("apppatch/savePatch")
    Observable<NoDataResult> addBuka(@FieldMap Map<String, Object> map);

    // 考勤管理 补卡转交
    @FormUrlEncoded
    @POST("apppatch/patchTo")
    Observable<NoDataResult> transmitBuka(@Field("employee_id") int employee_id, @Field("patch_id") int patch_id, @Field("check_employee_id") int check_employee_id);

    // 考勤管理 补卡详情
    @FormUrlEncoded
    @POST("apppatch/getPatchInfo")
    Observable<BukaDetailBean> getBukaDetail(@Field("patch_id") int patch_id, @Field("employee_id") int employee_id);

    // 考勤管理 补卡审批
    @FormUrlEncoded
    @POST("apppatch/updatePatch")
    Observable<NoDataResult> approvalBuka(@Field("employee_id") int employee_id, @Field("patch_id") int patch_id, @Field("status") int status, @Field("body") String body);

    // 审批上传图片
    @Multipart
    @POST("apppayment/UploadImgs")
    Observable<StringListDataResult> uploadApprovalMultiplePicture(@Part List<MultipartBody.Part> file);

    // 考勤管理 获取调休审批最高权限人
    @FormUrlEncoded
    @POST("appadjustrest/getAdjustRestApproverList")
    Observable<AdjustRestApproverList> GetAdjustRestApproverList(@FieldMap Map<String, Object> map);

    // 考勤管理 添加调休
    @FormUrlEncoded
    @POST("appadjustrest/saveAdjustRest")
    Observable<NoDataResult> Appadjustrest(@FieldMap Map<String, Object> map);

    // 考勤管理 调休列表
    @FormUrlEncoded
    @POST("appadjustrest/getAdjustRestList")
    Observable<AdjustRestList> GetAdjustRestList(@FieldMap Map<String, Object> map);

    // 考勤管理 单个调休列表
    @FormUrlEncoded
    @POST("appadjustrest/getAdjustRestByEmployeeId")
    Observable<WorkOverTimeApproverList> GetAdjustRestByEmployeeId(@FieldMap Map<String, Object> map);

    // 考勤管理 获取调休详情
    @FormUrlEncoded
    @POST("appadjustrest/getAdjustRestInfo")
    Observable<AdjustRestDetailBean> ApiAdjustRestDetail(@FieldMap Map<String, Object> map);

    // 考勤管理 修改调休
    @FormUrlEncoded
    @POST("appadjustrest/updateAdjustRest")
    Observable<NoDataResult> ApiUpdateAdjustRest(@FieldMap Map<String, Object> map);

    // 考勤管理 调休转交
    @FormUrlEncoded
    @POST("appadjustrest/adjustRestTo")
    Observable<NoDataResult> ApiAdjustRestTo(@FieldMap Map<String, Object> map);

    // 考勤管理 打卡上班
    @FormUrlEncoded
    @POST("appattendance/goClock")
    Observable<NoDataResult> DakaShangban(@FieldMap Map<String, Object> map);

    // 考勤管理 打卡上传图片
    @Multipart
    @POST("appattendance/UploadImgs")
    Observable<StringListDataResult> uploadAddDakaMultiplePicture(@Part List<MultipartBody.Part> file);

    // 考勤管理 请假审核列表
    @FormUrlEncoded
    @POST("appleave/getLeaveApprovarList")
    Observable<LeaveListBean> getLeaveListBean(@FieldMap Map<String, Object> map);

    // 考勤管理 添加请假信息
    @FormUrlEncoded
    @POST("appleave/saveLeave")
    Observable<NoDataResult> addLeave(@FieldMap Map<String, Object> map);

    // 考勤管理 请假详情
    @FormUrlEncoded
    @POST("appleave/getLeaveInfo")
    Observable<LeaveDetailBean> getLeaveDetail(@Field("employee_id") int employee_id, @Field("leave_id") int leave_id);

    // 考勤管理 转交选项
    @FormUrlEncoded
    @POST("appleave/leaveTo")
    Observable<NoDataResult> transmitLeave(@Field("employee_id") int employee_id, @Field("leave_id") int leave_id, @Field("check_employee_id") int check_employee_id);

    // 考勤管理 审批选项
    @FormUrlEncoded
    @POST("appleave/updateLeave")
    Observable<NoDataResult> approvalLeave(@Field("employee_id") int employee_id, @Field("leave_id") int leave_id, @Field("status") int status, @Field("body") String body);

    // 考勤管理 外出申请
    @FormUrlEncoded
    @POST("appgoout/getGooutApprovarList")
    Observable<OutsideListBean> outsideList(@FieldMap Map<String, Object> map);

    // 考勤管理 详情
    @FormUrlEncoded
    @POST("appgoout/getGooutInfo")
    Observable<OutSideBean> getOutsideDetail(@Field("employee_id") int employee_id, @Field("goout_id") int goout_id);

    // 考勤管理 转交
    @FormUrlEncoded
    @POST("appgoout/gooutTo")
    Observable<NoDataResult> transmitOutside(@Field("employee_id") int employee_id, @Field("goout_id") int goout_id, @Field("check_employee_id") int check_employee_id);

    // 考勤管理 审批选项
    @FormUrlEncoded
    @POST("appgoout/updateGoout")
    Observable<NoDataResult> approvalOutside(@Field("employee_id") int employee_id, @Field("goout_id") int goout_id, @Field("status") int status, @Field("body") String body);

    // 考勤管理 添加外出信息
    @FormUrlEncoded
    @POST("appgoout/saveGoout")
    Observable<NoDataResult> addOutside(@FieldMap Map<String, Object> map);

    //销售退货列表
    @FormUrlEncoded
    @POST("appsalereturn/getSaleReturnList")
    Observable<SaleReturnGoodsListBean> getSaleReturnGoodsListBean(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("keyword") String keyword, @Field("page") int page);

    //销售退货详情
    @FormUrlEncoded
    @POST("appsalereturn/getSaleReturnInfo")
    Observable<SaleReturnGoodsDetailBean> getSaleReturnGoodsDetaiBean(@Field("sale_return_id") int sale_return_id, @Field("employee_id") int employee_id);

    //添加或修改
    @FormUrlEncoded
    @POST("appsalereturn/saveSaleReturn")
    Observable<NoDataResult> addSaleReturnGoodsList(@FieldMap Map<String, Object> map);

    //上传图片
    @Multipart
    @POST("appsalereturn/UploadImgs")
    Observable<StringListDataResult> uploadSaleReturnImg(@Part List<MultipartBody.Part> file);


    //销售审核
    @FormUrlEncoded
    @POST("appsalereturn/updateSaleReturn")
    Observable<NoDataResult> saleReturnGoodsApproval(@Field("employee_id") int employee_id, @Field("sale_return_id") int sale_return_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);

    //销售转交审核
    @FormUrlEncoded
    @POST("appsalereturn/sale_returnTo")
    Observable<NoDataResult> saleReturnGoodsTransmit(@Field("employee_id") int employee_id, @Field("sale_return_id") int sale_return_id, @Field("check_employee_id") int check_employee_id);

    //销售退货退款
    @FormUrlEncoded
    @POST("apppayment/saveSaleReturnPayment")
    Observable<NoDataResult> saleReturnPayment(@FieldMap Map<String, Object> map);


    //采购退货列表
    @FormUrlEncoded
    @POST("apppurchasereturn/getPurchaseReturnList")
    Observable<PurchaseReturnGoodsListBean> getPurchaseReturnGoodsListBean(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("keyword") String keyword, @Field("page") int page);

    //采购退货详情
    @FormUrlEncoded
    @POST("apppurchasereturn/getPurchaseReturnInfo")
    Observable<PurchaseReturnGoodsDetail> getPurchaseReturnGoodsDetaiBean(@Field("purchase_return_id") int purchase_return_id, @Field("employee_id") int employee_id);

    //采购退货添加或修改
    @FormUrlEncoded
    @POST("apppurchasereturn/savePurchaseReturn")
    Observable<NoDataResult> getPurchaseReturnGoodsList(@FieldMap Map<String, Object> map);

    //采购退货审核
    @FormUrlEncoded
    @POST("apppurchasereturn/updatePurchaseReturn")
    Observable<NoDataResult> purchaseReturnGoodsApproval(@Field("employee_id") int employee_id, @Field("purchase_return_id") int purchase_return_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);

    //采购退货转交审核
    @FormUrlEncoded
    @POST("apppurchasereturn/purchase_returnTo")
    Observable<NoDataResult> purchaseReturnGoodsTransmit(@Field("employee_id") int employee_id, @Field("purchase_return_id") int purchase_return_id, @Field("check_employee_id") int check_employee_id);

    //采购退货上传图片
    @Multipart
    @POST("apppurchasereturn/UploadImgs")
    Observable<StringListDataResult> uploadPurchaseReturnImg(@Part List<MultipartBody.Part> file);



    //采购办理 办理弹窗
    @FormUrlEncoded
    @POST("appsalecontract/getPurchaseReturnInfo")
    Observable<StoreInBean> getPurchaseReturnInfo(@FieldMap Map<String, Object> map);

    //采购办理 采购退货入库提交
    @FormUrlEncoded
    @POST("appsalecontract/PurchaseReturnWarehousing")
    Observable<NoDataResult> purchaseReturnWarehousing(@FieldMap Map<String, Object> map);

    //销售办理 办理弹窗
    @FormUrlEncoded
    @POST("apppurchasecontract/getSaleReturnInfo")
    Observable<StoreInBean> getSaleReturnInfo(@FieldMap Map<String, Object> map);

    //销售办理 保存销售退货
    @FormUrlEncoded
    @POST("apppurchasecontract/SaleReturnWarehousing")
    Observable<NoDataResult> saveSaleReturn(@FieldMap Map<String, Object> map);


    //采购合同新增
    @POST("apppurchasecontract/UploadImgs")
    @Multipart
    Observable<StringListDataResult> uploadPurchaseMultiplePicture(@Part List<MultipartBody.Part> file);

    /**
     * Fourteen fixed form fields; the three prices are doubles written via Double.toString, so
     * 12.5 becomes "12.5" while 10000000.0 becomes "1.0E7". A null String, for example bar_code,
     * is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("appcommodity/saveCommodity")
    Observable<NoDataResult> getSaveAddCommodity(@Field("enterprise_id") int enterprise_id, @Field("number") String number,
                                                 @Field("commodity_name") String commodity_name, @Field("commodity_spec") String commodity_spec,
                                                 @Field("commodity_number") String commodity_number, @Field("bar_code") String bar_code,
                                                 @Field("brand") String brand, @Field("type") String type,
                                                 @Field("company") String company, @Field("trade_price") double trade_price,
                                                 @Field("retail_price") double retail_price, @Field("purchase_price") double purchase_price,
                                                 @Field("remarks") String remarks, @Field("imgs") String imgs);

    /**
     * Map overload on appcommodity/saveCommodity, letting the caller send any subset of commodity
     * fields and choose how prices are formatted as text.
     */
    @FormUrlEncoded
    @POST("appcommodity/saveCommodity")
    Observable<NoDataResult> getSaveAddCommodity(@FieldMap Map<String, Object> map);

    /**
     * Same route and fields as getSaveAddCommodity plus commodity_id; that extra field is the only
     * difference on the wire between creating and editing through the fixed signatures.
     */
    @FormUrlEncoded
    @POST("appcommodity/saveCommodity")
    Observable<NoDataResult> getSaveEditCommodity(@Field("commodity_id") int commodity_id, @Field("enterprise_id") int enterprise_id, @Field("number") String number,
                                                  @Field("commodity_name") String commodity_name, @Field("commodity_spec") String commodity_spec,
                                                  @Field("commodity_number") String commodity_number, @Field("bar_code") String bar_code,
                                                  @Field("brand") String brand, @Field("type") String type,
                                                  @Field("company") String company, @Field("trade_price") double trade_price,
                                                  @Field("retail_price") double retail_price, @Field("purchase_price") double purchase_price,
                                                  @Field("remarks") String remarks, @Field("imgs") String imgs);

    /**
     * Map overload for edits; the commodity_id key must be placed in the map, or the request is
     * indistinguishable from an add made through the map overload above.
     */
    @FormUrlEncoded
    @POST("appcommodity/saveCommodity")
    Observable<NoDataResult> getSaveEditCommodity(@FieldMap Map<String, Object> map);

    //商品详情
    @FormUrlEncoded
    @POST("appcommodity/getCommodityInfo")
    Observable<CommodityDetailResult> getCommodityDetail(@Field("commodity_id") int commodity_id);

    //添加采购合同
    @FormUrlEncoded
    @POST("apppurchasecontract/savePurchaseContract")
    Observable<NoDataResult> getSavePurchaseContract(@Field("enterprise_id") int enterprise_id, @Field("create_id") int create_id, @Field("purchase_id") int purchase_id,
                                                     @Field("delivery_date") String delivery_date, @Field("delivery_address") String delivery_address, @Field("delivery_employee_id") int delivery_employee_id,
                                                     @Field("shipping_type") String shipping_type, @Field("express") String express, @Field("shipping_cost") String shipping_cost,
                                                     @Field("payment_method") String payment_method, @Field("check_day") String check_day, @Field("check_proportion") String check_proportion,
                                                     @Field("check_money") String check_money, @Field("full_payment_day") String full_payment_day, @Field("period") String period,
                                                     @Field("j_name") String j_name, @Field("j_autograph") String j_autograph, @Field("j_number") String j_number,
                                                     @Field("j_bank") String j_bank, @Field("j_bank_number") String j_bank_number, @Field("j_address") String j_address,
                                                     @Field("j_date") String j_date, @Field("y_name") String y_name, @Field("y_autograph") String y_autograph,
                                                     @Field("y_number") String y_number, @Field("y_bank") String y_bank, @Field("y_bank_number") String y_bank_number,
                                                     @Field("y_address") String y_address, @Field("y_date") String y_date, @Field("method_list") String method_list);

    //新增主体
    @FormUrlEncoded
    @POST("apppurchasecontract/saveDuty")
    Observable<NoDataResult> getSaveAddDuty(@Field("enterprise_id") int enterprise_id, @Field("supplier_id") int supplier_id,
                                            @Field("customer_id") int customer_id, @Field("name") String name,
                                            @Field("autograph") String autograph, @Field("number") String number,
                                            @Field("bank") String bank, @Field("bank_number") String bank_number,
                                            @Field("address") String address, @Field("phone") String phone,
                                            @Field("fax") String fax, @Field("create_id") String create_id);

    //编辑主体
    @FormUrlEncoded
    @POST("apppurchasecontract/saveDuty")
    Observable<NoDataResult> getSaveEditDuty(@Field("duty_id") int duty_id, @Field("enterprise_id") int enterprise_id, @Field("supplier_id") int supplier_id,
                                             @Field("customer_id") int customer_id, @Field("name") String name,
                                             @Field("autograph") String autograph, @Field("number") String number,
                                             @Field("bank") String bank, @Field("bank_number") String bank_number,
                                             @Field("address") String address, @Field("phone") String phone,
                                             @Field("fax") String fax, @Field("create_id") String create_id);


    //经手人
    @GET("apppurchasecontract/getDutyList")
    Observable<DutyListResult> getApiDutyListJ(@Query("enterprise_id") int enterprise_id);

    //客户
    @GET("apppurchasecontract/getDutyList")
    Observable<DutyListResult> getApiDutyListJSales(@Query("customer_id") int customer_id);

    //供应商
    @GET("apppurchasecontract/getDutyList")
    Observable<DutyListResult> getApiDutyListY(@Query("supplier_id") int supplier_id);


    //采购合同
    @FormUrlEncoded
    @POST("apppurchasecontract/getPurchaseContractList")
    Observable<CaigouContactListBean> getCaigouContractList(@Field("enterprise_id") int enterprise_id, @Field("page") int page, @Field("keyword") String keyword, @Field("contract_status") int contract_status, @Field("employee_id") String employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    //下载合同
    @FormUrlEncoded
    @POST("apppurchasecontract/exportContractDoc")
    Observable<DownloadAchieveBean> getCaigouContractUrl(@Field("purchase_contract_id") int purchase_contract_id, @Field("employee_id") int employee_id);

    //采购合同详情
    @FormUrlEncoded
    @POST("apppurchasecontract/getPurchaseContractInfo")
    Observable<CaigouContractDetailBean> getCaigouContractDetail(@Field("purchase_contract_id") int purchase_contract_id, @Field("employee_id") int employee_id);

    //更新合同信息
    @FormUrlEncoded
    @POST("apppurchasecontract/updateContract")
    Observable<NoDataResult> updataCaigouContract(@Field("purchase_contract_id") int purchase_contract_id, @Field("employee_id") int employee_id, @Field("contract_status") int contract_status, @Field("contract_date") String contract_date, @Field("imgs") String imgs);

    //会签定金信息
    @FormUrlEncoded
    @POST("apppurchasecontract/approverContract")
    Observable<NoDataResult> confirmCaigouMoney(@Field("purchase_contract_id") int purchase_contract_id, @Field("employee_id") int employee_id, @Field("delivery_type") int delivery_type, @Field("earnest_money") double earnest_money, @Field("earnest_imgs") String earnest_imgs);


    /*
     *  借用列表
     * */
    @FormUrlEncoded
    @POST("appborrow/getBorrowList")
    Observable<BorrowListBean> getBorrowList(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("page") int page, @Field("keyword") String keyword);

    //借用详情
    @FormUrlEncoded
    @POST("appborrow/getBorrowInfo")
    Observable<BorrowDetailBean> getBorrowDetail(@Field("borrow_id") int borrow_id, @Field("employee_id") int employee_id);

    //借用审批
    @FormUrlEncoded
    @POST("appborrow/updateBorrow")
    Observable<NoDataResult> BorrowApproval(@Field("employee_id") int employee_id, @Field("borrow_id") int borrow_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);

    //借用转交
    @FormUrlEncoded
    @POST("appborrow/borrowTo")
    Observable<NoDataResult> BorrowTransmit(@Field("employee_id") int employee_id, @Field("borrow_id") int borrow_id, @Field("check_employee_id") int check_employee_id);


    //仓库列表
    @FormUrlEncoded
    @POST("appstore/getStoreList")
    Observable<WharehouseListResult> getWharehouseList(@Field("enterprise_id") int enterprise_id, @Field("keyword") String keyword, @Field("page") int page, @Field("rows") int rows);

    //新增仓库
    @FormUrlEncoded
    @POST("appstore/saveStore")
    Observable<NoDataResult> getSaveAddWharehouse(@Field("create_id") int create_id, @Field("enterprise_id") int enterprise_id, @Field("store_name") String store_name,
                                                  @Field("address") String address, @Field("employee_id") int employee_id, @Field("remarks") String remarks);

    //编辑仓库
    @FormUrlEncoded
    @POST("appstore/saveStore")
    Observable<NoDataResult> getSaveEditWharehouse(@Field("store_id") int store_id, @Field("create_id") int create_id, @Field("create_name") String create_name, @Field("enterprise_id") int enterprise_id,
                                                   @Field("store_name") String store_name, @Field("address") String address, @Field("employee_id") int employee_id, @Field("remarks") String remarks);

    /**
     * Enterprise store summary for one enterprise_id, into StoreDepartBean.
     */
    @FormUrlEncoded
    @POST("appstore/getEnterpriseCount")
    Observable<StoreDepartBean> getStoreDepartBean(@Field("enterprise_id") int enterprise_id);

    /**
     * Group-level store summary from appstore/getGroupCount, into StoreJituanBean; the only input
     * is enterprise_id.
     */
    @FormUrlEncoded
    @POST("appstore/getGroupCount")
    Observable<StoreJituanBean> getStoreJituanBean(@Field("enterprise_id") int enterprise_id);

    /**
     * Details for one store-commodity row by store_commodity_id, into StoreGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST("appstore/getStoreCommodityInfo")
    Observable<StoreGoodsDetailBean> getStoreGoodsDetailBean(@Field("store_commodity_id") int store_commodity_id);

    //库存商品
    @FormUrlEncoded
    @POST("appStock/stockListData")
    Observable<GoodsStoreListBean> getGoodsStoreList(@Field("store_id") int store_id, @Field("keyword") String keyword, @Field("page") int page);

    /**
     * Map overload of getGoodsStoreList on appStock/stockListData that returns GoodsList2Bean
     * instead of GoodsStoreListBean.
     */
    @FormUrlEncoded
    @POST("appStock/stockListData")
    Observable<GoodsList2Bean> getGoodsStoreList(@FieldMap Map<String, Object> map);

    /**
     * Third method bound to appStock/stockListData, reading the reply into StockListBean; the
     * three differ only in argument shape and the bean used.
     */
    @FormUrlEncoded
    @POST("appStock/stockListData")
    Observable<StockListBean> getStockListBean(@FieldMap Map<String, Object> map);

    /**
     * Lists stock serial codes via appStock/codeListData into StockSeriesListBean.
     */
    @FormUrlEncoded
    @POST("appStock/codeListData")
    Observable<StockSeriesListBean> getStockSeriesList(@FieldMap Map<String, Object> map);

    //入库
    @FormUrlEncoded
    @POST("apppurchasecontract/getWarehousingList")
    Observable<InStoreListBean> inStoreList(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("page") int page,
                                            @Field("keyword") String keyword, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Map overload of inStoreList on apppurchasecontract/getWarehousingList. Unlike the fixed
     * version, which always sends seven keys, it sends only the map's keys.
     */
    @FormUrlEncoded
    @POST("apppurchasecontract/getWarehousingList")
    Observable<InStoreListBean> inStoreList(@FieldMap Map<String, Object> map);

    /**
     * Fetches warehousing details for a purchase into StoreInDetail; its map overload reads the
     * same route into StoreInBean instead.
     */
    @FormUrlEncoded
    @POST("apppurchasecontract/getWarehousingInfo")
    Observable<StoreInDetail> inStoreDetail(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id);

    /**
     * Map overload of inStoreDetail whose reply is StoreInBean, the bean also returned by the
     * purchase-return and sale-return handling calls.
     */
    @FormUrlEncoded
    @POST("apppurchasecontract/getWarehousingInfo")
    Observable<StoreInBean> inStoreDetail(@FieldMap Map<String, Object> map);

    /**
     * warehous_list is one String field, so the list must already be serialised by the caller;
     * this method passes it through as is.
     */
    @FormUrlEncoded
    @POST("apppurchasecontract/goWarthous")
    Observable<NoDataResult> inStoreSave(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id, @Field("warehous_list") String warehous_list);

    /**
     * Map overload on apppurchasecontract/goWarthous; every key, including the warehouse list, is
     * supplied by the caller.
     */
    @FormUrlEncoded
    @POST("apppurchasecontract/goWarthous")
    Observable<NoDataResult> inStoreSave(@FieldMap Map<String, Object> map);

    /**
     * Routes to appStore/getListData with a capital S, a separate path from the lowercase appstore
     * routes above; the reply is InStoreList2Bean.
     */
    @FormUrlEncoded
    @POST("appStore/getListData")
    Observable<InStoreList2Bean> inStoreList2(@FieldMap Map<String, Object> map);

    /**
     * Fetches an inbound record through appStore/findById into StoreInBean, the same bean the
     * inStoreDetail map overload uses.
     */
    @FormUrlEncoded
    @POST("appStore/findById")
    Observable<StoreInBean> inStoreDetail2(@FieldMap Map<String, Object> map);

    /**
     * Saves an inbound record through appStore/save; only NoDataResult returns.
     */
    @FormUrlEncoded
    @POST("appStore/save")
    Observable<NoDataResult> inStoreSave2(@FieldMap Map<String, Object> map);

    //出库
    @FormUrlEncoded
    @POST("appsalecontract/getOutboundList")
    Observable<OutStoreListBean> getOutStoreListBean(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("page") int page,
                                                     @Field("keyword") String keyword, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Map overload on appsalecontract/getOutboundList whose reply is read into InStoreListBean,
     * the bean used by inStoreList, rather than OutStoreListBean.
     */
    @FormUrlEncoded
    @POST("appsalecontract/getOutboundList")
    Observable<InStoreListBean> getOutStoreListBean(@FieldMap Map<String, Object> map);

    /**
     * Fixed-argument outbound detail for one sale_id, into StoreOutDetailBean.
     */
    @FormUrlEncoded
    @POST("appsalecontract/getOutboundInfo")
    Observable<StoreOutDetailBean> getOutStoreDetailBean(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id);

    /**
     * Map overload of getOutStoreDetailBean that reads the same route into StoreInBean.
     */
    @FormUrlEncoded
    @POST("appsalecontract/getOutboundInfo")
    Observable<StoreInBean> getOutStoreDetailBean(@FieldMap Map<String, Object> map);

    /**
     * Outbound list from AppDelivery/getListData into OutStoreListBean2; the route's capitalised
     * prefix must be kept exactly.
     */
    @FormUrlEncoded
    @POST("AppDelivery/getListData")
    Observable<OutStoreListBean2> outStoreListBean2(@FieldMap Map<String, Object> map);

    /**
     * One outbound record from AppDelivery/findById into OutStoreDetailBean2.
     */
    @FormUrlEncoded
    @POST("AppDelivery/findById")
    Observable<OutStoreDetailBean2> outStoreDetailBean2(@FieldMap Map<String, Object> map);

    /**
     * outbound_list is a single pre-serialised String field sent as given, like warehous_list in
     * inStoreSave.
     */
    @FormUrlEncoded
    @POST("AppDelivery/save")
    Observable<NoDataResult> outStoreSave(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id, @Field("outbound_list") String outbound_list);

    /**
     * Map overload of outStoreSave on AppDelivery/save; every key comes from the map.
     */
    @FormUrlEncoded
    @POST("AppDelivery/save")
    Observable<NoDataResult> outStoreSave(@FieldMap Map<String, Object> map);

    //出库校验条码
    @FormUrlEncoded
    @POST("AppDelivery/inspectCode")
    Observable<NoDataResult> checkOutStoreCode(@Field("commodity_id") int commodity_id, @Field("bar_code") String bar_code);


    /*
     *  联网 销售结算 销售-审核列表
     * */
    @FormUrlEncoded
    @POST("appsale/getSaleList")
    Observable<SaleListBean> getSaleList(@Field("enterprise_id") int enterprise_id, @Field("status") int status, @Field("store_id") int store_id, @Field("page") int page, @Field("keyword") String keyword, @Field("employee_id") int employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Sale list through appSale/listData into SaleListBean2, a different route and bean from the
     * fixed getSaleList on appsale/getSaleList.
     */
    @FormUrlEncoded
    @POST("appSale/listData")
    Observable<SaleListBean2> saleListBean2(@FieldMap Map<String, Object> map);

    /**
     * Creates a sale via appSale/add with map fields, separate from appsale/saveSale used by
     * getSaveAddSalesSlip.
     */
    @FormUrlEncoded
    @POST("appSale/add")
    Observable<NoDataResult> saleAdd2(@FieldMap Map<String, Object> map);

    /**
     * Withdraws a sale; employee_id and sale_id are always posted, being primitive ints.
     */
    @FormUrlEncoded
    @POST("appSale/revoke")
    Observable<NoDataResult> saleRevoke(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id);

    /**
     * Lists sales with incomplete payment through map filters, into SalePaymentIncompleteBean.
     */
    @FormUrlEncoded
    @POST("appsale/getSalePaymentIncomplete")
    Observable<SalePaymentIncompleteBean> salePaymentIncomplete(@FieldMap Map<String, Object> map);

    /**
     * Enterprise sales totals for a date range, into CompanySalesResult; null dates are omitted.
     */
    @FormUrlEncoded
    @POST("appsale/getEnterpriseCount")
    Observable<CompanySalesResult> getCompanySales(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Group sales totals for the same enterprise_id and date range, into GroupSalesResult.
     */
    @FormUrlEncoded
    @POST("appsale/getGroupCount")
    Observable<GroupSalesResult> getGroupSales(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Personal sales totals keyed by employee_id rather than enterprise_id, into
     * PersonalSalesResult.
     */
    @FormUrlEncoded
    @POST("appsale/getEmployeeCount")
    Observable<PersonalSalesResult> getPersonalSales(@Field("employee_id") int employee_id, @Field("start_date") String start_date, @Field("end_date") String end_date);


    /*
     *  联网 销售结算 销售-详情
     * */
    @FormUrlEncoded
    @POST("appSale/getSaleInfo")
    Observable<SaleDetailBean> getSaleDetail(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id);

    /*
     *  联网 销售结算 销售-详情
     * */
    @FormUrlEncoded
    @POST("appSale/getSaleInfo")
    Observable<SaleDetailBean2> getSaleDetail2(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id);

    /*
     *  联网 销售结算 销售-确认详情
     * */
    @FormUrlEncoded
    @POST("appSale/getSaleConfirm")
    Observable<SaleComfirmDetailBean> getSaleComfirmDetail(@Field("sale_id") int sale_id);

    /*
     *  联网 销售结算 销售-转交
     * */
    @FormUrlEncoded
    @POST("appSale/saleTo")
    Observable<NoDataResult> getSaleTransfer(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id, @Field("check_employee_id") int check_employee_id);

    /*
     *  联网 销售结算 销售-审核
     * */
    @FormUrlEncoded
    @POST("appSale/updateSale")
    Observable<NoDataResult> getSaleAudit(@Field("employee_id") int employee_id, @Field("sale_id") int sale_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);


    //销售合同
    @FormUrlEncoded
    @POST("appsalecontract/getSaleContractList")
    Observable<SaleContractListBean> getSaleContractList(@Field("employee_id") int employee_id, @Field("enterprise_id") int enterprise_id, @Field("page") int page, @Field("keyword") String keyword, @Field("contract_status") int contract_status, @Field("start_date") String start_date, @Field("end_date") String end_date);


    //添加销售合同
    @FormUrlEncoded
    @POST("appsalecontract/saveSaleContract")
    Observable<NoDataResult> getSaveSalesContract(@Field("enterprise_id") int enterprise_id, @Field("create_id") int create_id, @Field("contract_number") String contract_number, @Field("sale_id") int sale_id,
                                                  @Field("delivery_date") String delivery_date, @Field("delivery_address") String delivery_address, @Field("delivery_employee_name") String delivery_employee_name, @Field("delivery_employee_phone") String delivery_employee_phone,
                                                  @Field("shipping_type") String shipping_type, @Field("express") String express, @Field("shipping_cost") String shipping_cost, @Field("check_proportion") String check_proportion,
                                                  @Field("check_money") String check_money, @Field("full_payment_day") String full_payment_day, @Field("j_name") String j_name, @Field("j_autograph") String j_autograph,
                                                  @Field("j_number") String j_number, @Field("j_bank") String j_bank, @Field("j_bank_number") String j_bank_number, @Field("j_address") String j_address,
                                                  @Field("j_phone") String j_phone, @Field("j_fax") String j_fax, @Field("j_date") String j_date, @Field("y_name") String y_name,
                                                  @Field("y_autograph") String y_autograph, @Field("y_number") String y_number, @Field("y_bank") String y_bank, @Field("y_bank_number") String y_bank_number,
                                                  @Field("y_address") String y_address, @Field("y_phone") String y_phone, @Field("y_fax") String y_fax, @Field("y_date") String y_date);


    //确认回款提交
    @FormUrlEncoded
    @POST("appsalecontract/approverContract")
    Observable<NoDataResult> confirmSaleMoney(@Field("sale_contract_id") int sale_contract_id, @Field("employee_id") int employee_id, @Field("delivery_type") int delivery_type, @Field("earnest_money") double earnest_money, @Field("earnest_imgs") String earnest_imgs);

    //更新销售合同
    @FormUrlEncoded
    @POST("appsalecontract/updateContract")
    Observable<NoDataResult> updataSaleContract(@Field("sale_contract_id") int sale_contract_id, @Field("employee_id") int employee_id, @Field("contract_status") int contract_status, @Field("contract_date") String contract_date, @Field("imgs") String imgs);

    //销售详情
    @FormUrlEncoded
    @POST("appsalecontract/getSaleContractInfo")
    Observable<SaleContractDetailBean> getSaleContractDetail(@Field("sale_contract_id") int sale_contract_id, @Field("employee_id") int employee_id);

    //下载合同
    @FormUrlEncoded
    @POST("appsalecontract/exportContractDoc")
    Observable<DownloadAchieveBean> getSaleContractUrl(@Field("sale_contract_id") int sale_contract_id);


    /*
     *  销售结算 - 新增销售单
     * */
    @FormUrlEncoded
    @POST("appsale/saveSale")
    Observable<NoDataResult> getSaveAddSalesSlip(@FieldMap Map<String, Object> map);

    /*
     * 请求结算列表数据
     * */
    @FormUrlEncoded
    @POST("appCollectMoney/listData")
    Observable<CollectMoneyBean> getCollectMoneyBean(@FieldMap Map<String, Object> map);

    /*
     * 请求结算列表详情
     * */
    @FormUrlEncoded
    @POST("appCollectMoney/findById")
    Observable<CollectMoneyDetailBean> getCollectMoneyDetailBean(@Field("receivable_id") int receivable_id);

    /**
     * Saves a collection record via appCollectMoney/save using map fields;
     * getCollectMoneyDetailBean reads one back by receivable_id.
     */
    @FormUrlEncoded
    @POST("appCollectMoney/save")
    Observable<NoDataResult> addCollect(@FieldMap Map<String, Object> map);

    /**
     * 品牌
     */
    @FormUrlEncoded
    @POST("appBrand/list")
    Observable<BrandListBean> getBrandList(@FieldMap Map<String, Object> map);

    /**
     * 新增品牌
     */
    @FormUrlEncoded
    @POST("appBrand/save")
    Observable<NoDataResult> brandSave(@FieldMap Map<String, Object> map);

    /**
     * 删除品牌
     */
    @FormUrlEncoded
    @POST("appBrand/delete")
    Observable<NoDataResult> brandDelete(@Field("brand_id") int brand_id);

    /**
     * 查询类别列表
     */
    @FormUrlEncoded
    @POST("classification/getListData")
    Observable<GoodsClassifyListBean> goodsClassifyList(@FieldMap Map<String, Object> map);

    /**
     * 查询系列列表
     */
    @FormUrlEncoded
    @POST("series/getListData")
    Observable<GoodsSeriesListBean> goodsSeriesList(@FieldMap Map<String, Object> map);

    /*
     *  联网 请求商品列表
     * */
    @FormUrlEncoded
    @POST("appcommodity/getCommodityList")
    Observable<GoodsListBean> getGoodsList(@Field("enterprise_id") int enterprise_id, @Field("keyword") String keyword, @Field("page") int page);

    /*
     *  联网 请求商品列表 V2
     * */
    @FormUrlEncoded
    @POST("appCommodity/getListData")
    Observable<GoodsList2Bean> goodsList2(@FieldMap Map<String, Object> map);

    /*
     *  新增商品
     * */
    @FormUrlEncoded
    @POST("appCommodity/save")
    Observable<NoDataResult> goodsAdd(@FieldMap Map<String, Object> map);

    /*
     *  删除商品
     * */
    @FormUrlEncoded
    @POST("appCommodity/delete")
    Observable<NoDataResult> goodsDelete2(@Field("commodity_id") int commodity_id);

    /*
     *  商品详情
     * */
    @FormUrlEncoded
    @POST("appCommodity/findById")
    Observable<GoodsDetail2Bean> goodsDetail2(@Field("commodity_id") int commodity_id);


    /*
     *  新增系列
     * */
    @FormUrlEncoded
    @POST("series/save")
    Observable<NoDataResult> goodsSeriesAdd(@FieldMap Map<String, Object> map);

    /*
     *  新增类别
     * */
    @FormUrlEncoded
    @POST("classification/save")
    Observable<NoDataResult> goodsclassifyAdd(@FieldMap Map<String, Object> map);

    /*
     *  删除类别
     * */
    @FormUrlEncoded
    @POST("classification/delete")
    Observable<NoDataResult> goodsClassifyDelete(@Field("classification_id") int classification_id);

    /*
     *  删除系列
     * */
    @FormUrlEncoded
    @POST("series/delete")
    Observable<NoDataResult> goodsSeriesDelete(@Field("series_id") int series_id);

    //商品上传图片
    @Multipart
    @POST("appcommodity/UploadImgs")
    Observable<StringListDataResult> uploadAddCommodityPicture(@Part List<MultipartBody.Part> file);


    /*
     * 请求合同回款
     * */
    @FormUrlEncoded
    @POST("appreceivable/saveReceivable")
    Observable<NoDataResult> getSaveInCome(@Field("enterprise_id") int enterprise_id,
                                           @Field("create_id") int create_id,
                                           @Field("receicable_type") String receicable_type,
                                           @Field("employee_id") int employee_id,
                                           @Field("project_id") int project_id,
                                           @Field("receivable_money") double receivable_money,
                                           @Field("receicable_number") String receicable_number,
                                           @Field("bill_number") String bill_number,
                                           @Field("guy_id") int guy_id,
                                           @Field("receivable_date") String receivable_date,
                                           @Field("remarks") String remarks,
                                           @Field("imgs") String imgs);

    /**
     * Map overload of the twelve-field getSaveInCome. The fixed version always sends
     * receivable_money as a double string, for example 300.0, while here the caller formats each
     * value.
     */
    @FormUrlEncoded
    @POST("appreceivable/saveReceivable")
    Observable<NoDataResult> getSaveInCome(@FieldMap Map<String, Object> map);

    //收款上传图片
    @Multipart
    @POST("appreceivable/UploadImgs")
    Observable<StringListDataResult> uploadInComeMultiplePicture(@Part List<MultipartBody.Part> file);

    /*
     * 获取应收款列表
     * */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableListTwo")
    Observable<IncomeBean2> getReceivableListTwoBean(@FieldMap Map<String, Object> map);

    //应收款
    @FormUrlEncoded
    @POST("appreceivable/saveReceivableTwo")
    Observable<NoDataResult> getReceivableTwo(@FieldMap Map<String, Object> map);

    /*
     * 请求合同回款详情
     * */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableInfo")
    Observable<IncomeDetailBean> getIncomeDetail(@Field("receivable_id") int receivable_id);

    /*
     * 请求销售结算详情 应收或者实收
     * */
    @FormUrlEncoded
    @POST("appreceivable/getReceivablesInfo")
    Observable<ReceivablesInfo> getReceivablesInfo(@Field("receivable_id") int receivable_id);

    // 已收修改报销详情
    @FormUrlEncoded
    @POST("appreceivable/updateReceivable")
    Observable<NoDataResult> getYiShouXiaoShou(@Field("receivable_id") int receivable_id, @Field("employee_id") int employee_id, @Field("receicable_type") String receicable_type,
                                               @Field("bill_number") String bill_number, @Field("guy_id") int guy_id, @Field("remarks") String remarks, @Field("receivable_date") String receivable_date);

    // 待收审核
    @FormUrlEncoded
    @POST("appreceivable/updateReceivablesSK")
    Observable<NoDataResult> getYiShou(@Field("receivable_id") int receivable_id, @Field("employee_id") int employee_id, @Field("confirm_money") double confirm_money, @Field("voucher_imgs") String voucher_imgs);

    /**
     * Reads one account-payable record from appreceivable/findById into AccountPayableDetailBean.
     */
    @FormUrlEncoded
    @POST("appreceivable/findById")
    Observable<AccountPayableDetailBean> accountPayableDetail(@FieldMap Map<String, Object> map);

    /**
     * Lists account-payable records from appreceivable/getListData into AccountPayableListBean.
     */
    @FormUrlEncoded
    @POST("appreceivable/getListData")
    Observable<AccountPayableListBean> accountPayableList(@FieldMap Map<String, Object> map);

    /**
     * Records a receivable arising from a purchase return, with map fields.
     */
    @FormUrlEncoded
    @POST("appreceivable/savePurchaseReturnReceivable")
    Observable<NoDataResult> savePurchaseReturnReceivable(@FieldMap Map<String, Object> map);

    /**
     * 支出流水列表
     */
    @FormUrlEncoded
    @POST("apppayment/getPayList")
    Observable<PayListResult> getPayList(@Field("employee_id") int employee_id, @Field("enterprise_id") int enterprise_id, @Field("type") int type, @Field("status") int status, @Field("keyword") String keyword, @Field("page") int page
            , @Field("rows") int rows, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * 应收款首页
     */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableIndex")
    Observable<ReceivableBean> getReceivableBean(@FieldMap Map<String, Object> map);

    //账户列表
    @FormUrlEncoded
    @POST("appAccount/getListData")
    Observable<ReceivableListBean> getReceivableListBean(@FieldMap Map<String, Object> map);

    //详情
    @FormUrlEncoded
    @POST("appAccount/findById")
    Observable<ReceivableDetailBean> getReceivableDetailBean(@FieldMap Map<String, Object> map);


    /**
     * 应收款首页详情
     */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableIndexInfo")
    Observable<ReceivableIndexBean> getReceivableIndexBean(@FieldMap Map<String, Object> map);

    //收款
    @FormUrlEncoded
    @POST("appAccount/findByPayment")
    Observable<ShoukuanBean> getShoukuanBean(@FieldMap Map<String, Object> map);


    /**
     * 收款流水列表
     */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableList")
    Observable<IncomeBean> getIncomeBean(@Field("enterprise_id") int enterprise_id, @Field("employee_id") int employee_id, @Field("keyword") String keyword, @Field("page") int page,
                                         @Field("check_employee_id") int check_employee_id, @Field("check_customer_id") int check_customer_id, @Field("status") int status,
                                         @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * 收款流水列表 V2
     */
    @FormUrlEncoded
    @POST("appreceivable/getReceivableList")
    Observable<IncomeBean> getIncomeBean(@FieldMap Map<String, Object> map);

    /**
     * 选择销售单
     */
    @FormUrlEncoded
    @POST("appCollectMoney/selectSaleData")
    Observable<SelectSaleListBean> selectSaleList(@FieldMap Map<String, Object> map);


    /*
     *  联网 收款 收款页面
     * */
    @FormUrlEncoded
    @POST("appreceivable/findByPayment")
    Observable<PaymentBean> payment(@FieldMap Map<String, Object> map);

    /*
     * 人员类型
     * */
    @FormUrlEncoded
    @POST("appteam/getTypeEmployeeLit")
    Observable<PeopleMoneyBean> getPeopleMoneyBean(@Field("enterprise_id") int enterprise_id, @Field("type") int type);

    /*
     * 报销一级列表
     * */
    @FormUrlEncoded
    @POST("appReimbursement/submitListData")
    Observable<ReimburseSummaryListBean> getReimburseSummaryList(@FieldMap Map<String, Object> map);

    //报销统计列表提交
    @FormUrlEncoded
    @POST("appReimbursement/submit")
    Observable<NoDataResult> reimburseSummarySubmit(@Field("employee_id") int employee_id, @Field("payment_id") String payment_id);

    //报销统计列表同意
    @FormUrlEncoded
    @POST("appReimbursement/agree")
    Observable<NoDataResult> reimburseSummaryAgree(@Field("employee_id") int employee_id, @Field("payment_id") String payment_id, @Field("pay_status") int pay_status);

    //添加报销
    @FormUrlEncoded
    @POST("appReimbursement/add")
    Observable<NoDataResult> baoxiaoAdd2(@FieldMap Map<String, Object> map);

    /**
     * Fetches one reimbursement by map keys into BaoxiaoDetail2Bean.
     */
    @FormUrlEncoded
    @POST("appReimbursement/findById")
    Observable<BaoxiaoDetail2Bean> baoxiaoDetail2(@FieldMap Map<String, Object> map);

    /**
     * Lists reimbursements from appReimbursement/listData into BaoxiaoList2bean.
     */
    @FormUrlEncoded
    @POST("appReimbursement/listData")
    Observable<BaoxiaoList2bean> baoxiaoList2(@FieldMap Map<String, Object> map);

    /**
     * Management view of reimbursements from listManageData, into BaoxiaoManageBean.
     */
    @FormUrlEncoded
    @POST("appReimbursement/listManageData")
    Observable<BaoxiaoManageBean> baoxiaoManage(@FieldMap Map<String, Object> map);

    /**
     * Reads one managed reimbursement via getFindById into BaoxiaoManageDetailBean.
     */
    @FormUrlEncoded
    @POST("appReimbursement/getFindById")
    Observable<BaoxiaoManageDetailBean> baoxiaoManageDetail(@FieldMap Map<String, Object> map);

    /**
     * Withdraws a reimbursement; payment_id comes first here, unlike apppaymentRevoke, though
     * field order does not change the names sent.
     */
    @FormUrlEncoded
    @POST("appReimbursement/revoke")
    Observable<NoDataResult> baoxiaoRevoke2(@Field("payment_id") int payment_id, @Field("employee_id") int employee_id);

    /**
     * Posts an approval decision for a reimbursement through appReimbursement/updatePaymentTwo
     * with map fields.
     */
    @FormUrlEncoded
    @POST("appReimbursement/updatePaymentTwo")
    Observable<NoDataResult> baoxiaoShenpi2(@FieldMap Map<String, Object> map);

    /**
     * The only field is the paymentList array: Retrofit sends one paymentList field per non-null
     * element using its string form, so {5, 9} becomes paymentList=5&paymentList=9. An empty array
     * produces no fields.
     */
    @FormUrlEncoded
    @POST("appReimbursement/confirmPayment")
    Observable<NoDataResult> comfirmPayment(@Field("paymentList") Object[] paymentList);


    //报销
    @FormUrlEncoded
    @POST("appReimbursement/findByDetailed")
    Observable<ReimbursementBean> getReimbursement(@Field("detailed_id") int detailed_id);

    /*
     * 获取所有角色列表
     * */
    @FormUrlEncoded
    @POST("appRole/listData")
    Observable<RoleListBean> getRoleListBean(@FieldMap Map<String, Object> map);

    /*
     *
     * 保存角色信息
     */
    @FormUrlEncoded
    @POST("appRole/save")
    Observable<NoDataResult> roleSave(@FieldMap Map<String, Object> map, @Field("resId") Object[] resId);

    /*
     *
     * 根据id获取角色信息
     */
    @FormUrlEncoded
    @POST("appRole/findById")
    Observable<GetRoleInfoByIdBean> getRoleInfoById(@Field("id") int id);

    //上传图片
    @Multipart
    @POST("appbill/UploadImgs")
    Observable<StringListDataResult> uploadBillImgs(@Part List<MultipartBody.Part> file);


    /*
     * 提交添加的汇票开票信息
     * */
    @FormUrlEncoded
    @POST("appbill/saveBill")
    Observable<NoDataResult> addBill(@Field("enterprise_id") int enterprise_id,
                                     @Field("create_id") int create_id, @Field("bill_type") int bill_type
            , @Field("bill_number") String bill_number, @Field("bill_money") String bill_money
            , @Field("bill_date") String bill_date, @Field("bank_name") String bank_name
            , @Field("drawer_number") String drawer_number, @Field("payee") String payee
            , @Field("purpose") String purpose, @Field("remarks") String remarks
            , @Field("imgs") String imgs);


    /*
     *  获取汇票管理列表
     * */
    @FormUrlEncoded
    @POST("appbill/getBillList")
    Observable<BillBean> getBillBean(@Field("enterprise_id") int enterprise_id, @Field("employee_id") int employee_id
            , @Field("keyword") String keyword, @Field("page") int page);

    //保存合同
    @POST("agreementUpDate/saveContract")
    Observable<NoDataResult> saveContract(@Body Map<String, Object> map);


    /**
     * 审批管理的 添加申请
     */
    @FormUrlEncoded
    @POST("appborrow/saveBorrow")
    Observable<NoDataResult> addBorrow(@FieldMap Map<String, Object> map);

    /**
     * Multipart upload of borrow images; same parts-only shape as the other UploadImgs methods.
     */
    @Multipart
    @POST("appborrow/UploadImgs")
    Observable<StringListDataResult> uploadBorrowImg(@Part List<MultipartBody.Part> file);

    //报价
    @FormUrlEncoded
    @POST("appoffer/saveOffer")
    Observable<NoDataResult> addOffer(@FieldMap Map<String, Object> map);

    /**
     * 实销提成
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("apppayment/getNewCostIndex")
    Observable<NewCostListBean> getNewCost(@FieldMap Map<String, Object> map);

    /**
     * 实销审核 获取重点流转
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("apppayment/getNewCostIndex2")
    Observable<NewCostIndex2Bean> getNewCostIndex2(@FieldMap Map<String, Object> map);

    /**
     * 实销费用审核 获取员工最近发起费用信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("apppayment/getNewEmployeeCostList")
    Observable<BaoxiaoListBean> getNewEmployeeCostList(@FieldMap Map<String, Object> map);

    //各小组长战报/实销汇总小组/实销提成中小组提成产品提成
    @FormUrlEncoded
    @POST("apppayment/getNewTeamCostList")
    Observable<NewTeamCostListBean> getNewTeamCostList(@FieldMap Map<String, Object> map);


    /**
     * 重置密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appuser/resetPwd")
    Observable<NoDataResult> resetPwd(@FieldMap Map<String, Object> map);


    /**
     * ================= 人员管理 =====================
     */
    //人员跟进 新客户跟进
    @FormUrlEncoded
    @POST("appcustomer/getEmployeeList")
    Observable<ReportPersonnelBean> reportPersonnel(@FieldMap Map<String, Object> map);

    //汇报看我 获取汇报给我
    @FormUrlEncoded
    @POST("appcustomer/getReportList")
    Observable<ReportToMeBean> reportToMe(@FieldMap Map<String, Object> map);

    //6.8	团队客户跟进 获取我想看的部门
    @FormUrlEncoded
    @POST("appattendance/getNewTeamEmployeeAttendance")
    Observable<NewTeamEmployeeBean> getNewTeamEmployeeBean(@FieldMap Map<String, Object> map);

    //团队汇总/各小组长战报 客户汇总 客户汇总 获取客户汇总列表 公用
    @FormUrlEncoded
    @POST("appachievement/getAchievementRankList")
    Observable<AchievementRankListBean> getAchievementRankListBean(@FieldMap Map<String, Object> map);

    //团队汇总/各小组长战报 客户汇总 客户汇总 获取客户汇总详情列表 公用
    @FormUrlEncoded
    @POST("appachievement/getTeamAllListPage")
    Observable<AchieveListBean> getAchieveListTeam(@FieldMap Map<String, Object> map);

    //实销汇总
    @FormUrlEncoded
    @POST("apppayment/getConfirmListData")
    Observable<PaymentApplicationList2Bean> paymentList2(@FieldMap Map<String, Object> map);

    //字典数据
    @FormUrlEncoded
    @POST("appDict/getListData")
    Observable<DictBean> getDictBean(@Field("name") String name);


    /**
     * Reads notification counters for the index via appuser/getNewsIndexNumber, into
     * NewsIndexNumberBean.
     */
    @FormUrlEncoded
    @POST("appuser/getNewsIndexNumber")
    Observable<NewsIndexNumberBean> getNewsIndexNumberBean(@FieldMap Map<String, Object> map);

    //员工费用列表头部
    @FormUrlEncoded
    @POST("apppayment/getEmployeeCostIndex")
    Observable<EmployeeCostIndexBean> getEmployeeCostIndexBean(@FieldMap Map<String, Object> map);

    /**
     * 超期未付
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("apppayment/getPaymentIncomplete")
    Observable<PaymentIndexInfoBean> paymentIncomplete(@FieldMap Map<String, Object> map);


    //员工详情 右上角用户信息
    @FormUrlEncoded
    @POST("appteam/checkEmployee")
    Observable<EmployeeBean> getEmployeeData(@Field("employee_id") int employee_id);

    //销售审核--编辑保存
    @FormUrlEncoded
    @POST("appSale/saveConfirm")
    Observable<NoDataResult> setSaleComfirm(@FieldMap Map<String, Object> map);

    //点击提交报价
    @FormUrlEncoded
    @POST("apppurchase/savePurchase")
    Observable<NoDataResult> getSaveAddPurchase(@FieldMap Map<String, Object> map);

    /**
     * Eight fixed fields; ints such as status and store_id are always sent, so 0 is transmitted as
     * is, while a null keyword or date is dropped.
     */
    @FormUrlEncoded
    @POST("apppurchase/getPurchaseList")
    Observable<PurchaseBean> getPurchase(@Field("enterprise_id") int enterprise_id, @Field("create_id") int create_id, @Field("status") int status, @Field("store_id") int store_id,
                                         @Field("keyword") String keyword, @Field("page") int page, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Enterprise purchase totals for a date range, into PurchaseDepartBean.
     */
    @FormUrlEncoded
    @POST("apppurchase/getEnterpriseCount")
    Observable<PurchaseDepartBean> getPurchaseDepart(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Group purchase totals for the same inputs, into PurchaseJituanBean.
     */
    @FormUrlEncoded
    @POST("apppurchase/getGroupCount")
    Observable<PurchaseJituanBean> getPurchaseJituan(@Field("enterprise_id") int enterprise_id, @Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * Transfers a purchase to another checker on apppurchase/purchaseTo; purchaseTransmit posts to
     * appurchase/purchaseTo, a different prefix.
     */
    @FormUrlEncoded
    @POST("apppurchase/purchaseTo")
    Observable<NoDataResult> getPursueTransfer(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id, @Field("check_employee_id") int check_employee_id);

    /**
     * Multipart upload for purchase images to apppurchase/UploadImgs; no query parameters.
     */
    @Multipart
    @POST("apppurchase/UploadImgs")
    Observable<StringListDataResult> uploadAddPursuePicture(@Part List<MultipartBody.Part> file);

    /**
     * Lists purchases selectable from the payment module via apppayment/selectPurchase, into
     * PurchaseListBean2.
     */
    @FormUrlEncoded
    @POST("apppayment/selectPurchase")
    Observable<PurchaseListBean2> getPurchaseList2Choose(@FieldMap Map<String, Object> map);

    //采购编辑接口
    @FormUrlEncoded
    @POST("appurchase/savePurchase")
    Observable<NoDataResult> purchaseSave2(@FieldMap Map<String, Object> map);

    /**
     * Same bean as getPurchaseList2Choose, but read from appurchase/getPurchaseList with map
     * filters.
     */
    @FormUrlEncoded
    @POST("appurchase/getPurchaseList")
    Observable<PurchaseListBean2> getPurchaseList2(@FieldMap Map<String, Object> map);

    /**
     * Fixed-field purchase detail into PurchaseDetailBean; purchaseDetail2 reads the same route
     * into PurchaseDetail2Bean.
     */
    @FormUrlEncoded
    @POST("appurchase/getPurchaseInfo")
    Observable<PurchaseDetailBean> getPurchaseDetail(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id);

    /**
     * Map overload of the purchase detail lookup that parses into PurchaseDetail2Bean.
     */
    @FormUrlEncoded
    @POST("appurchase/getPurchaseInfo")
    Observable<PurchaseDetail2Bean> purchaseDetail2(@FieldMap Map<String, Object> map);

    /**
     * Reads purchase confirmation data from getPurchaseConfirm into PurchaseDetail2Bean as well,
     * so detail and confirmation share one bean.
     */
    @FormUrlEncoded
    @POST("appurchase/getPurchaseConfirm")
    Observable<PurchaseDetail2Bean> getPurchaseConfirmDetail(@FieldMap Map<String, Object> map);

    /**
     * Sends an approval decision with status, body and imgs; null strings are omitted.
     */
    @FormUrlEncoded
    @POST("appurchase/updatePurchase")
    Observable<NoDataResult> getPursueAudit(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id, @Field("status") int status, @Field("body") String body, @Field("imgs") String imgs);

    /**
     * Deletes a purchase by purchase_id only, with no employee id sent.
     */
    @FormUrlEncoded
    @POST("appurchase/delete")
    Observable<NoDataResult> purchaseDelete(@Field("purchase_id") int purchase_id);

    /**
     * Withdraws a purchase on appurchase/revoke; both ids are always posted.
     */
    @FormUrlEncoded
    @POST("appurchase/revoke")
    Observable<NoDataResult> purchaseRevoke(@Field("employee_id") int employee_id, @Field("purchase_id") int purchase_id);

    /**
     * purchase_contract is a single String field sent exactly as built by the caller.
     */
    @FormUrlEncoded
    @POST("appurchase/saveConfirm")
    Observable<NoDataResult> purchaseSaveConfirm(@Field("purchase_id") int purchase_id, @Field("payment_method") String payment_method, @Field("method_remarks") String method_remarks, @Field("purchase_contract") String purchase_contract);

    /**
     * Map-based transfer on appurchase/purchaseTo; the new checker's key must be included in the
     * map.
     */
    @FormUrlEncoded
    @POST("appurchase/purchaseTo")
    Observable<NoDataResult> purchaseTransmit(@FieldMap Map<String, Object> map);

    /**
     * Lists pending purchases from purchaseListData into PurchaseWaitListBean.
     */
    @FormUrlEncoded
    @POST("appurchase/purchaseListData")
    Observable<PurchaseWaitListBean> purchaseWaitList(@FieldMap Map<String, Object> map);

    //招聘统计
    @FormUrlEncoded
    @POST("recruitment/getCount")
    Observable<RecruitmentStatisticsBean> recruitmentStatistics(@FieldMap Map<String, Object> map);

    //获得成员人提交端详述
    @FormUrlEncoded
    @POST("recruitment/judge")
    Observable<JudeBean> recruitmentJude(@FieldMap Map<String, Object> map);

    //获得简历列表
    @FormUrlEncoded
    @POST("recruitment/getCountList")
    Observable<ResumeListBean> resumeList(@FieldMap Map<String, Object> map);

    // 简历信息
    @FormUrlEncoded
    @POST("recruitment/getResumeList")
    Observable<ResumeInformationBean> resumeInformation(@FieldMap Map<String, Object> map);

    //安排面试
    @FormUrlEncoded
    @POST("recruitment/setInterview")
    Observable<NoDataResult> submitInterview(@FieldMap Map<String, Object> map);

    //提出结果
    @FormUrlEncoded
    @POST("recruitment/addResult")
    Observable<NoDataResult> submitResult(@FieldMap Map<String, Object> map);

    //添加面试评价
    @FormUrlEncoded
    @POST("recruitment/saveEvaluation")
    Observable<NoDataResult> saveEvaluation(@FieldMap Map<String, Object> map);

    //新闻提醒
    @FormUrlEncoded
    @POST("appnews/getRecruitmentNews")
    Observable<RecruitmentNewsBean> recruitmentNews(@FieldMap Map<String, Object> map);

    /**
     * Contract news from appnews/getContractNews into ContractNewsBean.
     */
    @FormUrlEncoded
    @POST("appnews/getContractNews")
    Observable<ContractNewsBean> getContractNews(@FieldMap Map<String, Object> map);

    //问题反馈
    @FormUrlEncoded
    @POST("appproblemfeekback/getProblemFeekbackList")
    Observable<AppproblemfeekbackBean> getAppproblemfeekbackBean(@FieldMap Map<String, Object> map);

    /**
     * Reads one feedback item into FeekbackDetailBean using map keys.
     */
    @FormUrlEncoded
    @POST("appproblemfeekback/getProblemFeekbackInfo")
    Observable<FeekbackDetailBean> getFeekbackDetailBean(@FieldMap Map<String, Object> map);

    /**
     * Submits new feedback via saveProblemFeekback with map fields.
     */
    @FormUrlEncoded
    @POST("appproblemfeekback/saveProblemFeekback")
    Observable<NoDataResult> commitFeedback(@FieldMap Map<String, Object> map);

    /**
     * Updates an existing feedback item through updateProblem.
     */
    @FormUrlEncoded
    @POST("appproblemfeekback/updateProblem")
    Observable<NoDataResult> feedBackUpdate(@FieldMap Map<String, Object> map);

    /**
     * Adds a comment to feedback via saveFeekbackComment.
     */
    @FormUrlEncoded
    @POST("appproblemfeekback/saveFeekbackComment")
    Observable<NoDataResult> writeFeedback(@FieldMap Map<String, Object> map);

    /**
     * Multipart image upload for feedback; same parts-only shape as the other UploadImgs calls.
     */
    @Multipart
    @POST("appproblemfeekback/UploadImgs")
    Observable<StringListDataResult> uploadFeedbackPicture(@Part List<MultipartBody.Part> file);

    //档案
    @FormUrlEncoded
    @POST("apparchives/getArchivesList")
    Observable<DangAnListBean> getDangAnList(@FieldMap Map<String, Object> map);

    /**
     * Lists archive images from getArchivesImagesList into DangAnImgListBean.
     */
    @FormUrlEncoded
    @POST("apparchives/getArchivesImagesList")
    Observable<DangAnImgListBean> getDangAnImgList(@FieldMap Map<String, Object> map);

    /**
     * Although the parts come first in the signature, employee_id and type still go into the URL
     * query string; parameter order does not affect where each value is placed.
     */
    @Multipart
    @POST("apparchives/UploadImgs")
    Observable<StringListDataResult> uploadDangAnImg(@Part List<MultipartBody.Part> file, @Query("employee_id") int employee_id, @Query("type") int type);

    //监控列表
    @FormUrlEncoded
    @POST("appmonitor/getVideoist")
    Observable<MonitorListResult> getMonitorList(@Field("pageStart") int pageStart, @Field("pageSize") int pageSize);
}
