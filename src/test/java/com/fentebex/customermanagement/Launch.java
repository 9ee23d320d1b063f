package com.fentebex.customermanagement;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fentebex.customermanagement.module.activity.LoginActivity;

import crmserver.CrmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=Launch).
 * Starts the server stand-in, points the app at it, launches the manifest's launcher activity
 * under Robolectric and prints what each screen shows: StartActivity, then LoginActivity; then
 * it signs in with the SMS code the stand-in issues for -Dphone (a seed member by default) and
 * prints MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        CrmServer server = AppRun.server();
        String phone = System.getProperty("phone", "13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        AppRun.print(start);
        Intent next = shadowOf(start).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // the first launch shows the agreement over the login screen; back to the login screen
        shadowOf(login).getNextStartedActivity();
        AppRun.print(login);

        System.out.println("== signing in as " + phone);
        AppRun.login(login, phone, true);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(login).getNextStartedActivity();
        if (main != null) {
            Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            AppRun.idleFor(2000);
            AppRun.print(home);
        }
        server.stop();
    }
}
