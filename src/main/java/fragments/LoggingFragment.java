package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.wifimac.LogSetup;

import org.apache.log4j.Logger;

public class LoggingFragment extends Fragment {
    public Logger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Named after the concrete subclass, as BaseActivity does for screens.
        this.logger = Logger.getLogger(this.getClass().getSimpleName());
        this.logger.setLevel(LogSetup.errorLevel);
    }
}
