/*
 * An EditText that tracks at most one text watcher set through setOnTextChangeListener, so
 * replacing the watcher unregisters the previous one instead of stacking them.
 * setTextWithoutTextChangeListener detaches that watcher, sets the text and reattaches it, letting
 * code change the text without the watcher reacting. Watchers added directly with
 * addTextChangedListener are not tracked here.
 */
package com.telvovik.ipivi.ui.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextWithOneTextChangeListener extends EditText {

    /** VARIABLES **/
    private TextWatcher textChangeListener;

    /** CREATE **/
    public EditTextWithOneTextChangeListener(Context context) {
        this(context, null);
    }

    public EditTextWithOneTextChangeListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithOneTextChangeListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /** PUBLIC GET SET **/
    public final TextWatcher getOnTextChangeListener() {
        return textChangeListener;
    }

    public final void setOnTextChangeListener(TextWatcher value) {
        // Detach the old watcher first, otherwise it would stay registered and keep firing after
        // being replaced; passing null just removes it.
        TextWatcher it = textChangeListener;
        if (it != null) {
            removeTextChangedListener(it);
        }
        textChangeListener = value;
        TextWatcher it2 = textChangeListener;
        if (it2 != null) {
            addTextChangedListener(it2);
        }
    }

    public final void setTextWithoutTextChangeListener(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        TextWatcher it = textChangeListener;
        if (it != null) {
            removeTextChangedListener(it);
        }
        // Set while detached so the watcher receives no change events for this update.
        setText(text);
        TextWatcher it2 = textChangeListener;
        if (it2 != null) {
            addTextChangedListener(it2);
        }
    }
}
