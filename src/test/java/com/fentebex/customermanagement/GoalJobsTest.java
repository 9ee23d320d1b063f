package com.fentebex.customermanagement;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    /** 王强 opens this month's briefing from the report messages (One:26): his report shows his agreed sales against his target. */
    @Test
    public void aMonthlyBriefingOpensOnTheMembersReport() throws Exception {
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        server.table("sale").add(SalesJobsTest.rec("sale_id", 80, "employee_id", 3, "status", 2, "sum_money", 10000, "create_time", month + "-01 10:00:00"));
        server.table("news_report").add(SalesJobsTest.rec("news_report_id", 81, "employee_id", 3, "news_report_type", 2, "year", month.substring(0, 4),
                "month", String.valueOf(Integer.parseInt(month.substring(5))), "ratio", "25", "sum_merit", "10000", "customer_number", "0", "project_number", "0"));
        AppRun.signIn("13900000003");
        Activity briefings = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 26));
        AppRun.tap(briefings, "月报");
        Activity report = AppRun.next(briefings);
        AppRun.shown(report, "25.0%");
    }
}
