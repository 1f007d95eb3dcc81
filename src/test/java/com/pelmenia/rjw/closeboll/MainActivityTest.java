/*
 * Robolectric tests that fix how MainActivity and XiriUtil switch the two packages together. Each
 * test starts with both packages installed in the shadow package manager and the launcher provider
 * registered. It then sets one package's state, launches the activity or calls XiriUtil, and reads
 * both states back. The cases cover launching from the enabled and default states, toggling back
 * on, a missing package and a null context.
 */
package com.pelmenia.rjw.closeboll;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelmenia.launcher2.SysCustomProvider;
import com.quavario.xirilib.XiriUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LANGUAGE_POINT = "com.quavario.languagepoint";
    private static final String XIRI = "com.iflytek.xiri";
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();

    @Before
    public void installApps() {
        shadowOf(pm).addPackage(XIRI);
        shadowOf(pm).addPackage(LANGUAGE_POINT);
        // Registers the stub provider under its authority; its call method writes enabled states
        // into this same package manager.
        Robolectric.setupContentProvider(SysCustomProvider.class, SysCustomProvider.AUTHORITY);
    }

    /**
     * Both packages are always expected to end in the same state, so one helper checks them
     * together.
     */
    private void assertStates(int state) {
        assertEquals(state, pm.getApplicationEnabledSetting(XIRI));
        assertEquals(state, pm.getApplicationEnabledSetting(LANGUAGE_POINT));
    }

    @Test
    public void launchWithLanguagePointEnabledDisablesBothAndFinishes() {
        pm.setApplicationEnabledSetting(LANGUAGE_POINT, COMPONENT_ENABLED_STATE_ENABLED, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStates(COMPONENT_ENABLED_STATE_DISABLED);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleWithLanguagePointDisabledEnablesBoth() {
        pm.setApplicationEnabledSetting(LANGUAGE_POINT, COMPONENT_ENABLED_STATE_DISABLED, 0);
        XiriUtil.toggleLanguagePointEnable(context);
        assertStates(COMPONENT_ENABLED_STATE_ENABLED);
    }

    @Test
    public void launchDisablesDefaultStateButNotWhenDisabled() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStates(COMPONENT_ENABLED_STATE_DISABLED);
        // LANGUAGE_POINT is still disabled from the first launch, so the second launch is expected
        // to leave XIRI's hand-set enabled state alone.
        pm.setApplicationEnabledSetting(XIRI, COMPONENT_ENABLED_STATE_ENABLED, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getApplicationEnabledSetting(XIRI));
    }

    @Test
    public void missingPackageThrowsAndLaunchSurvivesIt() {
        // Querying a package that is not installed is expected to throw, yet the activity must
        // still finish after one of its packages is removed.
        assertThrows(IllegalArgumentException.class, () -> XiriUtil.isAppEnable(context, "com.example.missing"));
        shadowOf(pm).removePackage(LANGUAGE_POINT);
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void nullContextIsNotEnabledAndChangesNothing() {
        // A null context is expected to read as not enabled and to change nothing, so both
        // packages keep the default state they were installed with.
        assertFalse(XiriUtil.isAppEnable(null, LANGUAGE_POINT));
        XiriUtil.setAppEnable(null, XIRI, LANGUAGE_POINT);
        assertStates(COMPONENT_ENABLED_STATE_DEFAULT);
    }
}
