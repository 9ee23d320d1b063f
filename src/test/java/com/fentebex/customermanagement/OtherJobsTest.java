package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentebex.customermanagement.module.activity.FeedBackActivity;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Recruitment, feedback (jobs.md R, S): a problem reported from Me → 问题反馈. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OtherJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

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
        AppRun.waitFor(add::isFinishing);
        Map<String, Object> f = server.table("feedback").get(0);
        assertEquals("2|Pixel 7|客户|保存客户时卡住|0", f.get("employee_id") + "|" + f.get("phone_type") + "|" + f.get("problem_module") + "|"
                + f.get("problem_feekback") + "|" + f.get("status"));
        AppRun.waitFor(() -> AppRun.shows(feedback, "问题反馈:保存客户时卡住"));
    }
}
