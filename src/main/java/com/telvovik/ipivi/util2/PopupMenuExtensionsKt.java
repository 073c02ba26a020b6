/*
 * Configures PopupWindow objects as dropdown menus and computes their x offset from an anchor
 * view. getMenuOffsetX reads the popup's current width, so it gives the intended result only after
 * setupDropdownMenuView has set that width.
 */
package com.telvovik.ipivi.util2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.swapix.pl.R;

/**
 * PopupWindow extensions (offsets and dropdown configurations).
 */
public final class PopupMenuExtensionsKt {
	public static final int getMenuOffsetX(PopupWindow receiver, View anchorView) {
		// Measured from the anchor's left edge, this puts the popup's right edge on the anchor's
		// right edge: a 540 px popup on a 100 px anchor gives -440, and the margin then shifts it
		// further left.
		int offsetX = (-receiver.getWidth()) + anchorView.getWidth();
		Context context = anchorView.getContext();
		return offsetX - (int) context.getResources().getDimension(R.dimen.dropdown_menu_margin_right);
	}

	public static final void setupDropdownMenuView(PopupWindow receiver, View contentView) {
		Context context = contentView.getContext();
		PopupWindow $receiver = receiver;
		$receiver.setFocusable(true);
		Resources resources = context.getResources();
		// Half of the screen width.
		$receiver.setWidth(resources.getDisplayMetrics().widthPixels / 2);
		// -2 is WRAP_CONTENT, so the height follows the content.
		$receiver.setHeight(-2);
		$receiver.setContentView(contentView);
		$receiver.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_popup_menu));
		if (Build.VERSION.SDK_INT >= 21) {
			$receiver.setElevation(8.0F);
		}

	}

	public static final void setupQuickSearchDropdownMenuView(PopupWindow receiver, View contentView) {
		Context context = contentView.getContext();
		PopupWindow $receiver = receiver;
		// -1 is MATCH_PARENT, so the search popup spans the full width.
		$receiver.setWidth(-1);
		$receiver.setHeight(-2);
		$receiver.setContentView(contentView);
		$receiver.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_popup_menu_transparent));
		$receiver.setInputMethodMode(1);
	}
}
