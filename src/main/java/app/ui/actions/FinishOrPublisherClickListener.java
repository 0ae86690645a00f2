package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.xnano.android.changemymac.MainActivity;

/**
 * Type 0 closes the activity. Any other value opens the publisher page, trying the store link
 * first.
 */
public final class FinishOrPublisherClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public FinishOrPublisherClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.activity.activity.finish();
                break;
            default:
                BaseActivity base = this.activity.activity;
                try {
                    base.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.publisherMarketLink)));
                } catch (Exception ex) {
                    base.logger.debug("Exception when start Publisher Market link! Try to start web link");
                    base.logger.error(ex);
                    try {
                        // Runs only after the store link failed to start. If this also fails it is
                        // only logged, with nothing shown to the user.
                        base.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.publisherWebLink)));
                    } catch (Exception ex1) {
                        base.logger.error(ex1);
                    }
                }
                break;
        }
    }
}
