/*
 * Drives the real screens under Robolectric against a fresh CrmServer from AppRun.server for each
 * test. Each test types and taps as a user would, then checks what the app shows or keeps through
 * SpUtils and what the server's employees table holds. Tests sign in through AppRun and wait on
 * the main looper for network answers. In each test, the last digit of the phone number matches
 * the id of the employee row it checks.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.LoginActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PersonalMsgActivity;
import com.fentebex.customermanagement.utils.SpUtils;

import crmserver.CrmServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login and account (jobs.md A 2-9): forgotten password, settings, identity switch, profile, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new server in each setUp, so rows changed by one test don't carry into the next.
     */
    private CrmServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    private Map<String, Object> employee(int id) {
        // Matches with Integer.equals, so employee_id must be stored as an Integer; any other
        // number type never matches and ends in the AssertionError.
        for (Map<String, Object> e : server.table("employees")) if (Integer.valueOf(id).equals(e.get("employee_id"))) return e;
        throw new AssertionError("no employee " + id);
    }

    private static String field(Activity activity, int id) {
        // Reads a view by id whether it is shown or not, unlike AppRun.click, which searches only
        // shown views.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() throws Exception {
        // Robolectric's setup runs create, start and resume, so the screens the login starts at
        // launch are already queued for AppRun.next.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the first launch shows the agreement
        Activity agreement = AppRun.next(login);
        AppRun.waitFor(() -> AppRun.shows(agreement, "隐私及信息保护政策"));
        AppRun.click(login, R.id.agreementIcon);
        AppRun.click(login, R.id.forgetPassword);
        // next opens the next queued intent of login; the agreement was taken above, so this one
        // is the reset screen.
        Activity reset = AppRun.next(login);
        AppRun.waitFor(() -> reset.findViewById(R.id.etPhone) != null);
        AppRun.type(reset, R.id.etPhone, "13900000003");
        AppRun.click(reset, R.id.sendVerificationCode);
        // The code is read from the server's record of the last SMS, so the test waits until the
        // request has reached it.
        AppRun.waitFor(() -> server.lastCode("13900000003") != null);
        AppRun.type(reset, R.id.verificationCode, server.lastCode("13900000003"));
        AppRun.type(reset, R.id.password, "654321");
        // The mismatched confirmation is refused on the phone before any request, which is why the
        // toast is checked right after the click with no wait.
        AppRun.type(reset, R.id.password2, "654322");
        AppRun.click(reset, R.id.btnLogin);
        assertEquals("请确定两个密码相同!", AppRun.toast());
        AppRun.type(reset, R.id.password2, "654321");
        AppRun.click(reset, R.id.btnLogin);
        // The reset screen closing is the sign of success; the password is then read from what the
        // server stored.
        AppRun.waitFor(reset::isFinishing);
        assertEquals("654321", employee(3).get("password"));
        // the login screen signs in with the new password at once
        AppRun.waitFor(() -> login.isFinishing());
        assertTrue(AppRun.started(login, MainActivity.class));
        // The kept user data holds this account's name, so the login was completed and stored, not
        // only started.
        assertTrue(SpUtils.getString(login, "user_data_sp", "").contains("王强"));
    }

    @Test
    public void settingsResetThenChangeThePassword() throws Exception {
        // Seeded with a different value so the reset below visibly sets the default password.
        employee(1).put("password", "999999");
        AppRun.signIn("13900000001");
        // Me → 设置 (One:298)
        Activity settings = Robolectric.buildActivity(OneStageNavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneStageNavigationActivity.class).putExtra("type", 298)).setup().get();
        // Gives the settings page time to load before its rows are tapped.
        AppRun.idleFor(200);
        AppRun.click(settings, R.id.rl_reset_psd);
        AppRun.choose("确定");
        AppRun.waitFor(() -> "重置成功".equals(AppRun.toast()));
        assertEquals("123456", employee(1).get("password"));

        AppRun.click(settings, R.id.rl_change_psd);
        Activity change = AppRun.next(settings);
        // A wrong old password with a 3-character new one: the length check runs on the phone
        // first, and only the 6-character attempt below reaches the server, which then rejects the
        // old password.
        AppRun.type(change, R.id.et_old_password_PasswordChange, "000000");
        AppRun.type(change, R.id.et_new_password_PasswordChange, "abc");
        AppRun.type(change, R.id.et_confirm_password_PasswordChange, "abc");
        AppRun.click(change, R.id.tv_commit_PasswordChange);
        assertEquals("密码长度不能小于 6 位", AppRun.toast());
        AppRun.type(change, R.id.et_new_password_PasswordChange, "abcdef");
        AppRun.type(change, R.id.et_confirm_password_PasswordChange, "abcdef");
        AppRun.click(change, R.id.tv_commit_PasswordChange);
        AppRun.waitFor(() -> "原密码错误".equals(AppRun.toast()));
        // Only the old password is retyped; the new fields still hold abcdef from the attempt
        // before.
        AppRun.type(change, R.id.et_old_password_PasswordChange, "123456");
        AppRun.click(change, R.id.tv_commit_PasswordChange);
        AppRun.waitFor(change::isFinishing);
        assertEquals("abcdef", employee(1).get("password"));
        // signed out: the login screen, no stored user
        assertTrue(AppRun.started(change, LoginActivity.class));
        assertEquals("", SpUtils.getString(change, "user_data_sp", ""));
    }

    @Test
    public void profileIsUpdated() throws Exception {
        AppRun.signIn("13900000002");
        // Me → 个人资料
        Activity info = Robolectric.buildActivity(PersonalMsgActivity.class).setup().get();
        // Waiting on the mail field shows the profile was fetched before editing starts.
        AppRun.waitFor(() -> "lina@example.com".equals(field(info, R.id.tv_mail)));
        AppRun.click(info, R.id.iv_modify_info);
        Activity edit = AppRun.next(info);
        assertEquals("李娜", field(edit, R.id.et_name));
        AppRun.type(edit, R.id.et_mail, "li.na@example.com");
        AppRun.type(edit, R.id.et_contacts_name, "李父");
        AppRun.click(edit, R.id.cb_man);
        // the form stays open until the answer comes, which closes it with the result
        edit.findViewById(R.id.tv_save).performClick();
        assertFalse(edit.isFinishing());
        AppRun.waitFor(() -> "li.na@example.com".equals(employee(2).get("email")));
        assertEquals("李父", employee(2).get("contacts_name"));
        assertEquals("男", employee(2).get("sex"));
        // AppRun.done passes the edit screen's result to info under its request code; the wait
        // after it checks that info shows the new mail.
        AppRun.done(info, edit);
        AppRun.waitFor(() -> "li.na@example.com".equals(field(info, R.id.tv_mail)));
        assertEquals("男", field(info, R.id.tv_sex));
    }

    @Test
    public void workbenchSwitchesCompanyThenLogsOut() throws Exception {
        Intent mainIntent = AppRun.signIn("13900000001");
        Activity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The workbench first shows the signed-in employee's company.
        AppRun.waitFor(() -> AppRun.shows(main, "示例科技有限公司"));
        AppRun.click(main, R.id.rl_titlebar);
        Activity teams = AppRun.next(main);
        AppRun.waitFor(() -> AppRun.shows(teams, "示例贸易有限公司"));
        // The tap alone closes the company list and stores enterprise_id 2 in the kept user data,
        // before any looper wait.
        AppRun.tap(teams, "示例贸易有限公司");
        assertTrue(teams.isFinishing());
        assertTrue(SpUtils.getString(main, "user_data_sp", "").contains("\"enterprise_id\":2"));
        // event 10032 rebuilds the workbench for the chosen company
        AppRun.waitFor(() -> AppRun.shows(main, "示例贸易有限公司"));

        AppRun.click(main, R.id.rl_logout);
        // The dialog's exit button is tapped directly, and the stored user is cleared and login
        // started with no wait in between.
        AppRun.dialog().findViewById(R.id.dialog_exit_login).performClick();
        assertEquals("", SpUtils.getString(main, "user_data_sp", ""));
        assertTrue(AppRun.started(main, LoginActivity.class));
    }
}
