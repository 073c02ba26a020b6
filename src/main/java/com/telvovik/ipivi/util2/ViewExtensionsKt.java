package com.telvovik.ipivi.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.swapix.pl.R;

/**
 * View extensions.
 */
public final class ViewExtensionsKt {
	public static final void invisible(View receiver, boolean invisible) {
		// 4 is INVISIBLE, so the view is hidden but keeps its layout space. 0 is VISIBLE.
		receiver.setVisibility(invisible ? 4 : 0);
	}

	/**
	 * invisible with its default (false): the view is made VISIBLE; the one-argument form the
	 * Kotlin screens call as invisible(view).
	 */
	public static final void invisible(View receiver) {
		invisible(receiver, false);
	}

	// Default-argument variant of invisible: bit 0 of the mask means "use the default (false)", so
	// the view becomes visible.
	public static void invisible$default(View view, boolean invisible, int mask, Object marker) {
		if ((mask & 1) != 0) {
			invisible = false;
		}

		invisible(view, invisible);
	}

	// Default-argument variant of show: bit 0 of the mask means "use the default (true)".
	public static void show$default(View view, boolean show, int mask, Object marker) {
		if ((mask & 1) != 0) {
			show = true;
		}

		show(view, show);
	}

	// Алия для отображения: setVisibility (visible ? View.VISIBLE: View.GONE)
	public static final void show(View receiver, boolean show) {
		receiver.setVisibility(show ? 0 : 8);
	}

	// The screens call show under these names too.
	public static final void setVisible(View receiver, boolean visible) {
		show(receiver, visible);
	}

	public static final void showView(View receiver, boolean visible) {
		show(receiver, visible);
	}

	/**
	 * Shows the view; the one-argument form the Kotlin screens call as show(view).
	 */
	public static final void show(View receiver) {
		show(receiver, true);
	}

	public static final void hide(View receiver) {
		// 8 is GONE, so the view takes no layout space.
		receiver.setVisibility(8);
	}

	/**
	 * Hides the view: with keepSpace it becomes INVISIBLE (keeps its layout space), otherwise GONE.
	 */
	public static final void hide(View receiver, boolean keepSpace) {
		receiver.setVisibility(keepSpace ? 4 : 8);
	}

	public static final Drawable getDrawableFromReference(TypedArray receiver, int index) {
		// -1 means the attribute is absent, so the method returns null. No theme is passed.
		int resourceId = receiver.getResourceId(index, -1);
		return resourceId != -1 ? VectorDrawableCompat.create(receiver.getResources(), resourceId, null) : null;
	}

	public static final void fillTextGradientColor(Button receiver, int colorsResId) {
		// The gradient runs diagonally from (0,0) to (text width, text size), for example
		// (0,0)-(200,40). Null positions spread colors evenly, and CLAMP holds the end colors. The
		// span is measured once, so later text changes keep the old span.
		float mWidth = receiver.getPaint().measureText(receiver.getText().toString());
		LinearGradient mTextShader = new LinearGradient(0.0F, 0.0F, mWidth, receiver.getTextSize(), receiver.getResources().getIntArray(colorsResId), null, Shader.TileMode.CLAMP);
		TextPaint paint = receiver.getPaint();
		paint.setShader(mTextShader);
	}

	public static final void underline(TextView receiver) {
		// 8 is UNDERLINE_TEXT_FLAG. The OR keeps the existing flags.
		receiver.setPaintFlags(receiver.getPaintFlags() | 8);
	}

	public static final void setSearchBarDrawableColor(EditText receiver, int colorResId) {
		for (Drawable drawable : receiver.getCompoundDrawables()) {
			// Empty compound slots are null and are skipped.
			if (drawable != null) {
				drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(receiver.getContext(), colorResId), PorterDuff.Mode.SRC_IN));
			}
		}

	}

	public static final void removeDrawables(TextView receiver) {
		receiver.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}

	public static final void setEndDrawable(TextView receiver, int endDrawable) {
		// Sets the absolute right slot and clears the other three.
		receiver.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(receiver.getContext(), endDrawable), null);
	}

	public static final boolean isVisible(View receiver) {
		// 0 is VISIBLE, so INVISIBLE and GONE both count as not visible.
		return receiver.getVisibility() == 0;
	}

	public static final boolean isNotVisible(View receiver) {
		return receiver.getVisibility() != 0;
	}

	public static final void setCardBackgroundColor(CardView receiver, String colorString) {
		Context context = receiver.getContext();
		receiver.setCardBackgroundColor(CommonUtilsKt.parseColorOrDefault(colorString, context, R.color.white));
	}
}
