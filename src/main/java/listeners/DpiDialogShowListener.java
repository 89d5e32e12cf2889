/*
 * Replaces the custom DPI dialog's button handlers once it is shown: confirm goes to
 * DensityConfirmClickListener with the binding and context, and cancel dismisses.
 */
package listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.DensityConfirmClickListener;
import com.telritix.app.databinding.DialogEditBinding;

/** Wires the custom DPI dialog's buttons once it shows: confirm checks and applies, cancel closes. */
public class DpiDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    public final Context context;

    public DpiDialogShowListener(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton returns the buttons only after the dialog is shown, hence onShow; setting the
        // button's own listener stops a confirm click from closing the dialog automatically.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DensityConfirmClickListener(binding, dialog, context));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(dialog, 0));
    }
}
