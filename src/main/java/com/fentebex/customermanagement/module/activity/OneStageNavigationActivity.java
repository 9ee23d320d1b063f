/*
 * Hosts many unrelated screens in one activity. initView reads the int extra "type" from the
 * launching intent and takes one switch branch. That branch builds its screen's fragment from
 * further extras and queues it into the frame_body container on a single transaction, which is
 * committed once at the end. A PersonalFragment is queued before the switch, so it remains when no
 * branch matches. Some branches also keep their fragment in a field, and onKeyDown forwards key
 * events to whichever of those fields is set, or else finishes on back. Callers must put "type"
 * and every other extra under the exact key and value type the branch reads, or the getter quietly
 * returns its default.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.BaseStoreSaleBean;
import com.fentebex.customermanagement.model.ChanceBeanTransport;
import com.fentebex.customermanagement.model.CustomInfoBean;
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.LoginBean;
import com.fentebex.customermanagement.model.NotificationAttendanceResult;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.model.PurchaseDetailBean;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail;
import com.fentebex.customermanagement.model.SaleDetailBean;
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean;
import com.fentebex.customermanagement.model.SupplierInfoBean;
import com.fentebex.customermanagement.model.TeamMemberResult;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.CRMManagerFragment;
import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.CustomStatisticsFragment;
import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.FollowCustomRecordsFragment;
import com.fentebex.customermanagement.module.ERP.CRMManager.fragment.ProjectFollowListFragment;
import com.fentebex.customermanagement.module.ERP.achieve.fragment.AchieveGoalFragment;
import com.fentebex.customermanagement.module.fragment.AboutUsFragment;
import com.fentebex.customermanagement.module.fragment.AchieveDetail;
import com.fentebex.customermanagement.module.fragment.AchieveDownloadFragment;
import com.fentebex.customermanagement.module.fragment.AchieveDownloadTeamFragment;
import com.fentebex.customermanagement.module.fragment.AchieveFragment;
import com.fentebex.customermanagement.module.fragment.AchieveJituanFragment;
import com.fentebex.customermanagement.module.fragment.AchieveRankFragment;
import com.fentebex.customermanagement.module.fragment.AchieveTeamFragment;
import com.fentebex.customermanagement.module.fragment.AddAchievementChooseProjectFragment;
import com.fentebex.customermanagement.module.fragment.AddAchievementFragment;
import com.fentebex.customermanagement.module.fragment.AddBaoxiaoFragment;
import com.fentebex.customermanagement.module.fragment.AddBaoxiaoFragment2;
import com.fentebex.customermanagement.module.fragment.AddBorrowFragment;
import com.fentebex.customermanagement.module.fragment.AddCommodityFragment2;
import com.fentebex.customermanagement.module.fragment.AddContactsFragment;
import com.fentebex.customermanagement.module.fragment.AddContractFragment;
import com.fentebex.customermanagement.module.fragment.AddCostFragment;
import com.fentebex.customermanagement.module.fragment.AddCustomFragment;
import com.fentebex.customermanagement.module.fragment.AddGoalFragment;
import com.fentebex.customermanagement.module.fragment.AddMemberFragment;
import com.fentebex.customermanagement.module.fragment.AddNoticeFragment;
import com.fentebex.customermanagement.module.fragment.AddOfferFragment;
import com.fentebex.customermanagement.module.fragment.AddProjectAdmin;
import com.fentebex.customermanagement.module.fragment.AddPurchaseReturnGoodsFragment;
import com.fentebex.customermanagement.module.fragment.AddRuleFragment;
import com.fentebex.customermanagement.module.fragment.AddSaleReturnGoodsFragment;
import com.fentebex.customermanagement.module.fragment.AppliedListFrgament;
import com.fentebex.customermanagement.module.fragment.ApprovalActionFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalBaoXiaoDetailFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalConfirmCaigouMoney;
import com.fentebex.customermanagement.module.fragment.ApprovalConfirmSaleMoney;
import com.fentebex.customermanagement.module.fragment.ApprovalFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalGoodsDetailFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalNewsFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalNotificationListFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalOthersDetailFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalPayableFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalPayableIncomeFragment;
import com.fentebex.customermanagement.module.fragment.ApprovalUpdateCaigouContract;
import com.fentebex.customermanagement.module.fragment.ApprovalUpdateSaleContract;
import com.fentebex.customermanagement.module.fragment.AuthorityManageListFragment;
import com.fentebex.customermanagement.module.fragment.AuthorityMemberListFragment;
import com.fentebex.customermanagement.module.fragment.BaoxiaoApprovalFragment;
import com.fentebex.customermanagement.module.fragment.BaoxiaoDetailFragment;
import com.fentebex.customermanagement.module.fragment.BaoxiaoEmployeeListFragment;
import com.fentebex.customermanagement.module.fragment.BaoxiaoHomeFragment;
import com.fentebex.customermanagement.module.fragment.BaoxiaoListFragment2;
import com.fentebex.customermanagement.module.fragment.BorrowDetailFragment;
import com.fentebex.customermanagement.module.fragment.BorrowListFragment;
import com.fentebex.customermanagement.module.fragment.BorrowShenpiFragment;
import com.fentebex.customermanagement.module.fragment.BrandListFragment;
import com.fentebex.customermanagement.module.fragment.CaigouManagerFragment;
import com.fentebex.customermanagement.module.fragment.ChanceListFragment;
import com.fentebex.customermanagement.module.fragment.CheckWorkMonthPersonFragment;
import com.fentebex.customermanagement.module.fragment.CheckWorkRuleFragment;
import com.fentebex.customermanagement.module.fragment.CheckWorkTeamRecordFragment;
import com.fentebex.customermanagement.module.fragment.ChooseCustomFragment;
import com.fentebex.customermanagement.module.fragment.ChooseDepartFragment;
import com.fentebex.customermanagement.module.fragment.ChooseDepartFragment2;
import com.fentebex.customermanagement.module.fragment.ChooseDepartOrPersonFragment;
import com.fentebex.customermanagement.module.fragment.ChooseMemberFragment;
import com.fentebex.customermanagement.module.fragment.CollectMoneyDetailFragment;
import com.fentebex.customermanagement.module.fragment.CollectionDetailFragment;
import com.fentebex.customermanagement.module.fragment.CollectionFragment;
import com.fentebex.customermanagement.module.fragment.CommodityDetailFragment2;
import com.fentebex.customermanagement.module.fragment.ContractAdminFragment;
import com.fentebex.customermanagement.module.fragment.ContractFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.ContractTeamFragment;
import com.fentebex.customermanagement.module.fragment.CostApplyFragment;
import com.fentebex.customermanagement.module.fragment.CreateCompanyFragment;
import com.fentebex.customermanagement.module.fragment.CustomContractFragment;
import com.fentebex.customermanagement.module.fragment.CustomDataKanbanFragment;
import com.fentebex.customermanagement.module.fragment.CustomFollowRecordListFragment;
import com.fentebex.customermanagement.module.fragment.CustomNewAddFollowFragment;
import com.fentebex.customermanagement.module.fragment.CustomNewAddFragment;
import com.fentebex.customermanagement.module.fragment.CustomTeamDetailFragment;
import com.fentebex.customermanagement.module.fragment.CustomTeamVp;
import com.fentebex.customermanagement.module.fragment.CustomVp;
import com.fentebex.customermanagement.module.fragment.DailyLogDetailListFragment;
import com.fentebex.customermanagement.module.fragment.DailyLogListFragment;
import com.fentebex.customermanagement.module.fragment.DailyLogPageFragment;
import com.fentebex.customermanagement.module.fragment.DailyLogTeamPageFragment;
import com.fentebex.customermanagement.module.fragment.DepartmentH5Fragment;
import com.fentebex.customermanagement.module.fragment.DepartmentListFragment;
import com.fentebex.customermanagement.module.fragment.EditCustomerFragment;
import com.fentebex.customermanagement.module.fragment.EditMemberFragment;
import com.fentebex.customermanagement.module.fragment.FeedbackMessageFragment;
import com.fentebex.customermanagement.module.fragment.FeedbackProblemFragment;
import com.fentebex.customermanagement.module.fragment.FenPeiTeamCustomListFragment;
import com.fentebex.customermanagement.module.fragment.FinanceManagerFragment;
import com.fentebex.customermanagement.module.fragment.FollowUpCustomListFragment;
import com.fentebex.customermanagement.module.fragment.GoalAdminFragment2;
import com.fentebex.customermanagement.module.fragment.GoalAdminFragmentTeam2;
import com.fentebex.customermanagement.module.fragment.GoalManageFragment;
import com.fentebex.customermanagement.module.fragment.GoalVp;
import com.fentebex.customermanagement.module.fragment.GoodsClassifyListFragment;
import com.fentebex.customermanagement.module.fragment.GoodsListFragment;
import com.fentebex.customermanagement.module.fragment.GoodsSeriesListFragment;
import com.fentebex.customermanagement.module.fragment.InComePeopleFragment;
import com.fentebex.customermanagement.module.fragment.InComeSingleListFragment;
import com.fentebex.customermanagement.module.fragment.InStoreHomeFragment;
import com.fentebex.customermanagement.module.fragment.InStroe2Fragment;
import com.fentebex.customermanagement.module.fragment.IncomeDetailFragment;
import com.fentebex.customermanagement.module.fragment.LogFloorFragment;
import com.fentebex.customermanagement.module.fragment.LogFragment;
import com.fentebex.customermanagement.module.fragment.LogManageFragment;
import com.fentebex.customermanagement.module.fragment.LogTeamFragment;
import com.fentebex.customermanagement.module.fragment.LogVPFragment;
import com.fentebex.customermanagement.module.fragment.LoginFragment;
import com.fentebex.customermanagement.module.fragment.MemberDetailFragment;
import com.fentebex.customermanagement.module.fragment.MissionFinishFragment;
import com.fentebex.customermanagement.module.fragment.MissionListFragment;
import com.fentebex.customermanagement.module.fragment.MissionListFragment1;
import com.fentebex.customermanagement.module.fragment.MissionListFragment2;
import com.fentebex.customermanagement.module.fragment.MyApprovalFragment;
import com.fentebex.customermanagement.module.fragment.MyCustomListFragment;
import com.fentebex.customermanagement.module.fragment.MyGoalDetailFragment;
import com.fentebex.customermanagement.module.fragment.MyTeamFragment;
import com.fentebex.customermanagement.module.fragment.NotificationBriefingFragment;
import com.fentebex.customermanagement.module.fragment.NotificationMissionDetailFragment;
import com.fentebex.customermanagement.module.fragment.NotificationMissionFragment;
import com.fentebex.customermanagement.module.fragment.NotificationNoticeFragment;
import com.fentebex.customermanagement.module.fragment.NotificationProjectDetailFragment;
import com.fentebex.customermanagement.module.fragment.NotificationProjectFragment;
import com.fentebex.customermanagement.module.fragment.OfferListFragment;
import com.fentebex.customermanagement.module.fragment.OrderManagerFragmet;
import com.fentebex.customermanagement.module.fragment.OrganizationFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.OrganizationFragment;
import com.fentebex.customermanagement.module.fragment.OrganizationFragment1;
import com.fentebex.customermanagement.module.fragment.OthersApplyFragment;
import com.fentebex.customermanagement.module.fragment.OutStoreHomeFragment;
import com.fentebex.customermanagement.module.fragment.OutStroe2Fragment;
import com.fentebex.customermanagement.module.fragment.PasswordChangeFragment;
import com.fentebex.customermanagement.module.fragment.PayConfirmFragment;
import com.fentebex.customermanagement.module.fragment.PayableFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.PayableHuokuanDetailFragment;
import com.fentebex.customermanagement.module.fragment.PayableHuokuanFragment;
import com.fentebex.customermanagement.module.fragment.PayableManagerFragment;
import com.fentebex.customermanagement.module.fragment.PaymentApplicationListFragment2;
import com.fentebex.customermanagement.module.fragment.PaymentApplyFragment2;
import com.fentebex.customermanagement.module.fragment.PaymentDetailFragment2;
import com.fentebex.customermanagement.module.fragment.PaymentFragment2;
import com.fentebex.customermanagement.module.fragment.PaymentIncompleteFragment;
import com.fentebex.customermanagement.module.fragment.PeopleOrMoneyFragment;
import com.fentebex.customermanagement.module.fragment.PerformenceFragment;
import com.fentebex.customermanagement.module.fragment.PersonalFragment;
import com.fentebex.customermanagement.module.fragment.ProjectAdminFragment;
import com.fentebex.customermanagement.module.fragment.ProjectAdminOtherFragment;
import com.fentebex.customermanagement.module.fragment.ProjectDetailEditFragment;
import com.fentebex.customermanagement.module.fragment.ProjectFragment;
import com.fentebex.customermanagement.module.fragment.ProjectListFragment;
import com.fentebex.customermanagement.module.fragment.ProjectStatisticsFragment;
import com.fentebex.customermanagement.module.fragment.ProjectSummaryFragment;
import com.fentebex.customermanagement.module.fragment.ProjectTeamFragment1;
import com.fentebex.customermanagement.module.fragment.PurchaseFragment2;
import com.fentebex.customermanagement.module.fragment.PurchaseInitiatedFragment;
import com.fentebex.customermanagement.module.fragment.PurchaseReturnGoodsDetailFragment;
import com.fentebex.customermanagement.module.fragment.PurchaseReturnGoodsShenpiFragment;
import com.fentebex.customermanagement.module.fragment.PurchaseWaitFragment;
import com.fentebex.customermanagement.module.fragment.ReceiptIncompleteFragment;
import com.fentebex.customermanagement.module.fragment.ReimburseFragment;
import com.fentebex.customermanagement.module.fragment.ReimburseSummaryListFragment;
import com.fentebex.customermanagement.module.fragment.ReportFirstFloorFragment;
import com.fentebex.customermanagement.module.fragment.ReportForBossFragment;
import com.fentebex.customermanagement.module.fragment.ReportForDepartFragment;
import com.fentebex.customermanagement.module.fragment.ReportForEmployeeFragment;
import com.fentebex.customermanagement.module.fragment.ReportFragment3;
import com.fentebex.customermanagement.module.fragment.ReportFragmentPersonal;
import com.fentebex.customermanagement.module.fragment.RuleListFragment;
import com.fentebex.customermanagement.module.fragment.SaleListFragment;
import com.fentebex.customermanagement.module.fragment.SaleManagerFragment;
import com.fentebex.customermanagement.module.fragment.SaleReturnGoodsDetailFragment;
import com.fentebex.customermanagement.module.fragment.SaleReturnGoodsListFragment;
import com.fentebex.customermanagement.module.fragment.SaleReturnGoodsShenpiFragment;
import com.fentebex.customermanagement.module.fragment.SearchMyCustomFragment;
import com.fentebex.customermanagement.module.fragment.SelectSaleListFragment;
import com.fentebex.customermanagement.module.fragment.SendLogWordsFragment;
import com.fentebex.customermanagement.module.fragment.SerialNumberFragment;
import com.fentebex.customermanagement.module.fragment.SettingFragment;
import com.fentebex.customermanagement.module.fragment.Shenpi2Fragment;
import com.fentebex.customermanagement.module.fragment.ShenpiFragment;
import com.fentebex.customermanagement.module.fragment.SinglePaymentListFragment;
import com.fentebex.customermanagement.module.fragment.StatisticsMonthFragment2;
import com.fentebex.customermanagement.module.fragment.StockListFragment;
import com.fentebex.customermanagement.module.fragment.StockSeriesListFragment;
import com.fentebex.customermanagement.module.fragment.StoreGoodsDetailFragment;
import com.fentebex.customermanagement.module.fragment.StoreInOrOutDetail2Fragment;
import com.fentebex.customermanagement.module.fragment.SystemSetFragment;
import com.fentebex.customermanagement.module.fragment.TeamCustomListFragment;
import com.fentebex.customermanagement.module.fragment.TeamGoalDetailFragment2;
import com.fentebex.customermanagement.module.fragment.TeamWorkerCheckWorkFragment;
import com.fentebex.customermanagement.module.fragment.TiaoxiuDetailFragment;
import com.fentebex.customermanagement.module.fragment.UpdataMyInfo;
import com.fentebex.customermanagement.module.fragment.WorkOverTimeDetailFragment;
import com.fentebex.customermanagement.module.fragment.WorkOverTimeListFragment;
import com.fentebex.customermanagement.module.fragment.WriteFollowFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddBillFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddCommodityFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddIncomeFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddOrEditDutyFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddOrEditWharehouseFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddPurchaseContractChoosePayTypeFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddPurchaseContractFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddPurchaseFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddSalesContractFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddSalesSlipFragment;
import com.fentebex.customermanagement.module.fragment.supplier.AddSupplierFragment;
import com.fentebex.customermanagement.module.fragment.supplier.ApprovalCaigouFragment;
import com.fentebex.customermanagement.module.fragment.supplier.ApprovalFirstFloorVPFragment;
import com.fentebex.customermanagement.module.fragment.supplier.ApprovalListForBossFragment;
import com.fentebex.customermanagement.module.fragment.supplier.ApprovalSaleFragment;
import com.fentebex.customermanagement.module.fragment.supplier.BillFragment;
import com.fentebex.customermanagement.module.fragment.supplier.BossChooseCompanyFragment;
import com.fentebex.customermanagement.module.fragment.supplier.CaigouContractDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.CaigouContractFragment;
import com.fentebex.customermanagement.module.fragment.supplier.CaigouContractTeamFragment;
import com.fentebex.customermanagement.module.fragment.supplier.CaigouVp;
import com.fentebex.customermanagement.module.fragment.supplier.CommodityDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.ConfirmReceiptXiaoShouFragment;
import com.fentebex.customermanagement.module.fragment.supplier.DutyListFragment;
import com.fentebex.customermanagement.module.fragment.supplier.GoodsDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.GoodsStoreListFragment;
import com.fentebex.customermanagement.module.fragment.supplier.InComeFragment;
import com.fentebex.customermanagement.module.fragment.supplier.MoneyFirstFloor;
import com.fentebex.customermanagement.module.fragment.supplier.MoneyForBossFragment;
import com.fentebex.customermanagement.module.fragment.supplier.MoneyManageFragment;
import com.fentebex.customermanagement.module.fragment.supplier.MyCreateFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PayableFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PayablePageFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PaymentFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PurchaseDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PurchaseFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PurchaseReturnGoodsListFragment;
import com.fentebex.customermanagement.module.fragment.supplier.PursueApprovalActionFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleApprovalActionFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleContractDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleContractFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleContractTeamFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SaleVp;
import com.fentebex.customermanagement.module.fragment.supplier.StoreHouseFragment;
import com.fentebex.customermanagement.module.fragment.supplier.StoreInDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.StoreInFragment;
import com.fentebex.customermanagement.module.fragment.supplier.StoreOutDetailFragment;
import com.fentebex.customermanagement.module.fragment.supplier.StoreOutFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SupplierInfoCooperateFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SupplierListForBossFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SupplierListFragment;
import com.fentebex.customermanagement.module.fragment.supplier.SupplierTypeListFragment;
import com.fentebex.customermanagement.module.fragment.supplier.WharehouseListFragment;
import com.fentebex.customermanagement.module.kaoqin.activity.AttendanceStatisticsFragment;
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkFragment;
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkRecordPersonListFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkDateFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkPersonFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkPersonMonthFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamMonthFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.CheckWorkTeamVp;
import com.fentebex.customermanagement.module.kaoqin.fragment.DangAnPhotoUploadFragment;
import com.fentebex.customermanagement.module.kaoqin.fragment.WaiQinFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which screen appears depends only on the "type" extra. On top of BaseFragmentActivity the class
 * adds the frame_body layout, the per-code fragment construction and a key-routing rule. userInfo
 * is not declared here, so it comes from the superclass; it supplies the enterprise id, employee
 * id and role values that several branches use as fallbacks or conditions.
 */
