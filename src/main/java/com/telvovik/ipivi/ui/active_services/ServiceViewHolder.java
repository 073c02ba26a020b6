/*
 * Holds the views of one service row in a RecyclerView. It looks each view up by id once, when the
 * holder is created, so binding code can reach them through the getters without searching the item
 * layout again.
 */
package com.telvovik.ipivi.ui.active_services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameView;
    private final PhotoDraweeView photoView;
    private final TextView timeView;
    private final View loadingView;

    /**
     * findViewById returns null when the inflated item layout has no view with that id, and the
     * matching getter then returns that null.
     */
    public ServiceViewHolder(View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(ViewIds.name);
        this.photoView = itemView.findViewById(ViewIds.photo);
        this.timeView = itemView.findViewById(ViewIds.time);
        this.loadingView = itemView.findViewById(ViewIds.loadingView);
    }

    public final View getLoadingView() {
        return loadingView;
    }

    public final TextView getName() {
        return nameView;
    }

    public final PhotoDraweeView getPhoto() {
        return photoView;
    }

    public final TextView getTime() {
        return timeView;
    }

}
