/*
 * Backs the new-ad photo strip with a RecyclerView adapter over a mutable list of LocalPhotoModel.
 * A null entry, or one whose photo string is null or empty, binds as an "add photo" slot; any
 * other entry is handed to a LocalPhotoView together with click, remove and refresh callbacks.
 * Each callback reads the listener at click time and forwards the event to LocalPhotoListener, so
 * a null listener makes clicks do nothing. Removing a photo edits the shared list, notifies
 * RecyclerView and then calls addAddPhotoItem, which adds a slot back when there is room.
 * updatePhoto can send a PhotoPayload so that a partial bind sets the photo again.
 */
package com.telvovik.ipivi.ui.new_ad.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.ui.view.LocalPhotoView;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class LocalPhotoAdapter extends RecyclerView.Adapter<LocalPhotoAdapter.PhotoViewHolder> {
    private LocalPhotoListener listener;
    /**
     * The caller's list is kept by reference and changed in place by add, remove and clear, so it
     * must be mutable. Its null entries are the add-photo slots.
     */
    private final List<LocalPhotoModel> photos;

    public LocalPhotoAdapter(List<LocalPhotoModel> list, LocalPhotoListener localPhotoListener) {
        Intrinsics.checkParameterIsNotNull(list, "mDataSet");
        this.photos = list;
        this.listener = localPhotoListener;
    }

    /**
     * The callbacks use this static accessor to read the listener when a click happens rather than
     * when the row is bound. It may return null, and every caller then skips the call.
     */
    public static final LocalPhotoListener getListener(LocalPhotoAdapter localPhotoAdapter) {
        return localPhotoAdapter.listener;
    }

    public static final class ConstructorHolder {
        private ConstructorHolder() {
        }

        public ConstructorHolder(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * The index comes from CommonUtilsKt.updateItem on the live list, and a negative result means
     * nothing is notified. With a payload, RecyclerView passes the change to the three-argument
     * onBindViewHolder; without one, the item gets a full rebind.
     */
    public final void updatePhoto(LocalPhotoModel localPhotoModel, PhotoPayload photoPayload) {
        Intrinsics.checkParameterIsNotNull(localPhotoModel, "photo");
        int updateItem = CommonUtilsKt.updateItem(this.photos, localPhotoModel);
        if (updateItem >= 0) {
            if (photoPayload != null) {
                notifyItemChanged(updateItem, (Object) photoPayload);
            } else {
                notifyItemChanged(updateItem);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(photoViewHolder, "holder");
        LocalPhotoModel localPhotoModel = this.photos.get(i);
        String photo = localPhotoModel != null ? localPhotoModel.getPhoto() : null;
        // Null models and models whose photo string is null or empty all bind as the add-photo
        // slot. The early return keeps the photo callbacks below from being attached to a slot.
        if (localPhotoModel == null || photo == null || photo.length() == 0) {
            ViewExtensionsKt.show(photoViewHolder.getPhotoView(), false);
            ViewExtensionsKt.invisible$default(photoViewHolder.getAddPhotoWrapper(), false, 1, null);
            // The click handler is set again on each bind and replaces any handler left from an
            // earlier position of this recycled holder.
            photoViewHolder.getAddPhotoButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    LocalPhotoListener localPhotoListener;
                    localPhotoListener = LocalPhotoAdapter.getListener(LocalPhotoAdapter.this);
                    if (localPhotoListener != null) {
                        localPhotoListener.onAddPhotoClicked();
                    }
                }
            });
            return;
        }
        ViewExtensionsKt.show(photoViewHolder.getAddPhotoWrapper(), false);
        LocalPhotoView photoView = photoViewHolder.getPhotoView();
        ViewExtensionsKt.invisible$default(photoView, false, 1, null);
        photoView.setLocalPhoto(localPhotoModel);

        // The constructor argument is not kept. onPhotoClick acts on whatever model LocalPhotoView
        // passes when it invokes the callback.
        final class PhotoClickCallback extends Lambda implements Function1 {

            PhotoClickCallback(LocalPhotoModel photoItem) {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onPhotoClick((LocalPhotoModel) o);
                return Unit.INSTANCE;
            }

            public final void onPhotoClick(LocalPhotoModel photoItem) {
                Intrinsics.checkParameterIsNotNull(photoItem, "it");
                LocalPhotoListener listener = LocalPhotoAdapter.getListener(LocalPhotoAdapter.this);
                if (listener != null) {
                    listener.onPhotoClicked(photoItem);
                }
            }
        }
        photoView.setOnClickPhotoListener(new PhotoClickCallback(localPhotoModel));

        final class PhotoRemoveCallback extends Lambda implements Function1 {

            PhotoRemoveCallback(LocalPhotoModel photoItem) {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onRemoveClicked((LocalPhotoModel) o);
                return Unit.INSTANCE;
            }

            public final void onRemoveClicked(LocalPhotoModel photoItem) {
                Intrinsics.checkParameterIsNotNull(photoItem, "it");
                // The model is found with indexOf, so the position used is that of the first
                // element equal to it, not necessarily the position this holder was bound to.
                int indexOf = LocalPhotoAdapter.this.getPhotos().indexOf(photoItem);
                // The order matters here. The entry is removed and RecyclerView is told before
                // addAddPhotoItem runs, so any slot position is computed on the shortened list,
                // and the listener is told last, when the list already reflects the removal. For
                // example, nine photos with no slot, minus one, leave eight items ending in a
                // photo, so a null slot is appended at index 8.
                if (indexOf >= 0) {
                    LocalPhotoModel remove = LocalPhotoAdapter.this.getPhotos().remove(indexOf);
                    LocalPhotoAdapter.this.notifyItemRemoved(indexOf);
                    LocalPhotoAdapter.this.addAddPhotoItem();
                    if (remove != null) {
                        LocalPhotoListener listener = LocalPhotoAdapter.getListener(LocalPhotoAdapter.this);
                        if (listener != null) {
                            listener.onPhotoRemoved(remove);
                        }
                    }
                }
            }
        }
        photoView.setOnClickRemoveButtonListener(new PhotoRemoveCallback(localPhotoModel));
        // A new PhotoRefreshCallback gets this holder's photo view and the adapter, which it needs
        // for the listener lookup.
        photoView.setOnRefreshClickListener(new PhotoRefreshCallback(photoView, this, localPhotoModel));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public void onBindViewHolder(final PhotoViewHolder photoViewHolder, int i, List<Object> list) {
        Intrinsics.checkParameterIsNotNull(photoViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        // The base implementation runs the full two-argument bind first. Only when the first
        // payload is a PhotoPayload is the photo then set again from the current list entry.
        super.onBindViewHolder(photoViewHolder, i, list);
        Object e = CollectionsKt.firstOrNull(list);
        if (e != null && (e instanceof PhotoPayload)) {
            photoViewHolder.getPhotoView().setLocalPhoto(this.photos.get(i));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still gives the inflated root its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_ad_small_photo_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026to_layout, parent, false)");
        return new PhotoViewHolder(inflate);
    }

    // Appends an empty "add photo" slot while there is room for more photos.
    public final void addAddPhotoItem() {
        // An empty list always gets a slot. Otherwise a slot is added only when there are fewer
        // than nine items and the last entry is a photo, so a trailing slot is never doubled. For
        // example, [a, b] becomes [a, b, null], [a, b, null] stays as it is, eight photos become
        // nine items, and nine photos get no slot.
        if (this.photos.isEmpty() || (getItemCount() < 9 && CollectionsKt.lastOrNull(this.photos) != null)) {
            this.photos.add(null);
            notifyItemInserted(this.photos.size() - 1);
        }
    }

    public final void clearPhotos() {
        this.photos.clear();
        // Every position goes at once, so notifyDataSetChanged is used. No add-photo slot is added
        // back here.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list with its nulls. Changes made through it are not reported to
     * RecyclerView.
     */
    public final List<LocalPhotoModel> getPhotos() {
        return this.photos;
    }

    public final List<LocalPhotoModel> getPhotosCopy() {
        // Builds a new list that holds only the photos, in order; for example, [a, null] gives
        // [a]. Later edits to the returned list do not touch the adapter.
        return CollectionsKt.toMutableList((Collection) CollectionsKt.filterNotNull((Iterable) this.photos));
    }

    /**
     * Looks up the photo view, the add button and its wrapper once per inflated item. The casts
     * throw ClassCastException if those ids hold views of other types.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final LocalPhotoView photoView;
        private final ImageButton addPhotoButton;
        private final View addPhotoWrapper;

        public PhotoViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.photo);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.photo)");
            this.photoView = (LocalPhotoView) findViewById;
            View findViewById2 = view.findViewById(R.id.addPhoto);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.addPhoto)");
            this.addPhotoButton = (ImageButton) findViewById2;
            View findViewById3 = view.findViewById(R.id.addPhotoWrapper);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.addPhotoWrapper)");
            this.addPhotoWrapper = findViewById3;
        }

        public final ImageButton getAddPhotoButton() {
            return this.addPhotoButton;
        }

        public final View getAddPhotoWrapper() {
            return this.addPhotoWrapper;
        }

        public final LocalPhotoView getPhotoView() {
            return this.photoView;
        }
    }

    static {
        new ConstructorHolder(null);
    }
}
