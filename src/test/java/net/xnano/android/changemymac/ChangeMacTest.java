package net.xnano.android.changemymac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import net.xnano.android.changemymac.lite.R;

// Runs against the rooted-device stand-ins in stubs/bin, which the pom puts on the PATH.
@RunWith(RobolectricTestRunner.class)
public class ChangeMacTest {
    private static final String FACTORY_MAC = "a4:50:46:12:34:56";
    private MainActivity activity;
    private SharedPreferences settings;

    @Before
    public void start() {
        new File(System.getenv("WLAN0_MAC_FILE")).delete();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.settings = PreferenceManager.getDefaultSharedPreferences(this.activity);
    }

    private void click(String typed, int buttonId) {
        ((EditText) this.activity.findViewById(R.id.mac_input_field)).setText(typed);
        this.activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String deviceMac() throws Exception {
        Process ip = Runtime.getRuntime().exec(new String[]{"ip", "link", "show", "wlan0"});
        return new String(ip.getInputStream().readAllBytes()).replaceAll("(?s).*link/ether (\\S+).*", "$1").trim();
    }

    @Test
    public void applySavesTheOriginalAndRestorePutsItBack() throws Exception {
        this.click("  02:1a:2b:3c:4d:5e  ", R.id.button_apply);
        assertEquals("02:1a:2b:3c:4d:5e", this.deviceMac());
        assertEquals(this.activity.getString(R.string.mac_changed, "02:1a:2b:3c:4d:5e"), ShadowToast.getTextOfLatestToast());
        assertEquals(FACTORY_MAC, this.settings.getString("Pref.OriginalMac", null));
        assertFalse(this.activity.progressDialog.isShowing());

        this.click("", R.id.button_restore);
        assertEquals(FACTORY_MAC, this.deviceMac());
    }

    @Test
    public void anEmptyMacIsRefusedAndNothingRuns() throws Exception {
        this.click("", R.id.button_restore);
        assertEquals(this.activity.getString(R.string.invalid_mac), ShadowToast.getTextOfLatestToast());
        this.click("", R.id.button_apply);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(new File(System.getenv("WLAN0_MAC_FILE")).exists());
        assertFalse(this.settings.contains("Pref.OriginalMac"));
    }

    @Test
    public void aMulticastMacFailsAndTheDialogEnablesSupport() throws Exception {
        this.click("01:00:5e:00:00:01", R.id.button_apply);
        assertEquals(FACTORY_MAC, this.deviceMac());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(this.activity.getString(R.string.change_failed), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(this.settings.getBoolean("Pref.SupportIfNotWork", false));
    }

    @Test
    public void changeAppliesTheFieldAsTyped() throws Exception {
        this.click("0A:00:00:00:00:01", R.id.button_change);
        assertEquals("0a:00:00:00:00:01", this.deviceMac());
    }
}
