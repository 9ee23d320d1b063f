/*
 * Runs StartActivity under Robolectric twice: with both storage permissions granted it must start
 * LoginActivity, finish, and the login screen built from that intent must show the phone and code
 * fields; without them it must launch the system permission request, and a result holding one
 * denial must finish it with no further start.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fentebex.customermanagement.module.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: StartActivity opens the login screen once the storage permissions are held. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void startWithStoragePermissionOpensLoginWithPhoneAndCodeFields() {
        // Granted before the activity is built, because the check runs during setup(); the second
        // test shows that without the grant setup() takes the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertTrue(login.findViewById(R.id.et_code).isShown());
    }

    @Test
    public void refusedStoragePermissionClosesWithoutLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the app asks for the permissions instead of opening the login screen
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).getNextStartedActivity().getAction());

        // Only the read permission is denied, so a single denial is enough to finish without
        // login.
        start.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The request intent was already taken from the queue above, so null means nothing was
        // started after the result.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
    }
}
