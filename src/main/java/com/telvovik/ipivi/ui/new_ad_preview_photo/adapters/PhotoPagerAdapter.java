/*
 * PagerAdapter for the full-size photo pager: each page shows one LocalPhotoModel with set-cover
 * and delete buttons, whose clicks go to an optional listener. It keeps the list passed to its
 * constructor rather than a copy, so the caller and the adapter see the same changes. Each mutator
 * edits that list and then calls notifyDataSetChanged, skipping the call when the photo was not
 * found. A page is keyed by its root view, because instantiateItem returns the view and
 * isViewFromObject compares against it.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final List<LocalPhotoModel> photos;
    /**
     * May be null, in which case button clicks do nothing.
     */
    private final OnPagerPhotoActionListener listener;

    public PhotoPagerAdapter(List<LocalPhotoModel> mDataSet, OnPagerPhotoActionListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(mDataSet, "mDataSet");
        photos = mDataSet;
        this.listener = listener;
    }

    /**
     * Static accessor that the click listeners use to read the listener at click time.
     */
    public static final OnPagerPhotoActionListener getListener(PhotoPagerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_preview_big_photo_layout, container, false);
        Button setCoverButton = view.findViewById(R.id.setCoverButton);
        Intrinsics.checkExpressionValueIsNotNull(setCoverButton, "view.findViewById(R.id.setCoverButton)");
        Button deleteButton = view.findViewById(R.id.deleteButton);
        Intrinsics.checkExpressionValueIsNotNull(deleteButton, "view.findViewById(R.id.deleteButton)");
        SimpleDraweeView photoView = view.findViewById(R.id.photo);
        Intrinsics.checkExpressionValueIsNotNull(photoView, "view.findViewById(R.id.photo)");

        // The listeners capture this photo object, not the position, so a click acts on the photo
        // shown even after the list is reordered.
        final LocalPhotoModel photo = photos.get(position);
        ImageLoaderKt.loadProgressiveImage(photoView, photo.getPhoto());
        // The visibility flag is position != 0, because the first page holds the photo already at
        // the front.
        ViewExtensionsKt.show(setCoverButton, position != 0);
        setCoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OnPagerPhotoActionListener listener = getListener(PhotoPagerAdapter.this);
                if (listener != null) {
                    listener.onSetCover(photo);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OnPagerPhotoActionListener listener = getListener(PhotoPagerAdapter.this);
                if (listener != null) {
                    listener.onDeletePhoto(photo);
                }
            }
        });
        // The page must be added to the container; the returned view is also the key
        // isViewFromObject checks.
        container.addView(view);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        Intrinsics.checkParameterIsNotNull(collection, "collection");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The object is the page view that instantiateItem returned, so it can be cast and removed
        // directly.
        collection.removeView((View) view);
    }

    public final void addPhoto(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        photos.add(photo);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    public final void removePhoto(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        // Notifies only when the photo was actually in the list.
        if (photos.remove(photo)) {
            notifyDataSetChanged();
        }
    }

    public final void movePhotoToFront(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        // A photo not in the list leaves both the order and the pager unchanged.
        if (photos.remove(photo)) {
            photos.add(0, photo);
            notifyDataSetChanged();
        }
    }

    public final void refreshPhoto(LocalPhotoModel newPhoto) {
        Intrinsics.checkParameterIsNotNull(newPhoto, "newPhoto");
        // A negative index from updateItem means no match, and no redraw is requested.
        int index = CommonUtilsKt.updateItem(photos, newPhoto);
        if (index >= 0) {
            notifyDataSetChanged();
        }
    }

    public interface OnPagerPhotoActionListener {
        void onSetCover(LocalPhotoModel photo);

        void onDeletePhoto(LocalPhotoModel photo);
    }
}
