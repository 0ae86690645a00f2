package app.ui.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
            // The package name is taken from PackageMarker and cached in StoreLinks.packageName. It is
            // checked again in the fallback because the first attempt may have failed before assigning
            // it.
            if (StoreLinks.packageName == null) {
                StoreLinks.packageName = PackageMarker.class.getPackage().getName();
            }
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StoreLinks.packageName)));
        } catch (Exception ex) {
            this.activity.logger.debug("Exception when start Market link! Try to start web link");
            this.activity.logger.error(ex);
            try {
                if (StoreLinks.packageName == null) {
                    StoreLinks.packageName = PackageMarker.class.getPackage().getName();
                }
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + StoreLinks.packageName)));
            } catch (Exception ex1) {
                this.activity.logger.error(ex1);
            }
        }
    }
}
