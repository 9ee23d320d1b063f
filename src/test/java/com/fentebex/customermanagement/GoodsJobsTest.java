/*
 * Robolectric tests drive the app's goods, warehouse, supplier and borrow-order screens against a
 * CrmServer: each test seeds rows in the server's tables, signs in by phone number, and opens a
 * screen, most often OneStageNavigationActivity chosen by its "type" extra. It then clicks and
 * types through AppRun helpers and asserts on the text shown, on toasts, and on the rows the app
 * wrote back to the server tables. The static helpers open, pull, pullForEleventh, popup and row
 * are package-visible and are used by other test classes too; GoalJobsTest calls pull. book is
 * private and serves only the warehouse-records test.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.adapter.FragmentAdapter;
import com.fentebex.customermanagement.module.activity.InStoreHomeActivity2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.OutStoreManageActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods, warehouses and suppliers (jobs.md G, H). */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * The CrmServer from AppRun.server(); tests add rows to its tables before opening a screen and
     * read rows back afterwards to check what the app saved.
     */
    private CrmServer server;

    /**
     * Runs before every test, so each test works with the server AppRun.server() returns at that
     * point.
     */
    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /**
     * The intent carries only extras; buildActivity supplies the activity class, and setup() takes
     * it through create, start and resume.
     */
    static Activity open(Intent intent) throws InterruptedException {
        Activity a = Robolectric.buildActivity(OneStageNavigationActivity.class, intent).setup().get();
        // The 200 ms idle gives the screen's first load time to arrive, so callers can assert on
        // the list right after open returns.
        AppRun.idleFor(200);
        return a;
    }

    /** H1+H2: the supplier list (tile 248) adds a supplier through its form, then lists it. */
    @Test
    public void supplierIsAddedAndListed() throws Exception {
        AppRun.signIn("13900000004");
        Activity list = open(new Intent().putExtra("type", 155));
        AppRun.click(list.findViewById(R.id.iv_add));
        Activity form = AppRun.next(list);
        AppRun.click(form.findViewById(R.id.tv_save));
        // Saving with the name left empty is rejected with this toast and the form stays open.
        assertEquals("请填写名称", AppRun.toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("示例电子元件厂");
        ((EditText) form.findViewById(R.id.et_phone)).setText("020-12345678");
        AppRun.click(form.findViewById(R.id.tv_save));
        // Save first raises a confirmation dialog; only its 保存 button completes the save.
        AppRun.tap(AppRun.findText(AppRun.dialog(), "保存"));
        // The form finishing marks the save as done, so the table read on the next line sees the
        // new row.
        AppRun.waitFor(form::isFinishing);
        // get(0) takes the new supplier to be the suppliers table's first row.
        Map<String, Object> s = server.table("suppliers").get(0);
        assertEquals("示例电子元件厂", s.get("supplier_name"));
        // String.valueOf lets the check pass whether the stored id is a number or a string.
        assertEquals("1", String.valueOf(s.get("enterprise_id")));
        AppRun.done(list, form);
        AppRun.shown(list, "示例电子元件厂");
    }

    /** G1: the goods list (tile 251) adds goods through One:307; the model number is required. */
    @Test
    public void goodsAreAddedAndListed() throws Exception {
        AppRun.signIn("13900000006");
        // Type 180 is the goods list; the mEnterprise_id extra is sent as 0.
        Activity list = open(new Intent().putExtra("type", 180).putExtra("mEnterprise_id", 0));
        AppRun.click(list.findViewById(R.id.iv_title_add));
        Activity form = AppRun.next(list);
        ((EditText) form.findViewById(R.id.et_goods_name_AddCommodity2)).setText("千兆交换机");
        AppRun.click(form.findViewById(R.id.tv_confirm));
        // A name alone is not enough: without a model number the form shows this toast.
        assertEquals("请选择商品型号", AppRun.toast());
        ((EditText) form.findViewById(R.id.et_marking_AddCommodity2)).setText("S5720");
        ((EditText) form.findViewById(R.id.et_purchase_price_AddCommodity2)).setText("860");
        AppRun.click(form.findViewById(R.id.tv_confirm));
        AppRun.waitFor(form::isFinishing);
        Map<String, Object> g = server.table("commodities").get(0);
        assertEquals("S5720", g.get("marking"));
        AppRun.done(list, form);
        AppRun.shown(list, "千兆交换机");
        // Ten newer goods fill the first page; a pull up then brings the switch back as page 2.
        for (int i = 1; i <= 10; i++) {
            // Ids 101 to 110 do not clash with the switch saved above, and enterprise 1 puts them
            // in the same list.
            server.table("commodities").add(AppRun.rec("commodity_id", 100 + i, "enterprise_id", 1, "commodity_name", "网线" + i, "marking", "C" + i));
        }
        TwinklingRefreshLayout rf = list.findViewById(R.id.m_rf);
        RecyclerView rows = list.findViewById(R.id.m_rv);
        // A refresh reloads page one, which now holds ten rows ending with 网线10, pushing the
        // switch off the first page.
        pull(rf, 1);
        AppRun.shown(list, "网线10");
        // Index 9 is the last of the ten rows, so the following upward pull starts at the end of
        // the list.
        rows.scrollToPosition(9);
        pull(rf, -1);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() > 10);
        // The extra 300 ms lets any further load land, so the exact count of 11 also checks page
        // two added only the one remaining row.
        AppRun.idleFor(300);
        assertEquals(11, rows.getAdapter().getItemCount());
        // scrollTo returns non-null only when it finds the row holding 千兆交换机.
        assertTrue(AppRun.scrollTo(list, rows, "千兆交换机") != null);
    }

    /** The goods list (tile 251) and the stock list (tile 276) filter by brand (One:333), then series, then a class of that series. */
    @Test
    public void goodsAndStockAreFilteredByClass() throws Exception {
        server.table("brands").add(AppRun.rec("brand_id", 7, "enterprise_id", 1, "brand_name", "华为"));
        server.table("series").add(AppRun.rec("series_id", 1, "supplier_id", 7, "series_name", "企业级"));
        server.table("series").add(AppRun.rec("series_id", 2, "supplier_id", 7, "series_name", "家用"));
        // Each entry is series id, class name and goods name; for example the third entry puts
        // 家用路由 in class 路由器类 of series 2.
        String[][] goods = {{"1", "交换机类", "核心交换机"}, {"1", "服务器类", "机架服务器"}, {"2", "路由器类", "家用路由"}};
        for (int i = 0; i < 3; i++) {
            // Classes get ids 11, 12 and 13, and each commodity below points at the class with the
            // same index.
            server.table("classifications").add(AppRun.rec("classification_id", 11 + i, "supplier_id", 7, "series_id", goods[i][0], "classification_name", goods[i][1]));
            server.table("commodities").add(AppRun.rec("commodity_id", 50 + i, "enterprise_id", 1, "supplier_id", 7, "series_id", goods[i][0],
                    "classification_id", 11 + i, "commodity_name", goods[i][2], "marking", "M" + i));
        }
        AppRun.signIn("13900000006");
        // The same filter steps run twice: on the goods list (type 180) and on the stock list
        // (type 331).
        for (Intent intent : new Intent[] {new Intent().putExtra("type", 180).putExtra("mEnterprise_id", 0), new Intent().putExtra("type", 331)}) {
            Activity list = open(intent);
            // The unfiltered list must show 机架服务器 first, so its later disappearance proves the
            // class filter took effect.
            AppRun.shown(list, "机架服务器");
            AppRun.click(list, R.id.rl_brand_goods_list);
            AppRun.pick(list, "华为");
            AppRun.click(list, R.id.rl_series_goods_list);
            AppRun.tap(popup(), "企业级");
            AppRun.click(list, R.id.rl_classification_goods_list);
            // After 企业级 is picked the class popup offers only classes of series 1, so 路由器类 from
            // series 2 must not appear.
            assertTrue(AppRun.findText(popup(), "路由器类") == null);
            AppRun.tap(popup(), "交换机类");
            // 机架服务器 is in series 1 but in 服务器类, so picking 交换机类 must drop it while 核心交换机 stays.
            AppRun.waitFor(() -> !AppRun.shows(list, "机架服务器"));
            AppRun.shown(list, "核心交换机");
        }
    }

    /** The drop-down list shown last. */
    static View popup() {
        // Takes the PopupWindow the shadow application recorded last, so it must be called right
        // after the click that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A first page of ten rows, then a pull up past its end brings the eleventh. */
    static void pullForEleventh(RecyclerView rows, View layout) throws InterruptedException {
        // Waits for exactly ten rows, one full first page, before scrolling, so the pull cannot
        // race the first load.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Position 9 is the tenth and last row; the pull up then counts as past the list's end.
        rows.scrollToPosition(9);
        pull(layout, -1);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** A finger's pull on the list: down (1) to refresh, or up (-1) past its end to load more. */
    static void pull(View layout, int direction) throws InterruptedException {
        // Draining the main looper first runs pending layout and loads, so getWidth and getHeight
        // below are real sizes.
        shadowOf(Looper.getMainLooper()).idle();
        // The gesture starts at the centre and travels a third of the height; for a 900 px tall
        // layout dy is 300 for a refresh or -300 for a load.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = direction * layout.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each adding a tenth of dy, so the tenth move reaches y + dy
            // at t + 100.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // All events share down time t; the UP at t + 110 releases at the full offset, which
        // triggers the refresh or load.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The idle lets the layout start its refresh or load before the caller asserts on it.
        AppRun.idleFor(100);
    }

    /** G7 + G5: inbound (tile 260) books an agreed purchase's goods into its warehouse; the stock list (tile 276) then holds them. */
    @Test
    public void purchasedGoodsAreBookedIn() throws Exception {
        server.table("stores").add(AppRun.rec("store_id", 3, "enterprise_id", 1, "store_name", "一号仓", "employee_id", 6));
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "marking", "R1", "basic_unit", "台"));
        server.table("commodities").add(AppRun.rec("commodity_id", 51, "enterprise_id", 1, "commodity_name", "交换机", "marking", "S1", "basic_unit", "台"));
        // The purchase orders five routers at 120 and two switches at 300, so its 1200 sum matches
        // 5 × 120 + 2 × 300; status 4 is what the inbound list shows.
        server.table("purchase").add(AppRun.rec("purchase_id", 60, "purchase_number", "CG202612150060", "employee_id", 4, "create_id", 4,
                "enterprise_id", 1, "supplier_id", 9, "store_id", 3, "sum_money", "1200", "status", 4, "create_time", "2026-12-15 09:00:00",
                "commodity_list", "[{\"commodity_id\":50,\"price\":120,\"sum\":5},{\"commodity_id\":51,\"price\":300,\"sum\":2}]"));
        AppRun.signIn("13900000006");
        Activity home = Robolectric.buildActivity(InStoreHomeActivity2.class, new Intent()).setup().get();
        AppRun.shown(home, "CG202612150060");
        AppRun.tap(home, "CG202612150060");
        Activity detail = AppRun.next(home);
        AppRun.shown(detail, "路由器");
        AppRun.click(detail.findViewById(R.id.tv_comfirm_StoreInOrOutDetail2));
        // Confirming before any row has a count is rejected with this toast.
        assertEquals("还没有选择一个入库商品", AppRun.toast());
        EditText count = ((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(0).findViewById(R.id.et_sum_num);
        // Typing 8 into the router row, ordered 5 times, is capped: the field then holds 5.
        count.setText("8");
        assertEquals("5", count.getText().toString());
        // a switch's serial number is entered, then its count cleared: the switch is left for later
        AppRun.click(((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(1).findViewById(R.id.tv_commit));
        Activity switches = AppRun.next(detail);
        AppRun.type(switches, R.id.et_serial_num, "S1-001");
        AppRun.click(switches, R.id.tv_add);
        AppRun.click(switches, R.id.tv_confirm);
        AppRun.done(detail, switches);
        ((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(1).<EditText>findViewById(R.id.et_sum_num).setText("");
        // three serial numbers (the row's entry, One:254) set the count
        AppRun.click(((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(0).findViewById(R.id.tv_commit));
        Activity serials = AppRun.next(detail);
        // Each code is typed and then added, three serials in all.
        for (String code : new String[] {"R1-001", "R1-002", "R1-003"}) {
            AppRun.type(serials, R.id.et_serial_num, code);
            AppRun.click(serials, R.id.tv_add);
        }
        AppRun.click(serials, R.id.tv_confirm);
        AppRun.done(detail, serials);
        AppRun.click(detail.findViewById(R.id.tv_comfirm_StoreInOrOutDetail2));
        AppRun.waitFor(() -> !server.table("store_records").isEmpty());
        // The booked count is 3, from the three serial numbers, not the five ordered.
        assertEquals(3, server.table("store_records").get(0).get("sum"));
        Activity stock = open(new Intent().putExtra("type", 331));
        AppRun.shown(stock, "路由器");
        // Stock for the router now holds the 3 booked in, not the 5 ordered.
        assertEquals(3, server.table("stock").get(0).get("sum"));
        // the goods' serial numbers (One:332) read 在库中
        AppRun.tap(stock, "路由器");
        Activity series = AppRun.next(stock);
        AppRun.shown(series, "R1-001");
        AppRun.shown(series, "3 在库中");
        // Nothing has gone out, so no serial may read 已出库.
        assertTrue(!AppRun.shows(series, "已出库"));
    }

    /** G6: the warehouse list (tile 252) adds a warehouse through One:58, then lists it. */
    @Test
    public void warehouseIsAddedAndListed() throws Exception {
        AppRun.signIn("13900000006");
        // Type 56 opens the warehouse list.
        Activity list = open(new Intent().putExtra("type", 56));
        AppRun.click(list.findViewById(R.id.iv_title_add));
        Activity form = AppRun.next(list);
        ((EditText) form.findViewById(R.id.et_wharehouse)).setText("二号仓");
        ((EditText) form.findViewById(R.id.et_address)).setText("科技园路1号");
        AppRun.click(form.findViewById(R.id.tv_save));
        // Name and address alone are not enough: a warehouse manager must be picked first.
        assertEquals("请选择仓库负责人", AppRun.toast());
        AppRun.click(form, R.id.tv_name);
        // The picker is walked from department 仓储部 to the person 赵磊.
        AppRun.pick(form, "仓储部", "赵磊");
        AppRun.click(form.findViewById(R.id.tv_save));
        AppRun.tap(AppRun.findText(AppRun.dialog(), "保存"));
        AppRun.waitFor(form::isFinishing);
        // The warehouse is stored with employee_id 6, the person picked.
        assertEquals("6", String.valueOf(server.table("stores").get(0).get("employee_id")));
        AppRun.done(list, form);
        AppRun.shown(list, "二号仓");
    }

    /** G4 + G3 + G2: in the goods form (One:307) each picker (brand One:333, series One:308, category One:309) adds one; it is listed and picked. */
    @Test
    public void brandSeriesAndCategoryAreAddedAndPicked() throws Exception {
        AppRun.signIn("13900000006");
        Activity form = open(new Intent().putExtra("type", 307));
        // Each pair holds the form's picker row and the name field on that picker's add screen;
        // names lines up with it by index.
        int[][] steps = {{R.id.rl_goods_brand_AddCommodity2, R.id.ev_series_BrandAdd}, {R.id.rl_goods_series_AddCommodity2, R.id.ev_series_AddGoodsSeries},
                {R.id.rl_goods_classifiy_AddCommodity2, R.id.ev_classify_AddGoodsClassify}};
        String[] names = {"华为", "企业级", "交换机"};
        for (int i = 0; i < 3; i++) {
            // Each pass opens the picker list, its add screen, types and confirms the name,
            // returns to the list, picks the new name and returns to the form; brand comes before
            // series and series before category.
            AppRun.click(form.findViewById(steps[i][0]));
            Activity list = AppRun.next(form);
            AppRun.click(list.findViewById(R.id.iv_title_add));
            Activity add = AppRun.next(list);
            ((EditText) add.findViewById(steps[i][1])).setText(names[i]);
            AppRun.click(add.findViewById(R.id.tv_confirm));
            AppRun.done(list, add);
            AppRun.tap(list, names[i]);
            AppRun.done(form, list);
        }
        assertEquals("华为", ((TextView) form.findViewById(R.id.tv_goods_brand_AddCommodity2)).getText().toString());
        assertEquals("企业级", ((TextView) form.findViewById(R.id.tv_goods_series_AddCommodity2)).getText().toString());
        assertEquals("交换机", ((TextView) form.findViewById(R.id.tv_goods_classifiy_AddCommodity2)).getText().toString());
        // The category saved in the third pass is stored with series_id 1.
        assertEquals("1", String.valueOf(server.table("classifications").get(0).get("series_id")));
    }

    /** G8: outbound (tile 261) lists an agreed sale still to ship as pending and one whose goods went out as shipped; its detail shows them delivered. */
    @Test
    public void shippedSaleShowsInOutboundRecords() throws Exception {
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "marking", "R1", "basic_unit", "台"));
        for (int id : new int[] {80, 81}) {
            // Sales 80 and 81 are alike: two routers at 150 for 300 each, status 4.
            server.table("sale").add(AppRun.rec("sale_id", id, "sale_number", "XS2026121500" + id, "employee_id", 2, "create_id", 2, "enterprise_id", 1, "store_id", 3,
                    "sum_money", "300", "status", 4, "create_time", "2026-12-15 09:00:00", "commodity_list", "[{\"commodity_id\":50,\"price\":150,\"sum\":2}]"));
        }
        // Only sale 80 gets an outbound record and a move of two routers, so 80 counts as shipped
        // and 81 as still to ship.
        server.table("store_records").add(AppRun.rec("store_record_id", 1, "kind", "sale", "order_id", 80, "type", 4, "store_id", 3, "enterprise_id", 1,
                "create_id", 6, "sum", 2, "number", "CK202612150001", "create_time", "2026-12-15 10:00:00"));
        server.table("moves").add(AppRun.rec("kind", "sale", "order_id", 80, "store_record_id", 1, "commodity_id", 50, "store_id", 3, "sum", 2, "price", 150));
        AppRun.signIn("13900000006");
        Activity home = Robolectric.buildActivity(OutStoreManageActivity.class, new Intent()).setup().get();
        // row climbs from the matched text to its list row, whose R.id.top label states whether
        // the sale is pending or shipped.
        assertEquals("销售单待出库", row(AppRun.shown(home, "XS202612150081")).<TextView>findViewById(R.id.top).getText().toString());
        AppRun.tap(home, "已出库");
        assertEquals("销售单已出库", row(AppRun.shown(home, "XS202612150080")).<TextView>findViewById(R.id.top).getText().toString());
        AppRun.tap(home, "XS202612150080");
        Activity detail = AppRun.next(home);
        AppRun.shown(detail, "路由器");
        // The delivered count 2 equals the sum of the move booked for sale 80.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_sum_delivery)).getText().toString());
        // the sales shipped list (One:278) lists the records made; ten more fill a page and a pull up brings the first
        for (int i = 2; i <= 11; i++) {
            // Records 2 to 11 join record 1 for eleven in all; %02d makes numbers such as
            // CK202612150002 and CK202612150011.
            server.table("store_records").add(AppRun.rec("store_record_id", i, "kind", "sale", "order_id", 80, "type", 4, "store_id", 3, "enterprise_id", 1,
                    "create_id", 6, "sum", 0, "number", String.format("CK2026121500%02d", i), "create_time", "2026-12-15 10:00:00"));
        }
        // Type 278 opens the shipped list, filtered to sales by the outstore_type extra and to
        // status 4.
        Activity shipped = open(new Intent().putExtra("type", 278).putExtra("outstore_type", "销售").putExtra("status", 4));
        RecyclerView records = shipped.findViewById(R.id.rv_InStroe2);
        // Ten of the eleven records fill the first page; the pull up must bring the eleventh.
        pullForEleventh(records, shipped.findViewById(R.id.rf_InStroe2));
    }

    /**
     * G9: a warehouse's row (tile 252) opens its goods and records (GoodsStoreVpActivity); from its records a sale and
     * a purchase return are booked out and a sale return booked in (One:279), and its stock follows.
     */
    @Test
    public void warehouseRecordsAreBookedInAndOut() throws Exception {
        server.table("stores").add(AppRun.rec("store_id", 3, "enterprise_id", 1, "store_name", "一号仓", "employee_id", 6));
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "marking", "R1", "basic_unit", "台"));
        // The warehouse starts with five routers in stock.
        server.table("stock").add(AppRun.rec("stock_id", 1, "store_id", 3, "commodity_id", 50, "sum", 5));
        server.table("commodities").add(AppRun.rec("commodity_id", 51, "enterprise_id", 1, "commodity_name", "交换机", "marking", "S1", "basic_unit", "台"));
        // Each entry is an order table and its number prefix; for example index 1 makes
        // purchase_return 81 numbered CT202612150081.
        String[][] orders = {{"sale", "XS"}, {"purchase_return", "CT"}, {"sale_return", "XT"}};
        for (int i = 0; i < 3; i++) {
            server.table(orders[i][0]).add(AppRun.rec(orders[i][0] + "_id", 80 + i, orders[i][0] + "_number", orders[i][1] + "2026121500" + (80 + i), "employee_id", 2,
                    "enterprise_id", 1, "store_id", 3, "status", 2, "commodity_list", "[{\"commodity_id\":50,\"price\":150,\"sum\":2}]"));
        }
        AppRun.signIn("13900000006");
        Activity list = open(new Intent().putExtra("type", 56));
        // The tap is limited to the 一号仓 row, so its own 商品 button opens that warehouse.
        AppRun.tap(row(AppRun.shown(list, "一号仓")), "商品");
        Activity store = AppRun.next(list);
        AppRun.shown(store, "交换机");
        ViewPager goods = store.findViewById(R.id.view_page);
        ((TextView) ((FragmentAdapter) goods.getAdapter()).getItem(0).getView().findViewById(R.id.et_search_tv)).setText("路由");
        AppRun.waitFor(() -> !AppRun.shows(store, "交换机"));
        AppRun.shown(store, "路由器");
        AppRun.tap(store, "出库记录");
        book(store, "销售", "待出库", "XS202612150080");
        book(store, "采购退货", "待出库", "CT202612150081");
        AppRun.tap(store, "入库记录");
        book(store, "销售退货", "待入库", "XT202612150082");
        // Two routers out for the sale, two out for the purchase return and two back in for the
        // sale return leave 5 − 2 − 2 + 2 = 3.
        assertEquals(3, server.table("stock").get(0).get("sum"));
    }

    /** On the records tab shown: picks its type and status, opens the order's row and books its two goods there. */
    private void book(Activity store, String type, String status, String number) throws InterruptedException {
        ViewPager pager = store.findViewById(R.id.view_page);
        // Takes the view of the page showing now, so book must be called after the records tab has
        // been tapped.
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        String[] choices = {type, status};
        int[] filters = {R.id.rl_type_StoreInRecord, R.id.rl_status_StoreInRecord};
        // The type filter is set first, then the status filter, each through the popup its click
        // opens.
        for (int i = 0; i < 2; i++) {
            AppRun.click(page.findViewById(filters[i]));
            AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choices[i]);
        }
        // await keeps looking until the order's number shows on the filtered page, then taps it.
        AppRun.tap(AppRun.await(() -> AppRun.findText(page, number)));
        Activity detail = AppRun.next(store);
        // Both outbound and inbound details label the remaining count 待入库; each order starts with
        // its two routers.
        AppRun.shown(detail, "待入库：2");
        ((RecyclerView) detail.findViewById(R.id.rv_num_StoreInDetail2)).getChildAt(0).<EditText>findViewById(R.id.et_sum_num).setText("2");
        // The record count is taken before confirming, so the wait below sees exactly this
        // booking's new record.
        int records = server.table("store_records").size();
        AppRun.click(detail.findViewById(R.id.tv_comfirm_StoreInOrOutDetail2));
        AppRun.waitFor(() -> server.table("store_records").size() > records);
        // After both routers are booked, none remain to book.
        AppRun.shown(detail, "待入库：0");
    }

    /** H3: a supplier's row (tile 248) opens its info (One:159); its cooperation record lists the agreed purchases from it and their total. */
    @Test
    public void supplierInfoShowsAgreedPurchases() throws Exception {
        server.table("suppliers").add(AppRun.rec("supplier_id", 9, "enterprise_id", 1, "supplier_name", "示例电子元件厂", "phone", "020-12345678"));
        // Purchases 60, 61 and 62 get statuses 4, 2 and 0, each for 600.
        int[] status = {4, 2, 0};
        for (int i = 0; i < 3; i++) {
            server.table("purchase").add(AppRun.rec("purchase_id", 60 + i, "purchase_number", "CG2026121500" + (60 + i), "employee_id", 4, "create_id", 4,
                    "enterprise_id", 1, "supplier_id", 9, "sum_money", "600", "status", status[i], "create_time", "2026-12-15 09:00:00", "commodity_list", "[]"));
        }
        AppRun.signIn("13900000004");
        Activity list = open(new Intent().putExtra("type", 155));
        AppRun.tap(list, "示例电子元件厂");
        // Returns the OneStageNavigationActivity that the tap on the supplier started.
        Activity info = ScreensJobsTest.opened(list, OneStageNavigationActivity.class);
        AppRun.shown(info, "020-12345678");
        AppRun.tap(info, "合作记录");
        AppRun.shown(info, "采购单号：CG202612150061");
        // Only the two purchases with status 4 and 2 are counted: 2 orders totalling 2 × 600 =
        // 1200.
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_caigou_num)).getText().toString());
        assertEquals("￥1200.0", ((TextView) info.findViewById(R.id.tv_caigou_money)).getText().toString());
        assertTrue(AppRun.shows(info, "CG202612150060") && !AppRun.shows(info, "CG202612150062"));
    }

    /**
     * A borrow-test order's form (借测单, One:219) takes its copy recipients from the org chart and opens the approval rules;
     * an approver dragged behind another and taken out can be picked again.
     */
    @Test
    public void borrowOrderTakesCopyRecipients() throws Exception {
        AppRun.signIn("13900000004");
        Activity form = open(new Intent().putExtra("type", 219));
        AppRun.click(form, R.id.iv_add_copys);
        AppRun.pick(form, "销售部", "李娜", "确 定");
        // One copy recipient was picked, 李娜, so the counter reads 1 人.
        assertEquals("1 人", ((TextView) form.findViewById(R.id.tv_copys_count)).getText().toString());
        AppRun.click(form, R.id.iv_add_approval);
        // Two approvers are picked, 张伟 from 总经办 and 李娜 from the company's 销售部.
        AppRun.pick(form, "总经办", "张伟", "示例科技有限公司", "销售部", "李娜", "确 定");
        RecyclerView approvers = form.findViewById(R.id.recyclerView_approval);
        // The approver at position 1 is dragged to position 0 before 张伟 is removed from his row.
        FinanceJobsTest.drag(approvers, 1, 0);
        AppRun.tap(form, "张伟", R.id.iv_dele);
        SalesJobsTest.approver(form, R.id.iv_add_approval);
        // After one approver is added back the list holds two again.
        assertEquals(2, approvers.getAdapter().getItemCount());
        AppRun.click(form, R.id.tv_choose_rule);
        // Tapping the rule picker must start a new screen.
        AppRun.next(form);
    }

    /**
     * Climbs until the view's parent is the RecyclerView itself, returning the item view so
     * callers can search within one row.
     */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
