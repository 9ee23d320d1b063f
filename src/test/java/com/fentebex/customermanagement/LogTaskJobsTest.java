package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.MissionManagerActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Work logs and tasks: written by one member, seen and worked by the one they go to. */
@RunWith(RobolectricTestRunner.class)
public class LogTaskJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
    }

    /** The log tile (menu 240): the log hub. */
    private static Activity logHub() throws Exception {
        return Ui.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 272));
    }

    /** 王强 writes a daily report to 李娜 from the log hub; 李娜 finds it among the logs she received. */
    @Test
    public void aDailyReportReachesItsRecipient() throws Exception {
        Ui.signIn("13900000003");
        Activity hub = logHub();
        Ui.tap(hub, "日报");
        Activity write = Ui.next(hub);
        Ui.type(write, R.id.et_finish, "拜访客户三家");
        Ui.tap(write, R.id.ll_add_send);
        Ui.pick(write, "销售部", "李娜", "确 定");
        Ui.shown(write, "1 人");
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(write, R.id.tv_commit_OutsideActivity);
        assertEquals("提交成功", Ui.toast(toasts));

        Ui.signIn("13900000002");
        hub = logHub();
        Ui.tap(hub, "收到的日志");
        Activity received = Ui.next(hub);
        Ui.shown(received, "王强: 日报");
        Ui.shown(received, "拜访客户三家");
    }

    /** 李娜 gives 王强 a task from the task tile (menu 239); he finds it among his tasks and finishes it with a summary. */
    @Test
    public void aTaskIsCreatedForAMemberWhoFinishesIt() throws Exception {
        Ui.signIn("13900000002");
        Activity tasks = Ui.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        Ui.tap(tasks, R.id.iv_new);
        Activity add = Ui.child(tasks);
        Ui.type(add, R.id.et_title, "整理客户资料");
        Ui.type(add, R.id.et_content, "把本月新客户录入系统");
        Ui.tap(add, R.id.tv_type);
        Ui.tap(add, "个人任务");
        Ui.tap(add, R.id.tv_start_time);
        Ui.tap(add, "确定");
        Ui.tap(add, R.id.tv_end_time);
        Ui.tap(add, "确定");
        Ui.tap(add, R.id.tv_executor_name);
        Ui.pick(add, "王强", "确 定");
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(add, R.id.tv_save);
        Ui.tap(add, "添加");
        assertEquals("创建成功", Ui.toast(toasts));
        Ui.done(tasks, add);

        Ui.signIn("13900000003");
        tasks = Ui.open(new Intent(RuntimeEnvironment.getApplication(), MissionManagerActivity.class));
        Ui.tap(tasks, R.id.iv_mine);
        Activity mine = Ui.next(tasks);
        Ui.tap(mine, "整理客户资料");
        Activity detail = Ui.next(mine);
        Ui.shown(detail, "进行中");
        Ui.tap(detail, R.id.btn_confirm_mission);
        Activity finish = Ui.child(detail);
        Ui.type(finish, R.id.et_body, "已录入12家");
        toasts = ShadowToast.shownToastCount();
        Ui.tap(finish, R.id.tv_save);
        Ui.tap(finish, "完成");
        Ui.toast(toasts);
        Ui.done(detail, finish);
        Ui.tap(mine, "整理客户资料");
        Ui.shown(Ui.next(mine), "已完成");
    }
}
