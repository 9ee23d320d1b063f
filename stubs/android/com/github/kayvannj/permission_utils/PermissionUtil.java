// Stands in for PermissionUtils: asks for runtime permissions and runs onAllGranted or onAnyDenied by the answer.
// Permissions already held run onAllGranted at once. Otherwise a headless fragment of the caller asks, so the answer
// comes back without the caller forwarding onRequestPermissionsResult (forwarding it still works); a plain Activity
// that is no FragmentActivity must forward it.
package com.github.kayvannj.permission_utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    private static final String FRAGMENT_TAG = "permission_util_request";

    public static PermissionObject with(Activity activity) {
        return new PermissionObject(activity, null);
    }

    public static PermissionObject with(Fragment fragment) {
        return new PermissionObject(null, fragment);
    }

    public static class PermissionObject {
        private final Activity activity;
        private final Fragment fragment;

        PermissionObject(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(activity, fragment, permissions);
        }
    }

    public static class PermissionRequestObject {
        private final Activity activity;
        private final Fragment fragment;
        private final String[] permissions;
        private Func grantFunc;
        private Func denyFunc;
        private int requestCode;

        PermissionRequestObject(Activity activity, Fragment fragment, String[] permissions) {
            this.activity = activity;
            this.fragment = fragment;
            this.permissions = permissions;
        }

        public PermissionRequestObject onAllGranted(Func func) {
            grantFunc = func;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func func) {
            denyFunc = func;
            return this;
        }

        public PermissionRequestObject ask(int requestCode) {
            this.requestCode = requestCode;
            Context context = fragment != null ? fragment.getContext() : activity;
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                if (grantFunc != null) grantFunc.call();
                return this;
            }
            FragmentManager fm = fragment != null ? fragment.getChildFragmentManager()
                    : activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
            if (fm == null) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return this;
            }
            RequestFragment asker = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (asker == null) {
                asker = new RequestFragment();
                // Committed now so the fragment is attached before requestPermissions is called on
                // it within this same call.
                fm.beginTransaction().add(asker, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            // One tagged fragment serves every request on this manager, and each ask points it at
            // the newest request, so an earlier request still waiting gets no answer through it.
            asker.request = this;
            asker.requestPermissions(permissions, requestCode);
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            if (all) {
                if (grantFunc != null) grantFunc.call();
            } else if (denyFunc != null) {
                denyFunc.call();
            }
        }
    }

    /** The headless fragment that asks for the permissions and hands the answer to its request. */
    public static class RequestFragment extends Fragment {
        PermissionRequestObject request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (request != null) request.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
