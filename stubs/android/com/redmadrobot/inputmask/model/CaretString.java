// Stand-in for the inputmask library (com.redmadrobot:input-mask-android), which no registry here serves:
// a text together with the caret position in it.
package com.redmadrobot.inputmask.model;

public final class CaretString {
    private final String string;
    private final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }

    public String getString() {
        return string;
    }

    public int getCaretPosition() {
        return caretPosition;
    }
}
