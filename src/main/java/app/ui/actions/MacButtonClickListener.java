package app.ui.actions;

import android.view.View;
import android.widget.EditText;

import java.util.Random;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.lite.R;

/**
 * Type 0 opens the lite app's store page, 1 fills the input with a random MAC, and any other value
 * starts ChangeMacTask.
 */
public final class MacButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MacButtonClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.activity.activity.openMarketLink("net.xnano.android.changemymac.lite");
                break;
            case 1:
                Random r = new Random();
                byte[] macAddr = new byte[6];
                // In IEEE 802 addressing, clearing bit 0 of the first octet makes the address
                // unicast, and clearing bit 1 marks it universally administered.
                r.nextBytes(macAddr);
                // clear the two lowest bits of the first octet
                macAddr[0] = (byte) (macAddr[0] & ~3);
                StringBuilder sb = new StringBuilder(18);
                for (int b = 0; b < macAddr.length; ++b) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    // A negative byte prints unsigned, so -1 gives "ff". Six octets with colons
                    // give 17 characters, within the capacity of 18.
                    sb.append(String.format("%02x", macAddr[b]));
                }
                final EditText etMac = this.activity.findViewById(R.id.mac_input_field);
                etMac.setText(sb.toString());
                break;
            default:
                this.activity.new ChangeMacTask(this.activity).execute();
                break;
        }
    }
}
