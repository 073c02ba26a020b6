/*
 * Shows blocked users in a paged list, where a null entry in the inherited item list stands for
 * the loading footer. onCreateViewHolder picks a user row for view type 1 and a loading row for
 * any other type. onBindViewHolder then fills the row from the item at that position and wires its
 * unblock button to the listener given at construction. removeUser and clearUsers edit the shared
 * list and notify the RecyclerView.
 */
package com.telvovik.ipivi.ui.dialogs.blocked;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.util3.DateFormatter;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

/**
 * Adapter to provide list of blocked users and infinite list with paging
 *
 * @see BaseDialogsAdapter
 */
public final class BlockedUsersAdapter extends BaseDialogsAdapter<BlockedUserModel> {

    /**
     * A single listener shared by every row; it receives the tapped user's model.
     */
    private final BlockedUserListener unblockListener;

    /**
     * Creates a new instance of {@link BlockedUsersAdapter}
     *
     * @param unblockClickListener listener to unblock user
     */
    public BlockedUsersAdapter(BlockedUserListener unblockClickListener) {
        this.unblockListener = unblockClickListener;
    }

    /**
     * Remove specified user from blocked users list
     *
     * @param userModel blocked user item
     */
    public final void removeUser(BlockedUserModel userModel) {
        // indexOf matches by equals, so only the first equal entry is removed; a missing user
        // gives -1 and changes nothing.
        final int removePosition = getDataList().indexOf(userModel);
        if (removePosition >= 0) {
            getDataList().remove(removePosition);
            // Notifying for one item lets the RecyclerView animate just this removal instead of
            // redrawing the list.
            notifyItemRemoved(removePosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns 1 for a non-null item; the null footer gets type 2 and falls to
        // the else branch.
        if (viewType == 1) {
            final View view = layoutInflater.inflate(R.layout.rv_item_dialog_blocked, parent, false);
            holder = new BlockedUserViewHolder(view);
        } else {
            final View spinnerView = layoutInflater.inflate(R.layout.loading, parent, false);
            holder = new LoadingViewHolder(spinnerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by position, since each holder's type was fixed
        // when it was created.
        if (holder instanceof BlockedUserViewHolder) {
            ((BlockedUserViewHolder) holder).bind(position);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).hideProgress();
        }
    }

    /**
     * Remove all blocked users from list
     */
    public final void clearUsers() {
        // Also drops a null loading footer if one is at the end, then redraws the whole list.
        getDataList().clear();
        notifyDataSetChanged();
    }

    /**
     * View holder to show blocked user
     *
     * @see BlockedUserModel
     */
    public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public BlockedUserViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public final void bind(int i) {
            // A row only gets type 1 for a non-null item, but the null checks below still guard
            // against a null entry.
            final BlockedUserModel blockedUserModel = getDataList().get(i);
            final TextView timeView = view.findViewById(ViewIds.dialogs_blocked_time);
            // Uses date 0 when the model is null. The pattern gives year.month.day followed by
            // 24-hour time, and mask 4 lets the formatter's third parameter take its default.
            timeView.setText(DateFormatter.formatDate$default(DateFormatter.INSTANCE, blockedUserModel != null ? blockedUserModel.getDate() : 0L, "yyyy.MM.dd HH:mm", null, 4, null));
            final TextView usernameView = view.findViewById(ViewIds.dialogs_blocked_username);
            usernameView.setText(blockedUserModel != null ? blockedUserModel.getName() : null);
            final TextView unblockButton = view.findViewById(ViewIds.dialogs_blocked_unblock_btn);
            // Each bind sets a new click listener, replacing the one a recycled holder had for an
            // earlier position.
            unblockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (blockedUserModel != null) {
                        unblockListener.onUnblock(blockedUserModel);
                    }
                }
            });
        }
    }

    /**
     * Holder for loading progress
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public LoadingViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Runs on each bind of the footer row and applies the invisible extension to the row's
         * progressBar view.
         */
        public final void hideProgress() {
            ProgressBar progressBar = this.view.findViewById(ViewIds.progressBar);
            ViewExtensionsKt.invisible$default(progressBar, false, 1, null);
        }
    }

    /**
     * Callback for action with blocked user
     */
    public interface BlockedUserListener {
        void onUnblock(BlockedUserModel userModel);
    }

}
