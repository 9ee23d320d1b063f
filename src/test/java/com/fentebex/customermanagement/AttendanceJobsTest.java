package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clock-in, and attendance requests (going out, a missed-punch correction) filed from the approval centre and seen in the records. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /**
     * Files a request from the approval centre's entry: the times picked (today), the reason typed, 李娜 as approver;
     * then opens the applicant's records of that kind from the form.
     */
    private static Activity request(String entry, int commit, int reason, String text, int... times) throws Exception {
        AppRun.signIn("13900000003");
        Activity form = form(entry, reason, text, times);
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, commit);
        assertEquals("操作成功", AppRun.toast(toasts));
        AppRun.click(form, R.id.tv_save);
        return AppRun.next(form);
    }

    /** The approval centre entry's form, filled in: the times picked (today), the reason typed, 李娜 as approver. */
    private static Activity form(String entry, int reason, String text, int... times) throws Exception {
        Activity centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, entry);
        Activity form = AppRun.next(centre);
        for (int id : times) {
            AppRun.click(form, id);
            AppRun.tap(form, "确定");
        }
        AppRun.type(form, reason, text);
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        return form;
    }

    /** Going out during work (approval centre entry 外出): the request shows in the applicant's going-out records, waiting. */
    @Test
    public void goingOutRequestIsFiledAndListed() throws Exception {
        Activity records = request("外出", R.id.tv_commit_OutsideActivity, R.id.et_outside_reason_Outside, "拜访客户",
                R.id.tv_start_time_OutSideActivity, R.id.tv_end_time_EvectionActivity);
        AppRun.shown(records, "待审批");
    }

    /** A missed-punch correction (approval centre entry 补卡): the request shows in the applicant's records. */
    @Test
    public void missedPunchCorrectionIsFiledAndListed() throws Exception {
        Activity records = request("补卡", R.id.tv_commit_BukaActivity, R.id.et_buka_reason_BukaActivity, "忘记打卡", R.id.tv_buka_time_BukaActivity);
        AppRun.shown(records, "补卡时间：09:59");
    }

    /** 王强 at the office (inside the group's 500 m) clocks in from the clock-in tile (menu 238): the punch shows with its address; then he clocks out (types 1 and 2); another day shows no punches; the day's details survive a recreate. */
    @Test
    public void clockInAtTheOfficeIsRecorded() throws Exception {
        System.setProperty("stubs.location.latitude", "23.1");
        System.setProperty("stubs.location.longitude", "113.3245");
        System.setProperty("stubs.location.address", "示例市高新区一路1号");
        try {
            AppRun.signIn("13900000003");
            Activity clock = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 302));
            AppRun.shown(clock, "已进入WIFI签到范围");
            AppRun.click(clock, R.id.signBg);
            AppRun.shown(clock, "上班签到");
            int toasts = ShadowToast.shownToastCount();
            AppRun.click(clock, R.id.bottomDialogConfirm);
            AppRun.toast(toasts);
            AppRun.shown(clock, "打卡地址: 示例市高新区一路1号");
            assertEquals("示例市高新区一路1号", server.table("punches").get(0).get("address"));
            AppRun.click(clock, R.id.signBg); // the sheet now offers the clock-out
            assertEquals("下班签到", ((android.widget.TextView) clock.findViewById(R.id.bottomCustomerName)).getText().toString());
            AppRun.click(clock, R.id.bottomDialogConfirm);
            AppRun.waitFor(() -> server.table("punches").size() == 2);
            assertEquals(1, server.table("punches").get(0).get("attendance_type"));
            assertEquals(2, server.table("punches").get(1).get("attendance_type"));
            // another day, without punches: both punches wait again
            AppRun.waitFor(() -> !AppRun.shows(clock, "待签到"));
            int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
            AppRun.click(clock, R.id.tv_time_CheckWork);
            AppRun.wheel(2, day == 1 ? 2 : day - 1);
            AppRun.choose("确定");
            AppRun.waitFor(() -> !AppRun.shows(clock, "打卡时间"));
            AppRun.shown(clock, "待签到");
            // the day's clock details (statistics in mode 2, for a date) keep their mode when the system recreates them
            Activity details = org.robolectric.Robolectric.buildActivity(com.fentebex.customermanagement.module.activity.CheckWorkStatisticsActivity.class,
                    new Intent().putExtra("state", 2).putExtra("date", "2026-01-05")).setup().recreate().get();
            assertTrue(details.findViewById(R.id.B).isShown());
        } finally {
            System.clearProperty("stubs.location.latitude");
            System.clearProperty("stubs.location.longitude");
            System.clearProperty("stubs.location.address");
        }
    }

    /** Overtime (approval centre entry 加班): the request shows in the applicant's overtime records, waiting. */
    @Test
    public void overtimeRequestIsFiledAndListed() throws Exception {
        Activity records = request("加班", R.id.tv_commit_WorkOverTime, R.id.et_reason_WorkOverTime, "版本上线",
                R.id.rl_start_time_WorkOverTime, R.id.rl_end_time_WorkOverTime);
        AppRun.shown(records, "王强的加班申请");
        AppRun.shown(records, "审核中");
        // a request the server turns down (王强 has left the company) keeps the form open
        Activity form = form("加班", R.id.et_reason_WorkOverTime, "版本上线", R.id.rl_start_time_WorkOverTime, R.id.rl_end_time_WorkOverTime);
        server.table("employees").removeIf(e -> "13900000003".equals(e.get("phone")));
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, R.id.tv_commit_WorkOverTime);
        assertEquals("员工不存在", AppRun.toast(toasts));
        assertFalse(form.isFinishing());
    }

    /** Compensatory leave (entry 调休) is taken against the applicant's agreed overtime, picked from his records. */
    @Test
    public void compensatoryLeaveIsTakenAgainstAgreedOvertime() throws Exception {
        server.table("work_0ver_time").add(AppRun.rec("work_overtime_id", 90, "employee_id", 3, "enterprise_id", 1, "status", 2,
                "start_date", "2026-01-10 09:00", "end_date", "2026-01-10 18:00"));
        AppRun.signIn("13900000003");
        Activity centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, "调休");
        Activity form = AppRun.next(centre);
        AppRun.click(form, R.id.tv_commit_TiaoxiuAdd);
        assertEquals("请选择关联加班", AppRun.toast());
        AppRun.click(form, R.id.rl_relate_TiaoxiuAdd);
        AppRun.pick(form, "王强的加班申请");
        for (int id : new int[] {R.id.rl_start_time_TiaoxiuAdd, R.id.rl_end_time_TiaoxiuAdd}) {
            AppRun.click(form, id);
            AppRun.tap(form, "确定");
        }
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, R.id.tv_commit_TiaoxiuAdd);
        assertEquals("操作成功", AppRun.toast(toasts));
        assertEquals("90", String.valueOf(server.table("adjust_rest").get(0).get("work_overtime_id")));
    }

    /** A business trip (approval centre entry 出差): cities from the city picker, dates, reason, approver; the trip is kept. */
    @Test
    public void businessTripIsFiled() throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, "出差");
        Activity form = AppRun.next(centre);
        for (int id : new int[] {R.id.tv_start_city_EvectionActivity, R.id.tv_end_city_EvectionActivity,
                R.id.tv_start_EvectionActivity, R.id.tv_end_EvectionActivity}) {
            AppRun.click(form, id);
            AppRun.tap(form, "确定");
        }
        AppRun.type(form, R.id.et_evection_reason_EvectionActivity, "参加展会");
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        AppRun.click(form, R.id.tv_commit_EvectionActivity);
        AppRun.tap(form, "保存");
        AppRun.waitFor(() -> ShadowToast.showedToast("保存成功"));
        assertEquals("广州", server.table("travel").get(0).get("end_city"));
        // 李娜 opens it to agree, and leaves the reason screen by its title bar's back
        AppRun.signIn("13900000002");
        centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, "待我审批");
        Activity waiting = AppRun.next(centre);
        AppRun.tap(waiting, "王强的出差申请");
        Activity detail = AppRun.next(waiting);
        AppRun.click(detail, R.id.btn_agree);
        Activity reason = AppRun.next(detail);
        AppRun.click(reason, R.id.title_ll_back);
        assertTrue(reason.isFinishing());
    }

    /** The statistics tile (menu 6): 王强's clock-in and clock-out of today show among his clock records as 上班 and 下班. */
    @Test
    public void clockRecordsShowInTheStatistics() throws Exception {
        server.table("punches").add(AppRun.rec("attendance_id", 70, "employee_id", 3, "attendance_group_id", 1, "attendance_type", 1,
                "remarks", "上班", "address", "示例市高新区一路1号", "create_time", new java.text.SimpleDateFormat("yyyy-MM-dd 08:55:00").format(new java.util.Date())));
        server.table("punches").add(AppRun.rec("attendance_id", 71, "employee_id", 3, "attendance_group_id", 1, "attendance_type", 2,
                "remarks", "下班", "address", "示例市高新区一路1号", "create_time", new java.text.SimpleDateFormat("yyyy-MM-dd 18:05:00").format(new java.util.Date())));
        AppRun.signIn("13900000003");
        Activity statistics = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 268).putExtra("show_title", true));
        AppRun.tap(statistics, "打卡记录");
        Activity records = AppRun.next(statistics);
        AppRun.shown(records, "示例市高新区一路1号");
        AppRun.shown(records, "内勤上班  08:55");
        AppRun.shown(records, "内勤下班  18:05");
    }
    /** The statistics tile (menu 6) → 月度统计 (One:270): the month's export downloads as a file that holds each member's counts. */
    @Test
    public void monthExportHoldsTheMembersCounts() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        server.table("punches").add(AppRun.rec("attendance_id", 70, "employee_id", 3, "attendance_group_id", 1, "attendance_type", 1,
                "remarks", "迟到", "address", "示例市高新区一路1号", "create_time", today + " 09:10:00"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.signIn("13900000001");
        Activity statistics = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 268).putExtra("show_title", true));
        AppRun.tap(statistics, "月度统计");
        Activity month = AppRun.next(statistics);
        AppRun.click(month, R.id.tv_download);
        AppRun.waitFor(() -> AppRun.shown(month.getWindow().getDecorView(), R.id.tv_open) != null);
        String csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "boli/示例科技有限公司" + today.substring(0, 7) + "考勤.csv").toPath()), "UTF-8");
        // name, team, position, in the office, outside, late (times, minutes), early, leave, fixes, absent
        assertTrue(csv, csv.contains("\n王强,销售部,销售代表,1,0,1,10,0,0,0,0\n") && csv.contains("\n张伟,总经办,总经理,0,0,0,0,0,0,0,0\n"));
    }

    /**
     * A field sign-in from the clock-in screen's field card (One:232): a photo, a remark, sent; the sign-in is kept and
     * shows in the signer's statistics of the day, and his team's.
     */
    @Test
    public void fieldSignInIsKeptAndCounted() throws Exception {
        java.io.File photo = java.io.File.createTempFile("sign", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("stubs.takephoto.image", photo.getPath());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            AppRun.signIn("13900000003");
            Activity clock = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 302));
            AppRun.click(clock, R.id.cd_outside);
            Activity sign = AppRun.next(clock);
            AppRun.click(sign, R.id.confirm);
            assertEquals("请先拍照确定位置再打卡", AppRun.toast());
            AppRun.click(sign, R.id.iv_photo); // the camera, closed without a picture
            org.robolectric.Shadows.shadowOf(sign).receiveResult(org.robolectric.Shadows.shadowOf(sign).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
            AppRun.click(sign, R.id.locationImg);
            AppRun.click(AppRun.dialog().findViewById(R.id.dialog_takephoto_take));
            AppRun.idleFor(300);
            AppRun.type(sign, R.id.remarks, "拜访客户");
            AppRun.click(sign, R.id.confirm);
            AppRun.shown(sign, "签到成功");
            assertEquals("拜访客户", server.table("signs").get(0).get("remark"));
            AppRun.click(sign, R.id.statistics);
            Activity statistics = AppRun.next(sign);
            AppRun.shown(statistics, "备注信息:拜访客户");
            AppRun.tap(statistics, "团队");
            AppRun.shown(statistics, "今日已签到1次");
        } finally {
            System.clearProperty("stubs.takephoto.image");
        }
    }

    /** K2 on first use: the field sign-in asks for the location; once the user allows it, the place is found and shown. */
    @Test
    public void fieldSignInLocatesOnceLocationIsAllowed() throws Exception {
        AppRun.signIn("13900000003");
        Activity clock = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 302));
        AppRun.click(clock, R.id.cd_outside);
        Activity sign = AppRun.next(clock);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(sign).getLastRequestedPermission();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        sign.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppRun.shown(sign, "北京市北京市东城区东长安街");
    }

    /** K4: the attendance rule (clock-in screen → 客户签到 → One:300) shows the group's times, office and range as kept. */
    @Test
    public void attendanceRuleShowsTheGroup() throws Exception {
        server.table("attendance_groups").get(0).putAll(AppRun.rec("to_time", "08:30", "off_time", "17:30", "range", 300, "address", "示例市创新园2号"));
        AppRun.signIn("13900000003");
        Activity clock = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 302));
        AppRun.click(clock, R.id.customerSignIn);
        Activity rule = AppRun.next(clock);
        AppRun.shown(rule, "08:30");
        AppRun.shown(rule, "17:30");
        AppRun.shown(rule, "示例市创新园2号");
        AppRun.shown(rule, "300米");
    }

    /** K5: the boss edits the company's attendance group (statistics tile → 考勤组 → the group): closing time, work days (班制), range; saved on the office WiFi. */
    @Test
    public void attendanceGroupIsEditedAndKept() throws Exception {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        android.net.wifi.WifiInfo office = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.Shadows.shadowOf(office).setSSID("Office");
        org.robolectric.Shadows.shadowOf(office).setBSSID("00:11:22:33:44:55");
        org.robolectric.Shadows.shadowOf(office).setNetworkId(1);
        org.robolectric.Shadows.shadowOf(wifi).setConnectionInfo(office);
        AppRun.signIn("13900000001");
        Activity statistics = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 268).putExtra("show_title", true));
        AppRun.tap(statistics, "考勤组");
        Activity groups = AppRun.next(statistics);
        AppRun.tap(groups, "示例科技有限公司");
        Activity group = AppRun.next(groups);
        AppRun.click(group, R.id.tv_off);
        AppRun.wheel(0, 17);
        AppRun.wheel(1, 30);
        AppRun.choose("确定");
        AppRun.click(group, R.id.tv_banzhi);
        AppRun.pick(group, "星期一", "星期二", "星期三", "星期四", "星期五", "确定");
        AppRun.click(group, R.id.tv_error);
        AppRun.choose("200m");
        AppRun.click(group, R.id.save);
        int toasts = ShadowToast.shownToastCount();
        AppRun.choose("保存");
        assertEquals("保存成功", AppRun.toast(toasts));
        java.util.Map<String, Object> kept = server.table("attendance_groups").get(0);
        assertEquals("17:30", kept.get("off_time"));
        assertEquals("200", String.valueOf(kept.get("range")));
        assertEquals("星期一,星期二,星期三,星期四,星期五", kept.get("class_system"));
        assertEquals("示例市高新区一路1号", kept.get("address"));
        AppRun.shown(groups, "示例科技有限公司");
    }
}
