package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Attendance requests: going out and a missed-punch correction, filed from the approval centre and seen in the records. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
    }

    /**
     * Files a request from the approval centre's entry: the times picked (today), the reason typed, 李娜 as approver;
     * then opens the applicant's records of that kind from the form.
     */
    private static Activity request(String entry, int commit, int reason, String text, int... times) throws Exception {
        Ui.signIn("13900000003");
        Activity centre = ApprovalJobsTest.centre();
        Ui.tap(centre, entry);
        Activity form = Ui.next(centre);
        for (int id : times) {
            Ui.tap(form, id);
            Ui.tap(form, "确定");
        }
        Ui.type(form, reason, text);
        Ui.tap(form, R.id.iv_add_approval);
        Ui.pick(form, "销售部", "李娜", "确 定");
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(form, commit);
        assertEquals("操作成功", Ui.toast(toasts));
        Ui.tap(form, R.id.tv_save);
        return Ui.next(form);
    }

    /** Going out during work (approval centre entry 外出): the request shows in the applicant's going-out records, waiting. */
    @Test
    public void goingOutRequestIsFiledAndListed() throws Exception {
        Activity records = request("外出", R.id.tv_commit_OutsideActivity, R.id.et_outside_reason_Outside, "拜访客户",
                R.id.tv_start_time_OutSideActivity, R.id.tv_end_time_EvectionActivity);
        Ui.shown(records, "待审批");
    }

    /** A missed-punch correction (approval centre entry 补卡): the request shows in the applicant's records. */
    @Test
    public void missedPunchCorrectionIsFiledAndListed() throws Exception {
        Activity records = request("补卡", R.id.tv_commit_BukaActivity, R.id.et_buka_reason_BukaActivity, "忘记打卡", R.id.tv_buka_time_BukaActivity);
        Ui.shown(records, "补卡时间：09:59");
    }
}
