/*
 * Robolectric tests that drive the app's customer screens against the CrmServer handed out by
 * AppRun, seeding its tables before a screen opens and reading them back after a save. Each test
 * signs in by phone number, opens a screen through OneStageNavigationActivity's "type" extra or an
 * activity class, works it with the AppRun helpers, then checks both the text the screens show and
 * the rows the server holds. Phone 13900000001 acts as employee 1, 13900000002 as employee 2 and
 * 13900000003 as employee 3 (王强), as the employee_id assertions below bear out. seedCustomer and
 * myCustomers are shared first steps; myCustomers has to follow signIn so the list loads for that
 * member. The class runs on a 411 by 3000 dp screen configuration.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.module.activity.CustomManageVpActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TeampActivity;
import com.fentebex.customermanagement.module.fragment.MyCustomListFragment;

import crmserver.CrmServer;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customers & CRM (jobs.md B): a customer from my list, its 360° detail, editing it and its contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CustomerJobsTest {

    /**
     * The server whose tables (lists of column-to-value maps) the tests seed and read directly;
     * set again before every test.
     */
    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        // Taken before each test, so every test seeds and reads the server AppRun hands out at
        // that moment.
        server = AppRun.server();
    }

    /** A customer of the employee, with one contact (customer_id 1, contacts_id 2). */
    private void seedCustomer(int employeeId, String name) {
        // Both ids are fixed, so the follow rows other tests add point at customer_id 1 and
        // contacts_id 2; region 广州 and rank B are what the dashboard and filter tests count on.
        server.table("customers").add(AppRun.rec("customer_id", 1, "employee_id", employeeId, "enterprise_id", 1, "customer_name", name,
                "customer_rank", "B", "customer_type", "经销商", "industry", "制造业", "address", "示例市南路2号", "region", "广州",
                "status", "正在沟通", "capital", 300, "remarks", "老客户", "create_time", "2026-01-05 10:00:00"));
        // The contact's phone 13600000009 is the text the detail test later looks up to find this
        // contact's row.
        server.table("contacts").add(AppRun.rec("contacts_id", 2, "customer_id", 1, "contacts_name", "周经理", "contacts_phone", "13600000009"));
    }

    /** The workbench tile 246 (我的客户): One:1 MyCustomListFragment, once its list has loaded. */
    private Activity myCustomers() throws InterruptedException {
        // Built with Robolectric directly; setup() takes the activity through create, start and
        // resume so its fragment is attached before the wait.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 1);
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class, intent).setup().get();
        // Returns only once the rank label 战略客户 is on screen, the same label the rank popup offers
        // in the filter test.
        AppRun.waitFor(() -> AppRun.shows(list, "A-战略客户"));
        return list;
    }

    @Test
    public void customerDetailShowsItsRecords() throws Exception {
        // Employee 1 owns the customer, matching the sign-in as 13900000001 below, so it lands in
        // that member's list.
        seedCustomer(1, "示例机电有限公司");
        server.table("follows").add(AppRun.rec("follow_id", 3, "customer_id", 1, "contacts_id", 2, "employee_id", 1,
                "follow_time", "2026-12-01 09:30:00", "contact_type", "电话", "follow_type", "客户回访", "follow_result", "需要报价单", "imgs", ""));
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.waitFor(() -> AppRun.shows(list, "示例机电有限公司"));
        // The list row shows the latest follow's date without its time.
        assertTrue(AppRun.shows(list, "最新跟进：2026-12-01"));
        AppRun.tap(list, "示例机电有限公司");
        Activity detail = AppRun.next(list);
        // The address, the contact and the follow result sit in different parts of the detail, so
        // all three are awaited before any assertion.
        AppRun.waitFor(() -> AppRun.shows(detail, "示例市南路2号") && AppRun.shows(detail, "周经理") && AppRun.shows(detail, "需要报价单"));
        assertTrue(AppRun.shows(detail, "13600000009"));
        assertTrue(AppRun.shows(detail, "制造业"));
        // adding a contact (One:247): kept, and the contacts tab reloads (event 247)
        AppRun.click(detail, R.id.ll_add_custom);
        Activity contact = AppRun.next(detail);
        AppRun.type(contact, R.id.et_contact_name, "吴工");
        AppRun.type(contact, R.id.et_contact_phone, "13700000005");
        AppRun.click(contact, R.id.tv_commit);
        // The mobile number alone is not enough: the commit is refused until the landline field
        // below is filled too.
        assertEquals("请填写联系人电话号码", AppRun.toast());
        AppRun.type(contact, R.id.et_contact_dianhua, "020-12345678");
        AppRun.type(contact, R.id.et_qq, "wugong");
        AppRun.type(contact, R.id.et_email, "wu@example.com");
        AppRun.type(contact, R.id.et_contact_position, "采购主管");
        AppRun.click(contact, R.id.tv_commit);
        AppRun.waitFor(contact::isFinishing);
        // Index 1, because the seeded 周经理 still sits at index 0 and the new contact is appended
        // after it.
        Map<String, Object> k = server.table("contacts").get(1);
        // Four columns joined with "|" so one assertion checks them all; the landline typed into
        // et_contact_dianhua is kept under "telephone".
        assertEquals("吴工|13700000005|020-12345678|采购主管", k.get("contacts_name") + "|" + k.get("contacts_phone") + "|" + k.get("telephone")
                + "|" + k.get("contacts_position"));
        AppRun.waitFor(() -> AppRun.shows(detail, "吴工"));
        // deleting a contact (its row's 删除, confirmed): gone from the server and the tab
        AppRun.tap((View) AppRun.shown(detail, "13600000009").getParent().getParent(), "删除");
        AppRun.choose("确定");
        AppRun.waitFor(() -> !AppRun.shows(detail, "13600000009"));
        // With 周经理 removed, 吴工 has moved up to index 0.
        assertEquals("吴工", server.table("contacts").get(0).get("contacts_name"));
        // the 跟进记录 tab: ten more fill a page on a pull down, and a pull up brings the eleventh
        for (int i = 4; i <= 13; i++) {
            server.table("follows").add(AppRun.rec("follow_id", i, "customer_id", 1, "employee_id", 1, "follow_time", "2026-12-03 09:30:00", "follow_result", "回访" + i));
        }
        AppRun.tap(detail, "跟进记录");
        // The refresh layout of the 跟进记录 tab, looked up in the whole window once the tab is
        // showing.
        View records = AppRun.shown(detail.getWindow().getDecorView(), R.id.record_rf);
        GoodsJobsTest.pull(records, 1);
        GoodsJobsTest.pullForEleventh(records.findViewById(R.id.recycle), records);
    }

    @Test
    public void addedCustomerIsKeptWithItsContactAndListed() throws Exception {
        AppRun.signIn("13900000002");
        Activity list = myCustomers();
        AppRun.click(list, R.id.iv_title_add);
        Activity add = AppRun.next(list);
        AppRun.type(add, R.id.et_name, "示例能源有限公司");
        // A capital of 0 is refused on save with the toast checked next; 500 is then typed over
        // it.
        AppRun.type(add, R.id.et_capital, "0");
        AppRun.click(add, R.id.tv_save);
        assertEquals("金额不可为 0", AppRun.toast());
        AppRun.type(add, R.id.et_capital, "500");
        AppRun.choose(add, R.id.tv_level, "A (战略客户)");
        AppRun.choose(add, R.id.tv_type, "经销商");
        AppRun.choose(add, R.id.tv_industry, "能源");
        AppRun.choose(add, R.id.tv_status, "待沟通");
        // The region picker is confirmed as it opens; the region saved for the customer comes out
        // as 广州 in the assertion below.
        AppRun.choose(add, R.id.tv_region, "确定");
        // the address from the map (MapSearchActivity): the places near the device's fix
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppRun.click(add, R.id.et_address);
        Activity map = AppRun.next(add);
        // searched by name first: the suggestions hold places and a metro line; back to the map
        AppRun.click(map, R.id.tv_search_ams);
        Activity tips = AppRun.next(map);
        AppRun.type(tips, R.id.input_edittext, "北京");
        AppRun.shown(tips, "天安门广场");
        // Back from the suggestions returns to the map, where 天安门广场 is then tapped from the map's
        // own list.
        tips.onBackPressed();
        AppRun.tap(map, "天安门广场");
        // The place picked on the map becomes the form's address; its latitude 39.90374 is checked
        // after the save.
        AppRun.done(add, map);
        AppRun.type(add, R.id.et_remark, "新客户");
        AppRun.click(add, R.id.iv_add_contacts);
        RecyclerView contacts = add.findViewById(R.id.recycler_view);
        // The first row is held on to, so the name typed after the second row appears still goes
        // into this first row.
        View row = contacts.getChildAt(0);
        ((EditText) row.findViewById(R.id.et_phone_number)).setText("13500000007");
        // a second row, then the name typed in the first; deleting the second keeps that name
        AppRun.click(add, R.id.iv_add_contacts);
        ((EditText) row.findViewById(R.id.et_name)).setText("钱主任");
        // The second laid-out child's delete button removes the row that has no name.
        AppRun.click(contacts.getChildAt(1).findViewById(R.id.iv_dele_contact));
        AppRun.waitFor(() -> contacts.getChildCount() == 1);
        AppRun.click(add, R.id.tv_save);
        // Saving opens a confirmation dialog; its positive button confirms, and the form finishes
        // once the save is done.
        AppRun.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppRun.waitFor(add::isFinishing);
        Map<String, Object> c = server.table("customers").get(0);
        // employee_id 2 follows from the sign-in as 13900000002; rank A from the 战略客户 choice;
        // capital 500 from the second entry.
        assertEquals("示例能源有限公司|2|A|天安门广场|广州|500|39.90374", c.get("customer_name") + "|" + c.get("employee_id") + "|"
                + c.get("customer_rank") + "|" + c.get("address") + "|" + c.get("region") + "|" + c.get("capital") + "|" + c.get("latitude"));
        // No contacts were seeded here, so index 0 is the one row this save made.
        assertEquals("钱主任|13500000007", server.table("contacts").get(0).get("contacts_name") + "|" + server.table("contacts").get(0).get("contacts_phone"));
        // event 5 reloads my list
        AppRun.waitFor(() -> AppRun.shows(list, "示例能源有限公司"));
    }

    @Test
    public void followUpWrittenFromTheDetailIsKeptAndShown() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.tap(list, "示例机电有限公司");
        Activity detail = AppRun.next(list);
        AppRun.click(detail, R.id.ll_write);
        Activity follow = AppRun.next(detail);
        AppRun.click(follow, R.id.tv_time);
        // Turns the fourth wheel of the time picker; the time kept is read back below as 10:59.
        AppRun.wheel(3, 10);
        AppRun.tap(follow, "确定");
        AppRun.choose(follow, R.id.tv_way, "电话");
        AppRun.choose(follow, R.id.tv_stage, "客户回访");
        AppRun.type(follow, R.id.et_result, "要报价");
        AppRun.choose(follow, R.id.tv_status, "正在沟通");
        AppRun.choose(follow, R.id.tv_maturity, "D：新建客户");
        AppRun.click(follow, R.id.tv_save);
        // The first save is refused: no contact has been picked yet.
        assertEquals("请选择联系人", AppRun.toast());
        // the customer's contacts (One:253)
        AppRun.click(follow, R.id.tv_follow);
        // The seeded contact; its contacts_id 2 is asserted below.
        AppRun.pick(follow, "周经理");
        AppRun.click(follow, R.id.tv_save);
        AppRun.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppRun.waitFor(follow::isFinishing);
        Map<String, Object> f = server.table("follows").get(0);
        // substring(11, 16) of a "yyyy-MM-dd HH:mm:ss" value takes the hour and minute: the date,
        // a space and "10:59:00" gives "10:59".
        assertEquals("1|2|1|10:59|电话|客户回访|正在沟通", f.get("customer_id") + "|" + f.get("contacts_id") + "|" + f.get("employee_id") + "|"
                + String.valueOf(f.get("follow_time")).substring(11, 16) + "|" + f.get("contact_type") + "|" + f.get("follow_type") + "|" + f.get("customer_status"));
        // event 10022 reloads the follow records tab
        AppRun.waitFor(() -> AppRun.shows(detail, "要报价"));
        // the follow-up feed (workbench notice bar → 记录, One:271) lists the signed-in member's follow-ups, not another's
        server.table("follows").add(AppRun.rec("follow_id", 3, "customer_id", 1, "employee_id", 1, "follow_time", "2026-12-01 09:30:00", "follow_result", "送样品"));
        server.table("follows").add(AppRun.rec("follow_id", 4, "customer_id", 1, "employee_id", 3, "follow_time", "2026-12-02 09:30:00", "follow_result", "催回款"));
        Activity notices = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TeampActivity.class));
        AppRun.click(notices, R.id.tv_CustomFollowRecordList_TeampActivity);
        Activity feed = AppRun.next(notices);
        AppRun.shown(feed, "送样品");
        AppRun.shown(feed, "要报价");
        // Exactly two: the just-written 要报价 and 送样品; 催回款 belongs to employee 3 and stays out.
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.rv_CustomFollowRecordLis)).getAdapter().getItemCount());
        // 客户管理's 跟进记录 tab: eleven of mine fill a page of ten, and a pull up brings the eleventh
        for (int i = 5; i <= 13; i++) {
            server.table("follows").add(AppRun.rec("follow_id", i, "customer_id", 1, "employee_id", 1, "follow_time", "2026-12-03 09:30:00", "follow_result", "回访" + i));
        }
        Activity manage = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CustomManageVpActivity.class));
        AppRun.tap(manage, "跟进记录");
        RecyclerView records = manage.findViewById(R.id.rv_FollowCustomRecords);
        // The records list and its refresh layout are handed to the shared helper that pulls and
        // looks for the eleventh row.
        GoodsJobsTest.pullForEleventh(records, manage.findViewById(R.id.rf_FollowCustomRecords));
    }

    @Test
    public void teamCustomerIsAssignedToAnotherManager() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        // the boss's assignment entry: CustomTeamVp2, tab 客户分配
        AppRun.click(list, R.id.iv_to_fenpei);
        Activity team = AppRun.next(list);
        // The team list has loaded once the seeded customer's row names its current manager.
        AppRun.waitFor(() -> AppRun.shows(team, "客户经理：张伟"));
        AppRun.click(team, R.id.tv_confirm);
        // Confirming with nothing ticked is refused.
        assertEquals("请先选择客户", AppRun.toast());
        // Ticks the customer row before a manager is chosen.
        AppRun.click(team, R.id.fl_check);
        AppRun.tap(team, "选择客户经理");
        AppRun.pick(team, "销售部", "王强");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(team, R.id.tv_confirm);
        assertEquals("分配成功", AppRun.toast(toasts));
        // 王强 is employee 3, so the customer's owner column now holds 3 instead of 1.
        assertEquals(3, server.table("customers").get(0).get("employee_id"));
        // the list of the boss's department (总经办) no longer holds it
        AppRun.waitFor(() -> !AppRun.shows(team, "示例机电有限公司"));
    }

    /** One:36 (the detail's 编辑): the edited fields are kept, the detail shows them, and the contacts stay. */
    @Test
    public void editedCustomerIsKeptAndShown() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.tap(list, "示例机电有限公司");
        Activity detail = AppRun.next(list);
        AppRun.click(detail, R.id.ll_edit);
        Activity edit = AppRun.next(detail);
        // Waits until the form holds the customer's loaded name, so the values typed next come
        // after the loaded ones.
        AppRun.waitFor(() -> ((TextView) edit.findViewById(R.id.et_name)).getText().length() > 0);
        AppRun.type(edit, R.id.et_capital, "800");
        AppRun.choose(edit, R.id.tv_industry, "能源");
        AppRun.click(edit, R.id.tv_save);
        // The save is refused until a remark is typed.
        assertEquals("请填写备注", AppRun.toast());
        AppRun.type(edit, R.id.et_remark, "扩产中");
        // a capital that is not a whole number is refused (it was saved as 0)
        AppRun.type(edit, R.id.et_capital, "12.5");
        AppRun.click(edit, R.id.tv_save);
        assertEquals("请填写正确的注册资金", AppRun.toast());
        AppRun.type(edit, R.id.et_capital, "800");
        AppRun.click(edit, R.id.tv_save);
        AppRun.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppRun.waitFor(edit::isFinishing);
        Map<String, Object> c = server.table("customers").get(0);
        // Rank B and owner 1 are unchanged from the seed, while industry, capital and remarks
        // carry the edits.
        assertEquals("示例机电有限公司|能源|800|扩产中|B|1", c.get("customer_name") + "|" + c.get("industry") + "|" + c.get("capital") + "|"
                + c.get("remarks") + "|" + c.get("customer_rank") + "|" + c.get("employee_id"));
        // Saving the customer leaves its seeded contact in place.
        assertEquals("周经理", server.table("contacts").get(0).get("contacts_name"));
        // event 10019 reloads the detail's basic info
        AppRun.waitFor(() -> AppRun.shows(detail, "扩产中"));
    }

    /**
     * The dashboard (my list's 统计, CustomerManageActivity): today's new customers and follow-ups and the counts by region,
     * of my customers only; its rows open One:137 (new customers) and One:139 (customers followed up this month, the period it opens on).
     */
    @Test
    public void dashboardCountsMyCustomersAndListsTheNewOnes() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        // Today's date followed by 09:00:00, so the customers and the follow below count as made
        // today.
        String today = java.time.LocalDate.now() + " 09:00:00";
        // Customer 5 is employee 1's, the member signed in below.
        server.table("customers").add(AppRun.rec("customer_id", 5, "employee_id", 1, "enterprise_id", 1, "customer_name", "示例能源有限公司",
                "customer_rank", "A", "region", "深圳", "create_time", today));
        // Customer 6 belongs to employee 2, so none of the signed-in member's figures include it.
        server.table("customers").add(AppRun.rec("customer_id", 6, "employee_id", 2, "enterprise_id", 1, "customer_name", "示例五金有限公司",
                "customer_rank", "A", "region", "佛山", "create_time", today));
        server.table("follows").add(AppRun.rec("follow_id", 3, "customer_id", 1, "contacts_id", 2, "employee_id", 1, "follow_time", today,
                "follow_result", "要报价"));
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.click(list, R.id.iv_statistics);
        Activity board = AppRun.next(list);
        AppRun.waitFor(() -> AppRun.shows(board, "深圳"));
        // One new customer today (5; 6 is another's) and one follow today (follow 3 on customer
        // 1), read as "1|1".
        assertEquals("1|1", ((TextView) board.findViewById(R.id.tv_today_custom)).getText() + "|"
                + ((TextView) board.findViewById(R.id.tv_today_follow)).getText());
        // 广州 comes from customer 1; 佛山 belongs only to customer 6, which is not his.
        assertTrue(AppRun.shows(board, "广州") && !AppRun.shows(board, "佛山"));
        AppRun.click(board, R.id.rl_new_add);
        Activity added = AppRun.next(board);
        AppRun.waitFor(() -> AppRun.shows(added, "示例能源有限公司"));
        // Only customer 5 is listed as new: customer 6 is another's and customer 1 is excluded as
        // well.
        assertTrue(!AppRun.shows(added, "示例机电有限公司") && !AppRun.shows(added, "示例五金有限公司"));
        AppRun.click(board, R.id.rl_follow);
        Activity followed = AppRun.next(board);
        AppRun.waitFor(() -> AppRun.shows(followed, "示例机电有限公司"));
        AppRun.shown(followed, "本月新增跟进客户");
        // Customer 5 has no follow, so only customer 1 is in the followed list.
        assertTrue(!AppRun.shows(followed, "示例能源有限公司"));
    }

    /** Tile 246's filters: a rank (checkCustomerRank) and a region (checkRegion) narrow my list; One:136 finds a customer by a word of its name. */
    @Test
    public void myCustomersAreFilteredAndSearched() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        server.table("customers").add(AppRun.rec("customer_id", 5, "employee_id", 1, "enterprise_id", 1, "customer_name", "示例能源有限公司",
                "customer_rank", "A", "region", "深圳", "create_time", "2026-02-01 10:00:00"));
        server.table("customers").add(AppRun.rec("customer_id", 6, "employee_id", 1, "enterprise_id", 1, "customer_name", "示例五金有限公司",
                "customer_rank", "A", "region", "广州", "create_time", "2026-03-01 10:00:00"));
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.waitFor(() -> AppRun.shows(list, "示例机电有限公司"));
        // the rank popup is made once, with the ranks that the screen holds then: wait for their answer
        Field ranks = MyCustomListFragment.class.getDeclaredField("customType");
        ranks.setAccessible(true);
        // The list fragment sits in the activity's frame_body container.
        Object page = ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.frame_body);
        AppRun.await(() -> {
            try {
                // Yields null while the rank list is empty and the fragment once it holds entries.
                return ((List<?>) ranks.get(page)).isEmpty() ? null : page;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        AppRun.click(list, R.id.rl_type);
        // The popup window is found through the application's shadow and its entry is tapped
        // inside its content view.
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "A-战略客户");
        AppRun.waitFor(() -> !AppRun.shows(list, "示例机电有限公司"));
        // Customers 5 and 6 are rank A and stay; customer 1, rank B, is gone.
        assertTrue(AppRun.shows(list, "示例能源有限公司") && AppRun.shows(list, "示例五金有限公司"));
        AppRun.click(list, R.id.rl_region);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "广州");
        AppRun.waitFor(() -> !AppRun.shows(list, "示例能源有限公司"));
        // The filters combine: 广州 with rank A leaves customer 6 alone, since customer 5 is in 深圳
        // and customer 1, though in 广州, is rank B.
        assertTrue(AppRun.shows(list, "示例五金有限公司"));
        AppRun.click(list, R.id.rl_search);
        Activity search = AppRun.next(list);
        // Only 示例能源有限公司 holds the word 能源 in its name.
        AppRun.type(search, R.id.et_search, "能源");
        AppRun.waitFor(() -> AppRun.shows(search, "示例能源有限公司") && !AppRun.shows(search, "示例五金有限公司"));
    }

    /** One:287, the team's customers, and One:138, their sharing-out list: the time filter (当天) keeps those followed today. */
    @Test
    public void teamCustomersAreFilteredByFollowTime() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        server.table("customers").add(AppRun.rec("customer_id", 5, "employee_id", 1, "enterprise_id", 1, "customer_name", "示例能源有限公司",
                "customer_rank", "A", "region", "深圳", "create_time", "2026-02-01 10:00:00"));
        // Customer 5 gets a follow dated today; customer 1 has none.
        server.table("follows").add(AppRun.rec("follow_id", 1, "customer_id", 5, "employee_id", 1, "follow_time", LocalDate.now() + " 09:30:00", "follow_result", "回访"));
        AppRun.signIn("13900000001");
        Activity team = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 287));
        AppRun.waitFor(() -> AppRun.shows(team, "示例机电有限公司") && AppRun.shows(team, "示例能源有限公司"));
        AppRun.click(team, R.id.rl_time);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "当天");
        // 当天 drops customer 1, which has no follow today, and keeps customer 5.
        AppRun.waitFor(() -> !AppRun.shows(team, "示例机电有限公司"));
        assertTrue(AppRun.shows(team, "示例能源有限公司"));
        // The sharing-out list is opened as its own screen and filtered the same way, with the
        // same expected outcome.
        Activity share = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 138));
        AppRun.waitFor(() -> AppRun.shows(share, "示例机电有限公司"));
        AppRun.click(share, R.id.rl_time);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "当天");
        AppRun.waitFor(() -> !AppRun.shows(share, "示例机电有限公司") && AppRun.shows(share, "示例能源有限公司"));
    }

}
