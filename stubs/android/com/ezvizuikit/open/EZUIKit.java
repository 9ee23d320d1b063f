// Stands in for the EZUIKit SDK entry (video service): keeps the app key and access token the player is opened with.
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {

    private static String appKey;
    private static String accessToken;

    public static void initWithAppKey(Application application, String appkey) {
        appKey = appkey;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
