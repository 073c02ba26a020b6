/*
 * RecyclerView adapter for the strip of small photo thumbnails, with a trailing null entry as the
 * add-photo cell. It keeps the list passed to its constructor along with one selectedPhoto. The
 * selection is redrawn through SELECTED_ITEM payloads, so only the highlight is rebound.
 * ensureAddButton runs after construction, addPhoto and removePhoto to keep or drop that cell by
 * the item count. Thumbnail clicks, the refresh action and the add cell report to an optional
 * PhotoActionListener.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.ui.view.LocalPhotoView;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.PhotoViewHolder> {
    private final List<LocalPhotoModel> photos;
    /**
     * Highlighted photo; may be null, and ensureAddButton fills it with the first item when it is
     * null.
     */
    private LocalPhotoModel selectedPhoto;
    private PhotoActionListener listener;

    public PhotoPreviewAdapter(List<LocalPhotoModel> mDataSet, LocalPhotoModel selectedPhoto, PhotoActionListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(mDataSet, "mDataSet");
        this.photos = mDataSet;
        this.selectedPhoto = selectedPhoto;
        this.listener = listener;
        ensureAddButton();
    }

    public /* synthetic */ PhotoPreviewAdapter(List mDataSet, LocalPhotoModel selectedPhoto, PhotoActionListener listener, int flags, DefaultConstructorMarker constructorMarker) {
        // Each set flag bit replaces an argument: bit 1 gives a new empty list, bit 2 a null
        // selection, bit 4 a null listener.
        this((flags & 1) != 0 ? new ArrayList() : mDataSet, (flags & 2) != 0 ? null : selectedPhoto, (flags & 4) != 0 ? null : listener);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public final void addPhoto(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        // Drops the trailing add cell first so the photo lands before it; for [a, b, null] the
        // size after removal is 2, which is the removed row's index.
        if (!photos.isEmpty() && CollectionsKt.lastOrNull(photos) == null) {
            photos.remove(photos.size() - 1);
            notifyItemRemoved(photos.size());
        }
        photos.add(photo);
        notifyItemInserted(photos.size() - 1);
        // Puts the add cell back if there is room: with four photos plus the cell, this add yields
        // five photos and no cell.
        ensureAddButton();
    }

    public final void updatePhoto(LocalPhotoModel localPhotoModel, PhotoPayloadType payloadType) {
        Intrinsics.checkParameterIsNotNull(localPhotoModel, "localPhotoModel");
        // A negative index means no matching row, and nothing is notified.
        int index = CommonUtilsKt.updateItem(photos, localPhotoModel);
        if (index >= 0) {
            // A payload limits the rebind to the matching branch of the payload onBindViewHolder;
            // without one, the row is fully rebound.
            if (payloadType != null) {
                notifyItemChanged(index, payloadType);
            } else {
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        final LocalPhotoModel photo = photos.get(position);
        // A null entry is the add cell: the photo view is hidden, the add wrapper takes its place
        // and the add button reports onAddPhotoClick.
        if (photo == null) {
            ViewExtensionsKt.show(holder.getPhotoView(), false);
            ViewExtensionsKt.invisible$default(holder.getAddPhotoWrapper(), false, 1, null);
            holder.getAddButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    PhotoActionListener listener = getListener(PhotoPreviewAdapter.this);
                    if (listener != null) {
                        listener.onAddPhotoClick();
                    }
                }
            });
        } else {
            ViewExtensionsKt.show(holder.getAddPhotoWrapper(), false);
            final LocalPhotoView photoView = holder.getPhotoView();
            photoView.setLocalPhoto(photo);
            // Fresh click listeners are attached on every bind and tied to this holder's photo
            // view.
            photoView.setOnRefreshClickListener(new RefreshClickListener(photoView));
            photoView.setOnClickPhotoListener(new PhotoClickListener());
            // The highlight needs a non-null selection equal to this photo.
            photoView.setSelectedPhoto(selectedPhoto != null && Intrinsics.areEqual(photo, selectedPhoto));
            ViewExtensionsKt.invisible$default(photoView, false, 1, null);
        }
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // The base implementation runs the full bind, so payload handling adds to a complete
        // rebind.
        super.onBindViewHolder(holder, position, payloads);
        // Only the first payload is read, and anything other than a PhotoPayloadType is ignored.
        final Object obj = CollectionsKt.firstOrNull(payloads);
        if (obj != null && obj instanceof PhotoPayloadType) {
            final LocalPhotoModel photo = photos.get(position);
            switch (((PhotoPayloadType) obj)) {
                case SELECTED_ITEM:
                    // The add cell's null entry is never highlighted.
                    holder.getPhotoView().setSelectedPhoto(photo != null && selectedPhoto != null && Intrinsics.areEqual(photo, selectedPhoto));
                    break;
                case CHANGE_PROGRESS:
                    holder.getPhotoView().setLocalPhoto(photo);
                    break;
            }
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_photo_small_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ll_layout, parent, false)");
        return new PhotoViewHolder(view);
    }


    public final void removePhoto(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        int index = photos.indexOf(photo);
        if (index >= 0) {
            photos.remove(index);
            notifyItemRemoved(index);
        }
        // Runs even when the photo was absent; with five photos and no add cell, removing one
        // leaves four, and the cell is appended.
        ensureAddButton();
    }

    public final void movePhotoToFront(LocalPhotoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        int index = photos.indexOf(photo);
        if (index >= 0) {
            photos.remove(index);
            photos.add(0, photo);
            // The row moves from its old index to 0 without being rebound.
            notifyItemMoved(index, 0);
        }
    }

    // A trailing null item stands for the "add photo" button.
    public final void ensureAddButton() {
        // The cell is appended when the list is empty or its last entry is a photo with fewer than
        // five items; [a, b] becomes [a, b, null], while [a, b, c, d, e] stays as is.
        if (!photos.isEmpty() && (getItemCount() >= 5 || CollectionsKt.lastOrNull(photos) == null)) {
            // With more than five items and a trailing cell, the cell is dropped; for [a, b, c, d,
            // e, null] the size after removal is 5, the removed row's index.
            if (getItemCount() > 5 && CollectionsKt.lastOrNull(photos) == null) {
                photos.remove(photos.size() - 1);
                notifyItemRemoved(photos.size());
            }
        } else {
            photos.add(null);
            notifyItemInserted(photos.size() - 1);
        }
        // For a list holding only the add cell, firstOrNull is null, so the selection stays null
        // and nothing is redrawn.
        if (selectedPhoto == null && !photos.isEmpty()) {
            selectedPhoto = CollectionsKt.firstOrNull(photos);
            if (selectedPhoto != null) {
                notifyItemChanged(0, PhotoPayloadType.SELECTED_ITEM);
            }

        }
    }

    /**
     * Returns the live list, including the trailing null add cell.
     */
    public final List<LocalPhotoModel> getPhotos() {
        return photos;
    }

    /**
     * Out-of-range indexes are ignored; the listener is not called here, and the add cell's index
     * stores a null selection.
     */
    public final void selectPhoto(int index) {
        if (index >= 0 && index < photos.size()) {
            LocalPhotoModel oldSelected = selectedPhoto;
            int oldSelectedIndex = -1;
            if (oldSelected != null) {
                // The old highlight is redrawn only if that photo is still listed.
                oldSelectedIndex = photos.indexOf(oldSelected);
            }
            if (oldSelectedIndex >= 0) {
                notifyItemChanged(oldSelectedIndex, PhotoPayloadType.SELECTED_ITEM);
            }
            selectedPhoto = photos.get(index);
            notifyItemChanged(index, PhotoPayloadType.SELECTED_ITEM);
        }
    }


    public interface PhotoActionListener {
        void onAddPhotoClick();

        void onPhotoClick(LocalPhotoModel photo);
        void onPhotoPositionSelected(LocalPhotoModel photo, int index);
    }

    public enum PhotoPayloadType {
        SELECTED_ITEM,
        CHANGE_PROGRESS
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private View addPhotoWrapper;
        private final LocalPhotoView photoView;
        private final ImageButton addButton;

        /**
         * The three child views are looked up once per holder and reused on every bind.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

            View raw = itemView.findViewById(R.id.addPhotoWrapper);
            Intrinsics.checkExpressionValueIsNotNull(raw, "itemView.findViewById(R.id.addPhotoWrapper)");
            addPhotoWrapper = raw;

            raw = itemView.findViewById(R.id.photo);
            Intrinsics.checkExpressionValueIsNotNull(raw, "itemView.findViewById(R.id.photo)");
            photoView = (LocalPhotoView) raw;
            raw = itemView.findViewById(R.id.addPhoto);
            Intrinsics.checkExpressionValueIsNotNull(raw, "itemView.findViewById(R.id.addPhoto)");
            addButton = (ImageButton) raw;
        }

        public final LocalPhotoView getPhotoView() {
            return photoView;
        }

        public final ImageButton getAddButton() {
            return addButton;
        }

        public final View getAddPhotoWrapper() {
            return addPhotoWrapper;
        }
    }

    // Clears the photo's error, redraws it and passes it on to the listener.
    private final class RefreshClickListener extends Lambda implements Function1 {
        private final LocalPhotoView photoView;

        RefreshClickListener(LocalPhotoView photoView) {
            super(1);
            this.photoView = photoView;
        }

        @Override
        public Object invoke(Object p1) {
            a((LocalPhotoModel) p1);
            return Unit.INSTANCE;
        }

        /**
         * The error text is cleared on the model itself, so the cleared state stays in the list's
         * item.
         */
        public final void a(LocalPhotoModel item) {
            Intrinsics.checkParameterIsNotNull(item, "photoItem");
            item.setErrorText(null);
            photoView.setLocalPhoto(item);
            PhotoActionListener listener = getListener(PhotoPreviewAdapter.this);
            if (listener != null) {
                listener.onPhotoClick(item);
            }
        }
    }

    // Moves the selection to the clicked photo.
    private final class PhotoClickListener extends Lambda implements Function1 {

        PhotoClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            a((LocalPhotoModel) p1);
            return Unit.INSTANCE;
        }

        public final void a(LocalPhotoModel item) {
            Intrinsics.checkParameterIsNotNull(item, "photoItem");
            // A photo no longer in the list is ignored, with no listener call and no selection
            // change.
            int index = photos.indexOf(item);
            if (index >= 0) {
                PhotoActionListener listener = getListener(PhotoPreviewAdapter.this);
                if (listener != null) {
                    // The listener hears of the position before the selection fields change.
                    listener.onPhotoPositionSelected(item, index);
                }
                LocalPhotoModel oldSelected = getSelectedPhoto(PhotoPreviewAdapter.this);
                if (oldSelected != null) {
                    int oldSelectedIndex = photos.indexOf(getSelectedPhoto(PhotoPreviewAdapter.this));
                    // The old row is redrawn only when that photo is still found in the list.
                    setSelected(PhotoPreviewAdapter.this, null);
                    if (oldSelectedIndex >= 0) {
                        PhotoPreviewAdapter.this.notifyItemChanged(oldSelectedIndex, PhotoPayloadType.SELECTED_ITEM);
                    }
                }
                setSelected(PhotoPreviewAdapter.this, item);
                PhotoPreviewAdapter.this.notifyItemChanged(index, PhotoPayloadType.SELECTED_ITEM);
            }
        }
    }

    /**
     * Static accessors that the inner listener classes use to read and write the adapter's
     * listener and selection.
     */
    public static final PhotoActionListener getListener(PhotoPreviewAdapter adapter) {
        return adapter.listener;
    }

    public static final void setSelected(PhotoPreviewAdapter adapter, LocalPhotoModel photo) {
        adapter.selectedPhoto = photo;
    }

    public static final LocalPhotoModel getSelectedPhoto(PhotoPreviewAdapter adapter) {
        return adapter.selectedPhoto;
    }
}
