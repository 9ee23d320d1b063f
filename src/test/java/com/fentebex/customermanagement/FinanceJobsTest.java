/*
 * Robolectric tests that walk the finance screens of the app against the in-memory CrmServer,
 * covering payment requests, receipts, payables, receivables, cost and other applications, and
 * expense claims. Each test seeds server tables with rows built by AppRun.rec, signs in as one
 * employee, drives the screens through clicks and typing, and checks the rows the server then
 * holds. Several tests switch to the boss account part-way to approve what was filed, either
 * directly or through waitingForBoss. The drag helper fakes a finger drag so approver rows can be
 * reordered. tearDown clears the image property that reimbursementIsSubmitted sets for the photo
 * picker.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.model.AddReceiptBean;
import com.fentebex.customermanagement.module.activity.AccountsPayableActivity2;
import com.fentebex.customermanagement.module.activity.BaoxiaoManageVpActivity;
import com.fentebex.customermanagement.module.activity.InComeListActivityVp;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.module.activity.PaymentListActivityVp;
import com.fentebex.customermanagement.module.activity.ReceivableActivity2;
import com.fentebex.customermanagement.module.activity.ReimburseSummaryVpActivity;

import crmserver.CrmServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Payments, receipts and reimbursements (jobs.md I). */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * Refreshed before every test, so rows seeded or written by one test are read back only by
     * that test through server.table.
     */
    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        // Assertions in each test read this server's tables directly, so the screens and the
        // checks must share this one instance.
        server = AppRun.server();
    }

    /** I5: the receipts screen (tile 259) records money received on a confirmed sale, capped at what is still owed. */
    @Test
    public void receiptIsRecordedAgainstASale() throws Exception {
        // Confirmed sale (status 4) owing 300 to customer 7; its sale_id 80 is what the receipt
        // must point at through detailed_id.
        server.table("sale").add(AppRun.rec("sale_id", 80, "sale_number", "XS202612150080", "employee_id", 2, "create_id", 2, "enterprise_id", 1,
                "customer_id", 7, "sum_money", "300", "status", 4, "method_remarks", "银行转账", "create_time", "2026-12-15 09:00:00"));
        // Signed in as the finance account used for receipts and payouts.
        AppRun.signIn("13900000005");
        Activity receipts = Robolectric.buildActivity(InComeListActivityVp.class, new Intent()).setup().get();
        receipts.findViewById(R.id.iv_title_add).performClick();
        Activity form = AppRun.next(receipts);
        // Committing before any sale is chosen must be refused with the choose-a-sale toast and
        // must not finish the form.
        form.findViewById(R.id.tv_commit_AddReceipt2).performClick();
        assertEquals("请选择销售单", AppRun.toast());
        form.findViewById(R.id.rl_choose_payment).performClick();
        Activity picker = AppRun.next(form);
        // The picker loads its list asynchronously, so the test polls until the sale number is on
        // screen before tapping it.
        AppRun.waitFor(() -> AppRun.shows(picker, "XS202612150080"));
        AppRun.tap(picker, "XS202612150080");
        AppRun.done(form, picker);
        EditText money = form.findViewById(R.id.et_money_AddReceipt2);
        money.setText("500");
        // Typing 500 against a sale worth 300 is cut back to 300, because a receipt cannot exceed
        // what the sale still owes.
        assertEquals(300.0, Double.parseDouble(money.getText().toString()), 0.001);
        money.setText("120");
        ((EditText) form.findViewById(R.id.et_payway_AddReceipt2)).setText("银行转账");
        form.findViewById(R.id.cb_yingshou_AddReceipt2).performClick();
        // The short idle gives the request time to go out before the test polls for the form to
        // close.
        form.findViewById(R.id.tv_commit_AddReceipt2).performClick();
        AppRun.idleFor(500);
        AppRun.waitFor(form::isFinishing);
        // Only one receipt is written, so the first row is the new one: it links to sale 80 and
        // carries the 120 typed after the cap check.
        Map<String, Object> r = server.table("receipts").get(0);
        assertEquals("80", String.valueOf(r.get("detailed_id")));
        assertEquals(120.0, Double.parseDouble(String.valueOf(r.get("money"))), 0.001);
        // the customer's sales still owed (One:281): the one ticked is handed back to the receipt
        Activity owed = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 281)
                .putExtra("customer_id", 7).putExtra("customer_name", "示例客户")).setup().get();
        // Sale 80 still owes 180 after the 120 receipt, so it stays on customer 7's list of unpaid
        // sales.
        AppRun.shown(owed, "XS202612150080");
        AppRun.click(owed, R.id.ll_cb_PaymentIncomplete);
        AppRun.click(owed, R.id.tv_commit_PaymentIncomplete);
        // The chosen sale comes back to the caller as a serialized AddReceiptBean in the result
        // intent, not as a plain number.
        AddReceiptBean chosen = (AddReceiptBean) shadowOf(owed).getResultIntent().getSerializableExtra("AddReceiptBean");
        assertEquals("XS202612150080", chosen.list.get(0).number);
    }

    /** I1 + I2: a payment request (tile 253) against an approved purchase, picked from its list; the boss agrees (tile 257) and pays it. */
    @Test
    public void paymentIsRequestedApprovedAndPaid() throws Exception {
        // Approved purchase worth 360 with one line of 3 items at 120; it is the order the payment
        // ends up against.
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 4, "payment_method", "2", "method_remarks", "银行转账",
                "create_time", "2026-12-15 09:00:00", "commodity_list", "[{\"commodity_id\":50,\"price\":120,\"sum\":3}]"));
        // Second approved purchase worth 500 and with no lines, picked first so the amount can be
        // typed before the switch.
        server.table("purchase").add(AppRun.rec("purchase_id", 61, "purchase_number", "CG202612150061", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "sum_money", "500", "status", 4, "payment_method", "2", "method_remarks", "银行转账",
                "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        AppRun.signIn("13900000004");
        // Type 323 opens the payment request list, whose add button leads to the request form.
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 323)).setup().get();
        list.findViewById(R.id.iv_title_add).performClick();
        Activity form = AppRun.next(list);
        form.findViewById(R.id.rl_choose_payment).performClick();
        AppRun.pick(form, "CG202612150061");
        EditText amount = form.findViewById(R.id.et_pay_money_AddPaymentActivity2);
        // 400 is within purchase 61's 500, so it stands until the order is changed.
        amount.setText("400");
        // another order, with less to pay than the amount typed: the amount comes down to it
        form.findViewById(R.id.rl_choose_payment).performClick();
        Activity picker = AppRun.next(form);
        AppRun.waitFor(() -> AppRun.shows(picker, "CG202612150060"));
        AppRun.tap(picker, "CG202612150060");
        AppRun.done(form, picker);
        // On switching to purchase 60, the typed 400 exceeds its 360, so the field is rewritten to
        // 360.
        assertEquals(360.0, Double.parseDouble(amount.getText().toString()), 0.001);
        amount.setText("200");
        form.findViewById(R.id.tv_commit_AddPaymentActivity2).performClick();
        // With amount and order set but no approver, the submit is refused with the
        // choose-an-approver toast.
        assertEquals("请选择审批人", AppRun.toast());
        // Adds the approver through the shared helper from SalesJobsTest before submitting again.
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        form.findViewById(R.id.tv_commit_AddPaymentActivity2).performClick();
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> p = server.table("payment").get(0);
        // The stored request points at purchase 60, the last one picked, with the 200 typed after
        // the cap.
        assertEquals("60", String.valueOf(p.get("detailed_id")));
        assertEquals(200.0, Double.parseDouble(String.valueOf(p.get("money"))), 0.001);

        // Signs in as the boss, who approves on the request's detail screen opened by its
        // payment_id.
        AppRun.signIn("13900000001");
        Activity detail = Robolectric.buildActivity(PaymentDeailActivity2.class, new Intent().putExtra("payment_id", (int) p.get("payment_id"))).setup().get();
        AppRun.tap(detail, "同意");
        Activity decide = AppRun.next(detail);
        AppRun.click(decide.findViewById(R.id.tv_commit));
        AppRun.waitFor(decide::isFinishing);
        // Status 2 is the agreed state; the map is the live server row, so the approval is read
        // from it directly.
        assertEquals(2, p.get("status"));
        Activity payments = Robolectric.buildActivity(PaymentListActivityVp.class, new Intent()).setup().get();
        AppRun.tap(payments, "CG202612150060");
        Activity toPay = AppRun.next(payments);
        // The confirm-payment button is only checked once it is shown, since the detail fills in
        // after loading.
        AppRun.waitFor(() -> toPay.findViewById(R.id.tv_comfirt_PaymentDeail2).isShown());
        AppRun.click(toPay.findViewById(R.id.tv_comfirt_PaymentDeail2));
        Activity pay = AppRun.next(toPay);
        // the day picked for the payment is the day it is booked as paid
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        AppRun.click(pay, R.id.rl_pay_date);
        // The wheel value is the day before today, or 2 on the first of the month, so it never
        // equals today's day number and a booked today's date would not pass by chance.
        AppRun.wheel(2, day == 1 ? 2 : day - 1);
        AppRun.choose("确定");
        // The date text is read before confirming so it can be compared with the stored pay_time.
        String paidOn = ((TextView) pay.findViewById(R.id.tv_date)).getText().toString();
        AppRun.click(pay.findViewById(R.id.tv_confirm_pay));
        // Paying sets confirm_payment on the same row and stores the picked date as pay_time.
        AppRun.waitFor(() -> Boolean.TRUE.equals(p.get("confirm_payment")));
        AppRun.waitFor(() -> paidOn.equals(p.get("pay_time")));
        // the agreed payment requests (One:259): ten fill a page and a pull up brings the eleventh
        for (int i = 0; i < 10; i++) {
            // Ten more agreed requests join the one just agreed, so eleven rows match and the list
            // needs a second page.
            server.table("payment").add(AppRun.rec("detailed_id", 61, "money", 10, "status", 2, "employee_id", 4, "enterprise_id", 1, "create_time", "2026-12-15 11:00:00"));
        }
        Activity agreed = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 259).putExtra("status", 2)).setup().get();
        RecyclerView rows = agreed.findViewById(R.id.rv);
        // Eleven agreed rows fill a ten-row page plus one, so pulling up the list must load the
        // eleventh.
        GoodsJobsTest.pullForEleventh(rows, agreed.findViewById(R.id.rf));
    }

    /** I9: an expense claim (tile 263, One:325): one cost with its receipt photo (One:334), then the approver; submitted with the photo uploaded. */
    @Test
    public void reimbursementIsSubmitted() throws Exception {
        // A 40 by 30 blank PNG on disk stands as the receipt photo returned to the cost screen.
        File photo = File.createTempFile("receipt", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The property is read by the photo-taking path to find the image file; tearDown clears it
        // so later tests start without it.
        System.setProperty("stubs.takephoto.image", photo.getPath());
        AppRun.signIn("13900000003");
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 325)).setup().get();
        // Submitting an empty claim is refused with the enter-an-amount toast.
        AppRun.click(form, R.id.tv_commit_AddBaoxiao2);
        assertEquals("请输入报销金额", AppRun.toast());
        AppRun.click(form, R.id.rl_add_AddBaoxiao2);
        Activity cost = AppRun.next(form);
        AppRun.type(cost, R.id.et_type_AddCost, "客户拜访打车");
        AppRun.type(cost, R.id.tv_money_AddCost, "86");
        AppRun.click(cost, R.id.rl_type_AddCost);
        SalesJobsTest.popup(cost, "交通费");
        // Child 0 of the photo list is the tile that starts adding a photo; after the pick the
        // adapter holds it plus the added photo, hence the count of 2.
        RecyclerView photos = cost.findViewById(R.id.rv_AddCost);
        AppRun.click(photos.getChildAt(0));
        AppRun.click(AppRun.dialog().findViewById(R.id.dialog_takephoto_file));
        AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        AppRun.click(cost, R.id.tv_confirm);
        AppRun.waitFor(cost::isFinishing);
        // First approver added through the shared helper.
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        // 李娜 added, dragged in front of 张伟 and deleted, can be picked again
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        RecyclerView approvers = form.findViewById(R.id.recycler_view_approval);
        // After the drag the second approver sits at row 0, so deleting row 0 removes that one,
        // and picking it again gives two approvers in all.
        drag(approvers, 1, 0);
        AppRun.click(approvers.getChildAt(0).findViewById(R.id.iv_dele));
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        assertEquals(2, approvers.getAdapter().getItemCount());
        // a submit the server turns down (王强 has left the company) keeps the cost: it opens again and is sent again with its photo
        Map<String, Object> me = server.table("employees").stream().filter(e -> "13900000003".equals(e.get("phone"))).findFirst().get();
        server.table("employees").remove(me);
        // The toast count is taken first so AppRun.toast(toasts) reads only the rejection shown
        // after the click.
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, R.id.tv_commit_AddBaoxiao2);
        assertEquals("员工不存在", AppRun.toast(toasts));
        server.table("employees").add(me);
        // The first cost row opens its editor again and still shows the typed description, so the
        // failed submit kept the cost.
        AppRun.click(((RecyclerView) form.findViewById(R.id.rv_feiyong_AddBaoxiao2)).getChildAt(0));
        AppRun.shown(AppRun.next(form), "客户拜访打车");
        AppRun.click(form, R.id.tv_commit_AddBaoxiao2);
        AppRun.waitFor(form::isFinishing);
        // One expense detail holds the 86, the category picked from the popup, and an image URL
        // naming the uploaded PNG.
        Map<String, Object> d = server.table("expense_details").get(0);
        assertEquals(86.0, Double.parseDouble(String.valueOf(d.get("money"))), 0.001);
        assertEquals("交通费", d.get("reimbursement_category"));
        assertTrue(String.valueOf(d.get("img_url")).contains(".png"));
    }

    /** I10: my reimbursements (tile 244, One:326) list a claim under approval; its detail revokes it. */
    @Test
    public void reimbursementIsRevokedFromMyList() throws Exception {
        // Claim with status 0, which the list shows as under review; it belongs to employee 3, the
        // account signed in next.
        server.table("expenses").add(AppRun.rec("payment_id", 5, "payment_number", "BX202612150005", "employee_id", 3, "create_id", 3, "enterprise_id", 1,
                "money", "86", "reimbursement_type", 1, "status", 0, "create_time", "2026-12-15 09:00:00"));
        AppRun.signIn("13900000003");
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 326)).setup().get();
        AppRun.shown(list, "审核中");
        // The row is found by its amount, 86, and opens the claim's detail.
        AppRun.tap(list, "86");
        Activity detail = AppRun.next(list);
        AppRun.click(detail, R.id.tv_revoke);
        // Revoking moves the claim from status 0 to 3 in the server row.
        AppRun.waitFor(() -> Integer.valueOf(3).equals(server.table("expenses").get(0).get("status")));
    }

    /** I3: accounts payable (tile 256) per supplier, from its agreed purchases less confirmed payments; a settled purchase lists its payments (One:324). */
    @Test
    public void payablesAreOwedPerSupplier() throws Exception {
        // Supplier 9 owns all three purchases, so the payables screen shows one supplier total.
        server.table("suppliers").add(AppRun.rec("supplier_id", 9, "enterprise_id", 1, "supplier_name", "示例电子元件厂"));
        // Each entry is purchase id, amount and status; 60 (status 4) and 61 (status 2) are
        // agreed, while 62 (status 0) is left out of the payable.
        int[][] orders = {{60, 600, 4}, {61, 400, 2}, {62, 200, 0}};
        for (int[] o : orders) {
            server.table("purchase").add(AppRun.rec("purchase_id", o[0], "purchase_number", "CG2026121500" + o[0], "employee_id", 4, "create_id", 4,
                    "enterprise_id", 1, "supplier_id", 9, "sum_money", String.valueOf(o[1]), "status", o[2], "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        // Each entry is purchase id, amount and a flag for whether the payment is confirmed; only
        // confirmed ones reduce what is owed.
        int[][] paid = {{60, 200, 1}, {60, 400, 1}, {61, 100, 1}, {61, 150, 0}};
        for (int[] p : paid) {
            server.table("payment").add(AppRun.rec("detailed_id", p[0], "money", p[1], "confirm_payment", p[2] == 1, "status", 2,
                    "employee_id", 4, "enterprise_id", 1, "create_time", "2026-12-15 11:00:00"));
        }
        AppRun.signIn("13900000001");
        Activity home = Robolectric.buildActivity(AccountsPayableActivity2.class, new Intent()).setup().get();
        // 60 owes 600 minus 200 and 400, so nothing; 61 owes 400 minus the confirmed 100, with the
        // unconfirmed 150 ignored; the open total is 300.
        AppRun.shown(home, "￥300");
        AppRun.tap(home, "已结账款");
        // The settled tab lists purchase 60 at its full 600, since its confirmed payments add up
        // to the sum.
        AppRun.tap(home, "￥600");
        Activity detail = AppRun.next(home);
        AppRun.tap(detail, "CG202612150060");
        Activity payments = AppRun.next(detail);
        // The settled purchase's payment list holds both confirmed payments, 400 and 200.
        AppRun.shown(payments, "400");
        assertTrue(AppRun.findText(payments, "200") != null);
    }

    /** I3: from the payables (One:201) "+" pays a supplier's unpaid purchases; the amount typed on one of them is kept on that one. */
    @Test
    public void paymentFromPayablesKeepsEachAmountOnItsPurchase() throws Exception {
        // Two approved purchases of 360 for supplier 9, both of which show up when paying from the
        // payables.
        server.table("suppliers").add(AppRun.rec("supplier_id", 9, "enterprise_id", 1, "supplier_name", "示例电子元件厂"));
        for (int id : new int[] {60, 61}) {
            server.table("purchase").add(AppRun.rec("purchase_id", id, "purchase_number", "CG2026121500" + id, "employee_id", 4, "create_id", 4,
                    "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 4, "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        AppRun.signIn("13900000005");
        // Type 201 with mType 1 opens the payables page, which is waited on until its total money
        // view is shown.
        Activity payables = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 201).putExtra("mType", 1)).setup().get();
        AppRun.await(() -> AppRun.shown(payables.getWindow().getDecorView(), R.id.tv_yf_money));
        AppRun.click(payables, R.id.iv_title_add);
        Activity form = AppRun.next(payables);
        // The supplier is picked first, since the order picker lists only that supplier's unpaid
        // purchases.
        AppRun.pick(form, R.id.rl_supplier_AddPaymentFragment, "示例电子元件厂", R.id.btn_choose);
        AppRun.click(form, R.id.rl_choose_payment);
        Activity picker = AppRun.next(form);
        AppRun.idleFor(500);
        // a search that matches no order leaves none to pay
        AppRun.type(picker, R.id.et_search_tv, "CG209912");
        AppRun.idleFor(500);
        AppRun.click(picker, R.id.tv_commit_PaymentIncomplete);
        assertEquals("当前没用单子要付款", AppRun.toast());
        AppRun.type(picker, R.id.et_search_tv, "");
        AppRun.idleFor(500);
        // With the search cleared both purchases return; the select-all box ticks them and commit
        // hands them back to the form.
        AppRun.click(picker, R.id.ll_cb_PaymentIncomplete);
        AppRun.click(picker, R.id.tv_commit_PaymentIncomplete);
        AppRun.done(form, picker);
        // The form's list is scrolled to the row for purchase 60 so its own amount field is the
        // one edited.
        EditText amount = GoodsJobsTest.row(AppRun.scrollTo(form, form.findViewById(R.id.rv_AddPaymentFragment), "采购单编号:CG202612150060"))
                .findViewById(R.id.et_money);
        // Focus goes to the field before typing, as a user would, so the amount lands on that row.
        amount.requestFocus();
        amount.setText("200");
        AppRun.choose(form, R.id.tv_pay_date_AddPaymentFragment, "确定");
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        AppRun.click(form, R.id.tv_commit_AddPaymentFragment);
        AppRun.waitFor(form::isFinishing);
        // Only purchase 60 got an amount, so a single payment is written, against 60 for 200, and
        // purchase 61 gets none.
        assertEquals(1, server.table("payment").size());
        Map<String, Object> p = server.table("payment").get(0);
        assertEquals("60", String.valueOf(p.get("detailed_id")));
        assertEquals(200.0, Double.parseDouble(String.valueOf(p.get("money"))), 0.001);
    }

    /** I4: accounts receivable (tile 258) per customer, from its agreed sales less receipts; a settled sale lists its receipts (One:328). */
    @Test
    public void receivablesAreOwedPerCustomer() throws Exception {
        // Two customers of employee 2, each with a sale.
        server.table("customers").add(AppRun.rec("customer_id", 7, "enterprise_id", 1, "customer_name", "示例客户", "employee_id", 2));
        server.table("customers").add(AppRun.rec("customer_id", 8, "enterprise_id", 1, "customer_name", "示例工厂", "employee_id", 2));
        // Each entry is sale id, customer id, amount and status; 80 and 81 are agreed, while sale
        // 82 (status 0) is left out.
        int[][] orders = {{80, 7, 300, 4}, {81, 8, 500, 2}, {82, 8, 700, 0}};
        for (int[] o : orders) {
            server.table("sale").add(AppRun.rec("sale_id", o[0], "sale_number", "XS2026121500" + o[0], "employee_id", 2, "create_id", 2,
                    "enterprise_id", 1, "customer_id", o[1], "sum_money", String.valueOf(o[2]), "status", o[3], "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        // Receipts per sale: 80 gets 120 and 180, paying its 300 in full; 81 gets 50 of its 500.
        int[][] received = {{80, 120}, {80, 180}, {81, 50}};
        for (int[] r : received) {
            server.table("receipts").add(AppRun.rec("detailed_id", r[0], "money", r[1], "employee_id", 5, "enterprise_id", 1, "create_time", "2026-12-15 11:00:00"));
        }
        AppRun.signIn("13900000001");
        Activity home = Robolectric.buildActivity(ReceivableActivity2.class, new Intent()).setup().get();
        // Customer 8 owes 500 minus 50, so 450; the 700 of unagreed sale 82 is not added.
        assertEquals("￥450", ((TextView) GoodsJobsTest.row(AppRun.shown(home, "示例工厂")).findViewById(R.id.tv_money)).getText().toString());
        AppRun.tap(home, "已结账款");
        // Customer 7's only sale is fully paid, so it appears under the settled tab.
        AppRun.tap(home, "示例客户");
        Activity detail = AppRun.next(home);
        AppRun.tap(detail, "XS202612150080");
        Activity receipts = AppRun.next(detail);
        // The settled sale's receipt list holds both receipts, 180 and 120.
        AppRun.shown(receipts, "180");
        assertTrue(AppRun.findText(receipts, "120") != null);
    }

    /** I7: a cost application ("+" 79, One:52) with one cost line and an approver is kept; the approver finds it waiting and agrees. */
    @Test
    public void costApplicationIsRaisedAndAgreed() throws Exception {
        // Signed in as employee 3, whose display name heads the boss's waiting list rows.
        AppRun.signIn("13900000003");
        // Type 52 opens the cost application form.
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 52)).setup().get();
        AppRun.click(form, R.id.tv_choose_company);
        AppRun.type(form, R.id.et_title, "三月物流费");
        AppRun.click(form.findViewById(R.id.tv_cost_type));
        AppRun.choose("物流");
        // The detail list starts with one empty line, child 0, which takes the money, type and
        // remark of the single cost.
        View line = ((RecyclerView) form.findViewById(R.id.recycler_view_detail)).getChildAt(0);
        ((EditText) line.findViewById(R.id.et_cost_money)).setText("350");
        ((EditText) line.findViewById(R.id.et_cost_type)).setText("快递");
        ((EditText) line.findViewById(R.id.et_cost_remark)).setText("寄样品");
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        AppRun.click(form.findViewById(R.id.tv_save));
        // Saving asks how to keep the form; the apply option submits it for approval rather than
        // keeping a draft.
        AppRun.choose("申请");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> cost = server.table("cost").get(0);
        // The application's total is taken from its only line, 350, and its type from the chosen
        // category.
        assertEquals(350.0, Double.parseDouble(String.valueOf(cost.get("expense_sum_money"))), 0.001);
        assertEquals("物流", cost.get("expense_type"));
        // The boss finds the application by the row text that names the applicant and the
        // application kind.
        Activity detail = waitingForBoss("王强的费用申请");
        AppRun.click(detail, R.id.tv_agree);
        Activity decide = AppRun.next(detail);
        AppRun.click(decide.findViewById(R.id.tv_commit));
        // Agreeing sets status 2 on the server row.
        AppRun.waitFor(() -> Integer.valueOf(2).equals(cost.get("status")));
        // paid from its detail: the amount typed is capped at what was applied for
        AppRun.click(detail, R.id.tv_pay_plan);
        Activity pay = AppRun.next(detail);
        AppRun.type(pay, R.id.et_money, "500");
        // Typing 500 on the pay screen is cut back to the 350 applied for, and the field shows it
        // as a decimal.
        assertEquals("350.0", ((TextView) pay.findViewById(R.id.et_money)).getText().toString());
    }

    /** I8: an other application ("+" 80, One:53) with its amount, reason and approver is kept; the approver finds it waiting (One:167) and agrees. */
    @Test
    public void otherApplicationIsRaisedAndWaitsForApproval() throws Exception {
        AppRun.signIn("13900000003");
        // Type 53 opens the other application form.
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 53)).setup().get();
        AppRun.type(form, R.id.et_title, "展会押金");
        AppRun.type(form, R.id.et_money, "2000");
        AppRun.type(form, R.id.et_money_reason, "参展押金，展后退回");
        // two approvers picked at once (neither has a head image), then one of them removed again
        AppRun.click(form, R.id.iv_add_approval);
        // Two approvers are picked in one go, then the second is removed by its delete icon so one
        // remains.
        AppRun.pick(form, "总经办", "张伟", "示例科技有限公司", "销售部", "李娜", "确 定");
        AppRun.tap(form, "李娜", R.id.iv_dele);
        AppRun.click(form.findViewById(R.id.tv_save));
        AppRun.choose("申请");
        AppRun.waitFor(form::isFinishing);
        // The typed reason is stored as the row's remarks.
        Map<String, Object> other = server.table("other").get(0);
        assertEquals("参展押金，展后退回", other.get("remarks"));
        Activity detail = waitingForBoss("王强的其他申请");
        // Before the decision the detail shows the awaiting-approval status.
        AppRun.shown(detail, "待审批");
        AppRun.tap(detail, "同意");
        Activity decide = AppRun.next(detail);
        AppRun.click(decide.findViewById(R.id.tv_commit));
        AppRun.waitFor(() -> Integer.valueOf(2).equals(other.get("status")));
        // agreed, it is paid from its detail: the amount typed is capped at what was applied for
        AppRun.done(detail, decide);
        AppRun.await(() -> AppRun.shown(detail.getWindow().getDecorView(), R.id.tv_pay));
        AppRun.click(detail, R.id.tv_pay);
        Activity pay = AppRun.next(detail);
        AppRun.type(pay, R.id.et_money, "5000");
        // Typing 5000 is cut back to the 2000 applied for.
        assertEquals("2000.0", ((TextView) pay.findViewById(R.id.et_money)).getText().toString());
    }

    /** The boss opens the application from the approval centre's "waiting for me" list. */
    private static Activity waitingForBoss(String row) throws Exception {
        // Switches the session to the boss before opening the approval centre shared with
        // ApprovalJobsTest.
        AppRun.signIn("13900000001");
        Activity centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, "待我审批");
        Activity waiting = AppRun.next(centre);
        // The row is chosen by its text, applicant name plus application kind, and the screen it
        // opens is returned.
        AppRun.tap(waiting, row);
        return AppRun.next(waiting);
    }

    /**
     * Runs after every test, including those that never set the property.
     */
    @After
    public void tearDown() {
        // Clearing keeps the photo path set by one test from reaching the next.
        System.clearProperty("stubs.takephoto.image");
    }

    /** I11: 王强 submits his agreed claim in the reimbursement summary (tile 280); the boss (One:335) agrees the batch. */
    @Test
    public void reimbursementBatchIsSubmittedAndAgreed() throws Exception {
        // Agreed claim (status 2) of employee 3, ready to be batched in the summary screen.
        server.table("expenses").add(AppRun.rec("payment_id", 5, "employee_id", 3, "create_id", 3, "enterprise_id", 1, "money", "86",
                "reimbursement_type", 1, "status", 2, "create_time", "2026-12-15 09:00:00", "update_time", "2026-12-15 09:00:00"));
        AppRun.signIn("13900000003");
        Activity summary = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ReimburseSummaryVpActivity.class));
        AppRun.tap(summary, "提 交");
        // Submitting with nothing ticked gives the choose-at-least-one toast.
        assertEquals("至少选择一个报销单", AppRun.toast());
        // Child 0 of the view pager is the to-submit tab, which holds the agreed claim.
        View toSubmit = ((ViewGroup) summary.findViewById(R.id.view_page)).getChildAt(0); // the 待提交 tab
        AppRun.waitFor(() -> AppRun.findText(toSubmit, "王强") != null);
        AppRun.tap(toSubmit, "王强");
        AppRun.tap(summary, "提 交");
        AppRun.waitFor(() -> "提交成功".equals(AppRun.toast()));
        // Submitting the batch moves the claim from 2 to 6.
        assertEquals(6, server.table("expenses").get(0).get("status"));
        AppRun.signIn("13900000001");
        // Type 335 opens the boss's batch approval list, where agreeing moves the claim to 7.
        Activity boss = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 335));
        AppRun.tap(boss, "王强");
        AppRun.tap(boss, "同 意");
        AppRun.waitFor(() -> "已同意".equals(AppRun.toast()));
        assertEquals(7, server.table("expenses").get(0).get("status"));
    }

    /** I12: finance (tile 275) opens 王强's agreed claims to pay, ticks one and pays it out. */
    @Test
    public void agreedReimbursementIsPaidOut() throws Exception {
        // Claim already at status 7, the agreed-batch state, so finance can pay it out.
        server.table("expenses").add(AppRun.rec("payment_id", 5, "employee_id", 3, "create_id", 3, "enterprise_id", 1, "money", "86",
                "reimbursement_type", 1, "status", 7, "create_time", "2026-12-15 09:00:00", "update_time", "2026-12-15 09:00:00"));
        AppRun.signIn("13900000005");
        Activity payouts = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), BaoxiaoManageVpActivity.class));
        AppRun.tap(payouts, "王强");
        Activity detail = AppRun.next(payouts);
        // The detail counts the employee's claims waiting to be paid, here one.
        AppRun.shown(detail, "1张报销单");
        AppRun.click(((RecyclerView) detail.findViewById(R.id.rv_BaoxiaoManageDetail)).getChildAt(0).findViewById(R.id.cb_checkbox));
        AppRun.tap(detail, "发放");
        AppRun.waitFor(detail::isFinishing);
        // Paying out marks the claim's confirm_payment true.
        assertEquals(true, server.table("expenses").get(0).get("confirm_payment"));
    }

    /** I13: the older expense claim (approval centre entry 费用报销, One:274): a type is required; with type, sum and approver it is filed. */
    @Test
    public void expenseClaimIsFiledFromTheApprovalCentre() throws Exception {
        AppRun.signIn("13900000003");
        Activity centre = ApprovalJobsTest.centre();
        AppRun.tap(centre, "费用报销");
        Activity form = AppRun.next(centre);
        AppRun.type(form, R.id.et_money_AddBaoxiao, "66");
        AppRun.click(form, R.id.tv_commit_AddBaoxiao);
        // The amount alone is not enough: without a type the submit gives the choose-a-type toast.
        assertEquals("请选择报销类型", AppRun.toast());
        AppRun.click(form, R.id.rl_type_AddBaoxiao);
        SalesJobsTest.popup(form, "交通费");
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "总经办", "张伟", "示例科技有限公司", "销售部", "李娜", "确 定");
        // the second approver dragged onto the first, then 张伟 taken out and picked again
        drag(form.findViewById(R.id.recycler_view_approval), 1, 0);
        AppRun.tap(form, "张伟", R.id.iv_dele);
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "总经办", "张伟", "确 定");
        AppRun.click(form, R.id.tv_commit_AddBaoxiao);
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> claim = server.table("expenses").get(0);
        assertEquals("交通费", claim.get("reimbursement_category"));
        assertEquals(66.0, Double.parseDouble(String.valueOf(claim.get("money"))), 0.001);
        // After the reorder and re-pick, the first stored approver is employee 2 and two approvers
        // are stored.
        assertEquals(2, server.table("approver_list").get(0).get("employee_id"));
        assertEquals(2, server.table("approver_list").size());
    }

    /** A finger on the avatar of the list's row from, dragged onto the row to. */
    static void drag(RecyclerView list, int from, int to) throws InterruptedException {
        // Row from is the one dragged by its avatar; row to gives the avatar position the drag
        // aims at.
        View head = list.getChildAt(from).findViewById(R.id.iv_head), target = list.getChildAt(to).findViewById(R.id.iv_head);
        int[] at = new int[2], a = new int[2], b = new int[2];
        // Window coordinates of the list and both avatars, so touch points can be made relative to
        // the list.
        list.getLocationInWindow(at);
        head.getLocationInWindow(a);
        target.getLocationInWindow(b);
        // The finger starts 12 pixels inside the dragged avatar; for a list at y 200, avatar at y
        // 300 and target at y 200, y is 112 and dy is -100.
        float x = a[0] - at[0] + 12, y = a[1] - at[1] + 12, dx = b[0] - a[0], dy = b[1] - a[1];
        // One down time is shared by all events of the gesture, with each later event stamped 10
        // ms further on.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move covers an eighth of the distance, so the tenth ends a quarter beyond the
            // target; in the example y falls by 12.5 per step to -13.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 8, y + dy * i / 8, 0));
            // Idling between moves lets the list handle each step before the next arrives.
            AppRun.idleFor(20);
        }
        // The finger lifts at the last move's point, 110 ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx * 10 / 8, y + dy * 10 / 8, 0));
        // The final idle lets the reorder settle before the caller reads the rows.
        AppRun.idleFor(300);
    }

    /**
     * I6: the older payment application ("+" 78, One:51) closes from its back button; on an agreed purchase, with way,
     * date and approver, it is kept; the boss agrees it.
     */
    @Test
    public void purchasePaymentApplicationIsRaisedAndAgreed() throws Exception {
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "sum_money", "360", "status", 4, "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        AppRun.signIn("13900000004");
        // The form is opened with type 51 and the enterprise id; the back button must finish it at
        // once.
        Activity left = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 51).putExtra("mEnterprise_id", 1)).setup().get();
        AppRun.click(left, R.id.iv_title_back);
        assertTrue(left.isFinishing());
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 51).putExtra("mEnterprise_id", 1)).setup().get();
        AppRun.click(form, R.id.tv_save);
        // Saving before any purchase is chosen gives the choose-a-purchase-list toast.
        assertEquals("请选择采购清单", AppRun.toast());
        AppRun.pick(form, R.id.rl_bottom, "CG202612150060", R.id.btn_choose);
        AppRun.choose(form, R.id.tv_pay_way, "电汇");
        AppRun.choose(form, R.id.tv_pay_date, "确定");
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        // 李娜 added, dragged in front of 张伟 and taken out: 张伟 picked again is not doubled
        AppRun.click(form, R.id.iv_add_approval);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        RecyclerView approvers = form.findViewById(R.id.recycler_view_approval);
        drag(approvers, 1, 0);
        AppRun.tap(form, "李娜", R.id.iv_dele);
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        // Re-adding an approver already on the list does not add a second row, so one approver
        // remains after the drag and delete.
        assertEquals(1, approvers.getAdapter().getItemCount());
        AppRun.click(form, R.id.tv_save);
        AppRun.choose("申请");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> p = server.table("payment").get(0);
        assertEquals("电汇", p.get("payment_type"));
        // The payment carries the chosen way and the full 360 of the picked purchase.
        assertEquals(360.0, Double.parseDouble(String.valueOf(p.get("money"))), 0.001);
        // The boss finds it by the applicant's name with the payment-application label and agrees,
        // setting status 2.
        Activity detail = waitingForBoss("刘洋的付款申请");
        AppRun.tap(detail, "同意");
        Activity decide = AppRun.next(detail);
        AppRun.click(decide.findViewById(R.id.tv_commit));
        AppRun.waitFor(() -> Integer.valueOf(2).equals(p.get("status")));
    }
}
