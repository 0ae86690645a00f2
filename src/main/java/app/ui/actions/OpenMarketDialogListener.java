package app.ui.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.o_2;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.lite.PackageMarker;

/**
 * Opens this app's own store page, falling back to the web page.
 */
public final class OpenMarketDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenMarketDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The package name is taken from PackageMarker and cached in o_2.f. It is checked
            // again in the fallback because the first attempt may have failed before assigning it.
            if (o_2.f == null) {
                o_2.f = PackageMarker.class.getPackage().getName();
            }
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + o_2.f)));
        } catch (Exception ex) {
            this.activity.logger.debug("Exception when start Market link! Try to start web link");
            this.activity.logger.error(ex);
            try {
                if (o_2.f == null) {
                    o_2.f = PackageMarker.class.getPackage().getName();
                }
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + o_2.f)));
            } catch (Exception ex1) {
                this.activity.logger.error(ex1);
            }
        }
    }
}
