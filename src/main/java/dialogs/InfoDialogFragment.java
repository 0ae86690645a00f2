package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.ui.actions.OpenMarketDialogListener;
import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.lite.R;

public class InfoDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(this.getActivity())
                .setTitle(R.string.info)
                .setMessage(R.string.info_message)
                .setPositiveButton(R.string.rate, new OpenMarketDialogListener((MainActivity) this.getActivity()))
                .setNegativeButton(R.string.close, null)
                .create();
    }
}
