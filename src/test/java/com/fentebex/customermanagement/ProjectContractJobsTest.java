/*
 * Drives the project and contract screens under Robolectric against the CrmServer from AppRun.
 * Before every test, setUp seeds that server with one customer owned by employee 1. Tests seed
 * projects, follow-ups and contracts through seedProject and contract, then sign in as the boss
 * (employee 1) or a rep (employee 2). They step through the screens with AppRun helpers and
 * compare visible text and toasts with the rows the server keeps. Every contract test starts from
 * contracts(), which opens the contract home inside ContainerHomeActivity.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.ProjectManageVpActivity;
import com.fentebex.customermanagement.module.fragment.contract.ContractHomeManagerFragment;

import crmserver.CrmServer;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Projects and contracts (jobs.md C, D): adding a project to a customer from the project list; the contracts module (menu 326). */
@RunWith(RobolectricTestRunner.class)
public class ProjectContractJobsTest {

    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // Customer 1 is the one the project and contract seeds point at and the one the project
        // form picks.
        server.table("customers").add(AppRun.rec("customer_id", 1, "employee_id", 1, "enterprise_id", 1,
                "customer_name", "示例机电有限公司", "customer_rank", "B", "region", "广州", "create_time", "2026-01-05 10:00:00"));
    }

    /** The contract home (menu 326). */
    private static Activity contracts() throws InterruptedException {
        // Builds the container intent for ContractHomeManagerFragment, so each contract test
        // starts on the contract home.
        return AppRun.open(ContainerHomeActivity.getIntent(RuntimeEnvironment.getApplication(), ContractHomeManagerFragment.class));
    }

    /**
     * An empty commit is refused with a prompt to complete the form. If the filled form's customer
     * has meanwhile vanished from the server, the refusal shows and the input stays; once the
     * customer is restored, the same form saves.
     */
    @Test
    public void addedProjectIsKeptAndListed() throws Exception {
        AppRun.signIn("13900000001");
        // workbench tile 247 (项目管理)
        Activity projects = Robolectric.buildActivity(ProjectManageVpActivity.class).setup().get();
        // Waiting for the list's heading makes sure the screen has loaded before the add button is
        // tapped.
        AppRun.waitFor(() -> AppRun.shows(projects, "张伟的项目"));
        AppRun.click(projects, R.id.iv_title_add);
        Activity add = AppRun.next(projects);
        AppRun.click(add, R.id.tv_commit);
        assertEquals("请完善信息再提交", AppRun.toast());

        ((EditText) add.findViewById(R.id.tv_project_name)).setText("车间自动化改造");
        ((TextView) add.findViewById(R.id.tv_project_money)).setText("250000");
        // the customer picker (One:44)
        AppRun.click(add, R.id.tv_custom_name);
        // The customer picker is its own activity, started from the form.
        Activity customers = AppRun.next(add);
        AppRun.waitFor(() -> AppRun.shows(customers, "示例机电有限公司"));
        AppRun.tap(customers, "示例机电有限公司");
        AppRun.done(add, customers);
        // Once the picker closes, the form's customer field carries the chosen name.
        assertEquals("示例机电有限公司", ((TextView) add.findViewById(R.id.tv_custom_name)).getText().toString());
        // The rate is set to 30% first, so the next step can show the stage overriding it.
        AppRun.choose(add, R.id.tv_deal_probility, "30%");
        // a won deal pins the rate at 100%
        AppRun.choose(add, R.id.tv_project_stage, "成交商机");
        assertEquals("100%", ((TextView) add.findViewById(R.id.tv_deal_probility)).getText().toString());
        // The sign date is confirmed at whatever the picker starts on.
        AppRun.choose(add, R.id.tv_sige_data, "确定");
        ((EditText) add.findViewById(R.id.et_content)).setText("三条产线的改造");
        // the customer is gone from the server meanwhile: its refusal shows, and the screen stays with the input
        Map<String, Object> customer = server.table("customers").remove(0);
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(add, R.id.tv_commit);
        // The refusal is the prompt to choose a customer; the form stays open with the typed name
        // intact.
        assertEquals("请选择客户", AppRun.toast(toasts));
        assertEquals(false, add.isFinishing());
        assertEquals("车间自动化改造", ((EditText) add.findViewById(R.id.tv_project_name)).getText().toString());
        // Putting the same row back lets the unchanged form submit.
        server.table("customers").add(customer);
        AppRun.click(add, R.id.tv_commit);
        AppRun.waitFor(add::isFinishing);

        Map<String, Object> p = server.table("projects").get(0);
        // Stage 2 is the won stage chosen above, the rate kept is 100% rather than the 30% first
        // picked, and employee 1 is the signed-in boss.
        assertEquals("车间自动化改造|250000|1|2|100%|三条产线的改造|1", String.join("|", String.valueOf(p.get("project_name")),
                String.valueOf(p.get("project_money")), String.valueOf(p.get("customer_id")), String.valueOf(p.get("project_stage")),
                String.valueOf(p.get("deal_chance")), String.valueOf(p.get("project_body")), String.valueOf(p.get("employee_id"))));
        // event 10011 reloads the list
        AppRun.waitFor(() -> AppRun.shows(projects, "车间自动化改造"));
    }

    /**
     * Seeds a project of company 1 for customer 1 at a 30% rate. Its sign date is the first ten
     * characters of created, the yyyy-MM-dd part, so created must start with a full date.
     */
    private void seedProject(int id, int employeeId, String name, int stage, int money, String created) {
        server.table("projects").add(AppRun.rec("project_id", id, "employee_id", employeeId, "enterprise_id", 1, "customer_id", 1,
                "project_name", name, "project_money", money, "project_stage", stage, "deal_chance", "30%", "sign_date", created.substring(0, 10),
                "create_time", created));
    }

    /**
     * C2: the list's 统计 (One:250) counts this month's projects by stage; the 数据看板 tab counts my projects followed,
     * added and won this month, and my department's by person.
     */
    @Test
    public void projectStatisticsAndKanbanCountTheKeptProjects() throws Exception {
        // Today's date keeps three seeds in the current month whenever the test runs; project 3 is
        // pinned to an earlier month.
        String now = java.time.LocalDate.now() + " 09:00:00";
        // Employee 2 owns projects 1 to 3, but only 1 and 2 this month, and project 1 alone is at
        // stage 2; project 4 belongs to employee 3.
        seedProject(1, 2, "车间自动化改造", 2, 250000, now);
        seedProject(2, 2, "仓库照明", 0, 10000, now);
        seedProject(3, 2, "旧厂房监控", 0, 5000, "2025-03-01 09:00:00");
        seedProject(4, 3, "门店网络", 0, 8000, now);
        // The one follow-up this month, on project 2.
        server.table("project_follows").add(AppRun.rec("project_follow_id", 1, "project_id", 2, "employee_id", 2,
                "follow_time", now, "follow_result", "报价已发"));
        AppRun.signIn("13900000002");
        Activity projects = Robolectric.buildActivity(ProjectManageVpActivity.class).setup().get();
        AppRun.waitFor(() -> AppRun.shows(projects, "车间自动化改造"));
        // The set icon opens the statistics screen.
        AppRun.click(projects, R.id.iv_set);
        Activity stats = AppRun.next(projects);
        // The won project's 250000 shows as this month's amount, beside its stage's name.
        AppRun.waitFor(() -> AppRun.shows(stats, "￥250000"));
        assertTrue(AppRun.shows(stats, "成交商机"));
        AppRun.tap(projects, "数据看板");
        View root = projects.getWindow().getDecorView();
        // The kanban numbers load after the tab switch, so the total is awaited: 3 is employee 2's
        // own projects 1, 2 and 3, across months.
        AppRun.waitFor(() -> AppRun.shown(root, R.id.tv_project_data_kanban) != null
                && "3".equals(((TextView) AppRun.shown(root, R.id.tv_project_data_kanban)).getText().toString()));
        // This month: 1 followed (project 2), 2 added (projects 1 and 2) and 1 won (project 1).
        assertEquals("1|2|1", ((TextView) AppRun.shown(root, R.id.tv_moon_follow_project_kanban)).getText() + "|"
                + ((TextView) AppRun.shown(root, R.id.tv_moon_add_project_kanban)).getText() + "|"
                + ((TextView) AppRun.shown(root, R.id.tv_moon_deal_project_kanban)).getText());
        assertTrue(AppRun.shows(projects, "成交商机  1"));
        // my department (销售部): its members' projects, and a bar a person
        AppRun.click(((View) AppRun.shown(root, R.id.tv_project_data_kanban).getParent()).findViewById(R.id.rl_select));
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "团队");
        // The team view counts all 4 seeded projects, employee 3's included, so that colleague
        // gets a bar.
        AppRun.waitFor(() -> "4".equals(((TextView) AppRun.shown(root, R.id.tv_project_data_kanban)).getText().toString()));
        assertTrue(AppRun.shows(projects, "王强"));
    }

    /**
     * C3 + C4: the 跟进记录 tab lists my follow-ups (not a colleague's); my project's row 写跟进 (One:111) keeps a new one
     * and moves the project to its stage.
     */
    @Test
    public void projectFollowUpsAreListedAndWritten() throws Exception {
        // Project 1 belongs to the signed-in boss and starts at stage 0; of its two follow-ups
        // only the first is his.
        seedProject(1, 1, "车间自动化改造", 0, 250000, "2026-11-02 09:00:00");
        server.table("project_follows").add(AppRun.rec("project_follow_id", 1, "project_id", 1, "employee_id", 1,
                "follow_time", "2026-12-01 09:30:00", "follow_type", "电话预约", "follow_result", "约了现场勘察"));
        server.table("project_follows").add(AppRun.rec("project_follow_id", 2, "project_id", 1, "employee_id", 3,
                "follow_time", "2026-12-02 09:30:00", "follow_type", "电话预约", "follow_result", "王强的跟进"));
        AppRun.signIn("13900000001");
        Activity projects = Robolectric.buildActivity(ProjectManageVpActivity.class).setup().get();
        AppRun.waitFor(() -> AppRun.shows(projects, "车间自动化改造"));
        AppRun.tap(projects, "跟进记录");
        AppRun.waitFor(() -> AppRun.shows(projects, "约了现场勘察"));
        assertTrue(!AppRun.shows(projects, "王强的跟进"));
        AppRun.tap(projects, "项目列表");
        AppRun.click(projects, R.id.tv_write);
        Activity write = AppRun.next(projects);
        AppRun.click(write, R.id.tv_commit);
        // The follow-up time is checked first, so an empty commit is refused on it.
        assertEquals("请填写跟进时间", AppRun.toast());
        // Both the time and the sign date are confirmed at their pickers' starting values.
        AppRun.click(write, R.id.tv_follow_time);
        AppRun.tap(write, "确定");
        AppRun.choose(write, R.id.tv_project_stage, "方案报价");
        AppRun.choose(write, R.id.tv_deal_chance, "60%");
        AppRun.click(write, R.id.tv_sign_date);
        AppRun.tap(write, "确定");
        ((EditText) write.findViewById(R.id.tv_follow_result)).setText("报价已发");
        AppRun.choose(write, R.id.tv_follow_type, "客户回访");
        AppRun.click(write, R.id.tv_commit);
        // The commit is confirmed with save before the screen closes.
        AppRun.tap(write, "保存");
        AppRun.waitFor(write::isFinishing);
        // Index 2 is the new row, after the two seeded ones.
        Map<String, Object> f = server.table("project_follows").get(2);
        assertEquals("1|1|报价已发|客户回访|4|60%", f.get("project_id") + "|" + f.get("employee_id") + "|" + f.get("follow_result") + "|"
                + f.get("follow_type") + "|" + f.get("project_stage") + "|" + f.get("deal_chance"));
        // Writing the follow-up also moves the project itself to the chosen stage, kept as 4.
        assertEquals("4", String.valueOf(server.table("projects").get(0).get("project_stage")));
    }

    /** Contracts (jobs.md D): my contracts list (menu 326 → 我的合同), searched by a word, opens the one found. */
    @Test
    public void contractListIsSearchedAndOpensTheContract() throws Exception {
        // Contract 1 (type 1) names the customer as company_a, and contract 2 (type 2) names a
        // supplier as company_b; both belong to the boss.
        server.table("contracts").add(AppRun.rec("id", 1, "contract_number", "HT-001", "enterprise_id", 1, "employee_id", 1,
                "contract_type", 1, "company_a", "示例机电有限公司", "status", 2, "money", "250000", "create_date", "2026-12-01", "end_time", "2027-12-01"));
        server.table("contracts").add(AppRun.rec("id", 2, "contract_number", "HT-002", "enterprise_id", 1, "employee_id", 1,
                "contract_type", 2, "company_b", "示例五金供应商", "status", 4, "money", "8000", "create_date", "2026-12-02", "end_time", "2027-12-01"));
        AppRun.signIn("13900000001");
        Activity home = contracts();
        AppRun.click(home, R.id.myContractBtn);
        // Type 1 rows show company_a marked as buyer, and type 2 rows show company_b marked as
        // supplier.
        AppRun.waitFor(() -> AppRun.shows(home, "示例机电有限公司 (购方)") && AppRun.shows(home, "示例五金供应商 (供方)"));
        // Status 2 shows as waiting to be signed.
        assertTrue(AppRun.shows(home, "待签订"));
        EditText query = (EditText) AppRun.shown(home.getWindow().getDecorView(), R.id.queryEdit);
        query.setText("五金");
        // IME_ACTION_SEARCH on the field runs the search that the wait below checks.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The non-matching row leaving the list shows the filter has been applied.
        AppRun.waitFor(() -> !AppRun.shows(home, "示例机电有限公司"));
        AppRun.tap(home, "示例五金供应商 (供方)");
        // in force and mine: it may be released or renewed
        AppRun.shown(home, "合同详情");
        AppRun.shown(home, "解除合同");
    }


    /** A kept contract of company 1: drafted by employee, from the template url, with settlement method 1. */
    private void contract(int id, int employee, int type, String company, int status, String money, String createDate, String endTime) {
        // The number is HT-00 plus the id, so id 4 gives HT-004. Type 1 puts the named company in
        // company_a and the own company in company_b, type 2 swaps them, and the start time equals
        // the create date.
        server.table("contracts").add(AppRun.rec("id", id, "contract_number", "HT-00" + id, "enterprise_id", 1, "employee_id", employee,
                "employee_name", employee == 1 ? "张伟" : "李娜", "contract_type", type, type == 1 ? "company_a" : "company_b", company,
                type == 1 ? "company_b" : "company_a", "示例科技有限公司", "status", status, "money", money, "settlement_method", 1,
                "url", "/upload/contract/sale.docx", "create_date", createDate, "start_time", createDate, "end_time", endTime));
    }

    /** D1: the contract home (menu 326) counts the kept contracts by status, sums this week's ones and warns of one about to expire. */
    @Test
    public void contractHomeCountsTheContracts() throws Exception {
        // today puts contracts 1 to 3 in the current week, and later sets their end a year out, so
        // none of them looks about to expire.
        String today = LocalDate.now().toString(), later = LocalDate.now().plusYears(1).toString();
        contract(1, 2, 1, "示例机电有限公司", 1, "250000", today, later);
        contract(2, 2, 1, "示例机电有限公司", 1, "50000", today, later);
        contract(3, 1, 2, "示例五金供应商", 2, "80000", today, later);
        // Contract 4 ends in 10 days, which raises the warning naming its company; contracts 4 and
        // 5 carry earlier create dates than the rest.
        contract(4, 1, 1, "示例电子公司", 4, "120000", "2026-01-05", LocalDate.now().plusDays(10).toString());
        contract(5, 1, 1, "示例电子公司", 5, "90000", "2026-01-06", later);
        AppRun.signIn("13900000001");
        Activity home = contracts();
        AppRun.shown(home, "预警：示例电子公司出现异常风险");
        String[] shown = new String[8];
        int[] ids = {R.id.aNum, R.id.bNum, R.id.cNum, R.id.dNum, R.id.eNum, R.id.fNum, R.id.gNum, R.id.hNum};
        // Statuses 1, 1, 2, 4 and 5 give 2 to approve, 1 to sign, 2 filed (4 and 5), 1 in force
        // and 1 released.
        for (int i = 0; i < ids.length; i++) shown[i] = ((TextView) home.findViewById(ids[i])).getText().toString();
        // to approve, to sign, to file, filed (in force + released + expired), in force, released, changed, expired
        assertEquals("2|1|0|2|1|1|0|0", String.join("|", shown));
        // this week's receivables (in 10 000s) and payables
        assertEquals("+30", ((TextView) home.findViewById(R.id.aAmount)).getText().toString());
        assertEquals("-8", ((TextView) home.findViewById(R.id.dAmount)).getText().toString());
    }

    /** D2: a sales rep drafts a contract from the home's "+" (template, customer, project, a product line, settlement, dates); it awaits approval. */
    @Test
    public void draftedContractIsKeptForApproval() throws Exception {
        // Project 4 belongs to employee 2 on customer 1, so the rep can link it to the contract.
        server.table("projects").add(AppRun.rec("project_id", 4, "enterprise_id", 1, "employee_id", 2, "customer_id", 1, "project_name", "机房改造"));
        server.table("commodities").add(AppRun.rec("commodity_id", 50, "enterprise_id", 1, "commodity_name", "路由器", "basic_unit", "台"));
        AppRun.signIn("13900000002");
        Activity home = contracts();
        AppRun.click(home, R.id.addContractImg);
        // Submitting before a template is chosen is refused first.
        AppRun.click(home, R.id.submitBtn);
        assertEquals("请选择合同模板!", AppRun.toast());
        AppRun.click(home, R.id.contractTemplate);
        AppRun.tap(home, "销售合同（标准版）");
        AppRun.click(home, R.id.name);
        AppRun.tap(home, "示例机电有限公司");
        AppRun.click(home, R.id.relation);
        AppRun.tap(home, "机房改造");
        AppRun.click(home, R.id.addProduct);
        AppRun.tap(home, "路由器");
        // Each cell opens an edit dialog; the loop types the description, quantity 2 and unit
        // price 150.
        int[] cells = {R.id.describe, R.id.sum, R.id.productPrice};
        String[] values = {"千兆 R1", "2", "150"};
        for (int i = 0; i < cells.length; i++) {
            AppRun.click(home, cells[i]);
            ((EditText) AppRun.dialog().findViewById(R.id.w_tools_dialog_content_editor_id)).setText(values[i]);
            AppRun.tap(AppRun.dialog(), "确定");
        }
        AppRun.click(home, R.id.settlementMethod);
        AppRun.tap(home, "分期付款");
        // The start date is confirmed at its default; for the end date, wheel 0 is moved to next
        // year's value, so the end falls after the start.
        AppRun.choose(home, R.id.startDate, "确定");
        AppRun.click(home, R.id.endDate);
        AppRun.wheel(0, LocalDate.now().getYear() + 1);
        AppRun.choose("确定");
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(home, R.id.submitBtn);
        assertEquals("创建成功!", AppRun.toast(toasts));

        Map<String, Object> k = server.table("contracts").get(0);
        // Money 300.0 is quantity 2 times price 150. Settlement method 2 is the instalment option
        // chosen, status 1 awaits approval and employee 2 is the rep.
        assertEquals("示例机电有限公司|示例科技有限公司|机房改造|2|1|300.0|2", String.join("|", String.valueOf(k.get("company_a")),
                String.valueOf(k.get("company_b")), String.valueOf(k.get("project")), String.valueOf(k.get("settlement_method")),
                String.valueOf(k.get("status")), String.valueOf(k.get("money")), String.valueOf(k.get("employee_id"))));
        assertEquals("千兆 R1", server.table("contract_items").get(0).get("specification_description"));
        // back on the home page, the count to approve reloads
        AppRun.waitFor(() -> "1".equals(((TextView) home.findViewById(R.id.aNum)).getText().toString()) && home.findViewById(R.id.aNum).isShown());
    }

    /**
     * D4: the boss opens a contract to approve (home → 待审批 → the row), downloads its file (saved as the contract's id and
     * the name shown, then opened), agrees with a reason; its details now show it to sign.
     */
    @Test
    public void bossApprovesTheContract() throws Exception {
        // A status-1 contract by employee 2, ending a year out, so it sits in the to-approve list.
        contract(1, 2, 1, "示例机电有限公司", 1, "250000", LocalDate.now().toString(), LocalDate.now().plusYears(1).toString());
        AppRun.signIn("13900000001");
        Activity home = contracts();
        AppRun.click(home, R.id.aContent);
        AppRun.tap(home, "示例机电有限公司 (购方)");
        AppRun.shown(home, "HT-001");
        // Tapping the file name downloads the file and opens it with a VIEW intent, which is
        // waited for below.
        AppRun.tap(home, "sale.docx");
        Intent opened = AppRun.await(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        });
        // The saved name is the contract id, an underscore and the url's file name: 1_sale.docx.
        assertTrue(opened.getData().getPath().endsWith("/1_sale.docx"));
        // The docx must hold the template's title in word/document.xml, so it is the template's
        // content and not an empty file.
        try (java.util.zip.ZipFile docx = new java.util.zip.ZipFile(new java.io.File(home.getExternalFilesDir("contract"), "1_sale.docx"))) {
            assertTrue(new java.util.Scanner(docx.getInputStream(docx.getEntry("word/document.xml")), "UTF-8").useDelimiter("\\A").next().contains("销售合同（标准版）"));
        }
        AppRun.tap(home, "立即审批");
        AppRun.click(home, R.id.submitBtn);
        // A decision must be picked before submitting.
        assertEquals("请选取审批结果!", AppRun.toast());
        AppRun.tap(home, "同意");
        AppRun.type(home, R.id.contentEdt, "价格合理");
        AppRun.click(home, R.id.submitBtn);
        // The success toast is waited for rather than read at once.
        AppRun.waitFor(() -> "审批成功".equals(AppRun.toast()));
        // Approval moves the contract to status 2 and keeps the reason in contract_records; the
        // details then show it as waiting to be signed.
        assertEquals(2, server.table("contracts").get(0).get("status"));
        assertEquals("价格合理", server.table("contract_records").get(0).get("reason"));
        AppRun.shown(home, "待签订");
    }

    /** D5: the home's warning opens the risk contracts (one about to expire); the receivables tile lists the payment stage of one in force. */
    @Test
    public void riskAndPaymentStageContractsAreListed() throws Exception {
        // Only contract 4, in force and ending in 10 days, so it is the one warned of.
        contract(4, 1, 1, "示例电子公司", 4, "120000", "2026-01-05", LocalDate.now().plusDays(10).toString());
        AppRun.signIn("13900000001");
        Activity home = contracts();
        AppRun.tap(home, "预警：示例电子公司出现异常风险");
        // The risk list states the end date, built from the same 10-day offset.
        AppRun.shown(home, "预警：合同将于" + LocalDate.now().plusDays(10) + "到期");
        // Back leaves the risk list; the home's statistics tile is awaited before it is clicked.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRun.waitFor(() -> AppRun.shown(home.getWindow().getDecorView(), R.id.statisticsContent) != null);
        AppRun.click(home, R.id.statisticsContent);
        // A settlement method 1 contract of 120000 is listed as a single payment due in full.
        AppRun.tap(home, "一次性付款：应收 ¥120000.0（签订后7天内）");
        // Tapping the stage opens the contract, whose number HT-004 follows from its id, 4.
        AppRun.shown(home, "HT-004");
    }
}
