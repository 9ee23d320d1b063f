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
        Ui.signIn("13900000001");
        Activity home = Ui.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), MeetingHomeFragment.class));
        Ui.tap(home, R.id.createMeetingBtn);
        Ui.shown(home, "创建签到");
        Ui.type(home, R.id.value1, "周例会");
        Ui.tap(home, R.id.content2);
        Ui.tap(home, "确定");
        Ui.tap(home, R.id.content3);
        Ui.wheel(3, 10);
        Ui.tap(home, "确定");
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(home, R.id.submitBtn);
        assertEquals("创建成功!", Ui.toast(toasts));
        Ui.shown(home, "周例会");
    }
}
