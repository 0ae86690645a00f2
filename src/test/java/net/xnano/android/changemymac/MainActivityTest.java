package net.xnano.android.changemymac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.actions.StoreLinks;
import dialogs.InfoDialogFragment;
import fragments.LoggingFragment;
import net.xnano.android.changemymac.lite.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = this.controller.get();
    }

    private Uri clickAndGetStartedUri(int buttonId) {
        this.activity.findViewById(buttonId).performClick();
        Intent started = shadowOf(this.activity).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    private void addAppFor(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.browser";
        info.activityInfo.name = "Browser";
        shadowOf(this.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void startShowsTheBannerInItsContainerAndKeepsItOnResume() {
        ViewGroup container = this.activity.findViewById(R.id.view_group_ad_container);
        View adView = this.activity.adView;
        assertSame(container, adView.getParent());
        assertEquals(View.VISIBLE, adView.getVisibility());
        this.controller.pause().resume();
        assertSame(adView, this.activity.adView);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void randomGivesAUnicastUniversalMacEachClick() {
        EditText field = this.activity.findViewById(R.id.mac_input_field);
        this.activity.findViewById(R.id.button_random).performClick();
        String first = field.getText().toString();
        this.activity.findViewById(R.id.button_random).performClick();
        String second = field.getText().toString();
        assertNotEquals(first, second);
        for (String mac : new String[]{first, second}) {
            assertTrue(mac, mac.matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
            assertEquals(0, Integer.parseInt(mac.substring(0, 2), 16) & 3);
        }
    }

    @Test
    public void infoShowsTheDialogWhoseRateOpensThisAppsPage() {
        this.activity.findViewById(R.id.button_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(this.activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(this.activity.getString(R.string.info_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=net.xnano.android.changemymac.lite",
                shadowOf(this.activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void storeButtonsOpenTheirPages() {
        assertEquals(Uri.parse("market://details?id=net.xnano.android.changemymac"), this.clickAndGetStartedUri(R.id.button_full_version));
        assertEquals(Uri.parse(StoreLinks.publisherMarketLink), this.clickAndGetStartedUri(R.id.button_more_apps));
        assertEquals(Uri.parse("market://details?id=net.xnano.android.changemymac.lite"), this.clickAndGetStartedUri(R.id.button_rate));
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        shadowOf(this.activity.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=net.xnano.android.changemymac";
        this.addAppFor(web);
        assertEquals(Uri.parse(web), this.clickAndGetStartedUri(R.id.button_full_version));
    }

    @Test
    public void privacyPolicyOpensOnlyWhenAnAppCanShowIt() {
        assertNull(this.clickAndGetStartedUri(R.id.button_privacy_policy));
        String policy = "https://site.example/privacy/changemymaclite_privacy_policy.html";
        this.addAppFor(policy);
        assertEquals(Uri.parse(policy), this.clickAndGetStartedUri(R.id.button_privacy_policy));
    }

    @Test
    public void exitFinishes() {
        this.activity.findViewById(R.id.button_exit).performClick();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void optionsMenuIsKeptAndCurrentFragmentIsTheBackStackTop() {
        assertNotNull(shadowOf(this.activity).getOptionsMenu());
        assertSame(shadowOf(this.activity).getOptionsMenu(), this.activity.optionsMenu);
        assertNull(this.activity.getCurrentFragment());
        LoggingFragment fragment = new LoggingFragment();
        this.activity.getSupportFragmentManager().beginTransaction().add(fragment, "top").addToBackStack(null).commit();
        this.activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(fragment, this.activity.getCurrentFragment());
    }
}
