/*
 * Covers two office flows: creating a meeting sign-in from the meeting home, and opening a record
 * from a tapped push. Both sign in first and work against the server fetched in setUp. The push
 * test seeds a log, sends the push SDK's notification-opened broadcast and then opens the intent
 * that the broadcast starts.
 */
package com.fentebex.customermanagement;

import static com.fentebex.customermanagement.AppRun.rec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.fragment.meeting.MeetingHomeFragment;

import cn.jpush.android.api.JPushInterface;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Meetings: a meeting sign-in created from its tile. */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The meeting tile (menu 328): a meeting with a topic and an hour's time shows in the meeting list. */
    @Test
    public void aMeetingIsCreatedAndListed() throws Exception {
        AppRun.signIn("13900000001");
        // ContainerHomeActivity's intent hosts MeetingHomeFragment, and the form steps all run on
        // that one screen.
        Activity home = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), MeetingHomeFragment.class));
        AppRun.click(home, R.id.createMeetingBtn);
        AppRun.shown(home, "创建签到");
        AppRun.type(home, R.id.value1, "周例会");
        // The date picker is confirmed on its first value.
        AppRun.click(home, R.id.content2);
        AppRun.tap(home, "确定");
        AppRun.click(home, R.id.content3);
        // The time picker's wheel is moved before 确定 confirms it.
        AppRun.wheel(3, 10);
        AppRun.tap(home, "确定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(home, R.id.submitBtn);
        // The toast count taken before submit limits the check to the submit's own toast; the new
        // topic must then show in the list.
        assertEquals("创建成功!", AppRun.toast(toasts));
        AppRun.shown(home, "周例会");
    }

    /** In the app, a tapped push (the SDK's notification-opened broadcast to MyJPushReceiver) about a log reply opens that log's detail. */
    @Test
    public void aTappedPushOpensItsRecord() throws Exception {
        // Log 60 is sent to employee 2, the member who signs in next.
        server.table("logs").add(rec("log_id", 60, "employee_id", 3, "type", 1, "log_type", "1", "body", "拜访客户三家", "send_ids", "2",
                "create_time", "2026-12-15 18:00:00"));
        // This only puts the app in a signed-in main state; the activity itself is not used.
        Robolectric.buildActivity(MainActivity.class, AppRun.signIn("13900000002")).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing here means the intent awaited below is the one the push starts, not one from
        // MainActivity's setup.
        shadowOf(app).clearNextStartedActivities();
        // The package and category are the app's own so the broadcast is delivered to its
        // receiver; the JSON extra names a log_reply for id 60.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"log_reply\",\"id\":\"60\",\"tag\":\"2\"}"));
        // Waits until the receiver has started a screen.
        Intent opened = AppRun.await(() -> shadowOf(app).getNextStartedActivity());
        // Opening that intent must show log 60's body.
        AppRun.shown(AppRun.open(opened), "拜访客户三家");
    }
}
