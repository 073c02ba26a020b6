/*
 * A RelativeLayout that inflates an error panel with an icon, title, description and refresh
 * button, and exposes each part as a property backed by a cache of child views. Construction
 * inflates the layout, styles the button with gradient text and a stroke background, and routes
 * its clicks to the onClickRefreshButton callback. It then reads XML attributes for title,
 * description, visibility flags and icon, using defaults for any that are missing. When the view
 * is built without attributes, showDefaultError fills in a default title, an empty description and
 * a warning icon.
 */
package com.telvovik.ipivi.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.telvovik.ipivi.StyleableAttrs;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ErrorView extends RelativeLayout {

    /** VARIABLES **/
    private Function1<? super View, Unit> onClickRefreshButton;

    /** CREATE **/
    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The child views exist only after this inflates the layout, so every property below
        // depends on it having run.
        applyAttributes(attrs);
    }

    /** PUBLIC GET SET **/
    public final String getDescription() {
        TextView tvErrorDescription = (TextView) findViewCached(ViewIds.tvErrorDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvErrorDescription, "tvErrorDescription");

        CharSequence text = tvErrorDescription.getText();

        // Falls back to an empty string when the view holds no text, so callers never get null.
        String s = text != null ? text.toString() : null;
        return s != null ? s : "";
    }

    public final Drawable getIcon() {
        ImageView ivFailIcon = (ImageView) findViewCached(ViewIds.ivFailIcon);
        Intrinsics.checkExpressionValueIsNotNull(ivFailIcon, "ivFailIcon");

        return ivFailIcon.getDrawable();
    }

    public final Function1<View, Unit> getOnClickRefreshButton() {
        return (Function1<View, Unit>) onClickRefreshButton;
    }

    public final String getRefreshButtonText() {
        Button refreshButton = (Button) findViewCached(ViewIds.refreshButton);
        Intrinsics.checkExpressionValueIsNotNull(refreshButton, "refreshButton");

        CharSequence text = refreshButton.getText();

        String s = text != null ? text.toString() : null;
        return s != null ? s : "";
    }

    public final String getTitle() {
        TextView tvErrorTitle = (TextView) findViewCached(ViewIds.tvErrorTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvErrorTitle, "tvErrorTitle");

        CharSequence text = tvErrorTitle.getText();

        String s = text != null ? text.toString() : null;
        return s != null ? s : "";
    }

    public final void setDescription(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        TextView tvErrorDescription = (TextView) findViewCached(ViewIds.tvErrorDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvErrorDescription, "tvErrorDescription");

        tvErrorDescription.setText(value);
    }

    public final boolean getDescriptionVisible() {
        // Reads visibility straight from the cached child view, so it reflects any change made to
        // that view.
        return ViewExtensionsKt.isVisible(findViewCached(ViewIds.tvErrorDescription));
    }

    public final void setDescriptionVisible(boolean value) {
        TextView tvErrorDescription = (TextView) findViewCached(ViewIds.tvErrorDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvErrorDescription, "tvErrorDescription");

        ViewExtensionsKt.show(tvErrorDescription, value);
    }

    /**
     * A null drawable clears the icon.
     */
    public final void setIcon(Drawable value) {
        ImageView ivFailIcon = (ImageView) findViewCached(ViewIds.ivFailIcon);

        ivFailIcon.setImageDrawable(value);
    }

    /**
     * Only stores the callback; the button's click listener reads it at click time, so it can be
     * set or replaced after construction.
     */
    public final void setOnClickRefreshButton(Function1<? super View, Unit> value) {
        onClickRefreshButton = value;
    }

    public final void setRefreshButtonText(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        Button refreshButton = (Button) findViewCached(ViewIds.refreshButton);
        Intrinsics.checkExpressionValueIsNotNull(refreshButton, "refreshButton");

        refreshButton.setText(value);
    }

    public final boolean getRefreshButtonVisible() {
        return ViewExtensionsKt.isVisible(findViewCached(ViewIds.refreshButton));
    }

    public final void setRefreshButtonVisible(boolean value) {
        Button refreshButton = (Button) findViewCached(ViewIds.refreshButton);
        Intrinsics.checkExpressionValueIsNotNull(refreshButton, "refreshButton");

        ViewExtensionsKt.show(refreshButton, value);
    }

    public final void setTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        TextView tvErrorTitle = (TextView) findViewCached(ViewIds.tvErrorTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvErrorTitle, "tvErrorTitle");

        tvErrorTitle.setText(value);
    }

    /**
     * Resets every part: the search-failure title, an empty description, the warning icon, and
     * both the button and the description shown.
     */
    private void showDefaultError() {
        String string = getContext().getString(R.string.screen_search_fail_search_title);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri…search_fail_search_title)");

        setTitle(string);
        setDescription("");
        setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_warning_gradient_70dp));
        setRefreshButtonVisible(true);
        setDescriptionVisible(true);
    }

    private void applyAttributes(final AttributeSet attrs) {
        // Set only when no attribute set was passed, so the defaults come from showDefaultError
        // instead of the typed array.
        boolean hasError = false;

        // Inflates the panel into this view; the lookups below need it to have run first.
        inflate(getContext(), R.layout.error_view_layout, this);

        // REFRESH BUTTON
        Button refreshButton = (Button) findViewCached(ViewIds.refreshButton);
        Intrinsics.checkExpressionValueIsNotNull(refreshButton, "refreshButton");
        ViewExtensionsKt.fillTextGradientColor(refreshButton, R.array.button_gradient);

        Resources resources = getResources();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        // Created with the context's theme so the vector background can resolve theme attributes.
        VectorDrawableCompat background = VectorDrawableCompat.create(resources, R.drawable.ic_gradient_stroke_background_button, context.getTheme());
        Button refreshButton2 = (Button) findViewCached(ViewIds.refreshButton);
        Intrinsics.checkExpressionValueIsNotNull(refreshButton2, "refreshButton");
        refreshButton2.setBackground(background);

        ((Button) findViewCached(ViewIds.refreshButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // Looks up the callback on each click rather than capturing it here, so later
                // setOnClickRefreshButton calls take effect; with no callback the click does
                // nothing.
                Function1<View, Unit> onClickRefreshButton2 = getOnClickRefreshButton();
                if (onClickRefreshButton2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    onClickRefreshButton2.invoke(it);
                }
            }
        });

        // TYPED ARRAY ATTRIBUTES
        if (attrs != null) {
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");

            Resources.Theme theme = context2.getTheme();

            // Reads values from the ErrorView styleable set; every missing entry falls back to a
            // default below.
            TypedArray typedArray = theme.obtainStyledAttributes(attrs, StyleableAttrs.ErrorView, 0, 0);
            try {
                String title = typedArray.getString(4);
                // No title attribute, so use the search-failure title string.
                if (title == null) {
                    String string = getContext().getString(R.string.screen_search_fail_search_title);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri…search_fail_search_title)");
                    title = string;
                }
                setTitle(title);

                String description = typedArray.getString(0);
                // No description attribute, so use the internet connection error string.
                if (description == null) {
                    String string2 = getContext().getString(R.string.common_error_internet_connection);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string2, "context.getString(R.stri…rror_internet_connection)");
                    description = string2;
                }
                setDescription(description);

                // Both the button and the description stay visible when their attributes are
                // absent.
                setRefreshButtonVisible(typedArray.getBoolean(3, true));
                setDescriptionVisible(typedArray.getBoolean(2, true));

                // -1 is returned when no icon reference is set, which selects the warning drawable
                // instead.
                int iconId = typedArray.getResourceId(1, -1);
                setIcon(iconId != -1 ? VectorDrawableCompat.create(typedArray.getResources(), iconId, null) : VectorDrawableCompat.create(typedArray.getResources(), R.drawable.ic_warning_gradient_70dp, null));
            } finally {
                // Recycled in finally so the typed array is released even if a read or setter
                // throws.
                typedArray.recycle();
            }
        } else {
            hasError = true;
        }

        if (hasError) {
            showDefaultError();
        }
    }


    private HashMap viewCache;

    /**
     * Looks up a child by id once and keeps it in a lazily created map. A null result is stored
     * but gives no cache hit, so the next call searches again, for example after the layout is
     * inflated.
     */
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
