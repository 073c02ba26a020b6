/*
 * Full-frame overlay laid over an image viewer, holding a toolbar whose back arrow runs the
 * supplied callback. The constructor first adds the status bar height to the top padding, then
 * inflates view_overlay_image into itself and sets the toolbar's icon and click listener.
 */
package com.telvovik.ipivi.ui.show_ad.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util3.StatusBarHelper;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * There is no (Context, AttributeSet) constructor, so this view cannot be inflated from XML and
 * must be built in code with its callback.
 */
@SuppressLint("ViewConstructor")
public final class ImageOverlayView extends FrameLayout {
    private final Function0<Unit> backButtonListener;

    public ImageOverlayView(Context context, Function0<Unit> imageBackButtonListener) {
        super(context);
        backButtonListener = imageBackButtonListener;
        applyStatusBarPadding();
        View view = View.inflate(context, R.layout.view_overlay_image, this);
        ((Toolbar) view.findViewById(ViewIds.overlay_toolbar))
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        ((Toolbar) view.findViewById(ViewIds.overlay_toolbar))
                .setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                backButtonListener.invoke();
            }
        });
    }

    private final void applyStatusBarPadding() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        Context context = getContext();
        // Adds to the padding already present: a top of 0 with a status bar height of 24 becomes
        // 24. A second call would add the height again.
        setPadding(paddingLeft, paddingTop + statusBarHelper.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
    }
}