public class OneStageNavigationActivity extends BaseFragmentActivity {


    /**
     * Declared for the container view, but nothing here reads it: every transaction below finds
     * the container by the id R.id.frame_body through the fragment manager.
     */
    FrameLayout frameBody;
    /**
     * Screen selector read in initView. An absent extra gives 0, which selects the login branch.
     * In the project-detail branch a local String also named type hides this field for the rest of
     * the switch block. The switch value has already been read by then, so only code placed after
     * that declaration would see the String.
     */
    int type = 0;
    /**
     * Captured in initView and used only to open the one transaction that every branch shares.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Holds the one transaction that all switch branches queue their replace operations on.
     * Nothing reaches the screen until the commit at the end of initView. A committed transaction
     * cannot be committed again, so adding screens later would need a new beginTransaction call.
     */
    private FragmentTransaction beginTransaction;
    private LoginFragment loginFragment;
    private MyCustomListFragment myCustomListFragment;
    private FollowUpCustomListFragment followUpCustomListFragment;
    private DepartmentListFragment departmentListFragment;
    private MemberDetailFragment memberDetailFragment;
    private AddMemberFragment addMemberFragment;
    private MissionListFragment missionListFragment;
    private AddCustomFragment addCustomFragment;
    /**
     * Queued into the container before the switch as the default screen. The type 239 branch also
     * reuses this same instance, so that code shows exactly this object.
     */
    private PersonalFragment personalFragment;
    /**
     * Set only by type 27. onKeyDown checks it before every other field, so when it is set, key
     * events go to it first.
     */
    private OrganizationFragment organizationFragment;
    /**
     * Set only by type 31; onKeyDown checks it second, after organizationFragment.
     */
    private ChooseDepartFragment chooseDepartFragment;
    private EditMemberFragment editMemberFragment;
    /**
     * Set only by type 33; onKeyDown checks it third.
     */
    private ChooseDepartFragment2 chooseDepartFragment2;
    /**
     * Assigned by the type 15, 17, 19, 40, 55, 68 and 115 branches. onKeyDown checks it fourth, so
     * all of those screens receive forwarded key events.
     */
    private OrganizationFragment1 organizationFragment1;
    private SystemSetFragment systemSetFragment;
    private MissionListFragment1 missionListFragment1;
    private AboutUsFragment aboutUsFragment;
    private EditCustomerFragment editCustomerFragment;
    private SendLogWordsFragment sendLogWordsFragment;
    private AddAchievementFragment addAchievementFragment;
    /**
     * Set only by type 134. It is the last fragment onKeyDown checks before falling back to
     * finishing the activity on back.
     */
    private ChooseDepartOrPersonFragment chooseDepartOrPersonFragment;
    private ChooseMemberFragment chooseMemberFragment;
    private AddAchievementChooseProjectFragment addAchievementChooseProjectFragment;
    private ChooseCustomFragment chooseCustomFragment;
    private MissionFinishFragment missionFinishFragment;
    private DailyLogDetailListFragment dailyLogDetailListFragment;
    private DailyLogListFragment dailyLogListFragment;
    private SupplierTypeListFragment supplierTypeListFragment;
    private AddSupplierFragment addSupplierFragment;
    private NotificationBriefingFragment notificationBriefingFragment;
    private NotificationProjectFragment notificationProjectFragment;
    private NotificationProjectDetailFragment notificationProjectDetailFragment;
    private NotificationMissionFragment notificationMissionFragment;
    private NotificationMissionDetailFragment notificationMissionDetailFragment;
    private NotificationNoticeFragment notificationNoticeFragment;
    private AddNoticeFragment addNoticeFragment;
    private PaymentApplyFragment2 paymentApplyFragment;
    private CostApplyFragment costApplyFragment;
    private OthersApplyFragment othersApplyFragment;
    private AddIncomeFragment addIncomeFragment;
    private WharehouseListFragment wharehouseListFragment;
    private AddOrEditWharehouseFragment addOrEditWharehouseFragment;
    private AddCommodityFragment addCommodityFragment;
    private CommodityDetailFragment commodityDetailFragment;
    private AddPurchaseFragment addPurchaseFragment;
    private AddPurchaseContractFragment addPurchaseContractFragment;
    private DutyListFragment dutyListFragment;
    private AddPurchaseContractChoosePayTypeFragment addPurchaseContractChoosePayTypeFragment;
    private AddOrEditDutyFragment addOrEditDutyFragment;
    private AddSalesSlipFragment addSalesSlipFragment;
    private AddSalesContractFragment addSalesContractFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }


    @Override
    public void initView() {
        // Runs before any fragment is created, so any view binding on this activity is in place
        // before the transaction attaches fragments to the container.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // An absent "type" becomes 0 and opens the login screen. A value with no matching case
        // leaves the personal screen queued below in place.
        type = intent.getIntExtra("type", 0);

        supportFragmentManager = getSupportFragmentManager();
        // Opened once for the whole switch. Each branch adds at most a couple of operations to
        // this same transaction, and only the final commit applies them.
        beginTransaction = supportFragmentManager.beginTransaction();
        personalFragment = new PersonalFragment();
        // Within one transaction, a later replace on the same container removes what earlier
        // operations added. So this fragment survives only when no case matches, or when the type
        // 239 branch replaces with this very instance.
        beginTransaction.replace(R.id.frame_body, personalFragment);

        // Each branch reads its own extras. A missing int, boolean or double extra takes the
        // literal default written in the getter call. A missing String or Serializable extra comes
        // back null and is handed to the factory as null, so each fragment must cope with null
        // there.
        switch (type) {
            case 0:
                // Login screen. It is also reached when the launching intent carries no "type" at
                // all, because the default is 0.
                loginFragment = new LoginFragment();
                beginTransaction.replace(R.id.frame_body, loginFragment);

                break;
            case 1:
                // Only the title is read into a local. The factory takes intent_flag (default 0),
                // the title (null when absent), employee_id (default -1) and chooseCustom (default
                // false), in that order.
                String titleName = intent.getStringExtra("title_name");
                myCustomListFragment = MyCustomListFragment.getInstance(
                        intent.getIntExtra("intent_flag", 0),
                        titleName,
                        intent.getIntExtra("employee_id", -1),
                        intent.getBooleanExtra("chooseCustom", false));

                beginTransaction.replace(R.id.frame_body, myCustomListFragment);
                break;
            case 2:
                followUpCustomListFragment = new FollowUpCustomListFragment();
                beginTransaction.replace(R.id.frame_body, followUpCustomListFragment);

                break;
            case 5:
                // Reads the key with the "m" prefix, mEnterprise_id, with default 0. Other
                // branches such as 48 read "enterprise_id", so a caller must use the spelling this
                // branch expects or the id arrives as 0.
                int customEnterpriseId = intent.getIntExtra("mEnterprise_id", 0);
                addCustomFragment = AddCustomFragment.getInstance(customEnterpriseId);

                beginTransaction.replace(R.id.frame_body, addCustomFragment);
                break;
            case 6:
                beginTransaction.replace(R.id.frame_body, new LogFloorFragment());
                break;
            case 10:
                departmentListFragment = new DepartmentListFragment();
                beginTransaction.replace(R.id.frame_body, departmentListFragment);
                break;
            case 11:

                // employee_id defaults to 0 here, not -1 as in the type 1 branch. The second
                // factory argument is the constant false, so only the id varies between launches.
                memberDetailFragment = MemberDetailFragment.newInstance(intent.getIntExtra("employee_id", 0), false);
                beginTransaction.replace(R.id.frame_body, memberDetailFragment);
                break;

            case 12:
                // getIntent() returns the same Intent object held in the local intent, since
                // nothing in this class calls setIntent. Both spellings therefore read the same
                // extras. team_id defaults to -1 and team_name may be null.
                addMemberFragment = AddMemberFragment.newInstance(
                        getIntent().getIntExtra("team_id", -1),
                        getIntent().getStringExtra("team_name"));
                beginTransaction.replace(R.id.frame_body, addMemberFragment);
                break;
            case 13:
                beginTransaction.replace(R.id.frame_body, new MissionListFragment2());
                break;


            case 15:
                // orz_type defaults to 1 and enterpriseId to -1, and enterpriseName may be null.
                // Keeping the result in organizationFragment1 makes onKeyDown forward key events
                // to it.
                organizationFragment1 = OrganizationFragment1.newInstance(
                        intent.getIntExtra("orz_type", 1),
                        intent.getIntExtra("enterpriseId", -1),
                        intent.getStringExtra("enterpriseName")
                );
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 17:

                // Uses the one-argument factory with a constant mode value instead of reading one
                // from the intent. Like every branch that sets organizationFragment1, it gets keys
                // forwarded by onKeyDown.
                organizationFragment1 = OrganizationFragment1.newInstance(2);
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 19:
                // Same one-argument factory with another constant mode value, passed straight
                // through. This branch also receives forwarded keys through organizationFragment1.
                organizationFragment1 = OrganizationFragment1.newInstance(10086);
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 20:
                aboutUsFragment = new AboutUsFragment();
                beginTransaction.replace(R.id.frame_body, aboutUsFragment);
                break;
            case 21:
                systemSetFragment = new SystemSetFragment();
                beginTransaction.replace(R.id.frame_body, systemSetFragment);
                break;
            case 22:
                notificationMissionFragment = new NotificationMissionFragment();
                beginTransaction.replace(R.id.frame_body, notificationMissionFragment);
                break;
            case 23:
                // news_task_id defaults to -1, so a launch without the id passes -1 to the detail
                // fragment rather than 0.
                notificationMissionDetailFragment = NotificationMissionDetailFragment.newInstance(getIntent().getIntExtra("news_task_id", -1));
                beginTransaction.replace(R.id.frame_body, notificationMissionDetailFragment);
                break;
            case 24:
                notificationProjectFragment = new NotificationProjectFragment();
                beginTransaction.replace(R.id.frame_body, notificationProjectFragment);
                break;
            case 25:
                // news_project_id defaults to -1 when absent, matching the task-detail branch
                // above.
                notificationProjectDetailFragment = NotificationProjectDetailFragment.newInstance(getIntent().getIntExtra("news_project_id", -1));
                beginTransaction.replace(R.id.frame_body, notificationProjectDetailFragment);
                break;
            case 26:
                notificationBriefingFragment = new NotificationBriefingFragment();
                beginTransaction.replace(R.id.frame_body, notificationBriefingFragment);
                break;


            case 27:
                // team_id defaults to -1, team_name may be null, and both show and hide_edit
                // default to false. This is the only branch that sets organizationFragment, which
                // onKeyDown checks before any other field.
                int mTeamId = intent.getIntExtra("team_id", -1);
                String mTeamName = intent.getStringExtra("team_name");
                boolean hideEditBtn = intent.getBooleanExtra("hide_edit", false);

                organizationFragment = OrganizationFragment.newInstance(
                        mTeamId,
                        mTeamName,
                        intent.getBooleanExtra("show", false),
                        hideEditBtn
                );
                beginTransaction.replace(R.id.frame_body, organizationFragment);
                break;
            case 31:
                // team_id defaults to -1 and team_id_cannotchoose to -2, so a launch with neither
                // extra still passes two different ids. The instance is kept in a field so
                // onKeyDown can forward keys to it.
                chooseDepartFragment = ChooseDepartFragment.newInstance(
                        intent.getIntExtra("team_id", -1),
                        intent.getIntExtra("team_id_cannotchoose", -2)
                );
                beginTransaction.replace(R.id.frame_body, chooseDepartFragment);
                break;
            case 32:
                // getExtras() cannot be null on this path: reaching type 32 requires the "type"
                // extra, so the bundle exists. An absent "entity" gives null, and a value of
                // another class throws ClassCastException at this cast.
                TeamMemberResult.MemberMsg entity = (TeamMemberResult.MemberMsg) getIntent().getExtras().getSerializable("entity");

                // The factory takes only employee_id, which defaults to 0 when absent.
                editMemberFragment = EditMemberFragment.newInstance(
                        intent.getIntExtra("employee_id", 0)
                );
                beginTransaction.replace(R.id.frame_body, editMemberFragment);
                break;
            case 33:
                chooseDepartFragment2 = ChooseDepartFragment2.newInstance(
                        intent.getIntExtra("team_id", -1),
                        intent.getStringExtra("team_name"),
                        intent.getBooleanExtra("isShow", false)
                );
                beginTransaction.replace(R.id.frame_body, chooseDepartFragment2);
                break;
            case 34:
                String teamName = intent.getStringExtra("team_name");
                // team_id falls back to -8 and follow_type, employee_id and timeType fall back to
                // 0. The factory takes them as team id, isFromJiTuan, team name, follow type,
                // employee id and time type, which differs from the order they are read.
                int teamId = intent.getIntExtra("team_id", -8);
                boolean fromJiTuan = intent.getBooleanExtra("isFromJiTuan", false);
                int follow_type = intent.getIntExtra("follow_type", 0);
                int employeeId = intent.getIntExtra("employee_id", 0);
                int timeType = intent.getIntExtra("timeType", 0);
                ProjectTeamFragment1 projectTeamFragment = ProjectTeamFragment1.getInstance(
                        teamId,
                        fromJiTuan,
                        teamName,
                        follow_type,
                        employeeId,
                        timeType
                );
                beginTransaction.replace(R.id.frame_body, projectTeamFragment);
                break;
            case 35:
                beginTransaction.replace(R.id.frame_body, new LogFragment());
                break;
            case 36:
                // customer_id defaults to -1. The "entity" extra is cast to
                // CustomInfoBean.DataBean, so a caller that stores another Serializable class
                // under that key gets a ClassCastException here, before any fragment exists.
                CustomInfoBean.DataBean entity1 = (CustomInfoBean.DataBean) getIntent().getExtras().getSerializable("entity");
                editCustomerFragment = EditCustomerFragment.newInstance(
                        getIntent().getIntExtra("customer_id", -1),
                        entity1
                );
                beginTransaction.replace(R.id.frame_body, editCustomerFragment);
                break;
            case 38:

                // log_id and reply_employee_id both default to -1, and str_title may be null. All
                // three go to the factory in the order they are read.
                sendLogWordsFragment = SendLogWordsFragment.newInstance(
                        getIntent().getIntExtra("log_id", -1),
                        getIntent().getIntExtra("reply_employee_id", -1),
                        getIntent().getStringExtra("str_title"));

                beginTransaction.replace(R.id.frame_body, sendLogWordsFragment);
                break;
            case 39:
                addAchievementFragment = new AddAchievementFragment();
                beginTransaction.replace(R.id.frame_body, addAchievementFragment);
                break;
            case 40:
                // Another constant-mode use of the one-argument factory. As with the other
                // organizationFragment1 branches, onKeyDown forwards keys to it.
                organizationFragment1 = OrganizationFragment1.newInstance(5);
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 41:
                // employee_id defaults to -1 here, the same as in type 1 but unlike type 11.
                addAchievementChooseProjectFragment = AddAchievementChooseProjectFragment.newInstance(
                        getIntent().getIntExtra("employee_id", -1));
                beginTransaction.replace(R.id.frame_body, addAchievementChooseProjectFragment);
                break;
            case 42:
                CustomVp customVp = new CustomVp();
                beginTransaction.replace(R.id.frame_body, customVp);
                break;
            case 43:
                GoalVp goalVp = new GoalVp();
                beginTransaction.replace(R.id.frame_body, goalVp);
                break;
            case 44:
                chooseCustomFragment = new ChooseCustomFragment();
                beginTransaction.replace(R.id.frame_body, chooseCustomFragment);
                break;
            case 45:
                // task_id defaults to -1 when absent.
                missionFinishFragment = MissionFinishFragment.newInstance(getIntent().getIntExtra("task_id", -1));
                beginTransaction.replace(R.id.frame_body, missionFinishFragment);
                break;
            case 46:
                // log_type and employee_id default to -1 here. The type 123 branch builds a
                // similar page with defaults of 1 and 0, so the two codes behave differently for a
                // caller that omits those extras.
                dailyLogDetailListFragment = DailyLogDetailListFragment.newInstance(
                        getIntent().getIntExtra("log_type", -1),
                        getIntent().getIntExtra("employee_id", -1),
                        getIntent().getStringExtra("name"),
                        getIntent().getBooleanExtra("isFromTeam", false),
                        getIntent().getStringExtra("start_date")
                );
                beginTransaction.replace(R.id.frame_body, dailyLogDetailListFragment);
                break;
            case 47:
                supplierTypeListFragment = new SupplierTypeListFragment();
                beginTransaction.replace(R.id.frame_body, supplierTypeListFragment);
                break;
            case 48:

                // Reads "enterprise_id" without the "m" prefix, with default -1. An absent
                // "entity" passes null through, and a value of another class fails at the cast to
                // SupplierInfoBean.DataBean.
                addSupplierFragment = AddSupplierFragment.newInstance(
                        getIntent().getIntExtra("enterprise_id", -1),
                        (SupplierInfoBean.DataBean) intent.getSerializableExtra("entity")

                );
                beginTransaction.replace(R.id.frame_body, addSupplierFragment);
                break;
            case 49:
                notificationNoticeFragment = new NotificationNoticeFragment();
                beginTransaction.replace(R.id.frame_body, notificationNoticeFragment);
                break;
            case 50:
                addNoticeFragment = new AddNoticeFragment();
                beginTransaction.replace(R.id.frame_body, addNoticeFragment);
                break;

            case 51:

                // The detail bean is read from the key "enity", spelled as it stands here; a
                // caller writing "entity" would pass null. mEnterprise_id defaults to -1,
                // purchase_id to 0, and bill_num may be null.
                paymentApplyFragment = PaymentApplyFragment2.newInstance(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        (AppprovalDetailBean.DataBean) intent.getSerializableExtra("enity"),
                        intent.getIntExtra("purchase_id", 0),
                        intent.getStringExtra("bill_num")
                );
                beginTransaction.replace(R.id.frame_body, paymentApplyFragment);
                break;

            case 52:
                // cost_type defaults to -1. The bean again comes from the key "enity", so the
                // spelling must match the one used by the caller.
                costApplyFragment = CostApplyFragment.getInstansce(
                        getIntent().getIntExtra("cost_type", -1),
                        (AppprovalDetailBean.DataBean) intent.getSerializableExtra("enity")
                );
                beginTransaction.replace(R.id.frame_body, costApplyFragment);
                break;
            case 53:
                // Read from "enity" as well. The factory receives mEnterprise_id (default -1) and
                // this bean, which is null when the caller did not supply one.
                AppprovalDetailBean.DataBean baoxiaoEntity = (AppprovalDetailBean.DataBean) intent.getSerializableExtra("enity");
                othersApplyFragment = OthersApplyFragment.getInstansce(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        baoxiaoEntity

                );
                beginTransaction.replace(R.id.frame_body, othersApplyFragment);
                break;
            case 54:
                // The default 0 acts as "not given" in the next step. Only a positive id is
                // trusted.
                int mEnterprise_id2 = intent.getIntExtra("enterprise_id", 0);
                addIncomeFragment = AddIncomeFragment.getInstance(
                        mEnterprise_id2 > 0 ? mEnterprise_id2 : userInfo.getEnterprise_id()
                );
                beginTransaction.replace(R.id.frame_body, addIncomeFragment);
                break;

            case 55:
                // Constant mode for the shared organization fragment; keys are forwarded by
                // onKeyDown like the other branches that use that field.
                organizationFragment1 = OrganizationFragment1.newInstance(6);
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;

            case 56:
                // The key here is "teamName" in camel case, while the team branches use
                // "team_name". mEnterprise_id defaults to -1 and isCheckStoreId to false.
                String teamName1 = intent.getStringExtra("teamName");
                boolean isCheckStoreId = intent.getBooleanExtra("isCheckStoreId", false);
                wharehouseListFragment = WharehouseListFragment.getInstansce(
                        intent.getIntExtra("mEnterprise_id", -1),
                        teamName1,
                        isCheckStoreId
                );
                beginTransaction.replace(R.id.frame_body, wharehouseListFragment);
                break;


            case 58:
                // Both flags default to false, so a bare launch is neither editable nor an add and
                // takes the entity path below.
                boolean isEditable = getIntent().getBooleanExtra("isEditable", false);
                boolean isAdd = getIntent().getBooleanExtra("isAdd", false);
                // When isAdd is true, the entity argument is forced to null and any "entity" extra
                // is ignored. When isAdd is false, the extra is cast to
                // WharehouseListResult.Wharehouse and is still null if absent. store_id and
                // mEnterprise_id default to -1.
                addOrEditWharehouseFragment = AddOrEditWharehouseFragment.getInstansce(
                        isEditable,
                        isAdd,
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getIntExtra("store_id", -1),
                        isAdd ? null : (WharehouseListResult.Wharehouse) getIntent().getSerializableExtra("entity")
                );
                beginTransaction.replace(R.id.frame_body, addOrEditWharehouseFragment);
                break;


            case 59:
                // isAdd defaults to false, and both mEnterprise_id and commodity_id default to -1.
                // The three values go to the factory in that order.
                addCommodityFragment = AddCommodityFragment.getInstansce(
                        getIntent().getBooleanExtra("isAdd", false),
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getIntExtra("commodity_id", -1)
                );
                beginTransaction.replace(R.id.frame_body, addCommodityFragment);
                break;

            case 60:
                // mEnterprise_id and commodity_id both default to -1, so a launch without ids
                // reaches the fragment with two -1 values rather than 0.
                commodityDetailFragment=CommodityDetailFragment.getInstansce(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getIntExtra("commodity_id", -1)
                );
                beginTransaction.replace(R.id.frame_body, commodityDetailFragment);
                break;

            case 61:
                // The purchase bean comes from "enity" and is null when absent. teamName may also
                // be null, and mEnterprise_id defaults to -1.
                PurchaseDetailBean.DataBean purchaseData = (PurchaseDetailBean.DataBean) intent.getSerializableExtra("enity");
                addPurchaseFragment = AddPurchaseFragment.getInstansce(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getStringExtra("teamName"),
                        purchaseData
                );
                beginTransaction.replace(R.id.frame_body, addPurchaseFragment);
                break;

            case 62:
                // mEnterprise_id defaults to -1 here. The matching sale-contract branch, type 67,
                // uses 0 instead.
                addPurchaseContractFragment = AddPurchaseContractFragment.newInstance(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getStringExtra("teamName")
                );
                beginTransaction.replace(R.id.frame_body, addPurchaseContractFragment);
                break;
            case 63:
                // The duty id comes from the key "id" and chooseType defaults to 1.
                // mEnterprise_id, supplier_id and customer_id default to -1, and paraName may be
                // null.
                dutyListFragment = DutyListFragment.newInstance(
                        getIntent().getIntExtra("id", -1),
                        getIntent().getIntExtra("chooseType", 1),
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getIntExtra("supplier_id", -1),
                        getIntent().getIntExtra("customer_id", -1),
                        getIntent().getStringExtra("paraName")
                );
                beginTransaction.replace(R.id.frame_body, dutyListFragment);
                break;
            case 64:
                addPurchaseContractChoosePayTypeFragment = new AddPurchaseContractChoosePayTypeFragment();
                beginTransaction.replace(R.id.frame_body, addPurchaseContractChoosePayTypeFragment);
                break;
            case 65:
                // Takes the same enterprise, supplier, customer, chooseType and paraName extras as
                // the list branch, plus isAdd (default false), dutyId (default -1) and an optional
                // Duty read from "entity". The Duty cast throws if the caller stored another class
                // under that key.
                addOrEditDutyFragment=AddOrEditDutyFragment.newInstance(
                        getIntent().getBooleanExtra("isAdd", false),
                        getIntent().getIntExtra("chooseType", 1),
                        getIntent().getIntExtra("dutyId", -1),
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getIntExtra("supplier_id", -1),
                        getIntent().getIntExtra("customer_id", -1),
                        getIntent().getStringExtra("paraName"),
                        (DutyListResult.Duty) getIntent().getSerializableExtra("entity")
                );
                beginTransaction.replace(R.id.frame_body, addOrEditDutyFragment);
                break;

            case 66:
                // The sale bean comes from "enity" and the title from "title"; both may be null.
                // The factory gets them after mEnterprise_id (default -1) and teamName.
                SaleDetailBean.DataBean saleData = (SaleDetailBean.DataBean) intent.getSerializableExtra("enity");
                String title = intent.getStringExtra("title");
                addSalesSlipFragment = AddSalesSlipFragment.getInstansce(
                        getIntent().getIntExtra("mEnterprise_id", -1),
                        getIntent().getStringExtra("teamName"),
                        saleData,title
                );
                beginTransaction.replace(R.id.frame_body, addSalesSlipFragment);
                break;
            case 67:
                // mEnterprise_id defaults to 0 here, not -1 as in the purchase-contract branch. A
                // fragment that treats -1 as "unset" would see a real-looking 0.
                addSalesContractFragment = AddSalesContractFragment.newInstance(
                        getIntent().getIntExtra("mEnterprise_id", 0),
                        getIntent().getStringExtra("teamName")
                );
                beginTransaction.replace(R.id.frame_body, addSalesContractFragment);
                break;


            case 68:
                // -1 works as the "no enterprise given" marker for the choice below.
                int mEnterprise_id = intent.getIntExtra("mEnterprise_id", -1);
                // Example: with mEnterprise_id 7, the three-argument factory gets choose_type, 7
                // and mEnterprise_name. When the extra is absent it stays -1, and only choose_type
                // is passed. An explicit -1 from the caller takes that same short path.
                if (mEnterprise_id != -1) {
                    String mEnterprise_name = intent.getStringExtra("mEnterprise_name");
                    organizationFragment1 = OrganizationFragment1.newInstance(
                            intent.getIntExtra("choose_type", -1),
                            mEnterprise_id, mEnterprise_name
                    );
                } else {
                    organizationFragment1 = OrganizationFragment1.newInstance(
                            intent.getIntExtra("choose_type", -1)
                    );
                }

                // Both factory paths store into organizationFragment1, so onKeyDown forwards keys
                // in either case.
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 69:
                beginTransaction.replace(R.id.frame_body, new ReportFragment3());

                break;
            case 70:
                beginTransaction.replace(R.id.frame_body, new BaoxiaoHomeFragment());
                break;
            case 71:
                // employee_id falls back to userInfo.getEmployee_id() instead of a constant.
                // payment_id defaults to 0 and revoke to false. The factory is reached through the
                // Kotlin companion object.
                beginTransaction.replace(R.id.frame_body,
                        BaoxiaoDetailFragment.Companion.getInstance(
                                intent.getIntExtra("payment_id", 0),
                                intent.getIntExtra("employee_id", userInfo.getEmployee_id()),
                                intent.getBooleanExtra("revoke", false)));
                break;
            case 101://进入客户页面首页(带标题)
                // Same factory and extras as the type 132 branch: is_show_title defaults to false
                // and position to 0.
                CustomTeamVp vp = CustomTeamVp.getInstance(intent.getBooleanExtra(
                        "is_show_title", false),
                        intent.getIntExtra("position", 0));
                beginTransaction.replace(R.id.frame_body, vp);
                break;
            case 102:
                // team_contract defaults to false and id to 0. The factory takes the id first,
                // then name, then the team flag, which is the reverse of the order they are read.
                Boolean team = intent.getBooleanExtra("team_contract", false);
                int mid = intent.getIntExtra("id", 0);
                String name = intent.getStringExtra("name");
                ContractAdminFragment newInstance = ContractAdminFragment.getNewInstance(mid, name, team);
                beginTransaction.replace(R.id.frame_body, newInstance);
                break;
            case 103:
                PerformenceFragment performenceFragment = new PerformenceFragment();
                beginTransaction.replace(R.id.frame_body, performenceFragment);
                break;
            case 104:
                AddContractFragment addContractFragment = new AddContractFragment();
                beginTransaction.replace(R.id.frame_body, addContractFragment);
                break;
            case 105:
                int employeeId1 = intent.getIntExtra("employee_id", 0);
                // Any absent year falls back to the constant written in the getter. goal_type
                // defaults to 1 and show_title to false. The factory takes the name first, then
                // employee, year, goal type and the title flag.
                int year = intent.getIntExtra("year", 2018);
                String name1 = intent.getStringExtra("name");
                int goaltype = intent.getIntExtra("goal_type", 1);
                boolean showTitle = intent.getBooleanExtra("show_title", false);
                GoalAdminFragment2 goalContractFragment = GoalAdminFragment2.getInstance(name1, employeeId1, year, goaltype, showTitle);
                beginTransaction.replace(R.id.frame_body, goalContractFragment);
                break;
            case 106:
                // target_id defaults to 1, but only the update branch below passes it on.
                int target_id = intent.getIntExtra("target_id", 1);
                Boolean is_updata_goal = intent.getBooleanExtra("is_updata_goal", false);
                // Without is_updata_goal the fragment is built with its no-argument constructor,
                // so target_id never reaches it. With the flag set, target_id is passed together
                // with true.
                if (is_updata_goal) {
                    AddGoalFragment addGoalFragment1 = AddGoalFragment.getInstance(is_updata_goal, target_id);
                    beginTransaction.replace(R.id.frame_body, addGoalFragment1);
                } else {
                    AddGoalFragment addGoalFragment = new AddGoalFragment();
                    beginTransaction.replace(R.id.frame_body, addGoalFragment);
                }
                break;
            case 107:
                // target_id defaults to 0 here, unlike the default of 1 in the add-goal branch
                // just above.
                int target = intent.getIntExtra("target_id", 0);
                MyGoalDetailFragment myGoalDetailFragment = MyGoalDetailFragment.getInstance(target);
                beginTransaction.replace(R.id.frame_body, myGoalDetailFragment);
                break;
            case 108:
                ProjectAdminFragment projectContractFragment = new ProjectAdminFragment();
                beginTransaction.replace(R.id.frame_body, projectContractFragment);
                break;
            case 109:
                // This local String named type hides the int field for the rest of the switch
                // block. Any later case that mentions type refers to this String and would not
                // compile without assigning it first. It carries the "title" extra.
                String type = intent.getStringExtra("title");
                int id = intent.getIntExtra("project_id", 0);
                // An absent "ListBean" passes null, and another class stored under that key fails
                // at this cast. project_id defaults to 0.
                ProjectListBean.DataBean.DataPageBean.ListBean listBean = (ProjectListBean.DataBean.DataPageBean.ListBean)
                        intent.getSerializableExtra("ListBean");
                ProjectFragment projectFragment = ProjectFragment.getInstance(type, id, listBean);
                beginTransaction.replace(R.id.frame_body, projectFragment);
                break;
            case 110:
                AddProjectAdmin addProjectAdmin = new AddProjectAdmin();
                beginTransaction.replace(R.id.frame_body, addProjectAdmin);
                break;
            case 111:
                int project_id = intent.getIntExtra("project_id", 0);
                String project_name = intent.getStringExtra("project_name");
                WriteFollowFragment writeFollowFragment = WriteFollowFragment.getInstance(project_id, project_name);
                beginTransaction.replace(R.id.frame_body, writeFollowFragment);
                break;
            case 112:
                // The id comes from "team_id" with default 0. Year and month are read as Strings,
                // so a caller that stores them as ints gets null here.
                int mission_id = intent.getIntExtra("team_id", 0);
                String year1 = intent.getStringExtra("year");
                String month = intent.getStringExtra("month");
                TeamGoalDetailFragment2 mTeamGoalDetailFragment = TeamGoalDetailFragment2.getInstance(mission_id, year1, month);
                beginTransaction.replace(R.id.frame_body, mTeamGoalDetailFragment);
                break;
            case 113:
                // Only isFromNotification makes the fifth factory argument true; otherwise it is
                // false. typeSelect and employee_id default to 0, and month, year and quarter are
                // nullable Strings.
                boolean isFromNotification = intent.getBooleanExtra("isFromNotification", false);
                int typeSelect = intent.getIntExtra("typeSelect", 0);
                int employee_id = intent.getIntExtra("employee_id", 0);
                String month1 = intent.getStringExtra("month");
                String year2 = intent.getStringExtra("year");
                String quarter = intent.getStringExtra("quarter");

                if (isFromNotification) {
                    beginTransaction.replace(R.id.frame_body,
                            ReportForEmployeeFragment.getInstance(typeSelect, month1, year2, quarter, true, employee_id));
                } else if (intent.getBooleanExtra("isTeam", false)) {
                    beginTransaction.replace(R.id.frame_body,
                            ReportForEmployeeFragment.getInstance(typeSelect, month1, year2, quarter, false, employee_id));
                } else {
                    beginTransaction.replace(R.id.frame_body,
                            ReportForEmployeeFragment.getInstance(typeSelect, month1, year2, quarter, false, employee_id));
                }
                break;
            case 114:
                beginTransaction.replace(R.id.frame_body,
                        new ReportFragmentPersonal());
                break;
            case 115:
                // Constant mode for organizationFragment1, so this screen also receives forwarded
                // keys in onKeyDown.
                organizationFragment1 = OrganizationFragment1.newInstance(3);
                beginTransaction.replace(R.id.frame_body, organizationFragment1);
                break;
            case 116:
                beginTransaction.replace(R.id.frame_body,
                        new ContractFirstFloorFragment());
                break;
            case 117:
                String name2 = intent.getStringExtra("name");
                // id defaults to 0 and name may be null. Note that the factory takes the id before
                // the name.
                int id2 = intent.getIntExtra("id", 0);
                ProjectAdminOtherFragment newInstance1 = ProjectAdminOtherFragment.getNewInstance(id2, name2);
                beginTransaction.replace(R.id.frame_body,
                        newInstance1);
                break;
            case 118:
                beginTransaction.replace(R.id.frame_body,
                        new DepartmentH5Fragment());
                break;
            case 119:
                // teamId and mType default to 0 and isTeam to false. The period arrives as three
                // separate Strings, mMonth, mYear and mQuarter, and each may be null.
                int teamId1 = intent.getIntExtra("teamId", 0);
                boolean isTeam = intent.getBooleanExtra("isTeam", false);
                String mMonth = intent.getStringExtra("mMonth");
                String mYear = intent.getStringExtra("mYear");
                String mQuarter = intent.getStringExtra("mQuarter");
                int mType = intent.getIntExtra("mType", 0);
                beginTransaction.replace(R.id.frame_body,
                        ReportForDepartFragment.getInstance(teamId1, isTeam, mMonth, mYear, mQuarter, mType));
                break;
            case 120:
                beginTransaction.replace(R.id.frame_body, new ContractTeamFragment());
                break;
            case 121:
                beginTransaction.replace(R.id.frame_body, new GoalAdminFragmentTeam2());
                break;
            case 122://团队工作日志主页
                LogTeamFragment logFragment = new LogTeamFragment();
                beginTransaction.replace(R.id.frame_body, logFragment);
                break;
            case 123:// 单个员工的日志信息 请求
                // The employee id is read from the key "id", not "employee_id" as in the
                // neighbouring log branches. log_type defaults to 1.
                int employee_id2 = intent.getIntExtra("id", 0);
                int log_type = intent.getIntExtra("log_type", 1);
                String name3 = intent.getStringExtra("name");

                boolean isfromteam = intent.getBooleanExtra("isFromTeam", false);
                String start_date = intent.getStringExtra("start_date");
                beginTransaction.replace(R.id.frame_body,
                        DailyLogPageFragment.newInstance(
                                log_type,
                                employee_id2,
                                name3,
                                isfromteam,
                                start_date));
                break;
            case 124:

                // All five profile fields are read as Strings and may each be null. The factory
                // takes bir before email, so the argument order differs from the read order.
                String sex = intent.getStringExtra("sex");
                String email = intent.getStringExtra("email");
                String bir = intent.getStringExtra("bir");
                String contacts_name = intent.getStringExtra("contacts_name");
                String contacts_phone = intent.getStringExtra("contacts_phone");

                beginTransaction.replace(R.id.frame_body, UpdataMyInfo.getInstance(sex, bir, email, contacts_name, contacts_phone));
                break;
            case 125://单个员工的日志信息点击 页面
                // isFromTeam defaults to false. The first factory argument is the constant true,
                // so every launch through this code passes true there.
                int employee_id3 = intent.getIntExtra("employee_id", 0);
                String name4 = intent.getStringExtra("name");
                boolean isFromteam = intent.getBooleanExtra("isFromTeam", false);
                beginTransaction.replace(R.id.frame_body,
                        LogVPFragment.getInstance(true, employee_id3, name4, isFromteam));
                break;
            case 126:
                AchieveFragment achieveFragment = new AchieveFragment();
                beginTransaction.replace(R.id.frame_body, achieveFragment);
                break;
            case 127:
                // project_money is read as a String, so the amount keeps whatever text form the
                // caller gave it. project_id defaults to 0.
                String mProName = intent.getStringExtra("proName");
                int project_id1 = intent.getIntExtra("project_id", 0);
                String project_money = intent.getStringExtra("project_money");
                beginTransaction.replace(R.id.frame_body, ProjectSummaryFragment.getInstance(mProName, project_id1, project_money));
                break;
            case 128://个人成就单个查看页面
                // employee_id defaults to 0, show_title to false, and title may be null.
                int employee_id4 = intent.getIntExtra("employee_id", 0);
                boolean show_title = intent.getBooleanExtra("show_title", false);
                String title1 = intent.getStringExtra("title");
                beginTransaction.replace(R.id.frame_body,
                        AchieveDetail.getInstance(employee_id4, show_title, title1));
                break;

            case 129://团队成就单个查看页面
                // Same extras as the individual page above, but keyed by team_id (default 0)
                // instead of employee_id.
                int team_id = intent.getIntExtra("team_id", 0);
                boolean show_title2 = intent.getBooleanExtra("show_title", false);
                String title2 = intent.getStringExtra("title");
                beginTransaction.replace(R.id.frame_body, AchieveTeamFragment.getInstance(team_id, show_title2, title2));
                break;

            case 130:
                // enterpriseId defaults to -1 and enterpriseName may be null.
                beginTransaction.replace(R.id.frame_body,
                        PeopleOrMoneyFragment.getInstance(
                                getIntent().getIntExtra("enterpriseId", -1),
                                getIntent().getStringExtra("enterpriseName")
                        ));
                break;


            //客户团队详情页
            case 131:
                // team_id falls back to -11 when absent. The second factory argument is the
                // constant true.
                int team_id2 = intent.getIntExtra("team_id", -11);
                CustomTeamDetailFragment detailFragment = CustomTeamDetailFragment.getInstance(team_id2, true);
                beginTransaction.replace(R.id.frame_body, detailFragment);
                break;
            //客户 团队首页
            case 132:
                // is_show_title defaults to false and position to 0, exactly as in the type 101
                // branch.
                boolean showTitle1 = intent.getBooleanExtra("is_show_title", false);
                int position2 = intent.getIntExtra("position", 0);
                beginTransaction.replace(R.id.frame_body, CustomTeamVp.getInstance(showTitle1, position2));
                break;
            case 133:
                beginTransaction.replace(R.id.frame_body,
                        new AchieveJituanFragment());
                break;
            case 134:
                // team_id defaults to 0 here rather than -1 as in type 33, and isShow defaults to
                // false. The instance is kept in a field so onKeyDown forwards keys to it.
                chooseDepartOrPersonFragment = ChooseDepartOrPersonFragment.newInstance(
                        intent.getIntExtra("team_id", 0),
                        intent.getStringExtra("team_name"),
                        intent.getBooleanExtra("isShow", false)
                );
                beginTransaction.replace(R.id.frame_body, chooseDepartOrPersonFragment);
                break;
            case 135:
                // Only a notification launch reads the period extras and passes them with true.
                // Otherwise the fragment is built with its no-argument constructor, and
                // typeSelect, month, year and quarter are never read.
                if (intent.getBooleanExtra("isFromNotification", false)) {
                    int typeSelect2 = intent.getIntExtra("typeSelect", 0);
                    String month3 = intent.getStringExtra("month");
                    String year3 = intent.getStringExtra("year");
                    String quarter2 = intent.getStringExtra("quarter");
                    beginTransaction.replace(R.id.frame_body,
                            ReportForBossFragment.getInstance(typeSelect2, month3, year3, quarter2, true));
                } else {
                    beginTransaction.replace(R.id.frame_body,
                            new ReportForBossFragment()

                    );
                }
                break;
            case 136:

                // chooseCustom defaults to false and is the only value passed to the search
                // fragment.
                boolean chooseCustom = intent.getBooleanExtra("chooseCustom", false);
                SearchMyCustomFragment customFragment = SearchMyCustomFragment.getInstance(chooseCustom);
                beginTransaction.replace(R.id.frame_body, customFragment);
                break;
            case 137:
                boolean isTeam2 = intent.getBooleanExtra("isTeam", false);
                int timeType4 = intent.getIntExtra("timeType", 3);
                // In the team branch the employee is null and the team is the caller's, sent as an
                // int or as text. "timeType" defaults to 3.
                if (isTeam2) {
                    // If "teamId" is absent, get returns null, the concatenation gives the text
                    // "null", and Integer.parseInt throws NumberFormatException. Text with spaces,
                    // such as " 7", throws the same way.
                    String teamId2 = intent.getExtras().get("teamId") + "";

                    beginTransaction.replace(R.id.frame_body, CustomNewAddFragment.getInstance(
                            Integer.parseInt(teamId2),
                            isTeam2,
                            null, timeType4));
                } else {
                    // On this path "teamId" must be stored as an int. If it was stored as text,
                    // getIntExtra cannot read it as an int and returns the default 0.
                    int teamId3 = intent.getIntExtra("teamId", 0);
                    // The key is spelled "employeId", as it stands. A caller using "employee_id"
                    // leaves it at 0, which then becomes "0".
                    int employeId = intent.getIntExtra("employeId", 0);
                    // The int employee id is turned into text for the fragment. For example, 57
                    // becomes "57", and a missing extra gives "0", never null. The team branch
                    // above passes a null employee instead.
                    String s = employeId + "";
                    beginTransaction.replace(R.id.frame_body,
                            CustomNewAddFragment.getInstance(
                                    teamId3,
                                    isTeam2,
                                    s, timeType4));
                }
                break;
            case 138:
                int id3 = intent.getIntExtra("teamId", 0);
                String name5 = intent.getStringExtra("teamName");
                FenPeiTeamCustomListFragment fragment2 = FenPeiTeamCustomListFragment.getInstance(id3, name5);
                beginTransaction.replace(R.id.frame_body, fragment2);
                break;
            case 139:
                boolean isTeam3 = intent.getBooleanExtra("isTeam", false);
                int timeType3 = intent.getIntExtra("timeType", 3);
                // Team mode passes the caller's team, sent as an int or as text, and a null
                // employee, and "timeType" defaults to 3.
                if (isTeam3) {
                    // Parsed the same way as in type 137, so an absent "teamId" reaches parseInt
                    // as "null" and throws NumberFormatException.
                    String teamId2 = intent.getExtras().get("teamId") + "";

                    beginTransaction.replace(R.id.frame_body, CustomNewAddFollowFragment.getInstance(
                            Integer.parseInt(teamId2),
                            isTeam3,
                            null, timeType3));
                } else {
                    // As in case 137, the int employee id is turned into text for the fragment:
                    // 57 becomes "57", and a missing extra gives "0".
                    int employeId = intent.getIntExtra("employeId", 0);
                    // Here "teamId" must be an int extra; a value stored as text is read as the
                    // default 0.
                    int teamId3 = intent.getIntExtra("teamId", 0);
                    beginTransaction.replace(R.id.frame_body,
                            CustomNewAddFollowFragment.getInstance(
                                    teamId3,
                                    isTeam3,
                                    "" + employeId, timeType3));
                }
                break;
            case 140:
                // log_type defaults to 1 and team_id to 0. The factory takes them as log type,
                // team, name and the isBossForm flag.
                boolean isBossForm = intent.getBooleanExtra("isBossForm", false);
                String name6 = intent.getStringExtra("name");
                int team_id4 = intent.getIntExtra("team_id", 0);
                int log_type2 = intent.getIntExtra("log_type", 1);
                beginTransaction.replace(R.id.frame_body,
                        DailyLogTeamPageFragment.newInstance(
                                log_type2, team_id4, name6, isBossForm));
                break;
            case 141:
                // employee_id defaults to 0. The name comes from the key "employe_name", spelled
                // as it stands.
                int employee_id5 = intent.getIntExtra("employee_id", 0);
                String employe_name = intent.getStringExtra("employe_name");
                AchieveDownloadFragment downloadFragment = AchieveDownloadFragment.getInstance(employee_id5, employe_name);
                beginTransaction.replace(R.id.frame_body, downloadFragment);
                break;
            case 142:
                // Reads "team_Name" with a capital N and the flag from "isBossFrom"; both keys
                // must be spelled exactly so. team_id defaults to 0.
                int team_id5 = intent.getIntExtra("team_id", 0);
                String team_Name = intent.getStringExtra("team_Name");
                boolean isBossForm1 = intent.getBooleanExtra("isBossFrom", false);
                AchieveDownloadTeamFragment downloadFragment2 = AchieveDownloadTeamFragment.getInstance(team_id5, team_Name);
                beginTransaction.replace(R.id.frame_body, downloadFragment2);
                break;

            case 143:
                // An absent "ListBean" passes null to the edit fragment. Any other class stored
                // under the key throws ClassCastException at this cast.
                ProjectListBean.DataBean.DataPageBean.ListBean listBean1 = (ProjectListBean.DataBean.DataPageBean.ListBean)
                        intent.getSerializableExtra("ListBean");
                ProjectDetailEditFragment projectDetailEditFragment =
                        ProjectDetailEditFragment.getInstance(listBean1);
                beginTransaction.replace(R.id.frame_body, projectDetailEditFragment);
                break;

            case 144:
                beginTransaction.replace(R.id.frame_body,
                        new ReportFirstFloorFragment());
                break;

            case 155:
                // The boss flag is read from "isFormBoss", spelled as it stands, while other
                // branches use "isBossFrom". Callers must match each branch's own key.
                boolean isFormBoss = intent.getBooleanExtra("isFormBoss", false);
                // When mEnterprise_id is absent, the default is the current value of
                // userInfo.getEnterprise_id() rather than a constant.
                int mEnterprise_id1 = intent.getIntExtra("mEnterprise_id", userInfo.getEnterprise_id());
                String teamName2 = intent.getStringExtra("teamName");
                boolean isShowBtn = intent.getBooleanExtra("isShowBtn", false);
                beginTransaction.replace(R.id.frame_body,
                        SupplierListFragment.getInstance(
                                mEnterprise_id1,
                                isFormBoss,
                                teamName2,
                                isShowBtn
                        ));
                break;
            case 156:
                // teamId defaults to 0 and isBossFrom to false.
                int id4 = intent.getIntExtra("teamId", 0);
                String name7 = intent.getStringExtra("teamName");
                boolean isBossFrom2 = intent.getBooleanExtra("isBossFrom", false);
                beginTransaction.replace(R.id.frame_body,
                        MoneyManageFragment.getInstance(id4, name7, isBossFrom2));
                break;
            case 157:
                beginTransaction.replace(R.id.frame_body,
                        new PaymentFragment());
                break;
            case 158:
                // selectIndex and mEnterprise_id default to 0, while mType and super_type default
                // to -1. The four go to the factory in that order.
                int selectIndex = intent.getIntExtra("selectIndex", 0);
                int mEnterprise_id3 = intent.getIntExtra("mEnterprise_id", 0);
                int mType2 = intent.getIntExtra("mType", -1);
                int super_type = intent.getIntExtra("super_type", -1);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalFragment.getInstance(selectIndex, mEnterprise_id3, mType2, super_type));
                break;
            case 159:
                // supplier_id defaults to 0.
                int supplier_id = intent.getIntExtra("supplier_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        SupplierInfoCooperateFragment.getInstance(supplier_id));
                break;
            case 160:
                beginTransaction.replace(R.id.frame_body,
                        new SupplierListForBossFragment());
                break;
            case 161:
                beginTransaction.replace(R.id.frame_body,
                        new MoneyForBossFragment());
                break;
            case 162:
                // payment_id defaults to 0.
                int payment_id = intent.getIntExtra("payment_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalGoodsDetailFragment.getInstance(payment_id));
                break;
            case 163:
                // Reads the same "payment_id" key as the goods-detail branch above, with the same
                // default 0.
                int payment_id_baoxiao = intent.getIntExtra("payment_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalBaoXiaoDetailFragment.getInstance(payment_id_baoxiao));
                break;
            case 164:
                int payment_id1 = intent.getIntExtra("payment_id", 0);
                int status = intent.getIntExtra("status", 0);
                // rest is read as a double and defaults to 0 when absent. payment_id and status
                // also default to 0.
                double rest = intent.getDoubleExtra("rest", 0);
                beginTransaction.replace(R.id.frame_body, ApprovalActionFragment.getInstance(payment_id1, status, rest));
                break;
            case 165:
                // title may be null and selectIndex defaults to 0.
                String title4 = intent.getStringExtra("title");
                int selectIndex1 = intent.getIntExtra("selectIndex", 0);
                beginTransaction.replace(R.id.frame_body, ApprovalListForBossFragment.getInstance(title4, selectIndex1));
                break;
            case 166:
                beginTransaction.replace(R.id.frame_body, new ApprovalNotificationListFragment());

                break;
            case 167:
                int payment_id2 = intent.getIntExtra("payment_id", 0);
                // where_from is a nullable String passed after payment_id, which defaults to 0.
                String where_from2 = intent.getStringExtra("where_from");
                beginTransaction.replace(R.id.frame_body, ApprovalOthersDetailFragment.getInstance(payment_id2, where_from2));
                break;
            case 168:
                // The factory order is employee, enterprise, the boss flag read from "isBossFrom",
                // and then teamName, so the flag comes before the name.
                int employee_id6 = intent.getIntExtra("employee_id", 0);
                int enterprise_id = intent.getIntExtra("enterprise_id", 0);
                String teamName3 = intent.getStringExtra("teamName");
                boolean isBossForm2 = intent.getBooleanExtra("isBossFrom", false);
                beginTransaction.replace(R.id.frame_body,
                        MoneyFirstFloor.getInstance(
                                employee_id6,
                                enterprise_id,
                                isBossForm2,
                                teamName3)
                );
                break;


            case 169:
                // Reads "enterpriseId" in camel case with default -1. selectIndex is read inline
                // with default 0.
                int mEnterprise_id4 = getIntent().getIntExtra("enterpriseId", -1);
                beginTransaction.replace(R.id.frame_body,
                        PayableFragment.getInstance(
                                mEnterprise_id4,
                                getIntent().getIntExtra("selectIndex", 0)
                        ));
                break;
            case 170:
                // Factory order is enterprise_id, employee_id (both default 0) and then teamName.
                int enterprise_id1 = intent.getIntExtra("enterprise_id", 0);
                int employee_id7 = intent.getIntExtra("employee_id", 0);
                String teamName4 = intent.getStringExtra("teamName");

                beginTransaction.replace(R.id.frame_body,
                        BillFragment.getInstance(
                                enterprise_id1,
                                employee_id7,
                                teamName4)
                );
                break;
            case 171:

                // mEnterprise_id defaults to 0 and is the only value passed to the bill form.
                beginTransaction.replace(R.id.frame_body,
                        AddBillFragment.getInstance(
                                getIntent().getIntExtra("mEnterprise_id", 0)));
                break;
            case 172:
                // timeType defaults to -1 here, unlike the default of 3 in the type 137 and 139
                // branches.
                int timeType2 = intent.getIntExtra("timeType", -1);
                beginTransaction.replace(R.id.frame_body,
                        ProjectAdminFragment.getInstance(
                                intent.getBooleanExtra("isTeam", false),
                                intent.getIntExtra("employee_id", 0),
                                intent.getStringExtra("title"),
                                timeType2));
                break;
            case 173:
                // The "title" extra is passed in the team-name position, and isBoss defaults to
                // false.
                int employee_id8 = intent.getIntExtra("employee_id", 0);
                int enterprise_id2 = intent.getIntExtra("enterprise_id", 0);
                String teamName5 = intent.getStringExtra("title");
                boolean isBoss = intent.getBooleanExtra("isBoss", false);
                beginTransaction.replace(R.id.frame_body,
                        PayableFirstFloorFragment.getInstance(
                                employee_id8,
                                enterprise_id2, isBoss, teamName5));
                break;

            case 174:
                // showTitle defaults to true, unlike most flags in this switch, while hideHead
                // defaults to false. A caller that sets neither therefore passes false and true.
                int enterprise_id3 = intent.getIntExtra("enterprise_id", 0);
                int employee_id9 = intent.getIntExtra("employee_id", 0);
                String team1 = intent.getStringExtra("teamName");
                boolean hide = intent.getBooleanExtra("hideHead", false);
                boolean showTitle2 = intent.getBooleanExtra("showTitle", true);

                beginTransaction.replace(R.id.frame_body,
                        InComeFragment.getInstance(
                                enterprise_id3,
                                employee_id9, team1, hide, showTitle2));
                break;
            case 175:
                // receivable_id defaults to 0.
                int receivable_id = intent.getIntExtra("receivable_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        IncomeDetailFragment.getInstance(receivable_id));
                break;
            case 176:
                int enterprise_id4 = intent.getIntExtra("mEnterprise_id", 0);
                // type_approval is 1-based in the intent and shifted to 0-based for the fragment.
                // The default 1 becomes 0, 3 becomes 2, and an explicit 0 would become -1.
                int type_approval2 = intent.getIntExtra("type_approval", 1);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalFirstFloorVPFragment.getInstance(type_approval2 - 1, enterprise_id4));
                break;
            case 177:
                int mEnterprise_id5 = intent.getIntExtra("mEnterprise_id", 0);
                String teamName6 = intent.getStringExtra("teamName");
                // mEnterprise_id defaults to 0 and teamName may be null.
                beginTransaction.replace(R.id.frame_body, StoreHouseFragment.getInstance(mEnterprise_id5, teamName6));
                break;
            case 178:
                // showTitle defaults to true. An absent mEnterprise_id falls back to
                // userInfo.getEnterprise_id().
                boolean showTitle3 = intent.getBooleanExtra("showTitle", true);
                int mEnterprise_id6 = intent.getIntExtra("mEnterprise_id", userInfo.getEnterprise_id());
                String teamName7 = intent.getStringExtra("teamName");
                beginTransaction.replace(R.id.frame_body, StoreInFragment.getInstance(mEnterprise_id6, teamName7, showTitle3));
                break;

            case 179:
                beginTransaction.replace(R.id.frame_body, new GoodsDetailFragment());
                break;
            case 180:
                int mEnterprise_id7 = intent.getIntExtra("mEnterprise_id", 0);
                String teamName8 = intent.getStringExtra("teamName");
                boolean isCheckGoodsId1 = intent.getBooleanExtra("isCheckGoodsId", false);
                // edIds is read as any Serializable and cast to a raw List. An absent extra passes
                // null, and a non-List value throws ClassCastException here. Type 200 reads the
                // same key as an Integer ArrayList instead.
                Serializable edIds2 = intent.getSerializableExtra("edIds");
                beginTransaction.replace(R.id.frame_body, GoodsListFragment.getInstance(
                        mEnterprise_id7, teamName8, isCheckGoodsId1, (List) edIds2));
                break;
            case 181:
                // whichPage defaults to 0 and title may be null.
                String title3 = intent.getStringExtra("title");
                int whichPage = intent.getIntExtra("whichPage", 0);
                beginTransaction.replace(R.id.frame_body, BossChooseCompanyFragment.getInstance(title3, whichPage));
                break;
            case 182:
                // The money id is read from the key "id". The factory order is flag, id, name,
                // enterprise, so the name comes before the enterprise id.
                int flag = intent.getIntExtra("flag", 0);
                int money_id = intent.getIntExtra("id", 0);
                int enterprise_id5 = intent.getIntExtra("enterprise_id", 0);
                String name8 = intent.getStringExtra("name");
                beginTransaction.replace(R.id.frame_body, InComePeopleFragment.getInstance(
                        flag, money_id, name8, enterprise_id5));
                break;
            case 183:
                // mEnterprise_id defaults to 0 and teamName may be null.
                int mEnterprise_id9 = intent.getIntExtra("mEnterprise_id", 0);
                String teamName10 = intent.getStringExtra("teamName");
                beginTransaction.replace(R.id.frame_body, OrderManagerFragmet.getInstance(mEnterprise_id9, teamName10));
                break;
            case 184:
                // status defaults to -1 and isChoose to false. start_date and end_date may be null
                // and are passed unchanged to either screen below.
                int status1 = intent.getIntExtra("status", -1);
                boolean isChoose1 = intent.getBooleanExtra("isChoose", false);
                String start = intent.getStringExtra("start_date");
                String end = intent.getStringExtra("end_date");
                // Example: charge 1 with team_index "4" opens the CaigouVp pager, while charge 1
                // with "-1", or charge 0, opens the list. Calling equals on the literal means a
                // null team_index counts as different from "-1" and does not throw.
                if (userInfo.getCharge() == 1 && !"-1".equals(userInfo.getTeam_index())) {
                    beginTransaction.replace(R.id.frame_body,
                            CaigouVp.getInstance(status1, isChoose1, start, end));
                } else {
                    // Only the list path reads mEnterprise_id and teamName. The fifth argument is
                    // the constant false.
                    beginTransaction.replace(R.id.frame_body, PurchaseFragment.getInstance(
                            intent.getIntExtra("mEnterprise_id", 0),
                            intent.getStringExtra("teamName"),
                            isChoose1,
                            status1,
                            false, start, end));
                }
                break;
            case 185:
                // purchase_id defaults to 0.
                int purchase_id = intent.getIntExtra("purchase_id", 0);
                beginTransaction.replace(R.id.frame_body, PurchaseDetailFragment.getInstance(purchase_id));
                break;
            case 186:
                // The id comes from "purchase_id" and status defaults to 0.
                int id5 = intent.getIntExtra("purchase_id", 0);
                int status2 = intent.getIntExtra("status", 0);
                beginTransaction.replace(R.id.frame_body, PursueApprovalActionFragment.getInstance(id5, status2));

                break;
            case 187://采购合同
                int mEnterprise_id11 = intent.getIntExtra("mEnterprise_id", 0);
                String mEnterpriseName = intent.getStringExtra("teamName");
                int contract_status = intent.getIntExtra("contract_status", -1);
                // Only power_type 1 uses the enterprise id and name from the intent. Any other
                // value ignores them and uses userInfo's enterprise. For example, power_type 2
                // with mEnterprise_id 9 still opens userInfo's own enterprise.
                if (userInfo.getPower_type() == 1) {
                    beginTransaction.replace(R.id.frame_body,
                            CaigouContractFragment.getInstance(mEnterprise_id11, mEnterpriseName, contract_status));
                } else {
                    beginTransaction.replace(R.id.frame_body,
                            CaigouContractFragment.getInstance(
                                    userInfo.getEnterprise_id(),
                                    userInfo.getEnterprise_name(),
                                    contract_status));
                }
                break;
            case 188:
                // The id comes from "purchase_contract_id" and confirmMoney defaults to false.
                int id6 = intent.getIntExtra("purchase_contract_id", 0);
                int employee_id10 = intent.getIntExtra("employee_id", 0);
                boolean confirmMoney = intent.getBooleanExtra("confirmMoney", false);
                beginTransaction.replace(R.id.frame_body, CaigouContractDetailFragment.getInstance(id6, employee_id10, confirmMoney));
                break;
            case 189:
                int purchase_id5 = intent.getIntExtra("purchase_id", 0);
                boolean isShow = intent.getBooleanExtra("isShow", false);
                // purchase_id defaults to 0 and isShow to false.
                StoreInDetailFragment storeInDetailFragment = StoreInDetailFragment.getInstance(purchase_id5, isShow);
                beginTransaction.replace(R.id.frame_body, storeInDetailFragment);
                break;
            case 190:
                // status defaults to -1. The role test below is the same as in type 184, but here
                // the pager receives only status and isChoose.
                int status5 = intent.getIntExtra("status", -1);
                boolean isChoose3 = intent.getBooleanExtra("isChoose", false);
                if (userInfo.getCharge() == 1 && !"-1".equals(userInfo.getTeam_index())) {//管理层
                    beginTransaction.replace(R.id.frame_body,
                            SaleVp.getInstance(status5, isChoose3));
                } else {
                    // Only this list path reads mEnterprise_id and teamName. The last argument is
                    // the constant false.
                    beginTransaction.replace(R.id.frame_body, SaleFragment.getInstance(intent.getIntExtra("mEnterprise_id", 0),
                            intent.getStringExtra("teamName"),
                            isChoose3,
                            status5, false));
                }
                break;
            case 191:
                // The detail id is read from "sale_id" and defaults to 0.
                int purchase_id6 = intent.getIntExtra("sale_id", 0);
                beginTransaction.replace(R.id.frame_body, SaleDetailFragment.getInstance(purchase_id6));
                break;
            case 192:
                int sale_id = intent.getIntExtra("sale_id", 0);
                int status3 = intent.getIntExtra("status", 0);
                // sale_id and status both default to 0.
                beginTransaction.replace(R.id.frame_body, SaleApprovalActionFragment.getInstance(sale_id, status3));
                break;
            case 193:
                // contract_status defaults to -1 and mEnterprise_id to 0. Unlike type 187, no role
                // check is made here.
                int mid2 = intent.getIntExtra("mEnterprise_id", 0);
                String teamName11 = intent.getStringExtra("teamName");
                int contract_status3 = intent.getIntExtra("contract_status", -1);
                beginTransaction.replace(R.id.frame_body,
                        SaleContractFragment.getInstance(mid2, teamName11, contract_status3));
                break;

            case 194:
                // confirmMoney defaults to false, and employee_id is read inline with default 0.
                int id7 = intent.getIntExtra("purchase_contract_id", 0);
                boolean confirmMoney2 = intent.getBooleanExtra("confirmMoney", false);
                beginTransaction.replace(R.id.frame_body,
                        SaleContractDetailFragment.getInstance(id7, intent.getIntExtra("employee_id", 0), confirmMoney2));
                break;
            case 195:
                // selectIndex is passed as the starting index. mType and super_type default to -1,
                // and mEnterprise_id is read inline with default 0.
                int currentIndex1 = intent.getIntExtra("selectIndex", 0);
                int mType1 = intent.getIntExtra("mType", -1);
                int super_type1 = intent.getIntExtra("super_type", -1);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalCaigouFragment.getInstance(currentIndex1, intent.getIntExtra("mEnterprise_id", 0),
                                mType1, super_type1));
                break;
            case 196:
                // Same extras and defaults as the purchase approval branch just above, sent to the
                // sale approval fragment.
                int currentIndex = intent.getIntExtra("selectIndex", 0);
                int mType5 = intent.getIntExtra("mType", -1);
                int super_type2 = intent.getIntExtra("super_type", -1);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalSaleFragment.getInstance(currentIndex, intent.getIntExtra("mEnterprise_id", 0),
                                mType5, super_type2));
                break;

            case 197:
                // Only isVp comes from the intent. The first factory argument is the constant -1.
                boolean isVp = intent.getBooleanExtra("isVp", false);
                beginTransaction.replace(R.id.frame_body,
                        StoreOutFragment.getInstance(-1, isVp));
                break;
            case 198:
                // sale_id defaults to 0.
                int sale_id1 = intent.getIntExtra("sale_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        StoreOutDetailFragment.getInstance(sale_id1));
                break;
            case 199:
                // guy_id defaults to 0 and guyName may be null. The factory takes receivable_id
                // last.
                int receivable_id1 = intent.getIntExtra("receivable_id", 0);
                beginTransaction.replace(R.id.frame_body, ConfirmReceiptXiaoShouFragment.getInstance(intent.getIntExtra("guy_id", 0),
                        intent.getStringExtra("guyName"), receivable_id1));

                break;

            case 200:
                // When "edIds" is absent, or was stored as something other than an Integer
                // ArrayList, it comes back null. The last factory argument is the constant false.
                boolean isCheckGoodsId = intent.getBooleanExtra("isCheckGoodsId", false);
                ArrayList<Integer> edIds = intent.getIntegerArrayListExtra("edIds");
                int store_id = intent.getIntExtra("store_id", 0);
                String store_name = intent.getStringExtra("store_name");
                beginTransaction.replace(R.id.frame_body,
                        GoodsStoreListFragment.getInstance(intent.getIntExtra("store_id", 0),
                                intent.getStringExtra("teamName"), isCheckGoodsId, edIds,
                                store_id, store_name, false));
                break;
            case 201:
                // enterpriseId falls back to userInfo's enterprise, status to 2 and mType to -1.
                // The third factory argument is the constant true.
                int enterpriseId4 = intent.getIntExtra("enterpriseId", userInfo.getEnterprise_id());
                int status6 = intent.getIntExtra("status", 2);

                int mType3 = intent.getIntExtra("mType", -1);
                beginTransaction.replace(R.id.frame_body, PayablePageFragment.getInstance(mType3, enterpriseId4, true, status6));
                break;
            case 202:
                // payment_id defaults to 0 and rest to 0.
                int id8 = intent.getIntExtra("payment_id", 0);
                double rest2 = intent.getDoubleExtra("rest", 0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalPayableFragment.getInstance(id8, rest2));
                break;

            case 203:
                int purchase_contract_id = intent.getIntExtra("purchase_contract_id", 0);
                // The status is read from the key "state", not "status".
                int status7 = intent.getIntExtra("state", 0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalUpdateCaigouContract.getInstance(purchase_contract_id, status7));
                break;
            case 204:
                int sale_contract_id = intent.getIntExtra("sale_contract_id", 0);
                // Also reads "state" rather than "status", like the purchase-contract branch
                // above.
                int status8 = intent.getIntExtra("state", 0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalUpdateSaleContract.getInstance(sale_contract_id, status8));
                break;
            case 205:
                // Reads no extras: the enterprise id and name come from userInfo, and the flag is
                // the constant true.
                beginTransaction.replace(R.id.frame_body,
                        CaigouContractTeamFragment.getInstance(
                                userInfo.getEnterprise_id(),
                                userInfo.getEnterprise_name(), true));

                break;

            case 206:
                // limit_money is read as a double with default 0.0, and the contract id is read
                // inline from "purchase_contract_id".
                double limit_money = intent.getDoubleExtra("limit_money", 0.0);
                beginTransaction.replace(R.id.frame_body, ApprovalConfirmCaigouMoney.getInstance(intent.getIntExtra("purchase_contract_id", 0),
                        limit_money));
                break;
            case 207:

                // Like type 205, it reads nothing from the intent and takes the enterprise from
                // userInfo.
                beginTransaction.replace(R.id.frame_body,
                        SaleContractTeamFragment.getInstance(
                                userInfo.getEnterprise_id(),
                                userInfo.getEnterprise_name(), true));
                break;
            case 208:
                int sale_contract_id2 = intent.getIntExtra("sale_contract_id", 0);
                // The sale variant reads "limitMoney" in camel case, while the purchase variant
                // reads "limit_money".
                double limitMoney = intent.getDoubleExtra("limitMoney", 0.0);
                beginTransaction.replace(R.id.frame_body,
                        ApprovalConfirmSaleMoney.getInstance(sale_contract_id2, limitMoney));
                break;
            case 209:
                int receivable_id2 = intent.getIntExtra("receivable_id", 0);
                // receivable_id defaults to 0 and rest to 0.0.
                double rest3 = intent.getDoubleExtra("rest", 0.0);

                beginTransaction.replace(R.id.frame_body,
                        ApprovalPayableIncomeFragment.getInstance(receivable_id2, rest3));
                break;
            case 211:
                // tag defaults to 0.
                int tag = intent.getIntExtra("tag", 0);
                beginTransaction.replace(R.id.frame_body,
                        RuleListFragment.Companion.getInstance(tag));
                break;
            case 212:
                // ImgTextEntityList is cast to a raw ArrayList, and approval_rules_id is read as a
                // String rather than an int. All four values may be null.
                ArrayList ruleList = (ArrayList) intent.getSerializableExtra("ImgTextEntityList");
                String ruleName = intent.getStringExtra("ruleName");
                String explain = intent.getStringExtra("rules_explain");
                String approval_rules_id = intent.getStringExtra("approval_rules_id");

                beginTransaction.replace(R.id.frame_body,
                        AddRuleFragment.getInstance(ruleList, ruleName, explain, approval_rules_id));
                break;
            case 213:
                // An absent mEnterprise_id falls back to userInfo.getEnterprise_id().
                int enterprise_id6 = intent.getIntExtra("mEnterprise_id", userInfo.getEnterprise_id());
                beginTransaction.replace(R.id.frame_body,
                        PurchaseReturnGoodsListFragment.getInstance(enterprise_id6));
                break;
            case 214:
                int enterprise_id7 = intent.getIntExtra("enterprise_id", 0);
                // The bean comes from "enity", spelled as it stands, and enterprise_id defaults to
                // 0.
                PurchaseReturnGoodsDetail.DataBean entity2 = (PurchaseReturnGoodsDetail.DataBean) intent.getSerializableExtra("enity");
                beginTransaction.replace(R.id.frame_body,
                        AddPurchaseReturnGoodsFragment.getInstance(enterprise_id7, entity2));
                break;
            case 215:

                // Same list fragment as the list path of type 184, but it passes empty Strings
                // instead of dates read from the intent.
                beginTransaction.replace(R.id.frame_body,
                        PurchaseFragment.getInstance(
                                intent.getIntExtra("mEnterprise_id", 0),
                                intent.getStringExtra("teamName"),
                                intent.getBooleanExtra("isChoose", false),
                                intent.getIntExtra("status", -1),
                                false, "", ""));

                break;
            case 216:
                // mEnterprise_id defaults to 0.
                beginTransaction.replace(R.id.frame_body,
                        SaleReturnGoodsListFragment.getInstance(
                                intent.getIntExtra("mEnterprise_id", 0)));
                break;
            case 217:
                int enterprise_id8 = intent.getIntExtra("enterprise_id", 0);
                // Read from "enity" like the purchase return form. A bean of another class fails
                // at this cast.
                SaleReturnGoodsDetailBean.DataBean entity3 = (SaleReturnGoodsDetailBean.DataBean) intent.getSerializableExtra("enity");
                beginTransaction.replace(R.id.frame_body,
                        AddSaleReturnGoodsFragment.getInstance(enterprise_id8, entity3));
                break;
            case 219:
                beginTransaction.replace(R.id.frame_body,
                        new AddBorrowFragment());
                break;
            case 220:
                beginTransaction.replace(R.id.frame_body,
                        new BorrowListFragment());
                break;
            case 221:
                // borrow_id defaults to 0.
                int borrow_id = intent.getIntExtra("borrow_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        BorrowDetailFragment.getInstance(borrow_id));
                break;

            case 222:
                // super_type and query_type both default to 0.
                int super_type3 = intent.getIntExtra("super_type", 0);
                int query_type = intent.getIntExtra("query_type", 0);
                beginTransaction.replace(R.id.frame_body,
                        ShenpiFragment.getInstance(super_type3, query_type));
                break;
            case 223:
                // The id comes from the key "id" and status defaults to 0.
                int id9 = intent.getIntExtra("id", 0);
                int status9 = intent.getIntExtra("status", 0);
                beginTransaction.replace(R.id.frame_body,
                        BorrowShenpiFragment.getInstance(id9, status9));
                break;
            case 224:
                // The id is read from "purchase_return_id" and defaults to 0.
                int enity = intent.getIntExtra("purchase_return_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        PurchaseReturnGoodsDetailFragment.getInstance(enity));
                break;
            case 225:
                // Same "id" and "status" keys as the borrow approval branch, passed to the
                // purchase-return fragment.
                int id10 = intent.getIntExtra("id", 0);
                int status10 = intent.getIntExtra("status", 0);
                beginTransaction.replace(R.id.frame_body,
                        PurchaseReturnGoodsShenpiFragment.getInstance(id10, status10));
                break;

            case 226:
                // Same keys again, for the sale-return approval fragment.
                int id11 = intent.getIntExtra("id", 0);
                int status11 = intent.getIntExtra("status", 0);
                beginTransaction.replace(R.id.frame_body,
                        SaleReturnGoodsShenpiFragment.getInstance(id11, status11));
                break;
            case 227:
                // sale_return_id is read inline and defaults to 0.
                beginTransaction.replace(R.id.frame_body,
                        SaleReturnGoodsDetailFragment.getInstance(intent.getIntExtra("sale_return_id", 0)));
                break;
            case 228:
                // The factory is named getInstanse, as it stands. enterprise_id defaults to 0.
                beginTransaction.replace(R.id.frame_body,
                        OfferListFragment.getInstanse(intent.getIntExtra("enterprise_id", 0)));
                break;
            case 229:
                beginTransaction.replace(R.id.frame_body,
                        new AddOfferFragment());
                break;

            case 230:
                // store_commodity_id defaults to 0.
                int id13 = intent.getIntExtra("store_commodity_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        StoreGoodsDetailFragment.getInstansce(id13));
                break;
            case 231:
                beginTransaction.replace(R.id.frame_body,
                        new CreateCompanyFragment());
                break;
            case 232:

                // enterprise_id defaults to 0.
                int id17 = intent.getIntExtra("enterprise_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        WaiQinFragment.getInstance(id17));
                break;
            case 233:
                // mType and employee_id both default to 0.
                int mType4 = intent.getIntExtra("mType", 0);
                int employee_id15 = intent.getIntExtra("employee_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        DangAnPhotoUploadFragment.getInstance(mType4, employee_id15));
                break;
            case 234:
                // The factory order is team id, team name, enterprise id, enterprise name and
                // title flag. The enterprise name comes from "enterprise_name" and showTitle
                // defaults to false.
                boolean showTitle6 = intent.getBooleanExtra("showTitle", false);
                String mCompanyName = intent.getStringExtra("enterprise_name");
                int mEnterpriseId = intent.getIntExtra("enterprise_id", 0);
                String teamName12 = intent.getStringExtra("teamName");
                int teamId4 = intent.getIntExtra("teamId", 0);
                beginTransaction.replace(R.id.frame_body, CheckWorkTeamVp.getInstance(teamId4, teamName12, mEnterpriseId, mCompanyName, showTitle6));
                break;
            case 235:
                beginTransaction.replace(R.id.frame_body,
                        new OrganizationFirstFloorFragment());
                break;

            case 236:
                // type_approval is declared here and assigned in types 237 and 238. Those branches
                // depend on this declaration being in scope across the switch block, so removing
                // or moving it stops them from compiling.
                int mEnterprise_id13 = intent.getIntExtra("mEnterprise_id", 0);
                int type_approval = intent.getIntExtra("type_approval", 1);
                Boolean aBoolean = intent.getBooleanExtra("showTitle", false);
                // The second argument is a constant: 1 here, and 2 and 3 in the next two branches.
                // mEnterprise_id defaults to 0 and showTitle to false.
                beginTransaction.replace(R.id.frame_body,
                        MyCreateFragment.getInstance(mEnterprise_id13, 1, aBoolean));
                break;
            case 237:
                int mEnterprise_id_daiban = intent.getIntExtra("mEnterprise_id", 0);
                // Assigns the variable declared in the type 236 branch. It is in scope here even
                // though that branch's initializer does not run on this path.
                type_approval = intent.getIntExtra("type_approval", 1);
                Boolean aBoolean2 = intent.getBooleanExtra("showTitle", false);
                beginTransaction.replace(R.id.frame_body,
                        MyCreateFragment.getInstance(mEnterprise_id_daiban, 2, aBoolean2));
                break;
            case 238:
                int mEnterprise_id_yiban = intent.getIntExtra("mEnterprise_id", 0);
                // Another assignment to the variable declared in type 236; only the list code 3
                // and the extras differ from the previous branch.
                type_approval = intent.getIntExtra("type_approval", 1);
                Boolean aBoolean3 = intent.getBooleanExtra("showTitle", false);
                beginTransaction.replace(R.id.frame_body, MyCreateFragment.getInstance(mEnterprise_id_yiban, 3, aBoolean3));
                break;
            case 239:
                // Reuses the instance already queued before the switch, so this code ends with
                // that same PersonalFragment object in the container.
                beginTransaction.replace(R.id.frame_body,
                        personalFragment);
                break;
            case 240:
                beginTransaction.replace(R.id.frame_body, new ApprovalFirstFloorFragment());

                break;
            case 241:
                beginTransaction.replace(R.id.frame_body, new FeedbackProblemFragment());
                break;
            case 242:
                // problem_feekback_id is read with the key spelled as it stands and defaults to 0.
                int problem_feekback_id = intent.getIntExtra("problem_feekback_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        FeedbackMessageFragment.newInstance(problem_feekback_id));
                break;
            case 243:
                int enterprise_id10 = intent.getIntExtra("enterprise_id", 0);
                int employee_id14 = intent.getIntExtra("employee_id", 0);
                // The third factory argument is the constant true, and date may be null.
                String date = intent.getStringExtra("date");
                beginTransaction.replace(R.id.frame_body,
                        CheckWorkPersonMonthFragment.getInstance(enterprise_id10, employee_id14, true, date));
                break;
            case 244:
                // The bean is cast to LoginBean. An absent extra passes null to the team fragment.
                LoginBean bean = (LoginBean) intent.getSerializableExtra("bean");
                beginTransaction.replace(R.id.frame_body,
                        MyTeamFragment.Companion.getInstance(bean));
                break;
            case 245:
                // start_date and end_date may be null, and flag defaults to 0.
                String start_date1 = intent.getStringExtra("start_date");
                String end_date = intent.getStringExtra("end_date");
                int type_flag = intent.getIntExtra("flag", 0);
                beginTransaction.replace(R.id.frame_body,
                        AchieveRankFragment.Companion.getInstance(start_date1, end_date, type_flag));
                break;
            case 246:
                beginTransaction.replace(R.id.frame_body,
                        new ApprovalNewsFragment());
                break;
            case 247:
                int customer_id = intent.getIntExtra("customer_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        AddContactsFragment.Companion.getInstance(customer_id));
                break;
            case 248:
                String frag_type = intent.getStringExtra("frag_type");
                // The year and month come from static fields on BaseApplication, not from the
                // intent. Only frag_type is read here.
                beginTransaction.replace(R.id.frame_body,
                        ReimburseFragment.Companion.getInstance(frag_type, BaseApplication.mThisYear, BaseApplication.mMonth));
                break;
            case 249:
                // Both flags default to false and customer_id defaults to -1.
                boolean choose_project = intent.getBooleanExtra("choose_project", false);
                boolean is_team = intent.getBooleanExtra("is_team", false);
                int customer_id1 = intent.getIntExtra("customer_id", -1);
                beginTransaction.replace(R.id.frame_body,
                        ProjectListFragment.Companion.getInstance(choose_project, is_team, customer_id1));
                break;
            case 250:
                // employee_id and team_id both default to 0.
                int employee_id11 = intent.getIntExtra("employee_id", 0);
                int team_id1 = intent.getIntExtra("team_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        ProjectStatisticsFragment.Companion.getInstance(employee_id11, team_id1));
                break;
            case 251:
                NotificationAttendanceResult.ListBean bean2 = (NotificationAttendanceResult.ListBean) intent.getSerializableExtra("entity");

                beginTransaction.replace(R.id.frame_body, StatisticsMonthFragment2.Companion.getInstance(intent.getStringExtra("date")));

                break;
            case 252:
                // The transport bean is cast to ChanceBeanTransport and is null when absent.
                ChanceBeanTransport chance_bean = (ChanceBeanTransport) intent.getSerializableExtra("chance_bean");
                beginTransaction.replace(R.id.frame_body,
                        ChanceListFragment.Companion.getInstance(chance_bean));
                break;
            case 253:
                // customer_id defaults to 0, and the second factory argument is the constant true.
                int customer_id2 = intent.getIntExtra("customer_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        CustomContractFragment.Companion.getInstance(customer_id2, true));
                break;
            case 254:
                // The bean is read from "SerialNumberBean". wait_num, commodity_id and mFlag each
                // default to 0.
                BaseStoreSaleBean baseStoreSaleBean = (BaseStoreSaleBean) intent.getSerializableExtra("SerialNumberBean");
                beginTransaction.replace(R.id.frame_body, SerialNumberFragment.Companion.getInstance(
                        baseStoreSaleBean, intent.getIntExtra("wait_num", 0), intent.getIntExtra("commodity_id", 0), intent.getIntExtra("mFlag", 0)));
                break;
            case 255:
                beginTransaction.replace(R.id.frame_body, new PaymentFragment2());
                break;
            case 256:
                // Reads "account_deail_type", spelled as it stands, with default 0, together with
                // supplier_id.
                beginTransaction.replace(R.id.frame_body, PaymentDetailFragment2.Companion.getInstance(
                        intent.getIntExtra("supplier_id", 0), intent.getIntExtra("account_deail_type", 0)));
                break;
            case 257:
                beginTransaction.replace(R.id.frame_body, new CollectionFragment());
                break;
            case 258:
                // id and status_type both default to 0.
                beginTransaction.replace(R.id.frame_body, CollectionDetailFragment.Companion.getInstance(
                        intent.getIntExtra("id", 0), intent.getIntExtra("status_type", 0)));
                break;
            case 259:
                // status defaults to 2 here, as in type 201, rather than 0.
                int status12 = intent.getIntExtra("status", 2);
                beginTransaction.replace(R.id.frame_body,
                        PayableHuokuanFragment.Companion.getInstance(status12));
                break;
            case 260:
                int payment_id3 = intent.getIntExtra("payment_id", 0);
                // payment_id defaults to 0 and revoke to false.
                beginTransaction.replace(R.id.frame_body,
                        PayableHuokuanDetailFragment.Companion.getInstance(payment_id3, intent.getBooleanExtra("revoke", false)));
                break;
            case 261:
                // Same revoke flag with default false, paired with work_overtime_id.
                int work_overtime_id = intent.getIntExtra("work_overtime_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        WorkOverTimeDetailFragment.Companion.getInstance(work_overtime_id, intent.getBooleanExtra("revoke", false)));
                break;
            case 262:
                // adjust_rest_id defaults to 0 and revoke to false.
                int adjust_rest_id = intent.getIntExtra("adjust_rest_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        TiaoxiuDetailFragment.Companion.getInstance(adjust_rest_id, intent.getBooleanExtra("revoke", false)));
                break;
            case 263:
                // query_type defaults to 0, the second argument is the constant -1, and show_title
                // defaults to false.
                int query_type1 = intent.getIntExtra("query_type", 0);
                beginTransaction.replace(R.id.frame_body,
                        WorkOverTimeListFragment.Companion.getInstance(query_type1, -1, intent.getBooleanExtra("show_title", false)));
                break;
            case 264:
                beginTransaction.replace(R.id.frame_body, new CheckWorkRecordPersonListFragment());
                break;
            case 265:
                // employee_id defaults to 0, and employee_name and month may be null.
                beginTransaction.replace(R.id.frame_body, CheckWorkMonthPersonFragment.Companion.getInstance(
                        intent.getIntExtra("employee_id", 0), intent.getStringExtra("employee_name"), intent.getStringExtra("month")));
                break;
            case 266:
                // team_id defaults to 0, and team_name and date may be null.
                beginTransaction.replace(R.id.frame_body, CheckWorkTeamRecordFragment.Companion.getInstance(
                        intent.getIntExtra("team_id", 0), intent.getStringExtra("team_name"), intent.getStringExtra("date")));
                break;

            case 267:
                // kaoqin_type is read as a String and passed after date.
                beginTransaction.replace(R.id.frame_body, TeamWorkerCheckWorkFragment.Companion.getInstance(
                        intent.getIntExtra("team_id", 0), intent.getStringExtra("date"), intent.getStringExtra("kaoqin_type")));
                break;
            case 268:
                // show_title defaults to false.
                beginTransaction.replace(R.id.frame_body, AttendanceStatisticsFragment.Companion.getInstance(
                        intent.getBooleanExtra("show_title", false)));
                break;
            case 269:
                // month and kaoqin_type are Strings and employee_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, CheckWorkDateFragment.Companion.getInstance(
                        intent.getIntExtra("employee_id", 0),
                        intent.getStringExtra("month"),
                        intent.getStringExtra("kaoqin_type")
                ));
                break;
            case 270:
                // Reads "teamId" in camel case here, while most team branches use "team_id".
                beginTransaction.replace(R.id.frame_body, CheckWorkTeamMonthFragment.getInstance(intent.getIntExtra("enterprise_id", 0),
                        intent.getStringExtra("enterprise_name"), intent.getIntExtra("teamId", 0)));
                break;
            case 271:
                beginTransaction.replace(R.id.frame_body, new CustomFollowRecordListFragment());
                break;
            case 272:
                beginTransaction.replace(R.id.frame_body, new LogManageFragment());
                break;
            case 273:
                // supplier_id defaults to 0. The supplier name is read from "supplier_name".
                int supplier_id1 = intent.getIntExtra("supplier_id", 0);
                String custom_name = intent.getStringExtra("supplier_name");
                beginTransaction.replace(R.id.frame_body, PaymentIncompleteFragment.Companion.getInstance(supplier_id1, custom_name));
                break;

            case 274:
                beginTransaction.replace(R.id.frame_body, new AddBaoxiaoFragment());
                break;
            case 275:
                // Reads "instore_type" as a String. Type 279 reads the same key as an int, so a
                // caller must store the type the chosen branch expects, or the other getter
                // returns null or 0.
                beginTransaction.replace(R.id.frame_body, InStroe2Fragment.Companion.getInstance(
                        intent.getStringExtra("instore_type"), intent.getIntExtra("status", -1)));

                break;
            case 276:
                beginTransaction.replace(R.id.frame_body, new InStoreHomeFragment());
                break;
            case 277:
                beginTransaction.replace(R.id.frame_body, new OutStoreHomeFragment());
                break;
            case 278:
                // outstore_type is a String and status defaults to -1, mirroring the in-store list
                // branch.
                beginTransaction.replace(R.id.frame_body, OutStroe2Fragment.Companion.getInstance(
                        intent.getStringExtra("outstore_type"), intent.getIntExtra("status", -1)));
                break;
            case 279:
                // flag, id and instore_type all default to 0. Here instore_type must have been
                // stored as an int.
                beginTransaction.replace(R.id.frame_body, StoreInOrOutDetail2Fragment.Companion.getInstance(
                        intent.getIntExtra("flag", 0),
                        intent.getIntExtra("id", 0),
                        intent.getIntExtra("instore_type", 0)));
                break;
            case 280:
                int employee_id12 = intent.getIntExtra("employee_id", 0);
                String name11 = intent.getStringExtra("name");
                boolean show_title3 = intent.getBooleanExtra("show_title", false);
                int pay_status = intent.getIntExtra("pay_status", 0);
                // Local constant shared by both factory calls below.
                int mStatusType = 2;
                // show_title picks the factory overload. When true, the six-argument form receives
                // pay_status and ends with true; when false, the five-argument form is used.
                if (show_title3) {
                    beginTransaction.replace(R.id.frame_body,
                            BaoxiaoEmployeeListFragment.Companion.getInstance(
                                    pay_status,
                                    employee_id12,
                                    mStatusType,
                                    false,
                                    name11,
                                    true));
                } else {
                    beginTransaction.replace(R.id.frame_body,
                            BaoxiaoEmployeeListFragment.Companion.getInstance(
                                    mStatusType,
                                    employee_id12,
                                    mStatusType,
                                    true, name11));
                }
                break;
            case 281:
                // customer_id defaults to 0 and customer_name may be null.
                int customer_id3 = intent.getIntExtra("customer_id", 0);
                String custom_name1 = intent.getStringExtra("customer_name");
                beginTransaction.replace(R.id.frame_body, ReceiptIncompleteFragment.Companion.getInstance(customer_id3, custom_name1));
                break;
            case 282:
                beginTransaction.replace(R.id.frame_body, new PayableManagerFragment());
                break;
            case 283:
                // pay_num, the name and money all arrive as Strings, so the amount keeps its text
                // form. payment_id defaults to 0.
                String pay_num = intent.getStringExtra("pay_num");
                String supplierCustomerName = intent.getStringExtra("supplierCustomerName");
                String money = intent.getStringExtra("money");
                int payment_id_confirm = intent.getIntExtra("payment_id", 0);
                beginTransaction.replace(R.id.frame_body,
                        PayConfirmFragment.Companion.getInstance(pay_num, supplierCustomerName, money,
                                payment_id_confirm));
                break;
            case 284:
                beginTransaction.replace(R.id.frame_body, new AchieveGoalFragment());
                break;

            case 285:
                // crm_type is a nullable String and is the only value passed.
                beginTransaction.replace(R.id.frame_body, CRMManagerFragment.Companion.getInstance(intent.getStringExtra("crm_type")));
                break;
            case 286:
                // employee_id and enterprise_id default to 0, and name may be null.
                beginTransaction.replace(R.id.frame_body, FollowCustomRecordsFragment.Companion.getInstance(
                        intent.getIntExtra("employee_id", 0),
                        intent.getIntExtra("enterprise_id", 0),
                        intent.getStringExtra("name")));
                break;
            case 287:
                beginTransaction.replace(R.id.frame_body, new TeamCustomListFragment());
                break;
            case 288:
                // employee_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, ProjectFollowListFragment.Companion.getInstance(intent.getIntExtra("employee_id", 0)));
                break;
            case 289:
                beginTransaction.replace(R.id.frame_body, new CustomStatisticsFragment());
                break;
            case 290:
                // shenpi_type defaults to 0. Type 294 uses a longer overload of the same factory.
                beginTransaction.replace(R.id.frame_body, Shenpi2Fragment.Companion.getInstance(
                        intent.getIntExtra("shenpi_type", 0)));
                break;
            case 291:
                beginTransaction.replace(R.id.frame_body, new CaigouManagerFragment());
                break;
            case 292:
                beginTransaction.replace(R.id.frame_body, new SaleManagerFragment());
                break;
            case 293:
                beginTransaction.replace(R.id.frame_body, new FinanceManagerFragment());
                break;
            case 294:
                // The three-argument overload gets the constants 2 and true. Only menu_id, default
                // 0, comes from the intent.
                beginTransaction.replace(R.id.frame_body, Shenpi2Fragment.Companion.getInstance(
                        2,
                        true,
                        intent.getIntExtra("menu_id", 0)));
                break;
            case 295:
                // approver_type defaults to 0, the second argument is the constant true, and
                // is_copy defaults to false.
                beginTransaction.replace(R.id.frame_body, MyApprovalFragment.getInstance(
                        intent.getIntExtra("approver_type", 0),
                        true,
                        intent.getBooleanExtra("is_copy", false)
                ));
                break;
            case 296:
                beginTransaction.replace(R.id.frame_body, new AppliedListFrgament());
                break;
            case 297:
                // payment_id and status both default to 0.
                beginTransaction.replace(R.id.frame_body, BaoxiaoApprovalFragment.getInstance(
                        intent.getIntExtra("payment_id", 0),
                        intent.getIntExtra("status", 0)));
                break;
            case 298:
                beginTransaction.replace(R.id.frame_body, new SettingFragment());
                break;
            case 299:
                beginTransaction.replace(R.id.frame_body, new PasswordChangeFragment());
                break;

            case 300:
                beginTransaction.replace(R.id.frame_body, new CheckWorkRuleFragment());
                break;

            case 301:
                // employee_id falls back to userInfo.getEmployee_id() when absent. mCheckWorkData
                // and employee_name may be null.
                beginTransaction.replace(R.id.frame_body, CheckWorkPersonFragment.Companion.getInstance(
                        intent.getIntExtra("employee_id", userInfo.getEmployee_id()),
                        intent.getStringExtra("mCheckWorkData"),
                        intent.getStringExtra("employee_name")
                ));
                break;

            case 302:
                beginTransaction.replace(R.id.frame_body, new CheckWorkFragment());
                break;
            case 303:
                beginTransaction.replace(R.id.frame_body, new CustomDataKanbanFragment());
                break;
            case 304:
                beginTransaction.replace(R.id.frame_body, new GoalManageFragment());
                break;

            case 305:
                // Without selectRole the no-argument constructor is used and roleList is never
                // read.
                boolean selectRole = intent.getBooleanExtra("selectRole", false);
                if (selectRole) {

                    // Even with selectRole set, roleList is null when absent or when it was not
                    // stored as an Integer ArrayList.
                    ArrayList<Integer> roleList1 = intent.getIntegerArrayListExtra("roleList");
                    beginTransaction.replace(R.id.frame_body, AuthorityManageListFragment.Companion.getInstance(
                            selectRole,
                            roleList1
                    ));
                } else {
                    beginTransaction.replace(R.id.frame_body, new AuthorityManageListFragment());
                }
                break;
            case 306:
                // mId defaults to 0 and authorityName may be null.
                beginTransaction.replace(R.id.frame_body, AuthorityMemberListFragment.Companion.getInstance(
                        intent.getIntExtra("mId", 0),
                        intent.getStringExtra("authorityName")
                ));
                break;

            case 307:
                // commodity_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, AddCommodityFragment2.Companion.getInstance(
                        intent.getIntExtra("commodity_id", 0)
                ));
                break;
            case 308:
                // supplier_id defaults to 0, supplier_name may be null, and isChoose defaults to
                // false.
                beginTransaction.replace(R.id.frame_body, GoodsSeriesListFragment.Companion.getInstance(
                        intent.getIntExtra("supplier_id", 0),
                        intent.getStringExtra("supplier_name"),
                        intent.getBooleanExtra("isChoose", false)
                ));
                break;
            case 309:
                // Takes the supplier extras of the series list plus series_id (default 0) and
                // series_name.
                beginTransaction.replace(R.id.frame_body, GoodsClassifyListFragment.Companion.getInstance(
                        intent.getIntExtra("supplier_id", 0),
                        intent.getStringExtra("supplier_name"),
                        intent.getBooleanExtra("isChoose", false),
                        intent.getIntExtra("series_id", 0),
                        intent.getStringExtra("series_name")));
                break;
            case 310:
                // commodity_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, CommodityDetailFragment2.Companion.getInstance(
                        intent.getIntExtra("commodity_id", 0)
                ));
                break;
            case 311:
                beginTransaction.replace(R.id.frame_body, new PurchaseFragment2());
                break;
            case 312:
                // selectPurchase defaults to true, unlike most flags here.
                beginTransaction.replace(R.id.frame_body, PurchaseInitiatedFragment.Companion.getInstance(
                        intent.getBooleanExtra("selectPurchase", true)
                ));
                break;
            case 323:
                beginTransaction.replace(R.id.frame_body, new PaymentApplicationListFragment2());
                break;
            case 324:
                // purchase_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, SinglePaymentListFragment.Companion.getInstance(
                        intent.getIntExtra("purchase_id", 0)
                ));
                break;
            case 325:
                beginTransaction.replace(R.id.frame_body, new AddBaoxiaoFragment2());
                break;
            case 326:
                beginTransaction.replace(R.id.frame_body, new BaoxiaoListFragment2());
                break;
            //销售
            case 327:
                beginTransaction.replace(R.id.frame_body, new SaleListFragment());
                break;
            case 328:
                // sale_id defaults to 0 and custom_name may be null.
                beginTransaction.replace(R.id.frame_body, InComeSingleListFragment.Companion.getInstance(
                       intent.getIntExtra("sale_id",0),
                       intent.getStringExtra("custom_name")
                ));
                break;

            case 329:
                // receivable_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, CollectMoneyDetailFragment.Companion.getInstance(
                        intent.getIntExtra("receivable_id", 0)
                ));
                break;
            case 330:
                beginTransaction.replace(R.id.frame_body, new SelectSaleListFragment());
                break;

            case 331:
                beginTransaction.replace(R.id.frame_body, new StockListFragment());
                break;
            case 332:
                // commodity_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, StockSeriesListFragment.Companion.getInstance(
                        intent.getIntExtra("commodity_id",0)
                ));
                break;

            case 333:
                // isChoose defaults to false.
                beginTransaction.replace(R.id.frame_body, BrandListFragment.Companion.getInstance(
                        intent.getBooleanExtra("isChoose",false)
                ));
                break;

            case 334:
                // cost_id defaults to 0.
                beginTransaction.replace(R.id.frame_body, AddCostFragment.Companion.getInstance(
                        intent.getIntExtra("cost_id",0)
                ));
                break;
            case 335:
                beginTransaction.replace(R.id.frame_body, new ReimburseSummaryListFragment());
                break;
            case 336:
                beginTransaction.replace(R.id.frame_body, new PurchaseWaitFragment());
                break;

        }
        // Applies whichever branch ran, on top of the default personal screen. commit() schedules
        // the change rather than running it at once, and it throws IllegalStateException if the
        // activity has already saved its state, so initView must run before that point.
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (organizationFragment instanceof OrganizationFragment) {
            organizationFragment.onKeyDown(keyCode, event);
        } else if (chooseDepartFragment instanceof ChooseDepartFragment) {
            chooseDepartFragment.onKeyDown(keyCode, event);
        } else if (chooseDepartFragment2 instanceof ChooseDepartFragment2) {
            chooseDepartFragment2.onKeyDown(keyCode, event);
        } else if (organizationFragment1 instanceof OrganizationFragment1) {
            organizationFragment1.onKeyDown(keyCode, event);
        } else if (chooseDepartOrPersonFragment instanceof ChooseDepartOrPersonFragment) {
            chooseDepartOrPersonFragment.onKeyDown(keyCode, event);
        } else {
            // With none of those fragments set, only a back press in the down action finishes the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
        }
        // True is returned on every path, so keys other than back are consumed here too and never
        // reach the superclass handling.
        return true;
    }


}
