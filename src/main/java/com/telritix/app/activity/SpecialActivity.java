/*
 * Converts typed text into decorated forms. The user enters text, picks a mode from a dropdown,
 * and Convert writes the transformed text into textview. Copy puts that result on the clipboard as
 * plain text, and Clear empties the input. initActivity fills the dropdown with a fixed list of
 * mode labels and restyles its popup background with 12 dp rounded corners and the theme
 * background colour.
 */
package com.telritix.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivitySpecialBinding;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import keyboard.KeyboardUtils;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;

public class SpecialActivity extends BaseActivity<ActivitySpecialBinding> {

  /**
   * The static on...Click methods forward to the matching private handler on the given activity,
   * so callers outside the class can trigger them.
   */
  public static void onBackClick(SpecialActivity _context, View _view) {
    _context.goBack(_view);
  }

  public static void onConvertClick(SpecialActivity _context, View _view) {
    _context.convertText(_view);
  }

  public static void onClearClick(SpecialActivity _context, View _view) {
    _context.clearInput(_view);
  }

  public static void onCopyClick(SpecialActivity _context, View _view) {
    _context.copyResult(_view);
  }

  private void goBack(View _view) {
    onBackPressed();
  }

  private void copyResult(View _view) {
    ClipboardManager cm =
        (ClipboardManager) _view.getContext().getSystemService("");
    // The clip holds whatever textview shows now, so copying before any conversion copies its
    // current text unchanged.
    ClipData myClip = ClipData.newPlainText("", binding.textview.getText().toString());
    cm.setPrimaryClip(myClip);
    ToastUtils.makeText(this, "", Toast.LENGTH_LONG).show();
  }

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immBar =
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent);
    // 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL
    immBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle("");
    binding.ctl.setSubtitle("");
    binding.toolbar.setNavigationOnClickListener(new BackNavListener(this, 8));
    String[] modes = {
      "",
      "", "",
      "",
      "",
      "",
      "",
      "",
      "",
      ""
    };
    // The dropdown offers the fixed labels in modes; convertText compares the chosen label against
    // fixed strings to pick a transformation.
    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, modes);
    ShapeAppearanceModel model = new ShapeAppearanceModel();
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
    // One corner size is applied to all four corners, converted from 12 dp to pixels for this
    // screen.
    builder.setAllCornerSizes(FileSaver.dpToPx(this, 12.0F));
    ShapeAppearanceModel newmodel = builder.build();
    Drawable drawable = binding.textInputEditText1.getDropDownBackground();
    // The popup background is only recoloured and reshaped when it is a MaterialShapeDrawable; any
    // other drawable is left as it is.
    if (drawable instanceof MaterialShapeDrawable) {
      ((MaterialShapeDrawable) drawable)
          .setFillColor(
              ContextCompat.getColorStateList(this, R.color.md_theme_background));
      ((MaterialShapeDrawable) drawable).setShapeAppearanceModel(newmodel);
    }
    binding.textInputEditText1.setAdapter(adapter);
    binding.button1.setOnClickListener(new OneCardClickListener(this, 8));
    binding.button2.setOnClickListener(new TwoCardClickListener(this, 7));
    binding.copy.setOnClickListener(new ThreeCardClickListener(this, 8));
  }

  private void clearInput(View _view) {
    // Hides the keyboard and clears the input only; the last converted result in textview stays
    // until the next conversion.
    KeyboardUtils.hideKeyboard(binding.getRoot());
    binding.textInputEditText.setText("");
  }

  private void convertText(View _view) {
    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
      ToastUtils.makeText(context, "").show();
    } else {
      // The transition starts before textview changes, so the new text is animated in.
      TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
      try {
        // Each test re-reads the chosen mode and compares it with a fixed label. A later test that
        // matches overwrites what an earlier one wrote to textview.
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText()).replace("", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText()).replace("", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText("".concat(String.valueOf(binding.textInputEditText.getText())));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText()).replace("", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText()).replace("", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText()).replace("", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText())
                  .replace("", "\u0336\u0336\u0336\u0336\u0336\u0336\u0336\u0336"));
        }
        // Replaces matches, then removes every space.
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText())
                  .replace("", "")
                  .replace(" ", ""));
        }
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText())
                  .replace("", "\u0489\u0489\u0489\u0489"));
        }
        // Replaces matches, removes spaces and appends a fixed suffix, in that order.
        if (binding.textInputEditText1.getText().toString().equals("")) {
          binding.textview.setText(
              String.valueOf(binding.textInputEditText.getText())
                  .replace("", "")
                  .replace(" ", "")
                  .concat(""));
        }
      } catch (Exception e) {
        // On failure the exception is only logged, and textview keeps whatever text it last held.
        e.printStackTrace();
      }
    }
  }
}
