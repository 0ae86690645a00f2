package app.ui.actions;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dialogs.InfoDialogFragment;
import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.lite.R;

/**
 * Type 0 shows InfoDialogFragment. Any other value applies the MAC typed in the input field.
 */
public final class ShowDialogOrApplyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public ShowDialogOrApplyClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // show the dialog fragment, tagged with its class name
                DialogFragment dialog = new InfoDialogFragment();
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                // The class name as tag lets the fragment manager find this dialog by tag.
                String tag = InfoDialogFragment.class.getName();
                dialog.show(fragmentManager, tag);
                break;
            default:
                final EditText et = activity.findViewById(R.id.mac_input_field);
                // Surrounding whitespace is removed. Empty input still reaches changeMac as "".
                String rawMacFromInput = et.getText().toString().trim();
                activity.changeMac(rawMacFromInput);
                break;
        }
    }
}
