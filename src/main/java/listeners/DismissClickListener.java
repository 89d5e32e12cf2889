/*
 * Closes the stored dialog on click; the field is typed Object, so the cast throws
 * ClassCastException unless it holds a Dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes its dialog. */
public class DismissClickListener implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public DismissClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog).dismiss();
    }
}
