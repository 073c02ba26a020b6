package com.telvovik.ipivi.util.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.telvovik.ipivi.util2.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedTextWatcher extends e.h.a.a_2 {
  public final String getFormattedValue() {
    // The current text with spaces removed.
    return CommonUtilsKt.removeSpaces(a());
  }

  public FormattedTextWatcher(String format, boolean isFocusWork, EditText field,
                              TextWatcher otherWatcher, a_3 onTextFormatListener) {
    super(format, isFocusWork, field, otherWatcher, onTextFormatListener);
    Intrinsics.checkParameterIsNotNull(format, "format");
    Intrinsics.checkParameterIsNotNull(field, "field");
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // On gaining focus while b() holds, the current text (empty if the field or its text is gone)
    // is reformatted and the cursor placed where the formatter puts it.
    if (b() && hasFocus) {
      EditText $receiver = d().get();
      String string = null;
      if ($receiver != null) {
        Editable text = $receiver.getText();
        if (text != null) {
          string = text.toString();
        }
      }
      if (string == null) {
        string = "";
      }
      e.h.a.b.d_2.b_2 result = f().a(new e.h.a.c.a_2(string, string.length()), b());
      EditText $receiver1 = d().get();
      if ($receiver1 != null) {
        $receiver1.setText(result.c().b());
      }

      EditText $receiver1_ = d().get();
      if ($receiver1_ != null) {
        $receiver1_.setSelection(result.c().a());
      }

      a_3 listener = g();
      if (listener != null) {
        int newHashCode = result.a();
        boolean fromRemove = result.b();
        listener.a(newHashCode, fromRemove);
      }
    }

    if (hasFocus) {
      // The hint appears 200 ms after focus is gained and is cleared at once when focus is lost.
      new Handler().postDelayed(new Runnable() {
        @Override
        public final void run() {
          EditText $receiver = d().get();
          if ($receiver != null) {
            $receiver.setHint(h());
          }
        }
      }, 200L);
    } else {
      EditText $receiver2 = d().get();
      if ($receiver2 != null) {
        $receiver2.setHint("");
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int count, int after) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    // A third argument above zero counts as insertion. The cursor then stays at start; otherwise
    // it goes to the position the formatter returns.
    boolean isInserting = count > 0;
    e.h.a.b.d_2.b_2 result = f().a(new e.h.a.c.a_2(text.toString(),
        (isInserting ? start : start + after)), !(!b() || isInserting));
    a(result.c().b());
    boolean fromRemove = result.b();
    a(isInserting ? start : result.c().a());
    a_3 listener = g();
    if (listener != null) {
      int newHashCode = result.a();
      listener.a(newHashCode, fromRemove);
    }

    // The other watcher is told only after the formatted text is stored.
    TextWatcher it = e();
    if (it != null) {
      it.onTextChanged(text, start, count, after);
    }
  }
}
