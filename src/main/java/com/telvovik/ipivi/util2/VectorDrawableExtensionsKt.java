/*
 * Sets vector drawable resources on views through VectorDrawableCompat, inflating each with the
 * view's resources and its context theme so that theme attributes in the vector resolve.
 */
package com.telvovik.ipivi.util2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Extensions that set vector drawables through VectorDrawableCompat.
 */
public final class VectorDrawableExtensionsKt {
	public static final void setBackgroundVector(View receiver, int vectorDrawable) {
		Resources resources = receiver.getResources();
		Context context = receiver.getContext();
		receiver.setBackground(VectorDrawableCompat.create(resources, vectorDrawable, context.getTheme()));
	}

	public static final void setLeftDrawableVector(EditText receiver, int vectorDrawable) {
		Resources resources = receiver.getResources();
		Context context = receiver.getContext();
		// Only the left slot is filled: the other three compound drawables are cleared to null,
		// and intrinsic bounds size the icon.
		receiver.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(resources, vectorDrawable, context.getTheme()), null, null, null);
	}
}
