/*
 * Drives the app's feedback, recruitment, about and update screens under Robolectric, then checks
 * both what the screens show and the rows the CrmServer keeps. Before each test, setUp fetches the
 * server from AppRun. Each test signs in as one user and, where it needs data, seeds or edits
 * server tables. It then steps through the screens with AppRun helpers and asserts on toasts,
 * visible text, started intents and table rows. Only the update test uses updateDialog, to pick
 * its dialog out of the shown ones.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.FeedBackActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.fragment.personnel.manager.RecruitFragment;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recruitment, feedback, about, update (jobs.md R, S, A9): applicants and their interviews; problems reported and their threads; the app's version. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    /**
     * Backend from AppRun: tests seed its tables before signing in and read them back after a
     * submit.
     */
    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /**
     * A report needs a description, so committing with only phone type and module raises that
     * prompt and leaves the form open. Once the description is typed, the row is kept under
     * employee 2 (the signed-in user) with status 0, and the list shows it.
     */
    @Test
    public void reportedProblemIsKeptAndListed() throws Exception {
        AppRun.signIn("13900000002");
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        AppRun.click(feedback, R.id.iv_title_add);
        Activity add = AppRun.next(feedback);
        AppRun.type(add, R.id.et_phone_type, "Pixel 7");
        AppRun.type(add, R.id.et_problem_module, "客户");
        AppRun.click(add, R.id.tv_commit);
        assertEquals("请描述问题情况", AppRun.toast());
        AppRun.type(add, R.id.et_des, "保存客户时卡住");
        AppRun.click(add, R.id.tv_commit);
        // The add screen finishing marks the save as done, so the feedback table is read only
        // after it.
        AppRun.waitFor(add::isFinishing);
        Map<String, Object> f = server.table("feedback").get(0);
        // The fields are joined into one string, so a single assertion shows every field that
        // differs.
        assertEquals("2|Pixel 7|客户|保存客户时卡住|0", f.get("employee_id") + "|" + f.get("phone_type") + "|" + f.get("problem_module") + "|"
                + f.get("problem_feekback") + "|" + f.get("status"));
        // The list is waited for because it shows the new row only once it reloads after the add
        // screen closes.
        AppRun.waitFor(() -> AppRun.shows(feedback, "问题反馈:保存客户时卡住"));
    }

    /** The recruitment tile (menu 325): the talent pool lists the applicants by day; one opens on its resume. */
    @Test
    public void talentPoolOpensAnApplicantsResume() throws Exception {
        AppRun.signIn("13900000001");
        // The container intent is built for RecruitFragment, so the recruitment screen opens
        // directly, without the workbench.
        Activity recruit = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), RecruitFragment.class));
        AppRun.click(recruit, R.id.talentPoolContent);
        // A job title from the pool's list confirms the list loaded before a row is tapped.
        AppRun.shown(recruit, "应聘职位: 网络工程师");
        AppRun.tap(recruit, "周敏");
        AppRun.shown(recruit, "周敏  (销售代表)");
        AppRun.shown(recruit, "1996-04-18");
    }

    /** Tile 325: the dashboard counts this month's applicants by stage, and all of the pool; the applicants' QR code is saved. */
    @Test
    public void recruitmentDashboardCountsApplicantsAndSavesTheQrCode() throws Exception {
        // The current yyyy-MM keeps the seeded resume in this month whenever the test runs; a
        // fixed month would fall out of the monthly count.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        // This third resume, with status 2, is the one applicant behind the to-join count of 1
        // waited for below, and it lifts the pool total to 3.
        server.table("resumes").add(AppRun.rec("id", 3, "enterprise_id", 1, "name", "孙丽", "apply_job", "会计", "status", 2, "create_time", month + "-02 09:00:00"));
        AppRun.signIn("13900000001");
        Activity recruit = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), RecruitFragment.class));
        TextView toJoin = recruit.findViewById(R.id.toBeEmployedNum);
        // The numbers arrive after the screen opens, so the to-join count is awaited first and the
        // total is read only after it.
        AppRun.waitFor(() -> "1".equals(toJoin.getText().toString()));
        assertEquals("3", ((TextView) recruit.findViewById(R.id.total)).getText().toString());
        AppRun.click(recruit, R.id.recruitQRCodeBtn);
        AppRun.shown(recruit, "示例科技有限公司招聘二维码");
        // Counting toasts before the tap lets the assertion read the one the tap raises, not an
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(recruit, "保存");
        assertEquals("二维码已保存到储存卡 Pictures 文件夹中!", AppRun.toast(toasts));
    }

    /** The boss sets 周敏's interview (times, three interviewers, himself the leader); as its interviewer he records her pass. */
    @Test
    public void interviewIsSetAndItsResultRecorded() throws Exception {
        AppRun.signIn("13900000001");
        Activity recruit = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), RecruitFragment.class));
        AppRun.click(recruit, R.id.talentPoolContent);
        AppRun.tap(recruit, "周敏");
        AppRun.tap(recruit, "安排面试");
        AppRun.shown(recruit, "设置面试时间");
        // Department and person for each slot, in slot order; the signed-in boss fills the third
        // slot.
        String[][] who = {{"销售部", "李娜"}, {"销售部", "王强"}, {"总经办", "张伟"}};
        for (int i = 0; i < 3; i++) {
            // The view arrays pick slot i+1's views, so the loop fills slots 1 to 3, each with a
            // confirmed time and an interviewer.
            AppRun.click(recruit, new int[] {R.id.timeValue1, R.id.timeValue2, R.id.timeValue3}[i]);
            AppRun.tap(recruit, "确定");
            AppRun.click(recruit, new int[] {R.id.interviewerValue1, R.id.interviewerValue2, R.id.interviewerValue3}[i]);
            AppRun.pick(recruit, who[i][0], who[i][1], "确 定");
        }
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(recruit, "提交");
        assertEquals("提交成功!", AppRun.toast(toasts));
        // The interviewer slots keep employee ids 2, 3 and 1, in the order they were picked.
        assertEquals("2|3|1", server.table("resumes").get(0).get("employee_id_1") + "|" + server.table("resumes").get(0).get("employee_id_2") + "|"
                + server.table("resumes").get(0).get("employee_id_3"));
        AppRun.tap(recruit, "面试结果");
        // As leader of the interview, the boss's result entry is labelled as the leader's.
        AppRun.shown(recruit, "面试 (领导)");
        AppRun.tap(recruit, "面试结果");
        AppRun.tap(recruit, "合格");
        toasts = ShadowToast.shownToastCount();
        AppRun.tap(recruit, "提交");
        assertEquals("提交成功!", AppRun.toast(toasts));
        // The record keeps result 1 for the pass and sole 3, the slot the boss filled, and the
        // resume moves to status 1.
        assertEquals("1|3|1", server.table("interview_records").get(0).get("result") + "|" + server.table("interview_records").get(0).get("sole") + "|"
                + server.table("resumes").get(0).get("status"));
        AppRun.shown(recruit, "安排面试");
    }

    /** A problem's thread: 李娜 (no tester: no buttons to close it) opens her report from the list and replies; the detail shows her reply, the server keeps it. */
    @Test
    public void feedbackReplyShowsInItsThread() throws Exception {
        // Seeded as employee 2's open report (status 0), so it appears in her own list.
        server.table("feedback").add(AppRun.rec("problem_feekback_id", 90, "employee_id", 2, "enterprise_id", 1, "phone_type", "Pixel 7", "problem_module", "报表",
                "problem_feekback", "导出报表失败", "status", 0, "create_time", "2026-12-01 10:00:00", "create_date", "2026-12-01"));
        AppRun.signIn("13900000002");
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        AppRun.tap(feedback, "导出报表失败");
        Activity detail = AppRun.next(feedback);
        AppRun.shown(detail, "待解决");
        AppRun.tap(detail, "回复");
        Activity reply = AppRun.next(detail);
        AppRun.type(reply, R.id.et_body, "换个浏览器试试");
        AppRun.click(reply, R.id.btn_send);
        AppRun.done(detail, reply);
        AppRun.shown(detail, "换个浏览器试试");
        // Without tester rights the detail offers no way to close the report, so no resolved label
        // appears.
        assertFalse(AppRun.shows(detail, "已解决"));
        // The kept comment's create_id is the replier, employee 2.
        assertEquals("2", String.valueOf(server.table("feedback_comments").get(0).get("create_id")));
    }

    /** Me → 关于我们 (One:20): the app's version shows; the hotline's dialog dials its number. */
    @Test
    public void aboutUsShowsTheVersionAndDialsTheHotline() throws Exception {
        AppRun.signIn("13900000002");
        // Extra type 20 makes the one-stage navigation screen show the about page.
        Activity about = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 20));
        AppRun.shown(about, "示例科技集团 - 1.0");
        AppRun.tap(about, "客户热线");
        AppRun.tap(about, "拨打电话");
        // Dialing starts an activity whose data is the hotline's tel: URI; the shadow records it
        // instead of dialing.
        assertEquals("tel:400-800-0000", shadowOf(about).getNextStartedActivity().getData().toString());
    }

    /**
     * A newer version on the server (app/getVersion): the main screen offers it, and it may wait; Me → 检查更新 → 更新
     * downloads its APK into the app's download folder and hands it to the installer; a forced one offers only update or quit.
     */
    @Test
    public void newerVersionIsOfferedAndAForcedOneOnlyUpdateOrQuit() throws Exception {
        // The first app_versions row is edited in place, before sign-in, so the version check at
        // launch sees 1.1.
        Map<String, Object> version = server.table("app_versions").get(0);
        version.putAll(AppRun.rec("version_no", "1.1", "nature_no", 2, "url", "/upload/apk/V1.1.apk"));
        // signIn returns the main screen's intent, which is reused later to open that screen a
        // second time.
        Intent main = AppRun.signIn("13900000002");
        Activity first = AppRun.open(main);
        View offer = updateDialog();
        AppRun.tap(offer, "暂不");
        // Choosing not now hides the offer, since this version is not forced.
        assertFalse(offer.isShown());
        // Child 3 of the bbl bar leads to the Me page, where the update check is.
        AppRun.click(((ViewGroup) first.findViewById(R.id.bbl)).getChildAt(3));
        AppRun.tap(first, "检查更新");
        AppRun.tap(updateDialog(), "更新");
        // Started activities are checked until a VIEW intent turns up; any other intent yields
        // null, so the wait goes on.
        Intent install = AppRun.await(() -> {
            Intent i = shadowOf(first).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        });
        java.io.File apk = new java.io.File(install.getData().getPath());
        // The APK lands under the external cache dir, with the file name taken from the version's
        // url.
        assertTrue(apk.getPath().startsWith(first.getExternalCacheDir().getPath()) && apk.getName().equals("V1.1.apk"));
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apk)) {
            // The manifest inside the APK must name version 1.1, so the file is the served build
            // and not just a file with the right name.
            assertTrue(new java.util.Scanner(zip.getInputStream(zip.getEntry("META-INF/MANIFEST.MF")), "UTF-8").useDelimiter("\\A").next().contains("Version-Name: 1.1"));
        }
        // is_force 1 makes the same version a forced one for the next launch.
        version.put("is_force", 1);
        Activity forced = AppRun.open(main);
        offer = updateDialog();
        assertNull(AppRun.findText(offer, "暂不"));
        assertNotNull(AppRun.findText(offer, "更新"));
        AppRun.tap(offer, "退出");
        // Quitting from the forced offer finishes the main screen.
        assertTrue(forced.isFinishing());
    }

    /** The update dialog, once it shows (the main screen's pages may open dialogs after it, hidden over it). */
    private static View updateDialog() throws InterruptedException {
        // Shown dialogs are scanned for one still showing with the 1.1 prompt; the isShowing check
        // skips dismissed ones, such as the first offer after not now, and a null result keeps
        // await trying.
        return AppRun.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AppRun.findText(d.getWindow().getDecorView(), "发现新版本 V1.1，是否更新？") != null) return d.getWindow().getDecorView();
            }
            return null;
        });
    }
}
