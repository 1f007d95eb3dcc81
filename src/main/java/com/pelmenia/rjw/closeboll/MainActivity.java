/*
 * Runs with no screen: on creation it asks XiriUtil whether the languagepoint package is enabled,
 * and only if so calls the toggle, which then takes its disable branch for both packages. It
 * closes itself on resume.
 */
package com.pelmenia.rjw.closeboll;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quavario.xirilib.XiriUtil;

public class MainActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            boolean isEnable = XiriUtil.isAppEnable(this, "com.quavario.languagepoint");
            Log.d("MainActivity", "onCreate:1 ");
            if (isEnable) {
                Log.d("MainActivity", "onCreate: 2");
                XiriUtil.toggleLanguagePointEnable(getApplicationContext());
                Log.d("MainActivity", "onCreate: 3");
            }
        } catch (Exception e) {
            Log.d("MainActivity", "onCreate: 4");
        }
    }

    @Override
    protected void onResume() {
        // finish is called before super.onResume, so the activity closes as soon as it would
        // become visible.
        finish();
        super.onResume();
    }
}
