package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.ReportActivity;
import com.fentebex.customermanagement.module.fragment.achievement.AchievementHomeFragment;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goals and merit: how far a member or a department has come towards its sales target; the merit briefings. */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** 李娜 opens the goal tile (menu 249) and picks 王强: his target shows. */
    @Test
    public void aMembersGoalShows() throws Exception {
        AppRun.signIn("13900000002");
        Activity goals = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 304));
        AppRun.click(goals, R.id.rl_type);
        AppRun.pick(goals, "王强");
        AppRun.shown(goals, "40000");
    }
    /** A department's goal (One:112) lists its members; a refresh that the network fails stops, so the next pull refreshes again. */
    @Test
    public void aFailedRefreshOfADepartmentsGoalStops() throws Exception {
        AppRun.signIn("13900000001");
        Activity goal = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 112)
                .putExtra("team_id", 3).putExtra("year", "2026").putExtra("month", "12"));
        AppRun.shown(goal, "王强");
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        GoodsJobsTest.pull(goal.findViewById(R.id.rf), 1);
        assertEquals("数据连接失败", AppRun.toast(toasts));
        toasts = ShadowToast.shownToastCount();
        GoodsJobsTest.pull(goal.findViewById(R.id.rf), 1);
        assertEquals("数据连接失败", AppRun.toast(toasts));
    }

    /** Signs in and opens this month's briefing from the main screen's messages, their reports tab. */
    private static Activity briefing(String phone) throws Exception {
        Activity main = AppRun.open(AppRun.signIn(phone));
        AppRun.click(((android.view.ViewGroup) main.findViewById(R.id.bbl)).getChildAt(0));
        AppRun.tap(main, "报表");
        AppRun.tap(main, "月报");
        return AppRun.next(main);
    }

    /** 王强 opens this month's briefing: his report shows his agreed sales against his target; another month picked shows none. */
    @Test
    public void aMonthlyBriefingOpensOnTheMembersReport() throws Exception {
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        server.table("sale").add(AppRun.rec("sale_id", 80, "employee_id", 3, "status", 2, "sum_money", 10000, "create_time", month + "-01 10:00:00"));
        server.table("news_report").add(AppRun.rec("news_report_id", 81, "employee_id", 3, "news_report_type", 2, "year", month.substring(0, 4),
                "month", String.valueOf(Integer.parseInt(month.substring(5))), "ratio", "25", "sum_merit", "10000", "customer_number", "0", "project_number", "0"));
        Activity report = briefing("13900000003");
        AppRun.shown(report, "25.0%");
        // the next month (no sales), picked from the month's list
        int next = (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) % 12 + 1;
        AppRun.click(report, R.id.tv_month);
        AppRun.tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), next + "月");
        AppRun.waitFor(() -> !AppRun.shows(report, "25.0%"));
        AppRun.shown(report, "0.0%");
    }
    /** The boss's briefing opens on the group's report: the group's agreed sales; a company's bar opens on its departments. */
    @Test
    public void theBossesBriefingOpensOnTheGroupReport() throws Exception {
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        server.table("sale").add(AppRun.rec("sale_id", 80, "employee_id", 3, "status", 2, "sum_money", 10000, "create_time", month + "-01 10:00:00"));
        server.table("news_report").add(AppRun.rec("news_report_id", 81, "employee_id", 1, "news_report_type", 2, "year", month.substring(0, 4),
                "month", String.valueOf(Integer.parseInt(month.substring(5))), "ratio", "10", "sum_merit", "10000", "customer_number", "0", "project_number", "0"));
        Activity report = briefing("13900000001");
        AppRun.shown(report, "￥10,000.00");
        AppRun.shown(report, "10.0%");
        AppRun.tap(report, "示例科技有限公司");
        Activity company = AppRun.next(report);
        AppRun.shown(company, "销售部");
        AppRun.shown(company, "10.0%");
    }

    /** Tile 250: the achievement home opens under its title. */
    @Test
    public void achievementHomeOpens() throws Exception {
        AppRun.signIn("13900000001");
        Activity home = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), AchievementHomeFragment.class));
        AppRun.shown(home, "业绩");
    }

    /** Tile 297, 经营指标: the company's agreed purchases and sales, counted and summed (one not yet agreed left out). */
    @Test
    public void operatingReportSumsAgreedOrders() throws Exception {
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "enterprise_id", 1, "status", 2, "sum_money", 5000));
        server.table("sale").add(AppRun.rec("sale_id", 80, "enterprise_id", 1, "status", 4, "sum_money", 8000));
        server.table("sale").add(AppRun.rec("sale_id", 81, "enterprise_id", 1, "status", 1, "sum_money", 900));
        AppRun.signIn("13900000001");
        Activity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        AppRun.tap(reports, "经营指标");
        Activity report = AppRun.next(reports);
        AppRun.shown(report, "有1笔采购单，金额5000");
        AppRun.shown(report, "有1笔销售单，金额8000");
    }
}
