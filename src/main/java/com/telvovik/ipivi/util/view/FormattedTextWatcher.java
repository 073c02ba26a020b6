/*
 * Extends the input-mask library's listener for an EditText. Each text change runs through the
 * primary mask; the formatted text and caret are stored for the base class, completeness and the
 * extracted value go to the value listener, and then the raw change is forwarded to the wrapped
 * watcher. On focus gain with autocomplete on, the current text is reformatted. On any focus gain
 * the mask placeholder appears as a hint after a short delay, and on focus loss the hint is
 * cleared.
 */
package com.telvovik.ipivi.util.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.telvovik.ipivi.util2.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedTextWatcher extends com.redmadrobot.inputmask.MaskedTextChangedListener {
  public final String getFormattedValue() {
    // Reads the text stored by the latest onTextChanged, so it reflects only changes already
    // processed.
    return CommonUtilsKt.removeSpaces(getAfterText());
  }

  public FormattedTextWatcher(String format, boolean isFocusWork, EditText field,
                              TextWatcher otherWatcher, ValueListener onTextFormatListener) {
    super(format, isFocusWork, field, otherWatcher, onTextFormatListener);
    Intrinsics.checkParameterIsNotNull(format, "format");
    Intrinsics.checkParameterIsNotNull(field, "field");
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (getAutocomplete() && hasFocus) {
      EditText $receiver = getField().get();
      String string = null;
      if ($receiver != null) {
        Editable text = $receiver.getText();
        if (text != null) {
          string = text.toString();
        }
      }
      // A field that is gone or has no text is treated as empty, with the caret at 0.
      if (string == null) {
        string = "";
      }
      com.redmadrobot.inputmask.helper.Mask.Result result = getPrimaryMask().apply(new com.redmadrobot.inputmask.model.CaretString(string, string.length()), getAutocomplete());
      EditText $receiver1 = getField().get();
      if ($receiver1 != null) {
        $receiver1.setText(result.getFormattedText().getString());
      }

      EditText $receiver1_ = getField().get();
      if ($receiver1_ != null) {
        $receiver1_.setSelection(result.getFormattedText().getCaretPosition());
      }

      ValueListener listener = getValueListener();
      if (listener != null) {
        listener.onTextChanged(result.getComplete(), result.getExtractedValue());
      }
    }

    if (hasFocus) {
      // The hint is set 200 ms later on a Handler bound to the calling thread; the field is read
      // again at that point, so nothing happens if it is gone.
      new Handler().postDelayed(new Runnable() {
        @Override
        public final void run() {
          EditText $receiver = getField().get();
          if ($receiver != null) {
            $receiver.setHint(placeholder());
          }
        }
      }, 200L);
    } else {
      EditText $receiver2 = getField().get();
      if ($receiver2 != null) {
        $receiver2.setHint("");
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int count, int after) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    // A positive third argument makes start the caret and turns autocompletion off; otherwise the
    // mask's caret is used and autocompletion follows the setting.
    boolean isInserting = count > 0;
    com.redmadrobot.inputmask.helper.Mask.Result result = getPrimaryMask().apply(new com.redmadrobot.inputmask.model.CaretString(text.toString(),
        (isInserting ? start : start + after)), !(!getAutocomplete() || isInserting));
    setAfterText(result.getFormattedText().getString());
    // Holds the mask result's completeness flag, which the listener receives as its first
    // argument.
    boolean fromRemove = result.getComplete();
    setCaretPosition(isInserting ? start : result.getFormattedText().getCaretPosition());
    ValueListener listener = getValueListener();
    if (listener != null) {
      listener.onTextChanged(fromRemove, result.getExtractedValue());
    }

    // After the value listener, the wrapped watcher gets the original, unformatted arguments.
    TextWatcher it = getListener();
    if (it != null) {
      it.onTextChanged(text, start, count, after);
    }
  }
}
