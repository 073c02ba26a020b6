/*
 * Builds a clickable button row in code from a white 16 sp label, an optional chevron and a hidden
 * spinner. Callers set the label and the chevron directly. setProgressEnabled swaps the label for
 * the spinner and disables the button while the spinner shows.
 */
package com.telvovik.ipivi.ui.sell_faster.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The sell faster screen's main button: its text (Next, Pay), a chevron that shows whether the
 * payment choices are open, and a spinner while a request runs (the button is then disabled).
 */
public class PayButtonView extends LinearLayout {
    private final TextView text;
    private final ImageView chevron;
    private final ProgressBar progress;

    public PayButtonView(Context context) {
        this(context, null);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // A LinearLayout is not clickable by default, so this lets the whole row take taps.
        setClickable(true);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Without a unit argument the size is read as sp.
        text.setTextSize(16);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        chevron = new ImageView(context);
        addView(chevron, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setPayButtonText(String value) {
        text.setText(value);
    }

    public final void setChevronIcon(Drawable icon) {
        chevron.setImageDrawable(icon);
        // A null icon hides the chevron with GONE, so it leaves no gap beside the label.
        chevron.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public final void setProgressEnabled(boolean enabled) {
        progress.setVisibility(enabled ? View.VISIBLE : View.GONE);
        text.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // The flag is inverted: while progress shows the button is disabled, and turning progress
        // off enables it again.
        setEnabled(!enabled);
    }
}
