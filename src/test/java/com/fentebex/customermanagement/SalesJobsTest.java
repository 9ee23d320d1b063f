/*
 * Holds the sales tests and the helpers that both the sales and the purchase job tests share, run
 * under Robolectric against an in-process CrmServer. seed writes the picker data the forms list,
 * and goods, approver and popup drive the goods picker, approver picker and bottom popups that
 * several forms reuse. drawer reaches a form through the main screen's "+" entry. Each test signs
 * in by phone number, fills a form in the order its validation demands, and waits for the form to
 * finish. It then reads the saved row with get(0) and compares ids, totals and statuses. Approval
 * flows switch users mid-test, from the rep who raises a sale to the approver.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.AddSaleActivity2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.module.activity.WaitToDoActivity;

import crmserver.CrmServer;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sales (jobs.md E): raising a sales order, its approval, the list and the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SalesJobsTest {

    /**
     * The server the app under test talks to; tests seed its tables and read back what the screens
     * saved.
     */
    private CrmServer server;

    /**
     * Runs before each test, so every test reaches the server through AppRun before seeding or
     * reading it.
     */
    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** Taps text in the popup shown last over the activity (XPopup lists sit on top of the window's content). */
    static void popup(Activity activity, String text) throws InterruptedException {
        // The decor view's last child is the window content added most recently, which is where
        // the popup list sits, so the text is looked up there and not in the activity's own
        // content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        AppRun.tap(decor.getChildAt(decor.getChildCount() - 1), text);
        // Gives the popup's click time to be handled before the caller continues.
        AppRun.idleFor(100);
    }

    /** What the forms' pickers list: the rep's customer and project, a warehouse, a supplier and two goods. */
    static void seed(CrmServer server) {
        // Customer 7 and project 4 belong to employee 2, and project 4 to customer 7; store 3,
        // supplier 9 and goods 50 and 51 complete the data, all in enterprise 1.
        server.table("customers").add(AppRun.rec("customer_id", 7, "enterprise_id", 1, "customer_name", "示例客户", "employee_id", 2));
        server.table("projects").add(AppRun.rec("project_id", 4, "enterprise_id", 1, "project_name", "机房改造", "employee_id", 2, "customer_id", 7));
        server.table("stores").add(AppRun.rec("store_id", 3, "enterprise_id", 1, "store_name", "一号仓", "employee_id", 6));
        server.table("suppliers").add(AppRun.rec("supplier_id", 9, "enterprise_id", 1, "supplier_name", "示例电子元件厂"));
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "commodity_spec", "R1", "basic_unit", "台"));
        server.table("commodities").add(AppRun.rec("commodity_id", 51, "enterprise_id", 1, "commodity_name", "交换机", "commodity_spec", "S1", "basic_unit", "台"));
    }

    /** Picks goods in the goods picker (One:180) that the form's view opens: each row's "+" with its quantity and price, then 确定. */
    static void goods(Activity form, int id, String... nameNumberPrice) throws InterruptedException {
        // The arguments come as triples of name, quantity and price, so ("路由器", "3", "120") runs
        // the loop once; an incomplete triple fails with an index error.
        AppRun.click(form, id);
        Activity picker = AppRun.next(form);
        for (int i = 0; i < nameNumberPrice.length; i += 3) {
            // Taps the "+" of the row showing the name, which opens the quantity and price window.
            AppRun.tap(picker, nameNumberPrice[i], R.id.iv_add);
            // the window fills its fields 300 ms after it shows
            AppRun.idleFor(400);
            ViewGroup decor = (ViewGroup) picker.getWindow().getDecorView();
            // The quantity and price window is the picker's topmost decor child, found the same
            // way popup finds its list.
            View window = decor.getChildAt(decor.getChildCount() - 1);
            // a lone "." is no price: the window stays open
            ((TextView) AppRun.shown(window, R.id.et_money)).setText(".");
            // Confirming with the lone "." checks that the window rejects it and stays open, so
            // the fields looked up next still belong to the same window.
            AppRun.click(AppRun.shown(window, R.id.tv_confirm));
            ((TextView) AppRun.shown(window, R.id.et_num)).setText(nameNumberPrice[i + 1]);
            ((TextView) AppRun.shown(window, R.id.et_money)).setText(nameNumberPrice[i + 2]);
            // Confirms the real quantity and price for this goods line.
            AppRun.click(AppRun.shown(window, R.id.tv_confirm));
        }
        // The picker's own confirm hands the picked lines back, then control returns to the form.
        AppRun.click(picker, R.id.tv_comfirm);
        AppRun.done(form, picker);
    }

    /** Picks the person of the department in the approver picker that the form's view opens. */
    static void approver(Activity form, int id) throws InterruptedException {
        // Opens the approver picker from the given view; the department and the person are picked
        // by text, and the confirm button's text contains a space.
        AppRun.click(form, id);
        AppRun.pick(form, "总经办", "张伟", "确 定");
    }

    /** E1 + E2 approval: the sales rep fills the new-sale form (tile 273) and submits it; the boss agrees from its detail. */
    @Test
    public void saleIsRaisedAndApproved() throws Exception {
        // Seeds the shared data first; customer 8 and its project 5 are added beside it so a
        // project of another customer can be picked before switching customers.
        seed(server);
        server.table("customers").add(AppRun.rec("customer_id", 8, "enterprise_id", 1, "customer_name", "第二客户", "employee_id", 2));
        server.table("projects").add(AppRun.rec("project_id", 5, "enterprise_id", 1, "project_name", "网络升级", "employee_id", 2, "customer_id", 8));
        AppRun.signIn("13900000002");
        Activity form = Robolectric.buildActivity(AddSaleActivity2.class, new Intent()).setup().get();
        // Lets the form finish its start-up loading before the first click.
        AppRun.idleFor(300);
        // The empty form is refused at its first check with a toast asking to choose the customer
        // first.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择客户", AppRun.toast());

        // a customer changed after its project was picked drops that project
        AppRun.click(form, R.id.rl_custom_AddSale2);
        AppRun.pick(form, "第二客户");
        AppRun.click(form, R.id.rl_project_AddSale2);
        AppRun.pick(form, "网络升级");
        AppRun.click(form, R.id.rl_custom_AddSale2);
        // Switching to customer 7 must clear project 5; the later submit proves it with the toast
        // asking for a related project.
        AppRun.pick(form, "示例客户");
        AppRun.pick(form, R.id.tv_store_AddSale2, "一号仓", R.id.tv_choose_id);
        // Two routers at 150 make 300 for this line.
        goods(form, R.id.tv_select_goods_AddSale2, "路由器", "2", "150");
        // the goods picker opened again keeps what was picked and adds to it
        goods(form, R.id.tv_select_goods_AddSale2, "交换机", "1", "100");
        // Adds the approver before the date and payment way; the project is still missing at this
        // point.
        approver(form, R.id.iv_add_approval);
        form.findViewById(R.id.rl_date_AddSale2).performClick();
        AppRun.choose("确定");
        // The pay-way row opens a bottom popup, in which bank transfer is tapped.
        form.findViewById(R.id.rl_pay_way_AddSale2).performClick();
        popup(form, "银行转账");
        // With everything filled but the project, the submit is refused with the related-project
        // toast.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择关联项目", AppRun.toast());
        AppRun.click(form, R.id.rl_project_AddSale2);
        // Project 4 belongs to customer 7, the customer now chosen.
        AppRun.pick(form, "机房改造");

        form.findViewById(R.id.tv_confirm).performClick();
        AppRun.waitFor(form::isFinishing);
        // The form ends with result code 327, the same number the sales list screen uses as its
        // type in the next test.
        assertEquals(327, shadowOf(form).getResultCode());
        List<Map<String, Object>> sales = server.table("sale");
        assertEquals(1, sales.size());
        Map<String, Object> sale = sales.get(0);
        assertEquals("7", String.valueOf(sale.get("customer_id")));
        assertEquals("4", String.valueOf(sale.get("project_id")));
        // 2 × 150 + 1 × 100 = 400, which shows that reopening the picker added a line instead of
        // replacing the first.
        assertEquals(400.0, Double.parseDouble(String.valueOf(sale.get("sum_money"))), 0.001);
        // A new sale waits at status 0 until it is approved.
        assertEquals(0, sale.get("status"));

        // Switches to the approver's number before opening the detail.
        AppRun.signIn("13900000001");
        Activity detail = Robolectric.buildActivity(SaleDetail2Activity.class,
                new Intent().putExtra("sale_id", (int) sale.get("sale_id"))).setup().get();
        // The detail fills in after loading, so the test waits for the under-review status text
        // before tapping agree.
        AppRun.waitFor(() -> AppRun.shows(detail, "状态：审核中"));
        AppRun.tap(detail, "同意");
        Activity action = AppRun.next(detail);
        action.findViewById(R.id.tv_commit).performClick();
        AppRun.waitFor(action::isFinishing);
        // The same map fetched before approval, expected to be updated in place to status 2.
        assertEquals(2, sale.get("status"));
    }

    /** E2: the rep's sales list (tile 255) shows an approved sale awaiting confirmation; its row confirms it. */
    @Test
    public void approvedSaleIsConfirmedFromTheList() throws Exception {
        // A fixture sale of employee 2, already at status 2, with two goods 50 at 150 for a total
        // of 300.
        server.table("sale").add(AppRun.rec("sale_id", 80, "sale_number", "XS202612150080", "employee_id", 2, "create_id", 2, "enterprise_id", 1,
                "customer_id", 7, "sum_money", "300", "sum_amount", "2", "status", 2, "payment_method", "2", "method_remarks", "银行转账",
                "create_time", "2026-12-15 09:00:00", "commodity_list", "[{\"commodity_id\":50,\"price\":150,\"sum\":2}]"));
        AppRun.signIn("13900000002");
        // Type 327 opens the rep's sales list inside the one-stage host.
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class,
                new Intent().putExtra("type", 327)).setup().get();
        AppRun.waitFor(() -> AppRun.shows(list, "XS202612150080"));
        // A sale at status 2 carries the awaiting-confirmation label in the list.
        assertTrue(AppRun.shows(list, "待确认"));
        AppRun.tap(list, "XS202612150080");
        Activity confirm = AppRun.next(list);
        AppRun.waitFor(() -> AppRun.shows(confirm, "银行转账"));
        // The confirm screen also offers cancel; the test only checks that it is shown.
        AppRun.shown(confirm, "取消");
        confirm.findViewById(R.id.tv_comfirm_SaleDetailConfirm).performClick();
        AppRun.waitFor(() -> "确认成功".equals(AppRun.toast()));
        // Confirming from the row's screen moves the sale from status 2 to 4.
        assertEquals(4, server.table("sale").get(0).get("status"));
    }

    /** E6: a sales return ("+" 85, One:217): customer, warehouse, returned goods, dates and approver; the customer comes first. */
    @Test
    public void saleReturnIsRaised() throws Exception {
        seed(server);
        AppRun.signIn("13900000002");
        // Type 217 opens the sales return form inside the one-stage host.
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 217)).setup().get();
        // Submitting with nothing chosen is refused with a request for the customer, so here the
        // customer is the first check.
        AppRun.click(form, R.id.tv_commit_AddPurchaseReturnGoods);
        assertEquals("请选择客户", AppRun.toast());
        // In the sales return form this row opens the customer picker.
        AppRun.click(form, R.id.ll_select_purchase_num);
        AppRun.pick(form, "示例客户");
        AppRun.pick(form, R.id.rl_store, "一号仓", R.id.tv_choose_id);
        AppRun.pick(form, R.id.ll_add_goods, "路由器", R.id.iv_add);
        for (int id : new int[] {R.id.ll_select_return_date, R.id.ll_select_ship_date}) {
            form.findViewById(id).performClick();
            AppRun.choose("确定");
        }
        approver(form, R.id.iv_add_approval);
        AppRun.click(form, R.id.tv_commit_AddPurchaseReturnGoods);
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> r = server.table("sale_return").get(0);
        assertEquals("7", String.valueOf(r.get("customer_id")));
        // Only router 50 was added, so the saved list must carry its id.
        assertTrue(String.valueOf(r.get("commodity_list")).contains("\"commodity_id\":50"));
        // the sales returns' list (One:216)
        AppRun.shown(AppRun.open(new Intent(form, OneStageNavigationActivity.class).putExtra("type", 216)), String.valueOf(r.get("sale_return_number")));
    }

    /** E3: the to-dos (tile 295) count the rep's agreed sales awaiting confirmation; 销售确认 lists them. */
    @Test
    public void pendingSaleConfirmationsAreCountedAndListed() throws Exception {
        // Sales 81 and 82 are at status 2 and 83 at status 4, all of employee 2, so the to-do
        // count is 2: only agreed sales not yet confirmed are counted.
        for (int i = 81; i <= 83; i++) {
            server.table("sale").add(AppRun.rec("sale_id", i, "sale_number", "XS2026121500" + i, "employee_id", 2, "create_id", 2, "enterprise_id", 1,
                    "customer_id", 7, "sum_money", "300", "status", i == 83 ? 4 : 2, "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        AppRun.signIn("13900000002");
        // menu_id 295 selects the to-do screen's entries for this tile.
        Activity todo = Robolectric.buildActivity(WaitToDoActivity.class, new Intent().putExtra("menu_id", 295)).setup().get();
        AppRun.shown(todo, "销售确认");
        // The count badge holds the number as text.
        assertEquals("2", ((TextView) todo.findViewById(R.id.tv_num)).getText().toString());
        AppRun.tap(todo, "销售确认");
        Activity list = AppRun.next(todo);
        // Both status-2 sales must be listed; sale 83 is not checked.
        AppRun.shown(list, "XS202612150082");
        assertTrue(AppRun.shows(list, "XS202612150081"));
    }

    /** Opens the "+" drawer of the main screen and its entry with the text, as a finger does; answers the screen it opens. */
    static Activity drawer(String phone, String entry) throws Exception {
        // The Intent returned by signIn becomes the main screen's launch intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.signIn(phone)).setup().get();
        AppRun.click(main.findViewById(R.id.iv_add));
        // The entry must be both found and shown before it is tapped, because it becomes visible
        // only after the "+" click opens the drawer.
        AppRun.waitFor(() -> AppRun.findText(main, entry) != null && AppRun.findText(main, entry).isShown());
        AppRun.tap(AppRun.findText(main, entry));
        // Returns the screen that the tapped entry started.
        return AppRun.next(main);
    }

    /** E4: a sales slip ("+" 84, One:66): customer, project, warehouse, two goods priced, approver; saved after the confirmation. */
    @Test
    public void salesSlipIsRaised() throws Exception {
        seed(server);
        // Reaches the sales slip form through the "+" drawer, signed in as the rep.
        Activity form = drawer("13900000002", "销售单");
        // Submitting the empty form is refused with the choose-customer toast.
        AppRun.click(form, R.id.tv_commit_AddSalesSlip);
        assertEquals("请选择客户", AppRun.toast());
        AppRun.click(form, R.id.tv_custom);
        AppRun.pick(form, "示例客户");
        AppRun.click(form, R.id.tv_project);
        AppRun.pick(form, "机房改造");
        AppRun.pick(form, R.id.tv_warehouse, "一号仓", R.id.tv_choose_id);
        // Each goods pick adds a row to the slip's goods list in the order picked.
        AppRun.pick(form, R.id.rl_bottom, "路由器", R.id.iv_add);
        AppRun.pick(form, R.id.rl_bottom, "交换机", R.id.iv_add);
        approver(form, R.id.iv_add_approval);
        // On this form, prices and quantities are typed into the list rows rather than in the
        // picker; row 0 is the router and row 1 the switch.
        RecyclerView goodsList = form.findViewById(R.id.recycler_view_goods);
        // Price and quantity per row: 150 × 2 + 100 × 1 = 400, the expected slip total.
        String[][] lines = {{"150", "2"}, {"100", "1"}};
        for (int i = 0; i < 2; i++) {
            ((TextView) goodsList.getChildAt(i).findViewById(R.id.et_price)).setText(lines[i][0]);
            ((TextView) goodsList.getChildAt(i).findViewById(R.id.et_number)).setText(lines[i][1]);
        }
        AppRun.click(form, R.id.tv_commit_AddSalesSlip);
        // Submitting asks for confirmation; only the save choice writes the slip and finishes the
        // form.
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> slip = server.table("sale_slip").get(0);
        assertEquals("7", String.valueOf(slip.get("customer_id")));
        assertEquals("4", String.valueOf(slip.get("project_id")));
        assertEquals(400.0, Double.parseDouble(String.valueOf(slip.get("sum_money"))), 0.001);
        assertTrue(String.valueOf(slip.get("commodity_list")).contains("\"commodity_id\":50"));
        assertTrue(String.valueOf(slip.get("commodity_list")).contains("\"commodity_id\":51"));
        // the old sales list (One:190)
        AppRun.shown(AppRun.open(new Intent(form, OneStageNavigationActivity.class).putExtra("type", 190)), "示例客户");
    }

    /** E5: a sales contract ("+" 86, One:67): an approved sale fills the delivery and payment terms, both parties and the date are picked. */
    @Test
    public void salesContractIsSaved() throws Exception {
        // Only customer 7 is seeded, since the contract form picks an existing sale slip rather
        // than goods.
        server.table("customers").add(AppRun.rec("customer_id", 7, "enterprise_id", 1, "customer_name", "示例客户", "employee_id", 2));
        // An approved sale slip with a total of 300 whose delivery and payment terms the contract
        // takes over, including a 30 percent advance of 90.
        server.table("sale_slip").add(AppRun.rec("sale_id", 80, "enterprise_id", 1, "employee_id", 2, "create_id", 2, "customer_id", 7, "sum_money", "300",
                "status", 2, "create_date", "2026-12-15", "commodity_list", "[{\"commodity_id\":50,\"price\":150,\"number\":2}]",
                "delivery_date", "2026-12-20", "delivery_address", "示例路1号", "delivery_employee_name", "李四", "delivery_employee_phone", "13800000000",
                "shipping_type", "公路", "express", "顺丰", "shipping_cost", "甲方承担", "check_proportion", "30", "check_money", "90", "full_payment_day", "30"));
        // Duty 1 is tied to customer 7 and duty 2 to neither, so picking by bank chooses the
        // customer's party on one side and the company's on the other, which the saved j_bank and
        // y_name confirm.
        server.table("duties").add(AppRun.rec("duty_id", 1, "enterprise_id", 1, "customer_id", 7, "supplier_id", -1, "name", "示例客户", "bank", "工商银行"));
        server.table("duties").add(AppRun.rec("duty_id", 2, "enterprise_id", 1, "customer_id", -1, "supplier_id", -1, "name", "示例科技", "bank", "招商银行"));
        Activity form = drawer("13900000002", "销售合同");
        // Saving before a sale list is picked is refused with a toast asking for one.
        AppRun.click(form, R.id.tv_save);
        assertEquals("请选择销售清单", AppRun.toast());
        // Picks the slip by its number as shown in the picker.
        AppRun.pick(form, R.id.iv_add, "XS202612150080", R.id.btn_choose);
        AppRun.click(form, R.id.tv_j_msg);
        AppRun.pick(form, "工商银行");
        AppRun.click(form, R.id.tv_y_msg);
        AppRun.pick(form, "招商银行");
        AppRun.click(form, R.id.tv_y_date);
        AppRun.choose("确定");
        // delivery next year
        AppRun.click(form, R.id.tv_date);
        // Sets the date picker's first wheel to next year; the check below compares the first four
        // characters of the saved delivery date with that year.
        AppRun.wheel(0, LocalDate.now().getYear() + 1);
        AppRun.choose("确定");
        AppRun.click(form, R.id.tv_save);
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> k = server.table("sale_contract").get(0);
        assertEquals("80", String.valueOf(k.get("sale_id")));
        // The delivery address is taken over from the slip unchanged.
        assertEquals("示例路1号", k.get("delivery_address"));
        assertEquals(String.valueOf(LocalDate.now().getYear() + 1), String.valueOf(k.get("delivery_date")).substring(0, 4));
        assertEquals("工商银行", k.get("j_bank"));
        assertEquals("示例科技", k.get("y_name"));
        // the sales contracts' list (One:193)
        AppRun.shown(AppRun.open(new Intent(form, OneStageNavigationActivity.class).putExtra("type", 193).putExtra("mEnterprise_id", 1)), "示例客户");
    }
}
