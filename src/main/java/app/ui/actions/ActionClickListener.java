package app.ui.actions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import net.xnano.android.changemymac.MainActivity;

/**
 * The type selects the action. 0 opens the full app's store page, 1 opens the privacy policy, and
 * any other value restores the MAC saved under "Pref.OriginalMac".
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public ActionClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.activity.activity.openMarketLink("net.xnano.android.changemymac");
                break;
            case 1:
                Uri uri = Uri.parse("https://site.example/privacy/changemymaclite_privacy_policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // only open the policy when some app can handle the link
                if (intent.resolveActivity(this.activity.activity.getPackageManager()) != null) {
                    this.activity.startActivity(intent);
                }
                break;
            default:
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity.activity);
                // Gives "" when no original MAC was saved, and that value is still passed to
                // changeMac.
                String originalMac = settings.getString("Pref.OriginalMac", "");
                this.activity.changeMac(originalMac);
                break;
        }
    }
}
