package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.ProjectManageVpActivity;
import com.fentebex.customermanagement.module.fragment.contract.ContractHomeManagerFragment;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Projects and contracts (jobs.md C, D): adding a project to a customer from the project list; finding a contract. */
@RunWith(RobolectricTestRunner.class)
public class ProjectContractJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        server.table("customers").add(CustomerJobsTest.rec("customer_id", 1, "employee_id", 1, "enterprise_id", 1,
                "customer_name", "示例机电有限公司", "customer_rank", "B", "region", "广州", "create_time", "2026-01-05 10:00:00"));
    }

    @Test
    public void addedProjectIsKeptAndListed() throws Exception {
        AppRun.signIn("13900000001");
        // workbench tile 247 (项目管理)
        Activity projects = Robolectric.buildActivity(ProjectManageVpActivity.class).setup().get();
        AppRun.waitFor(() -> AppRun.shows(projects, "张伟的项目"));
        AppRun.click(projects, R.id.iv_title_add);
        Activity add = AppRun.next(projects);
        AppRun.click(add, R.id.tv_commit);
        assertEquals("请完善信息再提交", AppRun.toast());

        ((EditText) add.findViewById(R.id.tv_project_name)).setText("车间自动化改造");
        ((TextView) add.findViewById(R.id.tv_project_money)).setText("250000");
        // the customer picker (One:44)
        AppRun.click(add, R.id.tv_custom_name);
        Activity customers = AppRun.next(add);
        AppRun.waitFor(() -> AppRun.shows(customers, "示例机电有限公司"));
        AppRun.tap(customers, "示例机电有限公司");
        AppRun.done(add, customers);
        assertEquals("示例机电有限公司", ((TextView) add.findViewById(R.id.tv_custom_name)).getText().toString());
        AppRun.choose(add, R.id.tv_deal_probility, "30%");
        // a won deal pins the rate at 100%
        AppRun.choose(add, R.id.tv_project_stage, "成交商机");
        assertEquals("100%", ((TextView) add.findViewById(R.id.tv_deal_probility)).getText().toString());
        AppRun.choose(add, R.id.tv_sige_data, "确定");
        ((EditText) add.findViewById(R.id.et_content)).setText("三条产线的改造");
        AppRun.click(add, R.id.tv_commit);
        AppRun.waitFor(add::isFinishing);

        Map<String, Object> p = server.table("projects").get(0);
        assertEquals("车间自动化改造|250000|1|2|100%|三条产线的改造|1", String.join("|", String.valueOf(p.get("project_name")),
                String.valueOf(p.get("project_money")), String.valueOf(p.get("customer_id")), String.valueOf(p.get("project_stage")),
                String.valueOf(p.get("deal_chance")), String.valueOf(p.get("project_body")), String.valueOf(p.get("employee_id"))));
        // event 10011 reloads the list
        AppRun.waitFor(() -> AppRun.shows(projects, "车间自动化改造"));
    }

    /** Contracts (jobs.md D): my contracts list (menu 326 → 我的合同), searched by a word, opens the one found. */
    @Test
    public void contractListIsSearchedAndOpensTheContract() throws Exception {
        server.table("contracts").add(CustomerJobsTest.rec("id", 1, "contract_number", "HT-001", "enterprise_id", 1, "employee_id", 1,
                "contract_type", 1, "company_a", "示例机电有限公司", "status", 2, "money", "250000", "create_date", "2026-12-01", "end_time", "2027-12-01"));
        server.table("contracts").add(CustomerJobsTest.rec("id", 2, "contract_number", "HT-002", "enterprise_id", 1, "employee_id", 1,
                "contract_type", 2, "company_b", "示例五金供应商", "status", 4, "money", "8000", "create_date", "2026-12-02", "end_time", "2027-12-01"));
        AppRun.signIn("13900000001");
        Activity home = AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), ContractHomeManagerFragment.class));
        AppRun.click(home, R.id.myContractBtn);
        AppRun.waitFor(() -> AppRun.shows(home, "示例机电有限公司 (购方)") && AppRun.shows(home, "示例五金供应商 (供方)"));
        assertTrue(AppRun.shows(home, "待签订"));
        EditText query = (EditText) AppRun.shown(home.getWindow().getDecorView(), R.id.queryEdit);
        query.setText("五金");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> !AppRun.shows(home, "示例机电有限公司"));
        AppRun.tap(home, "示例五金供应商 (供方)");
        // in force and mine: it may be released or renewed
        AppRun.shown(home, "合同详情");
        AppRun.shown(home, "解除合同");
    }

}
