package com.fentebex.customermanagement;

import static com.fentebex.customermanagement.AppRun.rec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.MissionManagerActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import crmserver.CrmServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Work logs and tasks: written by one member, seen and worked by the one they go to. */
@RunWith(RobolectricTestRunner.class)
public class LogTaskJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The log tile (menu 240): the log hub. */
    private static Activity logHub() throws Exception {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 272));
    }

    /** 王强 writes a daily report to 李娜 from the log hub; 李娜 finds it among the logs she received, and on the Messages tab's 日志 with its writer and plan. */
    @Test
    public void aDailyReportReachesItsRecipient() throws Exception {
        AppRun.signIn("13900000003");
        Activity hub = logHub();
        AppRun.tap(hub, "日报");
        Activity write = AppRun.next(hub);
        AppRun.type(write, R.id.et_finish, "拜访客户三家");
        AppRun.type(write, R.id.et_unfinish, "整理报价");
        AppRun.click(write, R.id.ll_add_send);
        AppRun.pick(write, "销售部", "李娜", "确 定");
        AppRun.shown(write, "1 人");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(write, R.id.tv_commit_OutsideActivity);
        assertEquals("提交成功", AppRun.toast(toasts));

        Intent main = AppRun.signIn("13900000002");
        hub = logHub();
        AppRun.tap(hub, "收到的日志");
        Activity received = AppRun.next(hub);
        AppRun.shown(received, "王强: 日报");
        AppRun.shown(received, "拜访客户三家");
        AppRun.click(received, R.id.iv_add);
        SalesJobsTest.popup(received, "工作周报");
        assertEquals(2, AppRun.next(received).getIntent().getIntExtra("logType", 0));
        MainActivity messages = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppRun.click(((ViewGroup) messages.findViewById(R.id.bbl)).getChildAt(0));
        AppRun.tap(messages.findViewById(R.id.tb), "日志");
        View row = (View) AppRun.shown(messages, "工作计划:整理报价").getParent();
        assertEquals("王强", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    /**
     * 李娜 gives 王强 a task from the task tile (menu 239), starting today; he finds it among his tasks and hands it to 陈静 (转交), who
     * finishes it with a summary (完成).
     */
    @Test
    public void aTaskIsCreatedForAMemberWhoFinishesIt() throws Exception {
        AppRun.signIn("13900000002");
        Activity tasks = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        AppRun.click(tasks, R.id.iv_new);
        Activity add = AppRun.next(tasks);
        AppRun.type(add, R.id.et_title, "整理客户资料");
        AppRun.type(add, R.id.et_content, "把本月新客户录入系统");
        AppRun.click(add, R.id.tv_type);
        AppRun.tap(add, "个人任务");
        AppRun.click(add, R.id.tv_start_time);
        AppRun.tap(add, "确定");
        AppRun.click(add, R.id.tv_end_time);
        AppRun.tap(add, "确定");
        AppRun.click(add, R.id.tv_executor_name);
        AppRun.pick(add, "王强", "确 定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(add, R.id.tv_save);
        AppRun.tap(add, "添加");
        assertEquals("创建成功", AppRun.toast(toasts));
        // the pickers open on today, which lies in their range
        assertEquals(LocalDate.now().toString(), String.valueOf(server.table("tasks").get(0).get("start_time")).substring(0, 10));
        AppRun.done(tasks, add);

        AppRun.signIn("13900000003");
        tasks = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        AppRun.click(tasks, R.id.iv_mine);
        Activity mine = AppRun.next(tasks);
        AppRun.tap(mine, "整理客户资料");
        Activity detail = AppRun.next(mine);
        AppRun.shown(detail, "进行中");
        AppRun.tap(detail, "转交");
        AppRun.pick(detail, "财务部", "陈静");
        AppRun.choose("转交");
        AppRun.waitFor(detail::isFinishing);

        AppRun.signIn("13900000005");
        tasks = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        AppRun.click(tasks, R.id.iv_mine);
        mine = AppRun.next(tasks);
        AppRun.tap(mine, "整理客户资料");
        detail = AppRun.next(mine);
        AppRun.tap(detail, "完成");
        Activity finish = AppRun.next(detail);
        AppRun.type(finish, R.id.et_body, "已录入12家");
        toasts = ShadowToast.shownToastCount();
        AppRun.click(finish, R.id.tv_save);
        AppRun.tap(finish, "完成");
        AppRun.toast(toasts);
        AppRun.done(detail, finish);
        AppRun.tap(mine, "整理客户资料");
        AppRun.shown(AppRun.next(mine), "已完成");
    }

    /** 王强 hands 李娜's task to 刘洋 from its detail (the transfer button, picker One:40); 刘洋's own tasks list it under his name. */
    @Test
    public void aTransferredTaskNamesItsNewExecutor() throws Exception {
        server.table("tasks").add(rec("task_id", 50, "type", 1, "create_id", 2, "task_title", "盘点样品", "task_body", "周五前盘点展厅样品", "executors_id", "3",
                "executors_name", "王强", "executors", new ArrayList<>(Arrays.asList(rec("employee_id", 3, "status", 0))), "pass", new ArrayList<>(), "status", 0));
        AppRun.signIn("13900000003");
        Activity mine = myTasks();
        AppRun.tap(mine, "盘点样品");
        Activity detail = AppRun.next(mine);
        AppRun.click(detail, R.id.btn_pass_mission);
        AppRun.pick(detail, "采购部", "刘洋");
        int toasts = ShadowToast.shownToastCount();
        AppRun.choose("转交");
        assertEquals("转交成功", AppRun.toast(toasts));
        AppRun.signIn("13900000004");
        TextView executor = GoodsJobsTest.row(AppRun.shown(myTasks(), "盘点样品")).findViewById(R.id.tv_name);
        assertEquals("刘洋", executor.getText().toString());
    }

    /** The task tile's 我执行的 list (MissionManagerActivity → iv_mine). */
    private static Activity myTasks() throws Exception {
        Activity tasks = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        AppRun.click(tasks, R.id.iv_mine);
        return AppRun.next(tasks);
    }

    /** A new task's notice shows on the executor's Messages tab (tasks); opening it shows the task and who gave it. */
    @Test
    public void aTaskNoticeOpensOnTheMessagesTab() throws Exception {
        server.table("tasks").add(AppRun.rec("task_id", 50, "create_id", 2, "task_title", "盘点样品", "task_body", "周五前盘点展厅样品"));
        server.table("news_task").add(AppRun.rec("news_task_id", 51, "employee_id", 3, "news_task_type", 1, "task_id", 50,
                "task_title", "盘点样品", "title", "新任务", "create_name", "李娜", "create_date", "2026-01-05 10:00:00", "see_status", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.signIn("13900000003")).setup().get();
        AppRun.click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(0));
        AppRun.tap(main, "新任务");
        Activity notice = AppRun.next(main);
        AppRun.shown(notice, "任务：盘点样品");
        AppRun.shown(notice, "周五前盘点展厅样品");
    }

    /** A log's detail (Two:37, as its list rows open it): 李娜 comments on 王强's daily report and he answers her comment. */
    @Test
    public void aLogIsCommentedOnAndTheCommentAnswered() throws Exception {
        server.table("logs").add(rec("log_id", 60, "employee_id", 3, "type", 1, "log_type", "1", "title", "日报", "body", "拜访客户三家",
                "send_ids", "2", "create_time", "2026-12-15 18:00:00"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TwoStageNavigationActivity.class).putExtra("type", 37).putExtra("log_id", 60);
        AppRun.signIn("13900000002");
        Activity detail = AppRun.open(open);
        AppRun.click(detail, R.id.rl_comment);
        Activity words = AppRun.next(detail);
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(words, R.id.id_send_words);
        assertEquals("请先输入留言内容", AppRun.toast(toasts));
        AppRun.type(words, R.id.et_body, "做得好");
        AppRun.click(words, R.id.id_send_words);
        AppRun.done(detail, words);
        AppRun.shown(detail, "评论(1)");

        AppRun.signIn("13900000003");
        Activity mine = AppRun.open(open);
        AppRun.tap(mine, "做得好");
        words = AppRun.next(mine);
        AppRun.shown(words, "回复李娜");
        AppRun.type(words, R.id.et_body, "谢谢指导");
        AppRun.click(words, R.id.id_send_words);
        AppRun.done(mine, words);
        AppRun.shown(mine, "王强 回复 李娜");
        AppRun.shown(mine, "谢谢指导");
        AppRun.tap(mine, "做得好");
        AppRun.click(words = AppRun.next(mine), R.id.id_back_layout);
        AppRun.waitFor(words::isFinishing);
    }

    /** One:140, a team's log page as a boss opens it: picking 年报 in the report drop-down lists the yearly reports of this year (one from another day than today). */
    @Test
    public void theTeamLogPageListsTheReportTypePicked() throws Exception {
        server.table("logs").add(rec("log_id", 64, "employee_id", 3, "type", 1, "log_type", "4", "title", "年度总结", "create_time", LocalDate.now().withDayOfYear(LocalDate.now().getDayOfYear() == 1 ? 2 : 1) + " 18:00:00"));
        AppRun.signIn("13900000002");
        Activity team = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 140)
                .putExtra("isBossForm", true).putExtra("team_id", 3).putExtra("name", "销售部"));
        AppRun.shown(team, "0/2");
        AppRun.click(team, R.id.rl_report);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "年报");
        AppRun.shown(team, "1/2");
    }

    /** Log hub item 81 (reports to me): the reports sent to 李娜 show, others' not; the filter's weekly chip keeps the weekly ones. */
    @Test
    public void theReportsSentToMeAreListedAndFiltered() throws Exception {
        server.table("logs").add(rec("log_id", 61, "employee_id", 3, "type", 1, "log_type", "1", "body", "拜访客户三家", "send_ids", "2", "create_time", "2026-12-14 18:00:00"));
        server.table("logs").add(rec("log_id", 62, "employee_id", 4, "type", 1, "log_type", "2", "body", "询价五家", "send_ids", "1,2", "create_time", "2026-12-15 17:30:00"));
        server.table("logs").add(rec("log_id", 63, "employee_id", 5, "type", 1, "log_type", "1", "body", "对账", "send_ids", "1", "create_time", "2026-12-15 17:00:00"));
        AppRun.signIn("13900000002");
        Activity hub = logHub();
        AppRun.tap(hub, "汇报给我的");
        Activity reports = AppRun.next(hub);
        AppRun.shown(reports, "王强的日报");
        AppRun.shown(reports, "本周完成工作:询价五家");
        assertFalse(AppRun.shows(reports, "对账"));
        AppRun.tap(reports, "筛选");
        AppRun.tap(reports, "周报");
        AppRun.tap(reports, "完成");
        AppRun.waitFor(() -> !AppRun.shows(reports, "王强的日报"));
        AppRun.shown(reports, "刘洋的周报");
    }
}
