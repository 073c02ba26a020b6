// Stand-in for the inputmask library (com.redmadrobot:input-mask-android), which no registry here serves:
// a TextWatcher that formats an EditText's text with a Mask and reports the value that the user typed.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import java.lang.ref.WeakReference;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final Mask primaryMask;
    private final boolean autocomplete;
    private final WeakReference<EditText> field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private String afterText = "";
    private int caretPosition;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, TextWatcher listener,
                                     ValueListener valueListener) {
        // Only this one format is used; the library's listener can also take affine formats and
        // pick among several masks, which this stub cannot.
        this.primaryMask = new Mask(format);
        this.autocomplete = autocomplete;
        this.field = new WeakReference<>(field);
        this.listener = listener;
        this.valueListener = valueListener;
    }

    public Mask getPrimaryMask() {
        return primaryMask;
    }

    public boolean getAutocomplete() {
        return autocomplete;
    }

    public WeakReference<EditText> getField() {
        return field;
    }

    public ValueListener getValueListener() {
        return valueListener;
    }

    public String getAfterText() {
        return afterText;
    }

    public void setAfterText(String afterText) {
        this.afterText = afterText;
    }

    public TextWatcher getListener() {
        return listener;
    }

    /** The mask's placeholder: what a field shows as its hint before anything is typed. */
    public String placeholder() {
        return primaryMask.placeholder();
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    public void setCaretPosition(int caretPosition) {
        this.caretPosition = caretPosition;
    }

    public int acceptableTextLength() {
        return primaryMask.acceptableTextLength();
    }

    /** Formats the text and puts it in the field. */
    public void setText(String text) {
        Mask.Result result = primaryMask.apply(new CaretString(text, text.length()), autocomplete);
        EditText editText = field.get();
        if (editText != null) {
            editText.setText(result.getFormattedText().getString());
            editText.setSelection(result.getFormattedText().getCaretPosition());
        }
        if (valueListener != null) valueListener.onTextChanged(result.getComplete(), result.getExtractedValue());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence text, int cursorPosition, int before, int count) {
        boolean isDeletion = before > 0 && count == 0;
        int caret = isDeletion ? cursorPosition : cursorPosition + count;
        Mask.Result result = primaryMask.apply(new CaretString(text.toString(), caret), autocomplete && !isDeletion);
        afterText = result.getFormattedText().getString();
        caretPosition = isDeletion ? Math.min(cursorPosition, afterText.length()) : result.getFormattedText().getCaretPosition();
        if (valueListener != null) valueListener.onTextChanged(result.getComplete(), result.getExtractedValue());
        if (listener != null) listener.onTextChanged(text, cursorPosition, before, count);
    }

    @Override
    public void afterTextChanged(Editable edit) {
        EditText editText = field.get();
        if (editText != null) {
            editText.removeTextChangedListener(this);
            edit.replace(0, edit.length(), afterText);
            editText.setSelection(Math.min(caretPosition, edit.length()));
            editText.addTextChangedListener(this);
        }
        if (listener != null) listener.afterTextChanged(edit);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = field.get();
        if (autocomplete && hasFocus && editText != null) {
            String text = editText.getText() == null ? "" : editText.getText().toString();
            setText(text);
        }
    }
}
