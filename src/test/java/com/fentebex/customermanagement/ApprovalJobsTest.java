package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
        AppRun.click(detail, R.id.submit_leave_approval);
        Activity decide = AppRun.next(detail);
        AppRun.type(decide, R.id.et_body, "同意，注意安全");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(decide, R.id.tv_commit);
        assertEquals("操作成功", AppRun.toast(toasts));
        AppRun.shown(detail, "已同意"); // the detail reloads on the decision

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
}
