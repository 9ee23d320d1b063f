package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.module.activity.AddSaleActivity2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.module.activity.WaitToDoActivity;

import com.google.gson.Gson;

import crmserver.CrmServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Sales (jobs.md E): raising a sales order, its approval, the list and the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SalesJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** Taps text in the popup shown last over the activity (XPopup lists sit on top of the window's content). */
    static void popup(Activity activity, String text) throws InterruptedException {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        AppRun.tap(decor.getChildAt(decor.getChildCount() - 1), text);
        AppRun.idleFor(100);
    }

    /** Taps the view that opens a picker, checks which picker it opens and hands back what that picker answers. */
    static void pick(Activity form, int viewId, int type, int resultCode, Intent answer) throws InterruptedException {
        form.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(type, started.intent.getIntExtra("type", -1));
        shadowOf(form).callOnActivityResult(started.requestCode, resultCode, answer);
        AppRun.idleFor(100);
    }

    /** E1 + E2 approval: the sales rep fills the new-sale form (tile 273) and submits it; the boss agrees from its detail. */
    @Test
    public void saleIsRaisedAndApproved() throws Exception {
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "commodity_spec", "R1", "basic_unit", "台"));
        AppRun.signIn("13900000002");
        Activity form = Robolectric.buildActivity(AddSaleActivity2.class, new Intent()).setup().get();
        AppRun.idleFor(300);
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择客户", AppRun.toast());

        MyCustomListBean.DataBean.ListBean customer = new MyCustomListBean.DataBean.ListBean();
        customer.customer_id = 7;
        customer.customer_name = "示例客户";
        pick(form, R.id.rl_custom_AddSale2, 1, 0, new Intent().putExtra("custom_info", customer));
        pick(form, R.id.tv_store_AddSale2, 56, 184, new Intent().putExtra("store_id", 3).putExtra("store_name", "一号仓"));
        GoodsList2Bean.DataBean.ListBean goods = new GoodsList2Bean.DataBean.ListBean();
        goods.commodity_id = 50;
        goods.commodity_name = "路由器";
        goods.price = 150;
        ArrayList<GoodsList2Bean.DataBean.ListBean> list = new ArrayList<>();
        list.add(goods);
        pick(form, R.id.tv_select_goods_AddSale2, 180, 0, new Intent().putExtra("list", list));
        pick(form, R.id.rl_project_AddSale2, 249, 0, new Intent().putExtra("projectId", 4).putExtra("projectName", "机房改造"));
        pick(form, R.id.iv_add_approval, 15, 5, new Intent().putExtra("id", "1").putExtra("name", "张伟").putExtra("imgUrl", ""));
        form.findViewById(R.id.rl_date_AddSale2).performClick();
        AppRun.choose("确定");
        form.findViewById(R.id.rl_pay_way_AddSale2).performClick();
        popup(form, "银行转账");
        RecyclerView goodsList = form.findViewById(R.id.rv_goods_list_AddSale2);
        goodsList.getChildAt(0).findViewById(R.id.tv_add).performClick();
        goodsList.getChildAt(0).findViewById(R.id.tv_add).performClick();

        form.findViewById(R.id.tv_confirm).performClick();
        AppRun.waitFor(form::isFinishing);
        assertEquals(327, shadowOf(form).getResultCode());
        List<Map<String, Object>> sales = server.table("sale");
        assertEquals(1, sales.size());
        Map<String, Object> sale = sales.get(0);
        assertEquals("7", String.valueOf(sale.get("customer_id")));
        assertEquals(300.0, Double.parseDouble(String.valueOf(sale.get("sum_money"))), 0.001);
        assertEquals(0, sale.get("status"));

        AppRun.signIn("13900000001");
        Activity detail = Robolectric.buildActivity(SaleDetail2Activity.class,
                new Intent().putExtra("sale_id", (int) sale.get("sale_id"))).setup().get();
        AppRun.waitFor(() -> AppRun.shows(detail, "状态：审核中"));
        AppRun.tap(detail, "同意");
        Activity action = AppRun.next(detail);
        action.findViewById(R.id.tv_commit).performClick();
        AppRun.waitFor(action::isFinishing);
        assertEquals(2, sale.get("status"));
    }

    /** E2: the rep's sales list (tile 255) shows an approved sale awaiting confirmation; its row confirms it. */
    @Test
    public void approvedSaleIsConfirmedFromTheList() throws Exception {
        server.table("sale").add(AppRun.rec("sale_id", 80, "sale_number", "XS202612150080", "employee_id", 2, "create_id", 2, "enterprise_id", 1,
                "customer_id", 7, "sum_money", "300", "sum_amount", "2", "status", 2, "payment_method", "2", "method_remarks", "银行转账",
                "create_time", "2026-12-15 09:00:00", "commodity_list", "[{\"commodity_id\":50,\"price\":150,\"sum\":2}]"));
        AppRun.signIn("13900000002");
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class,
                new Intent().putExtra("type", 327)).setup().get();
        AppRun.waitFor(() -> AppRun.shows(list, "XS202612150080"));
        assertTrue(AppRun.shows(list, "待确认"));
        AppRun.tap(list, "XS202612150080");
        Activity confirm = AppRun.next(list);
        AppRun.waitFor(() -> AppRun.shows(confirm, "银行转账"));
        confirm.findViewById(R.id.tv_comfirm_SaleDetailConfirm).performClick();
        AppRun.waitFor(() -> "确认成功".equals(AppRun.toast()));
        assertEquals(4, server.table("sale").get(0).get("status"));
    }

    /** E6: a sales return ("+" 85, One:217): customer, warehouse, returned goods, dates and approver; the customer comes first. */
    @Test
    public void saleReturnIsRaised() throws Exception {
        AppRun.signIn("13900000002");
        Activity form = Robolectric.buildActivity(OneStageNavigationActivity.class, new Intent().putExtra("type", 217)).setup().get();
        AppRun.click(form, R.id.tv_commit_AddPurchaseReturnGoods);
        assertEquals("请选择客户", AppRun.toast());
        MyCustomListBean.DataBean.ListBean customer = new MyCustomListBean.DataBean.ListBean();
        customer.customer_id = 7;
        customer.customer_name = "示例客户";
        pick(form, R.id.ll_select_purchase_num, 1, 0, new Intent().putExtra("custom_info", customer));
        pick(form, R.id.rl_store, 56, 184, new Intent().putExtra("store_id", 3).putExtra("store_name", "一号仓"));
        GoodsStoreListBean.DataBean.ListBean goods = new GoodsStoreListBean.DataBean.ListBean();
        goods.commodity_id = 50;
        goods.commodity_name = "路由器";
        pick(form, R.id.ll_add_goods, 200, 36, new Intent().putExtra("entity", goods));
        for (int id : new int[] {R.id.ll_select_return_date, R.id.ll_select_ship_date}) {
            form.findViewById(id).performClick();
            AppRun.choose("确定");
        }
        pick(form, R.id.iv_add_approval, 15, 5, new Intent().putExtra("id", "1").putExtra("name", "张伟").putExtra("imgUrl", ""));
        AppRun.click(form, R.id.tv_commit_AddPurchaseReturnGoods);
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> r = server.table("sale_return").get(0);
        assertEquals("7", String.valueOf(r.get("customer_id")));
        assertTrue(String.valueOf(r.get("commodity_list")).contains("\"commodity_id\":50"));
    }

    /** E3: the to-dos (tile 295) count the rep's agreed sales awaiting confirmation; 销售确认 lists them. */
    @Test
    public void pendingSaleConfirmationsAreCountedAndListed() throws Exception {
        for (int i = 81; i <= 83; i++) {
            server.table("sale").add(AppRun.rec("sale_id", i, "sale_number", "XS2026121500" + i, "employee_id", 2, "create_id", 2, "enterprise_id", 1,
                    "customer_id", 7, "sum_money", "300", "status", i == 83 ? 4 : 2, "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        AppRun.signIn("13900000002");
        Activity todo = Robolectric.buildActivity(WaitToDoActivity.class, new Intent().putExtra("menu_id", 295)).setup().get();
        AppRun.shown(todo, "销售确认");
        assertEquals("2", ((TextView) todo.findViewById(R.id.tv_num)).getText().toString());
        AppRun.tap(todo, "销售确认");
        Activity list = AppRun.next(todo);
        AppRun.shown(list, "XS202612150082");
        assertTrue(AppRun.shows(list, "XS202612150081"));
    }

    /** Opens the "+" drawer of the main screen and its entry with the text, as a finger does; answers the screen it opens. */
    static Activity drawer(String phone, String entry) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.signIn(phone)).setup().get();
        AppRun.click(main.findViewById(R.id.iv_add));
        AppRun.waitFor(() -> AppRun.findText(main, entry) != null && AppRun.findText(main, entry).isShown());
        AppRun.tap(AppRun.findText(main, entry));
        return AppRun.next(main);
    }

    /** E4: a sales slip ("+" 84, One:66): customer, project, warehouse, its goods priced, approver; saved after the confirmation. */
    @Test
    public void salesSlipIsRaised() throws Exception {
        Activity form = drawer("13900000002", "销售单");
        AppRun.click(form, R.id.tv_commit_AddSalesSlip);
        assertEquals("请选择客户", AppRun.toast());
        MyCustomListBean.DataBean.ListBean customer = new MyCustomListBean.DataBean.ListBean();
        customer.customer_id = 7;
        customer.customer_name = "示例客户";
        pick(form, R.id.tv_custom, 1, 0, new Intent().putExtra("custom_info", customer));
        pick(form, R.id.tv_project, 249, 0, new Intent().putExtra("projectId", 4).putExtra("projectName", "机房改造"));
        pick(form, R.id.tv_warehouse, 56, 184, new Intent().putExtra("store_id", 3).putExtra("store_name", "一号仓"));
        GoodsStoreListBean.DataBean.ListBean goods = new GoodsStoreListBean.DataBean.ListBean();
        goods.commodity_id = 50;
        goods.commodity_name = "路由器";
        pick(form, R.id.rl_bottom, 200, 36, new Intent().putExtra("entity", goods));
        pick(form, R.id.iv_add_approval, 68, 45, new Intent().putExtra("id", "1").putExtra("name", "张伟").putExtra("imgUrl", ""));
        RecyclerView goodsList = form.findViewById(R.id.recycler_view_goods);
        ((TextView) goodsList.getChildAt(0).findViewById(R.id.et_price)).setText("150");
        ((TextView) goodsList.getChildAt(0).findViewById(R.id.et_number)).setText("2");
        AppRun.click(form, R.id.tv_commit_AddSalesSlip);
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> slip = server.table("sale_slip").get(0);
        assertEquals("7", String.valueOf(slip.get("customer_id")));
        assertEquals("4", String.valueOf(slip.get("project_id")));
        assertEquals(300.0, Double.parseDouble(String.valueOf(slip.get("sum_money"))), 0.001);
        assertTrue(String.valueOf(slip.get("commodity_list")).contains("\"commodity_id\":50"));
    }

    /** E5: a sales contract ("+" 86, One:67): an approved sale fills the delivery and payment terms, both parties and the date are picked. */
    @Test
    public void salesContractIsSaved() throws Exception {
        Activity form = drawer("13900000002", "销售合同");
        AppRun.click(form, R.id.tv_save);
        assertEquals("请选择销售清单", AppRun.toast());
        SaleListBean.DataBean.ListBean sale = new SaleListBean.DataBean.ListBean();
        sale.sale_id = 80;
        sale.customer_id = 7;
        sale.customer_name = "示例客户";
        sale.sale_number = "XS202612150080";
        sale.delivery_date = "2026-12-20";
        sale.delivery_address = "示例路1号";
        sale.delivery_employee_name = "李四";
        sale.delivery_employee_phone = "13800000000";
        sale.shipping_type = "公路";
        sale.express = "顺丰";
        sale.shipping_cost = "甲方承担";
        sale.check_proportion = "30";
        sale.check_money = "90";
        sale.full_payment_day = "30";
        pick(form, R.id.iv_add, 190, 43, new Intent().putExtra("entity", sale));
        pick(form, R.id.tv_j_msg, 63, 37, new Intent().putExtra("type", 3)
                .putExtra("entity", new Gson().fromJson("{\"name\":\"示例客户\",\"bank\":\"工商银行\"}", DutyListResult.Duty.class)));
        pick(form, R.id.tv_y_msg, 63, 37, new Intent().putExtra("type", 1)
                .putExtra("entity", new Gson().fromJson("{\"name\":\"示例科技\"}", DutyListResult.Duty.class)));
        AppRun.click(form, R.id.tv_y_date);
        AppRun.choose("确定");
        AppRun.click(form, R.id.tv_save);
        AppRun.choose("保存");
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> k = server.table("sale_contract").get(0);
        assertEquals("80", String.valueOf(k.get("sale_id")));
        assertEquals("示例路1号", k.get("delivery_address"));
        assertEquals("工商银行", k.get("j_bank"));
        assertEquals("示例科技", k.get("y_name"));
    }
}
