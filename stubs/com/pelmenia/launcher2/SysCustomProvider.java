// Stand-in for the launcher's system provider, another app's: sets a package's enabled state.
package com.pelmenia.launcher2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class SysCustomProvider extends ContentProvider {
    public static final String AUTHORITY = "com.pelmenia.launcher2.sys_custom_provider";

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("setApplicationEnabledSetting".equals(method)) {
            getContext().getPackageManager().setApplicationEnabledSetting(
                    extras.getString("packageName"), extras.getInt("newState"), 0);
        }
        return null;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
