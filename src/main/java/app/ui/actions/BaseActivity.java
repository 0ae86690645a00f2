package app.ui.actions;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import fragments.LoggingFragment;
import app.wifimac.LogSetup;
import net.xnano.android.changemymac.lite.R;

import org.apache.log4j.Logger;

/**
 * Base for the app's screens. It holds a self reference, a logger per subclass, the options menu,
 * and a loading dialog the user cannot dismiss.
 */
public class BaseActivity extends FragmentActivity {
    public BaseActivity activity;
    public Logger logger;
    public Menu optionsMenu;
    public ProgressDialog progressDialog;
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // The logger is named after the concrete subclass, so log entries show which screen wrote
        // them. Its level comes from LogSetup.errorLevel.
        this.logger = Logger.getLogger(this.getClass().getSimpleName());
        this.logger.setLevel(LogSetup.errorLevel);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(this.getString(R.string.loading));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.logger.debug("onCreateOptionsMenu");
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null && fragment instanceof LoggingFragment) {
            LoggingFragment lf = (LoggingFragment) fragment;
            lf.logger.debug("onCreateOptionsMenu");
        }
        this.optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        this.logger.debug("onOptionsItemSelected");
        Fragment fragment = this.getCurrentFragment();
        // The current fragment gets the item first only when it is a LoggingFragment. If it is
        // not, or its onOptionsItemSelected(item) returns false, the activity's default handling runs.
        return (fragment != null && fragment instanceof LoggingFragment && fragment.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    public void performHapticFeedback(View v) {
        // Does nothing for a null view or one with haptic feedback disabled.
        if (v != null && v.isHapticFeedbackEnabled()) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    // Returns the fragment at the position of the back stack's top entry, or null
    public final Fragment getCurrentFragment() {
        // Assumes one fragment per back stack entry, so the top entry is at index count - 1. For
        // example, 3 entries pick index 2. An empty back stack or a shorter fragment list gives
        // null.
        int backStackCount = this.getSupportFragmentManager().getBackStackEntryCount();

        if (backStackCount > 0) {
            List<Fragment> fragments = this.getSupportFragmentManager().getFragments();

            if (!fragments.isEmpty()) {
                if (fragments.size() >= backStackCount) {
                    try {
                        return fragments.get(backStackCount - 1);
                    } catch (Exception e) {
                        this.logger.error("Error", e);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public final boolean isFinishingOrDestroyed() {
        return this.isDestroyed() || this.isFinishing();
    }

    public final void openMarketLink(String packageName) {
        try {
            // Tries the store app scheme first. If starting it throws, the web page is tried, and
            // a second failure is only logged.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName))));
        } catch (Exception ex) {
            this.logger.debug("Exception when start Market link! Try to start web link");
            this.logger.error(ex);
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
            } catch (Exception exe) {
                this.logger.error(exe);
            }
        }
    }
}
