package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveActivity;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Approvals: a request filed from the approval centre, decided by its approver there, its state seen by the applicant. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The workbench's approval tile (menu 242): the approval centre. */
    static Activity centre() throws Exception {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 294).putExtra("menu_id", 242));
    }

    /** 王强 asks for a day's leave with 李娜 as approver, from the approval centre's leave entry. */
    static void fileLeave(String reason) throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "请假");
        LeaveActivity leave = AppRun.next(centre);
        AppRun.type(leave, R.id.et_leave_reason_LeaveActivity, reason);
        AppRun.click(leave, R.id.tv_start_LeaveActivity);
        AppRun.tap(leave, "确定");
        AppRun.click(leave, R.id.tv_end_LeaveActivity);
        AppRun.tap(leave, "确定");
        AppRun.click(leave, R.id.iv_add_approval);
        AppRun.pick(leave, "销售部", "李娜", "确 定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(leave, R.id.tv_commit_LeaveActivity);
        assertEquals("提交成功", AppRun.toast(toasts));
        assertTrue(leave.isFinishing());
    }

    @Test
    public void leaveRequestIsApprovedInTheApprovalCentreAndTheApplicantSeesIt() throws Exception {
        fileLeave("家中有事");

        AppRun.signIn("13900000002");
        Activity centre = centre();
        AppRun.shown(centre, "1"); // the badge on 待我审批
        AppRun.tap(centre, "待我审批");
        Activity waiting = AppRun.next(centre);
        AppRun.tap(waiting, "王强的请假申请");
        Activity detail = AppRun.next(waiting);
        AppRun.shown(detail, "家中有事");
        AppRun.shown(detail, "待审批");
        assertEquals("审核中", rows(detail, R.id.rv_approval_person, R.id.tv_approve_state));
        AppRun.click(detail, R.id.submit_leave_approval);
        Activity decide = AppRun.next(detail);
        AppRun.type(decide, R.id.et_body, "同意，注意安全");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(decide, R.id.tv_commit);
        assertEquals("操作成功", AppRun.toast(toasts));
        AppRun.shown(detail, "已同意"); // the detail reloads on the decision
        assertEquals("已同意", rows(detail, R.id.rv_approval_person, R.id.tv_approve_state));

        AppRun.signIn("13900000003");
        centre = centre();
        AppRun.tap(centre, "我发起的");
        Activity mine = AppRun.next(centre);
        AppRun.shown(mine, "已同意");
    }

    @Test
    public void aRequestWithoutApproverIsNotSent() throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "请假");
        LeaveActivity leave = AppRun.next(centre);
        AppRun.type(leave, R.id.et_leave_reason_LeaveActivity, "家中有事");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(leave, R.id.tv_commit_LeaveActivity);
        assertEquals("请选择审批人", AppRun.toast(toasts));
        assertTrue(!leave.isFinishing());
    }

    /** On the leave form an approver dragged behind another and taken out can be picked again. */
    @Test
    public void leaveApproverTakenOutAfterADragCanBePickedAgain() throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "请假");
        LeaveActivity leave = AppRun.next(centre);
        AppRun.click(leave, R.id.iv_add_approval);
        AppRun.pick(leave, "总经办", "张伟", "示例科技有限公司", "销售部", "李娜", "确 定");
        RecyclerView approvers = leave.findViewById(R.id.recycler_view_approval);
        FinanceJobsTest.drag(approvers, 1, 0);
        AppRun.tap(leave, "张伟", R.id.iv_dele);
        SalesJobsTest.approver(leave, R.id.iv_add_approval);
        assertEquals(2, approvers.getAdapter().getItemCount());
    }

    /** 王强's leave of a day, waiting for 李娜 (its one approval step). */
    static void leaveWaiting(CrmServer server) {
        server.table("leave").add(AppRun.rec("leave_id", 40, "employee_id", 3, "create_id", 3, "enterprise_id", 1, "leave_body", "家中有事", "status", 0,
                "start_date", "2026-12-16 09:00", "end_date", "2026-12-16 18:00", "create_time", "2026-12-15 09:00:00"));
        server.table("approver_list").add(AppRun.rec("approver_list_id", 41, "type", "leave", "type_id", 40, "employee_id", 2, "sort", 0, "turn", 1,
                "status", 0, "approver_result", 0, "create_id", 3, "employee_name", "王强", "approver_title", "王强的请假申请", "body", "家中有事",
                "enterprise_id", 1, "create_time", "2026-12-15 09:00:00", "create_date", "2026-12-15"));
    }

    /** I14: an approval rule made from a claim form's rule picker (One:211, One:212) is kept, listed, and chosen it sets the claim's approvers. */
    @Test
    public void approvalRuleIsKeptAndUsedForARequest() throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "费用报销");
        Activity form = AppRun.next(centre);
        AppRun.click(form, R.id.tv_choose_rule);
        Activity rules = AppRun.next(form);
        AppRun.click(rules, R.id.iv_title_add);
        Activity rule = AppRun.next(rules);
        AppRun.type(rule, R.id.et_rule_name, "小额报销");
        AppRun.type(rule, R.id.et_rule_explain, "销售经理审批");
        AppRun.click(rule, R.id.rl_add);
        AppRun.pick(rule, "销售部", "李娜", "确 定");
        AppRun.click(rule, R.id.tv_save);
        AppRun.waitFor(rule::isFinishing);
        assertEquals("2", server.table("rules").get(0).get("employee_ids"));
        AppRun.shown(rules, "销售经理审批");
        AppRun.tap(rules, "选择");
        AppRun.done(form, rules);
        AppRun.click(form, R.id.rl_type_AddBaoxiao);
        SalesJobsTest.popup(form, "交通费");
        AppRun.type(form, R.id.et_money_AddBaoxiao, "66");
        AppRun.click(form, R.id.tv_commit_AddBaoxiao);
        AppRun.waitFor(form::isFinishing);
        assertEquals(2, server.table("approver_list").get(0).get("employee_id"));
    }

    /** I18: 李娜 agrees 王强's missed punch (补卡) from its detail's 同意; the detail shows it agreed. */
    @Test
    public void missedPunchIsAgreedByItsApprover() throws Exception {
        server.table("patch").add(AppRun.rec("patch_id", 44, "employee_id", 3, "create_id", 3, "enterprise_id", 1, "patch_body", "忘记打卡", "status", 0,
                "patch_date", "2026-12-14", "patch_time", "09:00", "create_time", "2026-12-15 09:00:00"));
        server.table("approver_list").add(AppRun.rec("approver_list_id", 45, "type", "patch", "type_id", 44, "employee_id", 2, "sort", 0, "turn", 1,
                "status", 0, "approver_result", 0, "create_id", 3, "employee_name", "王强", "approver_title", "王强的补卡申请", "body", "忘记打卡",
                "enterprise_id", 1, "create_time", "2026-12-15 09:00:00", "create_date", "2026-12-15"));
        // ten newer requests fill the first page: the missed punch comes with a pull up
        for (int i = 50; i < 60; i++) {
            server.table("approver_list").add(AppRun.rec("approver_list_id", i, "type", "leave", "type_id", i, "employee_id", 2, "sort", 0, "turn", 1,
                    "status", 0, "approver_result", 0, "create_id", 3, "employee_name", "王强", "approver_title", "王强的请假申请" + i,
                    "enterprise_id", 1, "create_time", "2026-12-15 10:00:00", "create_date", "2026-12-15"));
        }
        AppRun.signIn("13900000002");
        Activity centre = centre();
        AppRun.tap(centre, "待我审批");
        Activity waiting = AppRun.next(centre);
        RecyclerView list = waiting.findViewById(R.id.rv);
        GoodsJobsTest.pullForEleventh(list, waiting.findViewById(R.id.rf));
        AppRun.tap(AppRun.scrollTo(waiting, list, "王强的补卡申请"));
        Activity detail = AppRun.next(waiting);
        AppRun.shown(detail, "忘记打卡");
        AppRun.tap(detail, "同意");
        Activity decide = AppRun.next(detail);
        AppRun.type(decide, R.id.et_body, "属实");
        AppRun.click(decide, R.id.tv_commit);
        AppRun.shown(detail, "已同意");
        assertEquals(2, server.table("patch").get(0).get("status"));
    }

    /** J3: my applications (entry 我发起的, One:296) list each of 王强's requests with its state. */
    @Test
    public void myApplicationsShowTheirState() throws Exception {
        leaveWaiting(server);
        server.table("travel").add(AppRun.rec("travel_id", 42, "employee_id", 3, "enterprise_id", 1, "status", 1, "create_time", "2026-12-14 09:00:00"));
        server.table("goout").add(AppRun.rec("goout_id", 43, "employee_id", 3, "enterprise_id", 1, "status", 2, "create_time", "2026-12-13 09:00:00"));
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "我发起的");
        Activity mine = AppRun.next(centre);
        AppRun.shown(mine, "王强的请假申请");
        for (String[] row : new String[][] {{"王强的请假申请", "待审批"}, {"王强的出差申请", "已驳回"}, {"王强的外出申请", "已同意"}}) {
            View item = AppRun.scrollTo(mine, mine.findViewById(R.id.rv), row[0]);
            while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            assertEquals(row[1], ((TextView) item.findViewById(R.id.tv_left_3)).getText().toString());
        }
    }

    /**
     * J4: 李娜 hands 王强's leave to 陈静 (detail → 转交, One:40); 陈静 rejects it (拒绝): the detail shows it refused, her step 已拒绝,
     * and its records in turn.
     */
    @Test
    public void requestIsTransferredThenRejected() throws Exception {
        fileLeave("家中有事");
        AppRun.signIn("13900000002");
        Activity centre = centre();
        AppRun.tap(centre, "待我审批");
        Activity waiting = AppRun.next(centre);
        AppRun.tap(waiting, "王强的请假申请");
        Activity detail = AppRun.next(waiting);
        AppRun.click(detail, R.id.transmit_leave_approval);
        AppRun.pick(detail, "财务部", "陈静");
        AppRun.choose("转交");
        AppRun.waitFor(() -> Integer.valueOf(5).equals(server.table("approver_list").get(0).get("employee_id")));

        AppRun.signIn("13900000005");
        centre = centre();
        AppRun.tap(centre, "待我审批");
        waiting = AppRun.next(centre);
        AppRun.tap(waiting, "王强的请假申请");
        Activity mine = AppRun.next(waiting);
        AppRun.click(mine, R.id.refuse_leave_approval);
        Activity decide = AppRun.next(mine);
        AppRun.type(decide, R.id.et_body, "年底事多");
        AppRun.click(decide, R.id.tv_commit);
        AppRun.shown(mine, "已拒绝");
        assertEquals(1, server.table("leave").get(0).get("status"));
        assertEquals("已拒绝", rows(mine, R.id.rv_approval_person, R.id.tv_approve_state));
        assertEquals("王强 (创建) 李娜 (转交) 陈静 (拒绝)", rows(mine, R.id.rv_record, R.id.tv_person_name));
    }

    /** The texts of view id in the rows of a detail's list, in order, each row scrolled to as a user's swipes do. */
    static String rows(Activity detail, int list, int id) throws InterruptedException {
        RecyclerView rv = detail.findViewById(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.idleFor(40);
            out.append(' ').append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText());
        }
        return out.toString().trim();
    }

    /** The member opens the centre's tab, sees the dropped row, filters by 请假 in its 筛选 window and confirms, as its user does: the dropped row goes, the kept one stays. */
    static void filter(String phone, String tab, String dropped, String kept) throws Exception {
        AppRun.signIn(phone);
        Activity centre = centre();
        AppRun.tap(centre, tab);
        Activity list = AppRun.next(centre);
        AppRun.shown(list, dropped);
        AppRun.click(list, R.id.rl_screen);
        SalesJobsTest.popup(list, "请假");
        SalesJobsTest.popup(list, "确定");
        AppRun.waitFor(() -> !AppRun.shows(list, dropped));
        AppRun.shown(list, kept);
    }

    /** 李娜's waiting list (待我审批) filtered (筛选) by the type 请假 keeps the leave and drops the trip. */
    @Test
    public void filterNarrowsTheWaitingList() throws Exception {
        leaveWaiting(server);
        server.table("approver_list").add(AppRun.rec("approver_list_id", 44, "type", "travel", "type_id", 42, "employee_id", 2, "sort", 0, "turn", 1,
                "status", 0, "approver_result", 0, "create_id", 3, "employee_name", "王强", "approver_title", "王强的出差申请",
                "enterprise_id", 1, "create_time", "2026-12-14 09:00:00", "create_date", "2026-12-14"));
        filter("13900000002", "待我审批", "王强的出差申请", "王强的请假申请");
        // the same window narrows the applicant's own list (我发起的)
        server.table("travel").add(AppRun.rec("travel_id", 42, "employee_id", 3, "enterprise_id", 1, "status", 0, "create_time", "2026-12-14 09:00:00"));
        filter("13900000003", "我发起的", "出差申请", "请假申请");
    }

    /** J4: 王强 withdraws his waiting leave from its detail (我发起的 → 撤销); it is gone from his applications. */
    @Test
    public void waitingRequestIsWithdrawnByItsApplicant() throws Exception {
        leaveWaiting(server);
        server.table("travel").add(AppRun.rec("travel_id", 42, "employee_id", 3, "enterprise_id", 1, "status", 1, "create_time", "2026-12-14 09:00:00"));
        AppRun.signIn("13900000003");
        Activity centre = centre();
        AppRun.tap(centre, "我发起的");
        Activity mine = AppRun.next(centre);
        AppRun.tap(mine, "王强的请假申请");
        Activity detail = AppRun.next(mine);
        AppRun.shown(detail, "家中有事");
        AppRun.click(detail, R.id.tv_revoke);
        AppRun.waitFor(detail::isFinishing);
        assertTrue(server.table("leave").isEmpty());
        AppRun.tap(centre, "我发起的");
        mine = AppRun.next(centre);
        AppRun.shown(mine, "王强的出差申请");
        assertTrue(!AppRun.shows(mine, "王强的请假申请"));
    }
}
