/*
 * Drives the purchasing screens end to end under Robolectric against an in-process CrmServer whose
 * tables the tests seed and then read back. Each test signs in as a role by phone number, builds
 * or reaches a screen, and fills it through AppRun helpers and SalesJobsTest's shared helpers
 * (seed, goods, approver, popup, drawer). It then submits and checks the row the app wrote.
 * Approval flows switch the signed-in user from the buyer to the approver within one test, so the
 * order of sign-in, opening the screen and acting must be kept. Saved rows are read with get(0),
 * which assumes the table held no earlier row of that kind.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fentebex.customermanagement.module.activity.AddPurchaseActivity2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseComfirmActivity2;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Purchasing (jobs.md F): raising a purchase order, its approval and the buyer's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    /**
     * The server the app under test talks to; tests write fixture rows into its tables and read
     * back what the screens saved.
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

    /** F1 + F4: the buyer fills the new-purchase form (tile 274) and submits it; the boss agrees from its detail. */
    @Test
    public void purchaseIsRaisedAndApproved() throws Exception {
        // Seeds customer 7, project 4, warehouse 3, supplier 9 and goods 50 and 51, which the
        // form's pickers list by name.
        SalesJobsTest.seed(server);
        // Signs in as the buyer, the same number that later confirms, revokes and raises the other
        // purchase documents.
        AppRun.signIn("13900000004");
        Activity form = Robolectric.buildActivity(AddPurchaseActivity2.class, new Intent()).setup().get();
        // Lets the form finish its start-up loading before the first click.
        AppRun.idleFor(300);
        // Submitting the empty form must stop at the first missing field, the supplier, with a
        // toast asking to choose it first.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择供应商", AppRun.toast());
        AppRun.pick(form, R.id.rl_supplier_AddPurchas2, "示例电子元件厂", R.id.btn_choose);
        AppRun.pick(form, R.id.tv_store_AddPurchas, "一号仓", R.id.tv_choose_id);
        // One goods line of three routers at 120 each, so the purchase total is 3 × 120 = 360, as
        // checked after submitting.
        SalesJobsTest.goods(form, R.id.tv_select_goods_AddPurchas, "路由器", "3", "120");
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        // Opens the date picker and accepts its default with the confirm button.
        form.findViewById(R.id.rl_date_AddPurchas2).performClick();
        AppRun.choose("确定");
        AppRun.click(form.findViewById(R.id.rl_pay_way_AddPurchas2));
        SalesJobsTest.popup(form, "银行转账");

        form.findViewById(R.id.tv_confirm).performClick();
        // The form finishes only after a successful submission, so waiting for isFinishing is what
        // signals that the purchase row exists.
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> p = server.table("purchase").get(0);
        // Supplier 9 is the one picked by name from the seeded suppliers table.
        assertEquals("9", String.valueOf(p.get("supplier_id")));
        assertEquals(360.0, Double.parseDouble(String.valueOf(p.get("sum_money"))), 0.001);

        // Switches to the approver's number before opening the detail, so the detail offers that
        // user the agree action.
        AppRun.signIn("13900000001");
        // The detail is opened directly with the purchase_id of the saved row, cast to int because
        // the screen takes it as an int extra.
        Activity detail = Robolectric.buildActivity(PurchaseDetail2Activity.class,
                new Intent().putExtra("purchase_id", (int) p.get("purchase_id"))).setup().get();
        AppRun.shown(detail, "路由器");
        AppRun.tap(detail, "同意");
        // Agreeing opens an action screen; its commit button completes the approval and finishes
        // it.
        Activity action = AppRun.next(detail);
        action.findViewById(R.id.tv_commit).performClick();
        AppRun.waitFor(action::isFinishing);
        // Reads the same map fetched before approval, so the check relies on the server updating
        // the stored row in place; 2 is the approved status.
        assertEquals(2, p.get("status"));
    }

    /** F2 + F3: the purchase confirmation list (tile 279) opens an approved purchase; the buyer confirms it with a contract number. */
    @Test
    public void approvedPurchaseIsConfirmed() throws Exception {
        // A fixture purchase already at status 2, created and owned by employee 4, with one line
        // of three goods 50 at 120, the 360 total.
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 2, "payment_method", "2", "method_remarks", "银行转账",
                "create_time", "2026-12-15 09:00:00", "commodity_list", "[{\"commodity_id\":50,\"price\":120,\"sum\":3}]"));
        AppRun.signIn("13900000004");
        // The confirmation list opens without extras and must list the approved purchase by its
        // number.
        Activity list = Robolectric.buildActivity(PurchaseComfirmActivity2.class, new Intent()).setup().get();
        AppRun.shown(list, "CG202612150060");
        AppRun.tap(list, "CG202612150060");
        Activity detail = AppRun.next(list);
        AppRun.shown(detail, "银行转账");
        // The first confirm is made with the contract number empty; after the dialog's confirm the
        // app refuses with a toast asking for the contract number.
        detail.findViewById(R.id.tv_comfirm_PurchaseDetail2).performClick();
        AppRun.tap(AppRun.findText(AppRun.dialog(), "确定"));
        assertEquals("请填写合同编号", AppRun.toast());
        ((EditText) detail.findViewById(R.id.et_contract_PurchaseDetail2)).setText("HT-2026-060");
        detail.findViewById(R.id.tv_comfirm_PurchaseDetail2).performClick();
        AppRun.tap(AppRun.findText(AppRun.dialog(), "确定"));
        // Success shows only as a toast, so the wait polls until the success text appears.
        AppRun.waitFor(() -> "确认成功".equals(AppRun.toast()));
        Map<String, Object> p = server.table("purchase").get(0);
        // Confirmation moves the status from 2 to 4 and stores the typed contract number on the
        // purchase row.
        assertEquals(4, p.get("status"));
        assertEquals("HT-2026-060", p.get("purchase_contract"));
    }

    /** 采购管理 (One:291): its should-pay icon, tapped first, opens the payables (One:255). */
    @Test
    public void purchaseManagementOpensPayables() throws Exception {
        AppRun.signIn("13900000004");
        // Type 291 makes the one-stage host show purchase management; its should-pay icon starts
        // the payables screen, recognised by its title text.
        Activity manager = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 291)).setup().get();
        AppRun.click(manager, R.id.iv_should_pay);
        AppRun.shown(AppRun.next(manager), "应付账款");
    }

    /** F7: a purchase return ("+" 82, One:214): supplier, warehouse, its goods, dates and approver; the warehouse comes first. */
    @Test
    public void purchaseReturnIsRaised() throws Exception {
        // Seeds the suppliers, warehouses and goods that the return form's pickers list.
        SalesJobsTest.seed(server);
        AppRun.signIn("13900000004");
        // Type 214 opens the purchase return form inside the one-stage host.
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 214)).setup().get();
        AppRun.idleFor(200);
        // Adding goods before a warehouse is chosen is refused with a toast, so the warehouse must
        // be picked before the goods.
        AppRun.click(form.findViewById(R.id.ll_add_goods));
        assertEquals("请先选择仓库", AppRun.toast());
        // In this form the purchase-number row opens the supplier picker, where supplier 9 is
        // chosen by name.
        AppRun.pick(form, R.id.ll_select_purchase_num, "示例电子元件厂", R.id.btn_choose);
        AppRun.pick(form, R.id.rl_store, "一号仓", R.id.tv_choose_id);
        AppRun.pick(form, R.id.ll_add_goods, "路由器", R.id.iv_add);
        // The return date and the ship date are each set by opening their picker and accepting its
        // default.
        for (int id : new int[] {R.id.ll_select_return_date, R.id.ll_select_ship_date}) {
            form.findViewById(id).performClick();
            AppRun.choose("确定");
        }
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        form.findViewById(R.id.tv_commit_AddPurchaseReturnGoods).performClick();
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> r = server.table("purchase_return").get(0);
        assertEquals("9", String.valueOf(r.get("supplier_id")));
        // Store 3 is the seeded warehouse picked by name.
        assertEquals("3", String.valueOf(r.get("store_id")));
        // Only goods 50, the router, was added, so the saved list must carry its id.
        assertEquals(true, String.valueOf(r.get("commodity_list")).contains("\"commodity_id\":50"));
        // the purchase returns' list (One:213)
        AppRun.shown(AppRun.open(new Intent(form, OneStageNavigationActivity.class).putExtra("type", 213)), String.valueOf(r.get("purchase_return_number")));
    }

    /** F2: my purchases (tile 254, One:312) list the buyer's own; the detail revokes one still waiting and the list shows it revoked. */
    @Test
    public void initiatedPurchaseIsTrackedAndRevoked() throws Exception {
        // Two waiting purchases at status 0, numbers ending in their ids; 61 belongs to employee 4
        // and 62 to employee 2, so the buyer's own list must show 61 and not 62.
        for (int i = 61; i <= 62; i++) {
            server.table("purchase").add(AppRun.rec("purchase_id", i, "purchase_number", "CG2026121500" + i, "employee_id", i == 61 ? 4 : 2,
                    "create_id", i == 61 ? 4 : 2, "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 0,
                    "payment_method", "2", "method_remarks", "银行转账", "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        AppRun.signIn("13900000004");
        // With selectPurchase false, type 312 opens as the buyer's own list rather than as a
        // picker.
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 312).putExtra("selectPurchase", false)).setup().get();
        AppRun.shown(list, "采购单号：CG202612150061");
        assertFalse(AppRun.shows(list, "CG202612150062"));
        AppRun.tap(list, "采购单号：CG202612150061");
        Activity detail = AppRun.next(list);
        AppRun.shown(detail, "状态：审核中");
        // Revoking a waiting purchase updates the status text on the detail and sets status 3 on
        // the server row.
        AppRun.click(detail, R.id.tv_revoke);
        AppRun.shown(detail, "状态：已撤销");
        // Row 0 is purchase 61, the first one added.
        assertEquals(3, server.table("purchase").get(0).get("status"));
        // event 10021 reloads the list
        AppRun.shown(list, "已撤销");
    }

    /** F5: a purchase request ("+" 81, One:61): delivery date, supplier, warehouse, two goods lines at their prices, approver; saved after the confirmation. */
    @Test
    public void purchaseRequestIsRaised() throws Exception {
        // Seeds the supplier, warehouse and two goods the request form's pickers list.
        SalesJobsTest.seed(server);
        // Reaches the request form through the main screen's "+" drawer, signing in as the buyer
        // on the way.
        Activity form = SalesJobsTest.drawer("13900000004", "采购申请");
        AppRun.click(form, R.id.tv_date);
        AppRun.choose("确定");
        AppRun.pick(form, R.id.tv_supplier, "示例电子元件厂", R.id.btn_choose);
        AppRun.pick(form, R.id.tv_warehouse, "一号仓", R.id.tv_choose_id);
        SalesJobsTest.goods(form, R.id.rl_bottom, "路由器", "1", "120");
        // The second goods line; with the first it gives 1 × 120 + 2 × 100 = 320, the expected
        // total.
        SalesJobsTest.goods(form, R.id.rl_bottom, "交换机", "2", "100");
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        AppRun.click(form, R.id.tv_commit_AddPurchase);
        // Submitting asks for confirmation; only the save choice writes the row and finishes the
        // form.
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> p = server.table("purchase_request").get(0);
        assertEquals("9", String.valueOf(p.get("supplier_id")));
        assertEquals("3", String.valueOf(p.get("store_id")));
        assertEquals(320.0, Double.parseDouble(String.valueOf(p.get("sum_money"))), 0.001);
        // The delivery date accepted at its default must be saved as a non-empty value.
        assertFalse(String.valueOf(p.get("delivery_date")).isEmpty());
        assertTrue(String.valueOf(p.get("commodity_list")).contains("\"commodity_id\":50"));
        assertTrue(String.valueOf(p.get("commodity_list")).contains("\"commodity_id\":51"));
    }

    /**
     * F6: a purchase contract ("+" 83, One:62): a purchase fills the terms; payment way 4 pays its share of the purchase's total up
     * front; the company's party is picked, the supplier's is added in the party list (One:63, its form One:65) and picked.
     */
    @Test
    public void purchaseContractIsSaved() throws Exception {
        // Only supplier 9 is seeded here, because the contract form picks an existing purchase
        // rather than goods.
        server.table("suppliers").add(AppRun.rec("supplier_id", 9, "enterprise_id", 1, "supplier_name", "示例电子元件厂"));
        // An approved purchase with a total of 360, carrying the delivery and shipping terms the
        // contract form takes over.
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 2, "create_time", "2026-12-15 09:00:00", "commodity_list", "[]",
                "delivery_date", "2026-12-20", "delivery_address", "示例路1号", "shipping_type", "公路", "express", "顺丰", "shipping_cost", "乙方承担", "period", "壹"));
        // A duty row tied to neither a customer nor a supplier (both -1); picking it by its bank
        // for the company's party makes its name the saved j_name.
        server.table("duties").add(AppRun.rec("duty_id", 1, "enterprise_id", 1, "customer_id", -1, "supplier_id", -1, "name", "示例科技", "bank", "招商银行"));
        Activity form = SalesJobsTest.drawer("13900000004", "采购合同");
        // The purchase is picked by its number, and its terms fill the form.
        AppRun.pick(form, R.id.iv_add, "CG202612150060", R.id.btn_choose);
        AppRun.click(form, R.id.tv_payway_and_invoice);
        Activity terms = AppRun.next(form);
        // The advance ratio is entered as 30 in a dialog; 30 percent of the 360 total gives the
        // 108 check_money asserted below.
        AppRun.tap(terms, "签约预付比例");
        ((EditText) AppRun.shown(AppRun.dialog(), R.id.et_name)).setText("30");
        AppRun.click(AppRun.shown(AppRun.dialog(), R.id.bt_commit));
        // Returns from the terms screen to the form before continuing.
        AppRun.done(form, terms);
        AppRun.click(form, R.id.tv_j_msg);
        AppRun.pick(form, "招商银行");
        // No party exists yet for the supplier's side, so the party list is opened and a new party
        // is added from it.
        AppRun.click(form, R.id.tv_y_msg);
        Activity parties = AppRun.next(form);
        AppRun.click(parties, R.id.iv_title_add);
        Activity party = AppRun.next(parties);
        // Values in the same order as the ids below, so each pass types fields[i] into ids[i].
        String[] fields = {"王经理", "91440000000000000X", "建设银行", "6217000000000000", "示例工业区2号", "020-12345678", "020-12345679"};
        int[] ids = {R.id.et_sign, R.id.et_tax_num, R.id.et_bank, R.id.et_bank_account, R.id.et_address, R.id.et_phone, R.id.et_fax};
        for (int i = 0; i < ids.length; i++) AppRun.type(party, ids[i], fields[i]);
        AppRun.click(party, R.id.tv_save);
        AppRun.choose("保存");
        // After saving, the party list is back on top and lists the new party by its bank, which
        // is then tapped to pick it.
        AppRun.done(parties, party);
        AppRun.tap(parties, "建设银行");
        AppRun.done(form, parties);
        AppRun.click(form, R.id.tv_y_date);
        AppRun.choose("确定");
        AppRun.click(form, R.id.tv_save);
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> k = server.table("purchase_contract").get(0);
        assertEquals("60", String.valueOf(k.get("purchase_id")));
        // Payment way 4 is stored as the string "4" and compared as stored.
        assertEquals("4", k.get("payment_method"));
        assertEquals(108.0, Double.parseDouble(String.valueOf(k.get("check_money"))), 0.001);
        assertEquals("建设银行", k.get("y_bank"));
        assertEquals("示例科技", k.get("j_name"));
        // y_name is the supplier's name, although none of the typed party fields holds a name.
        assertEquals("示例电子元件厂", k.get("y_name"));
        // the purchase contracts' list (One:187)
        AppRun.shown(AppRun.open(new Intent(form, OneStageNavigationActivity.class).putExtra("type", 187)), "刘洋");
    }
}
