/*
 * Opens screens the way other screens start them and checks that each shows the data seeded into
 * the in-process CrmServer. Most tests sign in, start a screen with screen and AppRun.open, tap a
 * row by its text, and follow the screen it starts with AppRun.next or opened. opened goes through
 * the activities a screen started, skipping the others, until it finds the wanted class.
 */
package com.fentebex.customermanagement;

import static com.fentebex.customermanagement.AppRun.rec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ezvizuikit.open.EZUIPlayer;
import com.fentebex.customermanagement.module.activity.CompanySalesActivity;
import com.fentebex.customermanagement.module.activity.GroupLimitsActivity;
import com.fentebex.customermanagement.module.activity.GroupMissionActivity;
import com.fentebex.customermanagement.module.activity.GroupSalesActivity;
import com.fentebex.customermanagement.module.activity.MonitorListActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PlayActivity;
import com.fentebex.customermanagement.module.activity.WorkOverTimeVpActivity;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens that other screens open (sale returns, group views, monitors, overtime, projects, members), each reached as
 * the app reaches it and showing its data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    /**
     * The server the app under test talks to; tests seed its tables and read back what the screens
     * saved.
     */
    private CrmServer server;

    /**
     * Runs before each test, so every test reaches the server through AppRun before seeding it.
     */
    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** Opens the screen of class cls that from started (past the agreement the first login opens). */
    static Activity opened(Activity from, Class<?> cls) throws InterruptedException {
        // getNextStartedActivity removes each intent as it is read, so skipped intents are gone
        // for later calls; the loop ends when none are left.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) return AppRun.open(i);
        }
        // No matching intent is a test failure naming both screens.
        throw new AssertionError(from.getClass().getSimpleName() + " opened no " + cls.getSimpleName());
    }

    /**
     * Builds an explicit intent from the application context for screens started without a calling
     * activity.
     */
    static Intent screen(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Tile 16: the sale returns list; a row opens the return, whose approver agrees on its approval screen (One:226). */
    @Test
    public void saleReturnIsListedAndApprovedFromItsDetail() throws Exception {
        // Sale return 1 of employee 2, waiting at status 0, with a total of 1200.
        server.table("sale_return").add(rec("sale_return_id", 1, "enterprise_id", 1, "employee_id", 2, "customer_name", "示例机电有限公司",
                "sale_return_number", "XT202605010001", "sum_money", 1200, "status", 0, "create_date", "2026-05-01", "commodity_list", "[]"));
        // Approval row marking employee 1 as the approver whose turn it is for sale return 1.
        server.table("approver_list").add(rec("approver_list_id", 1, "type", "sale_return", "type_id", 1, "employee_id", 1, "sort", 0, "turn", 1, "status", 0));
        AppRun.signIn("13900000001");
        // Type 216 with enterprise 1 opens the sale returns list.
        Activity list = AppRun.open(screen(OneStageNavigationActivity.class).putExtra("type", 216).putExtra("mEnterprise_id", 1));
        // The total of 1200 is shown as a decimal with the currency sign.
        AppRun.shown(list, "￥1200.0");
        AppRun.tap(list, "XT202605010001");
        Activity detail = AppRun.next(list);
        AppRun.shown(detail, "示例机电有限公司");
        AppRun.click(detail, R.id.tv_ok);
        // The ok button starts a one-stage host screen for the approval, found among the screens
        // the detail started.
        Activity approve = opened(detail, OneStageNavigationActivity.class);
        AppRun.type(approve, R.id.et_body, "同意退货");
        AppRun.click(approve, R.id.tv_commit);
        AppRun.waitFor(approve::isFinishing);
        // Committing with a typed reason sets the return's status to 2.
        assertEquals(2, server.table("sale_return").get(0).get("status"));
    }

    /** The boss's group views: sales, tasks and roles per company of the group; a company's row opens that company's sales. */
    @Test
    public void groupViewsCountEachCompany() throws Exception {
        // The sale is dated today in the same yyyy-MM-dd form as create_date, so the group sales
        // view counts it.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The sale belongs to enterprise 2 and the task to enterprise 1; the task's status 2 is
        // counted as completed.
        server.table("sale").add(rec("sale_id", 1, "enterprise_id", 2, "sum_money", 300, "create_date", today));
        server.table("tasks").add(rec("task_id", 1, "enterprise_id", 1, "status", 2));
        AppRun.signIn("13900000001");
        Activity sales = AppRun.open(screen(GroupSalesActivity.class));
        // One sale of 300 appears in the company row's text.
        AppRun.shown(sales, "销售单1笔 ￥300.0");
        AppRun.tap(sales, "示例贸易有限公司");
        Activity company = opened(sales, CompanySalesActivity.class);
        // The tapped company's row passes its enterprise id, 2, in the enterpriseId extra.
        assertEquals(2, company.getIntent().getIntExtra("enterpriseId", 0));
        assertEquals("示例贸易有限公司销售管理", ((android.widget.TextView) company.findViewById(R.id.title_tv_title)).getText().toString());
        AppRun.click(company, R.id.title_image_back);
        // The back button finishes the company screen.
        assertTrue(company.isFinishing());
        // The single status-2 task gives 0 running, 1 completed, 0 cancelled and 1 in total.
        AppRun.shown(AppRun.open(screen(GroupMissionActivity.class)), "进行中0 已完成1 已取消0 共1");
        // The role counts come from the server's own data; this test adds no roles.
        AppRun.shown(AppRun.open(screen(GroupLimitsActivity.class)), "人事0 财务2 商务3 仓库0");
    }

    /** Tile 243: the monitor list shows the cameras; a card plays its channel live with the list's token. */
    @Test
    public void monitorCardPlaysItsCamera() throws Exception {
        AppRun.signIn("13900000001");
        Activity monitors = AppRun.open(screen(MonitorListActivity.class));
        AppRun.tap(monitors, "仓库大门");
        Activity play = opened(monitors, PlayActivity.class);
        // The card's device and channel become the play URL extra, and the token the list holds is
        // passed on, checked by its prefix.
        assertEquals("ezopen://open.ys7.com/D00000001/1.live", play.getIntent().getStringExtra("play_url"));
        assertTrue(play.getIntent().getStringExtra("accesstoken").startsWith("at."));
        // The player view is added as the first child of fl_player.
        assertTrue(((ViewGroup) play.findViewById(R.id.fl_player)).getChildAt(0) instanceof EZUIPlayer);
    }

    /** Tile 43: an overtime request in the list opens its detail (One:261). */
    @Test
    public void overtimeRequestOpensItsDetail() throws Exception {
        // An overtime request of employee 3 at status 0.
        server.table("work_0ver_time").add(rec("work_overtime_id", 1, "enterprise_id", 1, "employee_id", 3, "start_date", "2026-05-01 18:00",
                "end_date", "2026-05-01 21:00", "body", "上线支持", "status", 0, "create_time", "2026-05-01 10:00:00"));
        AppRun.signIn("13900000003");
        // Opens the overtime list with query_type 2 after signing in as the requester.
        Activity list = AppRun.open(screen(WorkOverTimeVpActivity.class).putExtra("query_type", 2));
        // The row is found by its title: the requester's name followed by the overtime-request
        // label.
        AppRun.tap(list, "王强的加班申请");
        Activity detail = AppRun.next(list);
        AppRun.shown(detail, "加班事由：上线支持");
        AppRun.shown(detail, "开始时间：2026-05-01 18:00");
    }

    /** Tile 247: a project of the list opens (One:109) with its details and its follow-ups. */
    @Test
    public void projectOpensWithItsFollowUps() throws Exception {
        server.table("customers").add(rec("customer_id", 1, "employee_id", 1, "enterprise_id", 1, "customer_name", "示例机电有限公司"));
        // Project 1 of customer 1, with one follow-up added just below.
        server.table("projects").add(rec("project_id", 1, "enterprise_id", 1, "employee_id", 1, "customer_id", 1, "project_name", "机房改造",
                "project_money", "80000", "project_stage", "0", "project_body", "两间机房", "create_time", "2026-05-01 10:00:00"));
        server.table("project_follows").add(rec("project_follow_id", 1, "project_id", 1, "employee_id", 1, "follow_time", "2026-05-02", "follow_result", "已报价"));
        AppRun.signIn("13900000001");
        Activity projects = AppRun.open(screen(com.fentebex.customermanagement.module.activity.ProjectManageVpActivity.class));
        AppRun.tap(projects, "机房改造");
        Activity project = AppRun.next(projects);
        // The detail must show both the project body and the follow-up result.
        AppRun.shown(project, "两间机房");
        AppRun.shown(project, "已报价");
    }

    /** Tile 291: the members of the company, when no department is named. */
    @Test
    public void memberListShowsTheCompany() throws Exception {
        AppRun.signIn("13900000001");
        Activity members = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity.class).putExtra("type", 9));
        AppRun.shown(members, "仓库主管");
    }
}
