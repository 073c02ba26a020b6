/*
 * Sets the typeface a TextInputLayout uses for its hint and label. It chooses the zawgyi_one font
 * for the ipivi_mm flavor and roboto_regular otherwise; with the flavor checks in BuildFlavorKt,
 * roboto_regular is the one picked.
 */
package com.telvovik.ipivi.util2;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputFontKt {
    public static final void fixTypefaceForPasswordHint(TextInputLayout textInputLayout) {
        Intrinsics.checkParameterIsNotNull(textInputLayout, "$this$fixTypefaceForPasswordHint");
        int i = BuildFlavorKt.isIpiviMm() ? R.font.zawgyi_one : R.font.roboto_regular;
        Typeface typeface = ResourcesCompat.getFont(textInputLayout.getContext(), i);
        textInputLayout.setTypeface(typeface);
    }
}
