package com.telvovik.ipivi.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One photo of a new ad: the picture, a remove button, the upload progress while the photo goes to
 * the server, and, when the upload failed, the error text with a refresh control. A selected photo
 * gets a frame.
 */
public final class LocalPhotoView extends FrameLayout {
    private final SimpleDraweeView image;
    private final ImageButton removeButton;
    private final ProgressBar progress;
    private final LinearLayout errorBlock;
    private final TextView errorText;
    private final GradientDrawable selectedFrame;

    private LocalPhotoModel localPhoto;
    private Function1<? super LocalPhotoModel, Unit> onClickPhotoListener;
    private Function1<? super LocalPhotoModel, Unit> onClickRemoveButtonListener;
    private Function1<? super LocalPhotoModel, Unit> onRefreshClickListener;

    public LocalPhotoView(Context context) {
        this(context, null);
    }

    public LocalPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new SimpleDraweeView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorBlock = new LinearLayout(context);
        errorBlock.setOrientation(LinearLayout.VERTICAL);
        errorBlock.setGravity(Gravity.CENTER);
        errorBlock.setBackgroundColor(0xB3000000);
        errorText = new TextView(context);
        errorText.setTextColor(Color.WHITE);
        errorText.setGravity(Gravity.CENTER);
        errorBlock.addView(errorText);
        ImageButton refreshButton = new ImageButton(context);
        refreshButton.setImageResource(android.R.drawable.ic_popup_sync);
        refreshButton.setContentDescription(context.getString(R.string.common_refresh));
        refreshButton.setOnClickListener(v -> notify(onRefreshClickListener));
        errorBlock.addView(refreshButton);
        addView(errorBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        removeButton = new ImageButton(context);
        removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        removeButton.setContentDescription(context.getString(R.string.common_delete));
        removeButton.setOnClickListener(v -> notify(onClickRemoveButtonListener));
        int size = DimensionUtils.dpToPx(24);
        addView(removeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.END));

        selectedFrame = new GradientDrawable();
        selectedFrame.setColor(Color.TRANSPARENT);
        selectedFrame.setStroke(DimensionUtils.dpToPx(3), 0xFFFF8F00);
        setOnClickListener(v -> notify(onClickPhotoListener));
        setLocalPhoto(null);
    }

    private void notify(Function1<? super LocalPhotoModel, Unit> listener) {
        if (listener != null && localPhoto != null) {
            listener.invoke(localPhoto);
        }
    }

    /**
     * Shows the photo and its upload state: the progress until the upload reaches 100, the error
     * block while the photo carries an error text.
     */
    public final void setLocalPhoto(LocalPhotoModel photo) {
        localPhoto = photo;
        String path = photo != null ? photo.getPhoto() : null;
        if (path != null && path.startsWith("/")) {
            path = "file://" + path;
        }
        ImageLoaderKt.loadProgressiveImage(image, path);
        String error = photo != null ? photo.getErrorText() : null;
        boolean failed = error != null && error.length() > 0;
        errorText.setText(failed ? error : "");
        ViewExtensionsKt.show(errorBlock, failed);
        ViewExtensionsKt.show(progress, photo != null && !failed && photo.getProgressLoadToServer() < 100.0);
        ViewExtensionsKt.show(removeButton, photo != null);
    }

    public final void setSelectedPhoto(boolean selected) {
        setForeground(selected ? selectedFrame : null);
    }

    public final void setOnClickPhotoListener(Function1<? super LocalPhotoModel, Unit> listener) {
        onClickPhotoListener = listener;
    }

    public final void setOnClickRemoveButtonListener(Function1<? super LocalPhotoModel, Unit> listener) {
        onClickRemoveButtonListener = listener;
    }

    public final void setOnRefreshClickListener(Function1<? super LocalPhotoModel, Unit> listener) {
        onRefreshClickListener = listener;
    }
}
