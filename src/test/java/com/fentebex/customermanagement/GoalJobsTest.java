package com.fentebex.customermanagement;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goals: how far a member or a department has come towards its sales target. */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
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
}
