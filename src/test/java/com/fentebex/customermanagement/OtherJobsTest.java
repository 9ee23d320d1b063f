package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.FeedBackActivity;
import com.fentebex.customermanagement.module.fragment.personnel.manager.RecruitFragment;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recruitment, feedback (jobs.md R, S): an applicant found in the talent pool; a problem reported from Me → 问题反馈. */
@RunWith(RobolectricTestRunner.class)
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

    /** The recruitment tile (menu 325): the talent pool lists the applicants by day; one opens on its resume. */
    @Test
    public void talentPoolOpensAnApplicantsResume() throws Exception {
        AppRun.signIn("13900000001");
        Activity recruit = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), RecruitFragment.class));
        AppRun.click(recruit, R.id.talentPoolContent);
        AppRun.shown(recruit, "应聘职位: 网络工程师");
        AppRun.tap(recruit, "周敏");
        AppRun.shown(recruit, "周敏  (销售代表)");
        AppRun.shown(recruit, "1996-04-18");
    }
}
