package net.xnano.android.changemymac;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.actions.ActionClickListener;
import app.ui.actions.AdBannerSetupRunnable;
import app.ui.actions.BaseActivity;
import app.ui.actions.EnableSupportClickListener;
import app.ui.actions.FinishOrPublisherClickListener;
import app.ui.actions.MacButtonClickListener;
import app.ui.actions.NotifyListenersRunnable;
import app.ui.actions.ShowDialogOrApplyClickListener;
import callbacks.ResultCallback;
import net.xnano.android.changemymac.lite.R;

public class MainActivity extends BaseActivity implements ResultCallback {
    public AdView adView;
    public final List<ResultCallback> listeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.listeners.add(this);
        this.findViewById(R.id.button_apply).setOnClickListener(new ShowDialogOrApplyClickListener(this, 1));
        this.findViewById(R.id.button_info).setOnClickListener(new ShowDialogOrApplyClickListener(this, 0));
        this.findViewById(R.id.button_random).setOnClickListener(new MacButtonClickListener(this, 1));
        this.findViewById(R.id.button_change).setOnClickListener(new MacButtonClickListener(this, 2));
        this.findViewById(R.id.button_rate).setOnClickListener(new MacButtonClickListener(this, 0));
        this.findViewById(R.id.button_restore).setOnClickListener(new ActionClickListener(this, 2));
        this.findViewById(R.id.button_full_version).setOnClickListener(new ActionClickListener(this, 0));
        this.findViewById(R.id.button_privacy_policy).setOnClickListener(new ActionClickListener(this, 1));
        this.findViewById(R.id.button_more_apps).setOnClickListener(new FinishOrPublisherClickListener(this, 1));
        this.findViewById(R.id.button_exit).setOnClickListener(new FinishOrPublisherClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        new AdBannerSetupRunnable(this).run();
    }

    public void changeMac(String mac) {
        ((EditText) this.findViewById(R.id.mac_input_field)).setText(mac);
        new ChangeMacTask(this).execute();
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            String mac = ((EditText) this.findViewById(R.id.mac_input_field)).getText().toString();
            this.toast = Toast.makeText(this, this.getString(R.string.mac_changed, mac), Toast.LENGTH_LONG);
            this.toast.show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.change_failed)
                    .setPositiveButton(R.string.ok, new EnableSupportClickListener(this))
                    .show();
        }
    }

    public class ChangeMacTask extends AsyncTask<Void, Void, Boolean> {
        private final MainActivity activity;
        private String mac;

        public ChangeMacTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            this.mac = ((EditText) this.activity.findViewById(R.id.mac_input_field)).getText().toString();
            if (!this.mac.matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}")) {
                this.activity.toast = Toast.makeText(this.activity, R.string.invalid_mac, Toast.LENGTH_LONG);
                this.activity.toast.show();
                // a cancelled task never runs doInBackground
                this.cancel(false);
                return;
            }
            this.activity.progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity);
                // The first change saves the factory address, which Restore puts back.
                if (!settings.contains("Pref.OriginalMac")) {
                    settings.edit().putString("Pref.OriginalMac", this.readMac()).commit();
                }
                this.runAsRoot("ip link set wlan0 address " + this.mac);
                return this.mac.equalsIgnoreCase(this.readMac());
            } catch (Exception e) {
                this.activity.logger.error("Error", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (!this.activity.isFinishingOrDestroyed()) {
                this.activity.progressDialog.dismiss();
            }
            this.activity.runOnUiThread(new NotifyListenersRunnable(this.activity, success));
        }

        private String readMac() throws IOException, InterruptedException {
            Matcher matcher = Pattern.compile("link/ether (\\S+)").matcher(this.runAsRoot("ip link show wlan0"));
            if (!matcher.find()) {
                throw new IOException("wlan0 has no link/ether address");
            }
            return matcher.group(1);
        }

        private String runAsRoot(String command) throws IOException, InterruptedException {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", command});
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IOException(command + " failed: " + new String(process.getErrorStream().readAllBytes()));
            }
            return output;
        }
    }
}
