package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Organisation and notices: the boss adds a department and a member on the org chart, and posts a notice. */
@RunWith(RobolectricTestRunner.class)
public class OrganisationJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        Ui.signIn("13900000001");
    }

    /** The org-chart tile (menu 292), at the company's top. */
    private static Activity orgChart() throws Exception {
        return Ui.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 27).putExtra("team_id", 1).putExtra("team_name", "示例科技有限公司").putExtra("show", true));
    }

    /** A department added at the top shows in the chart; a member added in it shows among its members. */
    @Test
    public void aDepartmentAndAMemberAreAddedOnTheOrgChart() throws Exception {
        Activity org = orgChart();
        Ui.shown(org, "销售部");
        Ui.tap(org, R.id.tv_add_department);
        Activity depart = Ui.child(org);
        Ui.type(depart, R.id.et_name, "市场部");
        Ui.tap(depart, R.id.tv_save);
        Ui.tap(depart, "添加");
        Ui.done(org, depart);
        Ui.tap(org, "市场部");

        Ui.tap(org, R.id.tv_add_person);
        Activity member = Ui.child(org);
        Ui.shown(member, "市场部");
        Ui.type(member, R.id.et_name, "孙悦");
        Ui.type(member, R.id.et_phone, "13900000009");
        Ui.type(member, R.id.et_position, "市场专员");
        Ui.tap(member, R.id.tv_role);
        Activity roles = Ui.child(member);
        Ui.tap(roles, "管理员");
        Ui.tap(roles, R.id.tv_confirm);
        Ui.done(member, roles);
        Ui.tap(member, R.id.tv_save);
        Ui.tap(member, "添加");
        Ui.done(org, member);
        Ui.shown(org, "孙悦");
    }

    /** A notice posted from the notice tile (menu 241) to the boss's own department shows in its list. */
    @Test
    public void aNoticeIsPostedAndListed() throws Exception {
        Activity notices = Ui.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 49));
        Ui.tap(notices, R.id.iv_title_add);
        Activity add = Ui.child(notices);
        Ui.type(add, R.id.et_title, "元旦放假通知");
        Ui.type(add, R.id.et_content, "1月1日放假一天");
        Ui.tap(add, R.id.tv_range);
        Ui.pick(add, "本部门");
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(add, R.id.tv_save);
        Ui.tap(add, "添加");
        assertEquals("发布成功", Ui.toast(toasts));
        Ui.done(notices, add);
        Ui.shown(notices, "元旦放假通知");
    }
}
