/*
 * Reads and changes whether packages are enabled. The state is read locally from PackageManager,
 * but changes go out as a ContentResolver call to the launcher's sys_custom_provider, one call per
 * package, with a Bundle carrying packageName and newState.
 */
package com.quavario.xirilib;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class XiriUtil {
    public static void setAppsEnabled(Context context, boolean enable, String... pkgNames) {

        if (context == null) {
            return;
        }
        try {
            // One Bundle is reused across the loop, and each pass overwrites both keys before the
            // call, so no value from an earlier package carries over.
            Bundle b = new Bundle();
            int newState = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED // 1
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;// 2
            for (String pkgName : pkgNames) {
                b.putString("packageName", pkgName);
                b.putInt("newState", newState);
                Uri uri = Uri.parse("content://com.pelmenia.launcher2.sys_custom_provider");
                // 方法名
                String method_name = "setApplicationEnabledSetting";
                if (context != null && !TextUtils.isEmpty(method_name)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // Failures, such as no provider for this authority, land in the catch below
                    // and are only printed, so callers get no signal.
                    contentResolver.call(uri, method_name, "", b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppEnable(Context context, String pkgName) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Throws for a package that is not installed; this method does not catch it, so callers
        // such as MainActivity must.
        int enableStatus = pm.getApplicationEnabledSetting(pkgName);
        // The default state is the manifest's, under which an installed app runs enabled.
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED == enableStatus
                || PackageManager.COMPONENT_ENABLED_STATE_DEFAULT == enableStatus) {
            return true;
        }
        return false;
    }

    public static void setAppDisable(Context context, String... pkgName) {
        setAppsEnabled(context, false, pkgName);
    }

    public static void setAppEnable(Context context, String... pkgName) {
        setAppsEnabled(context, true, pkgName);
    }


    /**
     * The languagepoint state decides both packages: if it is ENABLED or DEFAULT, both are
     * disabled, otherwise both are enabled, whatever the xiri state was.
     */
    public static void toggleLanguagePointEnable(Context context) {
        if (isAppEnable(context, "com.quavario.languagepoint"))
            setAppDisable(context, "com.iflytek.xiri", "com.quavario.languagepoint");
        else
            setAppEnable(context, "com.iflytek.xiri", "com.quavario.languagepoint");
    }

}
