package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fentebex.customermanagement.module.activity.InStoreHomeActivity2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Goods, warehouses and suppliers (jobs.md G, H). */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    static Activity open(Intent intent) throws InterruptedException {
        Activity a = Robolectric.buildActivity(OneStageNavigationActivity.class, intent).setup().get();
        AppRun.idleFor(200);
        return a;
    }

    /** H1+H2: the supplier list (tile 248) adds a supplier through its form, then lists it. */
    @Test
    public void supplierIsAddedAndListed() throws Exception {
        SalesJobsTest.signInAs("13900000004");
        Activity list = open(new Intent().putExtra("type", 155));
        AppRun.click(list.findViewById(R.id.iv_add));
        Activity form = AppRun.next(list);
        AppRun.click(form.findViewById(R.id.tv_save));
        assertEquals("请填写名称", AppRun.toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("示例电子元件厂");
        ((EditText) form.findViewById(R.id.et_phone)).setText("020-12345678");
        AppRun.click(form.findViewById(R.id.tv_save));
        AppRun.tap(AppRun.findText(AppRun.dialog(), "保存"));
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> s = server.table("suppliers").get(0);
        assertEquals("示例电子元件厂", s.get("supplier_name"));
        assertEquals("1", String.valueOf(s.get("enterprise_id")));
        AppRun.done(list, form);
        AppRun.shown(list, "示例电子元件厂");
    }

    /** G1: the goods list (tile 251) adds goods through One:307; the model number is required. */
    @Test
    public void goodsAreAddedAndListed() throws Exception {
        SalesJobsTest.signInAs("13900000006");
        Activity list = open(new Intent().putExtra("type", 180).putExtra("mEnterprise_id", 0));
        AppRun.click(list.findViewById(R.id.iv_title_add));
        Activity form = AppRun.next(list);
        ((EditText) form.findViewById(R.id.et_goods_name_AddCommodity2)).setText("千兆交换机");
        AppRun.click(form.findViewById(R.id.tv_confirm));
        assertEquals("请选择商品型号", AppRun.toast());
        ((EditText) form.findViewById(R.id.et_marking_AddCommodity2)).setText("S5720");
        ((EditText) form.findViewById(R.id.et_purchase_price_AddCommodity2)).setText("860");
        AppRun.click(form.findViewById(R.id.tv_confirm));
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> g = server.table("commodities").get(0);
        assertEquals("S5720", g.get("marking"));
        AppRun.done(list, form);
        AppRun.shown(list, "千兆交换机");
    }

    /** G7 + G5: inbound (tile 260) books an agreed purchase's goods into its warehouse; the stock list (tile 276) then holds them. */
    @Test
    public void purchasedGoodsAreBookedIn() throws Exception {
        server.table("stores").add(SalesJobsTest.rec("store_id", 3, "enterprise_id", 1, "store_name", "一号仓", "employee_id", 6));
        server.table("commodities").add(SalesJobsTest.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "marking", "R1", "basic_unit", "台"));
        server.table("purchase").add(SalesJobsTest.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "store_id", 3, "sum_money", "600", "status", 4, "create_time", "2026-12-15 09:00:00",
                "commodity_list", "[{\"commodity_id\":50,\"price\":120,\"sum\":5}]"));
        SalesJobsTest.signInAs("13900000006");
        Activity home = Robolectric.buildActivity(InStoreHomeActivity2.class, new Intent()).setup().get();
        AppRun.shown(home, "CG202612150060");
        AppRun.tap(home, "CG202612150060");
        Activity detail = AppRun.next(home);
        AppRun.shown(detail, "路由器");
        AppRun.click(detail.findViewById(R.id.tv_comfirm_StoreInOrOutDetail2));
        assertEquals("还没有选择一个入库商品", AppRun.toast());
        EditText count = ((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(0).findViewById(R.id.et_sum_num);
        count.setText("8");
        assertEquals("5", count.getText().toString());
        count.setText("3");
        AppRun.click(detail.findViewById(R.id.tv_comfirm_StoreInOrOutDetail2));
        AppRun.waitFor(() -> !server.table("store_records").isEmpty());
        Activity stock = open(new Intent().putExtra("type", 331));
        AppRun.shown(stock, "路由器");
        assertEquals(3, server.table("stock").get(0).get("sum"));
    }

    /** G6: the warehouse list (tile 252) adds a warehouse through One:58, then lists it. */
    @Test
    public void warehouseIsAddedAndListed() throws Exception {
        SalesJobsTest.signInAs("13900000006");
        Activity list = open(new Intent().putExtra("type", 56));
        AppRun.click(list.findViewById(R.id.iv_title_add));
        Activity form = AppRun.next(list);
        ((EditText) form.findViewById(R.id.et_wharehouse)).setText("二号仓");
        ((EditText) form.findViewById(R.id.et_address)).setText("科技园路1号");
        AppRun.click(form.findViewById(R.id.tv_save));
        assertEquals("请选择仓库负责人", AppRun.toast());
        SalesJobsTest.pick(form, R.id.tv_name, 55, 32, new Intent().putExtra("id", 6).putExtra("name", "周强"));
        AppRun.click(form.findViewById(R.id.tv_save));
        AppRun.tap(AppRun.findText(AppRun.dialog(), "保存"));
        AppRun.waitFor(form::isFinishing);
        assertEquals("6", String.valueOf(server.table("stores").get(0).get("employee_id")));
        AppRun.done(list, form);
        AppRun.shown(list, "二号仓");
    }
}
