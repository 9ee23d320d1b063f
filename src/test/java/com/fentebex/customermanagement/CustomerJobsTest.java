package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import crmserver.CrmServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Customers & CRM (jobs.md B): a customer from my list, its 360° detail and adding a contact to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CustomerJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** A customer of the employee, with one contact (customer_id 1, contacts_id 2). */
    private void seedCustomer(int employeeId, String name) {
        server.table("customers").add(rec("customer_id", 1, "employee_id", employeeId, "enterprise_id", 1, "customer_name", name,
                "customer_rank", "B", "customer_type", "经销商", "industry", "制造业", "address", "示例市南路2号", "region", "广州",
                "status", "正在沟通", "capital", 300, "remarks", "老客户", "create_time", "2026-01-05 10:00:00"));
        server.table("contacts").add(rec("contacts_id", 2, "customer_id", 1, "contacts_name", "周经理", "contacts_phone", "13600000009"));
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The workbench tile 246 (我的客户): One:1 MyCustomListFragment, once its list has loaded. */
    private Activity myCustomers() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 1);
        Activity list = Robolectric.buildActivity(OneStageNavigationActivity.class, intent).setup().get();
        AppRun.waitFor(() -> AppRun.shows(list, "A-战略客户"));
        return list;
    }

    @Test
    public void customerDetailShowsItsRecords() throws Exception {
        seedCustomer(1, "示例机电有限公司");
        server.table("follows").add(rec("follow_id", 3, "customer_id", 1, "contacts_id", 2, "employee_id", 1,
                "follow_time", "2026-12-01 09:30:00", "contact_type", "电话", "follow_type", "客户回访", "follow_result", "需要报价单", "imgs", ""));
        AppRun.signIn("13900000001");
        Activity list = myCustomers();
        AppRun.waitFor(() -> AppRun.shows(list, "示例机电有限公司"));
        assertTrue(AppRun.shows(list, "最新跟进：2026-12-01"));
        AppRun.tap(list, "示例机电有限公司");
        Activity detail = AppRun.next(list);
        AppRun.waitFor(() -> AppRun.shows(detail, "示例市南路2号") && AppRun.shows(detail, "周经理") && AppRun.shows(detail, "需要报价单"));
        assertTrue(AppRun.shows(detail, "13600000009"));
        assertTrue(AppRun.shows(detail, "制造业"));
        // adding a contact (One:247): kept, and the contacts tab reloads (event 247)
        AppRun.click(detail, R.id.ll_add_custom);
        Activity contact = AppRun.next(detail);
        type(contact, R.id.et_contact_name, "吴工");
        type(contact, R.id.et_contact_phone, "13700000005");
        AppRun.click(contact, R.id.tv_commit);
        assertEquals("请填写联系人电话号码", AppRun.toast());
        type(contact, R.id.et_contact_dianhua, "020-12345678");
        type(contact, R.id.et_qq, "wugong");
        type(contact, R.id.et_email, "wu@example.com");
        type(contact, R.id.et_contact_position, "采购主管");
        AppRun.click(contact, R.id.tv_commit);
        AppRun.waitFor(contact::isFinishing);
        Map<String, Object> k = server.table("contacts").get(1);
        assertEquals("吴工|13700000005|020-12345678|采购主管", k.get("contacts_name") + "|" + k.get("contacts_phone") + "|" + k.get("telephone")
                + "|" + k.get("contacts_position"));
        AppRun.waitFor(() -> AppRun.shows(detail, "吴工"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
