package app.ui.actions;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.xnano.android.changemymac.MainActivity;

/**
 * Sets "Pref.SupportIfNotWork" to true whichever dialog button was pressed.
 */
public final class EnableSupportClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public EnableSupportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity.activity);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Pref.SupportIfNotWork", true);
        // commit() writes synchronously, and its success result is ignored.
        editor.commit();
    }
}
