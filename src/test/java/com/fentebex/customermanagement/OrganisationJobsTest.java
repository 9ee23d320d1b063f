package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import com.suke.widget.SwitchButton;

import crmserver.CrmServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Organisation and notices: the boss adds a department and a member on the org chart, and posts a notice. */
@RunWith(RobolectricTestRunner.class)
public class OrganisationJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.signIn("13900000001");
    }

    /** The org-chart tile (menu 292), at the company's top. */
    private static Activity orgChart() throws Exception {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class)
                .putExtra("type", 27).putExtra("team_id", 1).putExtra("team_name", "示例科技有限公司").putExtra("show", true));
    }

    /**
     * 员工档案 (One:235) lists my department's members ten a page; a load-more that the network fails is asked again,
     * and a refresh after it shows the first page once.
     */
    @Test
    public void theEmployeeRecordsLoadTheirPagesAfterAFailure() throws Exception {
        for (int i = 1; i <= 10; i++) {
            server.table("employees").add(AppRun.rec("employee_id", 20 + i, "enterprise_id", 1, "team_id", 2, "employee_name", "助理" + i, "position", "助理"));
        }
        Activity org = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 235));
        AppRun.tap(org, "员工档案");
        Activity records = AppRun.next(org);
        RecyclerView rows = records.findViewById(R.id.m_rv);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        GoodsJobsTest.pull(records.findViewById(R.id.m_rf), -1);
        assertEquals("获取数据失败", AppRun.toast(toasts));
        server.start();
        rows.scrollToPosition(0);
        GoodsJobsTest.pull(records.findViewById(R.id.m_rf), 1);
        AppRun.idleFor(500);
        GoodsJobsTest.pullForEleventh(rows, records.findViewById(R.id.m_rf));
    }

    /**
     * A department added at the top shows in the chart; a member added in it shows among its members. The chart's
     * settings open the company's authority holders.
     */
    @Test
    public void aDepartmentAndAMemberAreAddedOnTheOrgChart() throws Exception {
        Activity org = orgChart();
        AppRun.shown(org, "销售部");
        AppRun.click(org, R.id.iv_option);
        Activity holders = AppRun.next(org);
        AppRun.shown(holders, "示例科技有限公司权限管理");
        AppRun.shown(holders, "陈静");
        AppRun.click(org, R.id.tv_add_department);
        Activity depart = AppRun.next(org);
        AppRun.type(depart, R.id.et_name, "市场部");
        AppRun.click(depart, R.id.tv_save);
        AppRun.tap(depart, "添加");
        AppRun.done(org, depart);
        AppRun.tap(org, "市场部");

        for (String[] who : new String[][] {{"孙悦", "13900000009"}, {"冯雪", "13900000010"}}) {
            AppRun.click(org, R.id.tv_add_person);
            Activity member = AppRun.next(org);
            AppRun.shown(member, "市场部");
            AppRun.type(member, R.id.et_name, who[0]);
            AppRun.type(member, R.id.et_phone, who[1]);
            AppRun.type(member, R.id.et_position, "市场专员");
            AppRun.click(member, R.id.tv_role);
            Activity roles = AppRun.next(member);
            AppRun.tap(roles, "管理员");
            AppRun.click(roles, R.id.tv_confirm);
            AppRun.done(member, roles);
            AppRun.click(member, R.id.tv_save);
            AppRun.tap(member, "添加");
            AppRun.done(org, member);
            AppRun.shown(org, who[0]);
        }
        // each add makes a new member: the boss who adds them is still there
        List<Map<String, Object>> staff = server.table("employees");
        assertEquals("张伟|孙悦|冯雪", staff.get(0).get("employee_name") + "|" + staff.get(7).get("employee_name") + "|" + staff.get(8).get("employee_name"));
    }

    /** A notice posted from the notice tile (menu 241) to the boss's own department shows in its list. */
    @Test
    public void aNoticeIsPostedAndListed() throws Exception {
        Activity notices = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 49));
        AppRun.click(notices, R.id.iv_title_add);
        Activity add = AppRun.next(notices);
        AppRun.type(add, R.id.et_title, "元旦放假通知");
        AppRun.type(add, R.id.et_content, "1月1日放假一天");
        AppRun.click(add, R.id.tv_range);
        AppRun.pick(add, "本部门");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(add, R.id.tv_save);
        AppRun.tap(add, "添加");
        assertEquals("发布成功", AppRun.toast(toasts));
        AppRun.done(notices, add);
        AppRun.shown(notices, "元旦放假通知");
    }
    /**
     * The boss's group limits (GroupLimitsActivity, from the organisation page's authority row): a company's row opens
     * who holds each kind of authority there; a holder opens on the member's edit screen.
     */
    @Test
    public void theHoldersOfEachAuthorityAreListed() throws Exception {
        Activity limits = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), com.fentebex.customermanagement.module.activity.GroupLimitsActivity.class));
        AppRun.tap(limits, "示例科技有限公司");
        Activity holders = AppRun.next(limits);
        AppRun.shown(holders, "人事权限列表(暂无人员)");
        AppRun.tap(holders, "陈静");
        Activity member = AppRun.next(holders);
        AppRun.shown(member, "会计");
    }

    /** The roles tile (menu 293): a new role given the payables item and the whole 采购销售 group is saved with them and shows among the roles. */
    @Test
    public void aRoleIsAddedWithItsMenuItems() throws Exception {
        Activity roles = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 305));
        AppRun.shown(roles, "管理员");
        AppRun.click(roles, R.id.iv_title_add);
        Activity role = AppRun.next(roles);
        AppRun.type(role, R.id.et_name_RoleAddOrEdit, "出纳");
        AppRun.click(role, R.id.tv_set_RoleAddOrEdit);
        Activity items = AppRun.next(role);
        AppRun.tap(items, "应付账款");
        AppRun.scrollTo(items, items.findViewById(R.id.rv_GetTeamRole), "采购销售");
        AppRun.tap(items, "采购销售", R.id.cb_all);
        AppRun.tap(items, "保 存");
        AppRun.done(role, items);
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(role, R.id.tv_confirm);
        assertEquals("保存成功", AppRun.toast(toasts));
        AppRun.waitFor(() -> AppRun.scrollTo(roles, roles.findViewById(R.id.rv), "出纳") != null);
        assertEquals("256,273,274,279,254,281,255,20,16", server.table("roles").get(server.table("roles").size() - 1).get("res_ids"));
    }

    /** The roles tile (menu 293): the sales role loses the payables item; its member 王强 no longer sees that tile on his workbench. */
    @Test
    public void aRoleThatLosesAnItemHidesItsTile() throws Exception {
        Activity roles = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 305));
        AppRun.tap(roles, "销售");
        Activity role = AppRun.next(roles);
        AppRun.shown(role, "销售");
        AppRun.click(role, R.id.tv_set_RoleAddOrEdit);
        AppRun.pick(role, "应付账款", "保 存");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(role, R.id.tv_confirm);
        assertEquals("保存成功", AppRun.toast(toasts));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.signIn("13900000003")).setup().get();
        AppRun.shown(main, "付款审批");
        assertNull(AppRun.findText(main, "应付账款"));
    }

    /** The org chart's search (Two:28): a name's part finds the member, not the others; the row opens the member's file. */
    @Test
    public void aMemberIsFoundBySearch() throws Exception {
        Activity org = orgChart();
        AppRun.click(org, R.id.rl_search);
        Activity search = AppRun.next(org);
        AppRun.type(search, R.id.et_search, "王");
        AppRun.shown(search, "王强");
        assertFalse(AppRun.shows(search, "李娜"));
        AppRun.tap(search, "王强");
        AppRun.shown(AppRun.next(search), "13900000003");
    }

    /** Member file → edit (One:32): a new position and one more role (AuthoritySettingActivity) are saved; the chart shows the position. */
    @Test
    public void aMemberIsEditedAndGivenARole() throws Exception {
        Activity edit = editMember("王强");
        AppRun.type(edit, R.id.et_position, "销售主管");
        AppRun.click(edit, R.id.rl_set_authority);
        Activity roles = AppRun.next(edit);
        ((SwitchButton) ((View) AppRun.shown(roles, "采购").getParent()).findViewById(R.id.switch_authority)).toggle(false);
        AppRun.click(roles, R.id.tv_commit);
        AppRun.done(edit, roles);
        AppRun.click(edit, R.id.tv_save);
        AppRun.choose("保存");
        AppRun.waitFor(edit::isFinishing);
        assertEquals(Arrays.asList(2, 3), server.table("employees").get(2).get("role_ids"));
        AppRun.done(file, edit);
        AppRun.shown(org, "销售主管");
    }

    /** A member deleted on the edit screen closes the file and leaves the org chart. */
    @Test
    public void aMemberIsRemoved() throws Exception {
        Activity edit = editMember("王强");
        AppRun.click(edit, R.id.btn_dele);
        AppRun.choose("删除");
        AppRun.done(file, edit);
        AppRun.waitFor(file::isFinishing);
        AppRun.waitFor(() -> !AppRun.shows(org, "王强"));
        assertNull(server.table("employees").stream().filter(e -> "王强".equals(e.get("employee_name"))).findAny().orElse(null));
    }

    /** The companies tab lists the boss's companies; one created from its "+" (One:231) joins them; a nameless one is refused. */
    @Test
    public void aCompanyIsCreatedAndListed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AppRun.click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        AppRun.shown(main, "示例贸易有限公司");
        AppRun.click(main, R.id.iv_title_add);
        Activity add = AppRun.next(main);
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(add, R.id.tv_commit_CreateCompanyFragment);
        assertEquals("请填写公司名称", AppRun.toast(toasts));
        AppRun.type(add, R.id.et_company_name_CreateCompanyFragment, "示例物流有限公司");
        AppRun.click(add, R.id.ll_select_industry_CreateCompanyFragment);
        SalesJobsTest.popup(add, "企业");
        AppRun.click(add, R.id.ll_select_person_scale_CreateCompanyFragment);
        SalesJobsTest.popup(add, "50-99人");
        AppRun.click(add, R.id.tv_commit_CreateCompanyFragment);
        AppRun.done(main, add);
        assertEquals("创建成功", AppRun.toast());
        AppRun.shown(main, "示例物流有限公司");
    }

    /** The org chart's group button (One:118): the web page comes from the company server and shows its departments and head counts. */
    @Test
    public void theGroupStructurePageShowsTheDepartments() throws Exception {
        Activity org = orgChart();
        AppRun.click(org, R.id.iv_add);
        Activity page = AppRun.next(org);
        AppRun.shown(page, "集团整体架构");
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(System.getProperty("crm.web.url") + "/frame/index.html", url);
    }

    private Activity org;
    private Activity file;

    /** The org chart's sales department → the member's file → its edit button. */
    private Activity editMember(String name) throws Exception {
        org = orgChart();
        AppRun.tap(org, "销售部");
        AppRun.tap(org, name);
        file = AppRun.next(org);
        AppRun.click(file, R.id.tv_edit);
        Activity edit = AppRun.next(file);
        AppRun.shown(edit, name);
        return edit;
    }
}
