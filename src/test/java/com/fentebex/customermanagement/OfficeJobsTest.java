package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.fragment.meeting.MeetingHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Meetings: a meeting sign-in created from its tile. */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
    }

    /** The meeting tile (menu 328): a meeting with a topic and an hour's time shows in the meeting list. */
    @Test
    public void aMeetingIsCreatedAndListed() throws Exception {
        AppRun.signIn("13900000001");
        Activity home = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), MeetingHomeFragment.class));
        AppRun.click(home, R.id.createMeetingBtn);
        AppRun.shown(home, "创建签到");
        AppRun.type(home, R.id.value1, "周例会");
        AppRun.click(home, R.id.content2);
        AppRun.tap(home, "确定");
        AppRun.click(home, R.id.content3);
        AppRun.wheel(3, 10);
        AppRun.tap(home, "确定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(home, R.id.submitBtn);
        assertEquals("创建成功!", AppRun.toast(toasts));
        AppRun.shown(home, "周例会");
    }
}
