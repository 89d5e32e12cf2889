/*
 * Clears the error on the DPI input layout as soon as the field holds any text, using the binding
 * given at construction.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telritix.app.databinding.DialogEditBinding;

/** Clears the DPI field's error as soon as something is typed. */
public final class DpiTextWatcher implements TextWatcher {
    public final DialogEditBinding binding;

    public DpiTextWatcher(DialogEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field keeps any error already shown, so the error stays until the user types
        // something again.
        if (!TextUtils.isEmpty(s)) {
            binding.textInputLayout.setError(null);
            binding.textInputLayout.setErrorEnabled(false);
        }
    }
}
