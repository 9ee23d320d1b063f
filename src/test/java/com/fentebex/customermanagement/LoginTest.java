/*
 * Checks the login screen with phone and SMS code against the server from AppRun.server(). Four
 * cases are covered: a wrong code, a right code, a remembered account and a submit without the
 * agreement accepted. setUp builds a new LoginActivity for each test and removes the agreement
 * screen it starts, so later getNextStartedActivity calls see only what the test triggers. Success
 * is judged by the started MainActivity and by values stored through SpUtils.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fentebex.customermanagement.dao.SqDao;
import com.fentebex.customermanagement.module.activity.LoginActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login job: phone and SMS code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * MainTest signs in with the same phone.
     */
    static final String PHONE = "13900000001";

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the first launch opens the agreement over the login screen
        shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        // The false flag takes the wrong-code path, as the asserts below expect.
        AppRun.login(login, PHONE, false);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing is stored on failure, so the empty default comes back.
        assertEquals("", SpUtils.getString(login, "user_data_sp", ""));
    }

    @Test
    public void rightCodeStoresTheSessionAndOpensMain() throws Exception {
        AppRun.login(login, PHONE, true);

        // The agreement was removed in setUp, so the next started screen is the one the login
        // opened.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String session = SpUtils.getString(login, "session_id", "");
        assertFalse(session.isEmpty());
        // later requests carry the new session, not the one cached before the login
        NetworkRequest.getNetworkApi();
        assertEquals(session, NetworkRequest.token);
        // User data is stored only on success, unlike the wrong-code case.
        assertFalse(SpUtils.getString(login, "user_data_sp", "").isEmpty());
    }

    @Test
    public void rememberedAccountIsFilledInWithoutACode() throws Exception {
        // Puts the account in the local store that the iv_more list shows.
        SqDao.getInsatance(login).addAccount("13800000002");
        AppRun.click(login.findViewById(R.id.iv_more));
        AppRun.tap(login, "13800000002");

        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        // Picking a remembered account fills only the phone; the code stays empty.
        assertEquals("", ((EditText) login.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void loginWithoutAgreementIsNotSent() throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        // The agreement is never ticked, so the click is refused with a toast and nothing starts.
        AppRun.click(login.findViewById(R.id.btn_login));

        assertEquals("请同意《用户协议》和《隐私权政策》!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
