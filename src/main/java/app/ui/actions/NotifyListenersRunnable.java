package app.ui.actions;

import callbacks.ResultCallback;
import net.xnano.android.changemymac.MainActivity;

/**
 * Passes the flag to each listener in activity.listeners, skipping null entries.
 */
public final class NotifyListenersRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean flag;

    public NotifyListenersRunnable(MainActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        for (ResultCallback listener : activity.listeners) {
            if (listener != null) {
                listener.onResult(flag);
            }
        }
    }
}
