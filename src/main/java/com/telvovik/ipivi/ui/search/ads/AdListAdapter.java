/*
 * Adapts a paged list of ads for a RecyclerView on top of BannerAdapter, which owns the data set
 * and banner placement, and adds one extra row at the end for a loading spinner. AdViewHolder
 * builds ad rows, LoadingViewHolder builds the trailing row, and any other view type is left to
 * the base adapter. A favorite click puts the ad in favoriteAds, which marks it as pending. While
 * pending, its toggle shows the opposite of the ad's stored favorite flag and stays disabled until
 * removeFromFavorites takes it out again. These changes travel as FavoritesUtils payloads, so the
 * payload bind refreshes only the toggle.
 */
package com.telvovik.ipivi.ui.search.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder;
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class AdListAdapter extends BannerAdapter<AdModel> {
    /**
     * Read by the loading row's bind. showLoading sets it and hideLoading clears it, each before
     * notifying that row.
     */
    private boolean isLoading;
    private final Context context;
    /**
     * Ads whose favorite click has been sent but not yet settled. Because it is a List, membership
     * uses AdModel equality and each remove drops one matching entry.
     */
    private final List<AdModel> favoriteAds;
    /**
     * Receives the ad id when an ad row with a non-null id is tapped.
     */
    private final Function1<Long, Unit> adClickListener;
    private final Function1<AdModel, Unit> favoriteClickListener;
    private final Function1<SwapixBannerModel, Unit> swapixBannerClickListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Looks up the ad row views once per inflated main_item_top_ad layout, so binding never
     * searches the view tree again. Location, badge, price and photo binding come from
     * AdInfoViewHolder.
     */
    public static final class AdViewHolder extends AdInfoViewHolder {
        private final View itemView;
        private final SimpleDraweeView thumbnail;
        private final TextView nameView;
        private final TextView priceView;
        private final ToggleButton favoriteToggle;
        private final CardView adCard;
        private final TextView locationView;
        private final View vipStatus;
        private final View onlyStatus;
        private final View goodPriceStatus;
        private final View topGoodPriceStatus;

        public AdViewHolder(View view) {
            super(view);
            this.itemView = view;
            View found = view.findViewById(R.id.thumbnail);
            this.thumbnail = (SimpleDraweeView) found;
            found = view.findViewById(R.id.name);
            this.nameView = (TextView) found;
            found = view.findViewById(R.id.price);
            this.priceView = (TextView) found;
            found = view.findViewById(R.id.favoriteToggle);
            this.favoriteToggle = (ToggleButton) found;
            found = view.findViewById(R.id.adCard);
            this.adCard = (CardView) found;
            found = view.findViewById(R.id.locationName);
            this.locationView = (TextView) found;
            found = view.findViewById(R.id.vipStatus);
            this.vipStatus = found;
            found = view.findViewById(R.id.onlyStatus);
            this.onlyStatus = found;
            found = view.findViewById(R.id.goodPriceStatus);
            this.goodPriceStatus = found;
            found = view.findViewById(R.id.topGoodPriceStatus);
            this.topGoodPriceStatus = found;
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final SimpleDraweeView getThumbnail() {
            return this.thumbnail;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final ToggleButton getFavoriteToggle() {
            return this.favoriteToggle;
        }

        public final CardView getAdCard() {
            return this.adCard;
        }

        public final TextView getLocationView() {
            return this.locationView;
        }

        public final View getVipStatus() {
            return this.vipStatus;
        }

        public final View getOnlyStatus() {
            return this.onlyStatus;
        }

        public final View getGoodPriceStatus() {
            return this.goodPriceStatus;
        }

        public final View getTopGoodPriceStatus() {
            return this.topGoodPriceStatus;
        }
    }

    /**
     * Holds the spinner of the trailing row, whose visibility is set from isLoading on every bind.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) found;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }
    }

    public final void hideLoading() {
        this.isLoading = false;
        // The position passed is the base adapter's item count, which is the loading row.
        this.notifyItemChanged(super.getItemCount());
    }

    /**
     * A new listener is built on each bind, so it captures that bind's ad. The ad is marked
     * pending first so that the FavoritesUtils payload bind reads isFavorite as true, flips the
     * toggle and disables it. Only then is the outer listener told. The notify is skipped when the
     * ad is no longer in the data set.
     */
    private final View.OnClickListener createFavoriteClickListener(final AdModel ad) {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AdListAdapter.this.favoriteAds.add(ad);
                if (AdListAdapter.this.getDataSet().indexOf(ad) >= 0) {
                    AdListAdapter.this.notifyItemChanged(AdListAdapter.this.positionOf(ad), new FavoritesUtils());
                }

                AdListAdapter.this.getFavoriteClickListener().invoke(ad);
            }
        };
    }

    private final boolean isFavorite(AdModel ad) {
        return this.favoriteAds.contains(ad);
    }

    /**
     * True only for the one position past the base adapter's items, which is the loading row. For
     * example, with 20 base items, position 20 gives true and 19 gives false.
     */
    private final boolean getBannerAt(int position) {
        return position > super.getItemCount() - 1;
    }

    @Override
    public void onSwapixBannerClick(SwapixBannerModel banner) {
        this.swapixBannerClickListener.invoke(banner);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The loading row gets type 3. For other rows, a base type of zero or below becomes 2, an
        // ad row, while positive base types such as 1 pass through unchanged.
        if (this.getBannerAt(position)) {
            viewType = 3;
        } else {
            viewType = super.getItemViewType(position);
            if (viewType <= 0) {
                viewType = 2;
            }
        }

        return viewType;
    }

    // One extra item at the end holds the loading indicator.
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 match getItemViewType here; type 1 and any unknown type are created by the
        // base adapter.
        switch (viewType) {
        case 1:
        default:
            return super.onCreateViewHolder(parent, viewType);
        case 2:
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.main_item_top_ad, parent, false);
            return new AdListAdapter.AdViewHolder(view);
        case 3:
            view = LayoutInflater.from(this.context).inflate(R.layout.loading, parent, false);
            return new AdListAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdListAdapter.AdViewHolder) {
            // A null item from getItem leaves the recycled row showing whatever it showed before.
            final AdModel ad = this.getItem(position);
            if (ad != null) {
                AdListAdapter.AdViewHolder adHolder = (AdListAdapter.AdViewHolder) holder;
                adHolder.bindLocation(adHolder.getLocationView(), ad);
                // At most one status badge is bound: the other is hidden here, and the matching
                // bind call decides whether its own badge appears.
                if (ad.isVip()) {
                    ViewExtensionsKt.hide(adHolder.getOnlyStatus());
                    adHolder.bindVipVisibility(adHolder.getVipStatus(), ad);
                } else {
                    ViewExtensionsKt.hide(adHolder.getVipStatus());
                    adHolder.bindSwapixVisibility(adHolder.getOnlyStatus(), ad);
                }

                // The good price mark moves to the top when no status badge is shown.
                View showGoodPrice;
                if (!ViewExtensionsKt.isVisible(adHolder.getOnlyStatus()) && !ViewExtensionsKt.isVisible(adHolder.getVipStatus())) {
                    ViewExtensionsKt.hide(adHolder.getGoodPriceStatus());
                    showGoodPrice = adHolder.getTopGoodPriceStatus();
                } else {
                    ViewExtensionsKt.hide(adHolder.getTopGoodPriceStatus());
                    showGoodPrice = adHolder.getGoodPriceStatus();
                }

                ViewExtensionsKt.show(showGoodPrice, ad.isGoodPrice());
                ViewExtensionsKt.setCardBackgroundColor(adHolder.getAdCard(), ad.getMarkPayedColor());
                TextView nameView = adHolder.getNameView();
                nameView.setText(ad.getName());
                ToggleButton favoriteToggle = adHolder.getFavoriteToggle();
                // A null favorite flag counts as not favorite.
                Boolean favorite = ad.getFavorite();
                boolean checked;
                if (favorite != null) {
                    checked = favorite;
                } else {
                    checked = false;
                }

                // While the click is pending, the toggle shows the opposite of the stored flag: a
                // stored true shows unchecked. It is also disabled so the same request cannot be
                // sent twice.
                favoriteToggle.setChecked(this.isFavorite(ad) ? !checked : checked);
                favoriteToggle.setEnabled(!this.isFavorite(ad));
                adHolder.bindCost(adHolder.getPriceView(), ad);
                adHolder.bindDefaultPhoto(adHolder.getThumbnail(), ad.getPhotos());
                final Long id = ad.getId();
                // Rows with a null id get no new item click listener.
                if (id != null) {
                    adHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            AdListAdapter.this.getAdClickListener().invoke(id);
                        }
                    });
                }

                // The toggle is hidden when ad.isMy() is true.
                ViewExtensionsKt.show(adHolder.getFavoriteToggle(), !ad.isMy());
                // The listener is replaced on every bind, so a recycled row never sends a click
                // for the ad it showed before.
                adHolder.getFavoriteToggle().setOnClickListener(this.createFavoriteClickListener(ad));
            }
        } else if (holder instanceof AdListAdapter.LoadingViewHolder) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the trailing row collapses whenever
            // nothing is loading.
            if (this.isLoading) {
                AdListAdapter.LoadingViewHolder loadingHolder = (AdListAdapter.LoadingViewHolder) holder;
                loadingHolder.getProgressBar().setIndeterminate(true);
                loadingHolder.getProgressBar().setVisibility(0);
            } else {
                ((AdListAdapter.LoadingViewHolder) holder).getProgressBar().setVisibility(8);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only an ad row whose last payload is a FavoritesUtils takes the short path. Everything
        // else goes to the base adapter, including an empty payload list.
        if (!payloads.isEmpty() && (CollectionsKt.last(payloads) instanceof FavoritesUtils && holder instanceof AdListAdapter.AdViewHolder)) {
            AdModel ad = this.getItem(position);
            // Also false for a null item, which then falls through to the base adapter's bind.
            if (ad instanceof AdModel) {
                AdListAdapter.AdViewHolder adHolder = (AdListAdapter.AdViewHolder) holder;
                // An ad with a pending favorite change shows the toggled state and cannot be clicked again.
                adHolder.getFavoriteToggle().setEnabled(!this.isFavorite(ad));
                Boolean favorite = ad.getFavorite();
                boolean isFavorite = favorite != null ? favorite : false;
                adHolder.getFavoriteToggle().setChecked(this.isFavorite(ad) ? !isFavorite : isFavorite);
                adHolder.getFavoriteToggle().setOnClickListener(this.createFavoriteClickListener(ad));
                return;
            }
        }

        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The flag must be set before the notify, because the rebind of the loading row reads it.
     */
    public final void showLoading() {
        this.isLoading = true;
        this.notifyItemChanged(super.getItemCount());
    }

    public final void addAds(final List<? extends AdModel> it) {
        // Taken before the add so the inserted range starts at the old end. For example, 10 items
        // plus 5 ads inserts positions 10 to 14, and the loading row moves to 15. Banner positions
        // are rebuilt only after the insert notice.
        int start = super.getItemCount();
        this.getDataSet().addAll(it);
        this.notifyItemRangeInserted(start, it.size());
        this.rebuildBannerPositions();
    }

    public final void removeAds(List<? extends AdModel> updatedListAd) {
        // Nothing happens for an empty list or when the base adapter holds no items.
        if (!updatedListAd.isEmpty() && super.getItemCount() > 0) {
            for (AdModel ad : updatedListAd) {
                this.removeFromFavorites(ad);
            }
        }

    }

    /**
     * Drops the pending mark, then asks the base adapter to update the row with a FavoritesUtils
     * payload. The toggle is then re-enabled and shows the ad's stored flag again.
     */
    public final void removeFromFavorites(AdModel adModel) {
        this.favoriteAds.remove(adModel);
        this.updateItem(adModel, new FavoritesUtils());
    }

    /**
     * Puts a loaded banner in place of the placeholder at this adapter position.
     */
    public final void setBanner(int position, BaseBannerModel banner) {
        this.replaceBanner(position, banner);
    }

    /**
     * Places the banners given to setBanners among the ads already in the list.
     */
    public final void applyStartBanners() {
        this.rebuildBannerPositions();
    }

    /**
     * The favourites changed elsewhere: their pending clicks are cleared and the toggles refreshed.
     */
    public final void updateFavorites(List<? extends AdModel> updatedFavoriteAds) {
        this.removeAds(updatedFavoriteAds);
    }

    /**
     * The ad came back from the favourite request: the new instance replaces the row's one.
     */
    public final void updateAd(AdModel adModel) {
        this.removeFromFavorites(adModel);
    }

    public final Function1<Long, Unit> getAdClickListener() {
        return this.adClickListener;
    }

    public final Function1<AdModel, Unit> getFavoriteClickListener() {
        return this.favoriteClickListener;
    }

    /**
     * The listener types are widened with unchecked casts. favoriteAds starts empty, so no row is
     * pending at first.
     */
    public AdListAdapter(List<AdModel> ads, Context context, Function1<? super Long, Unit> adClickListener,
            Function1<? super AdModel, Unit> favoriteButtonClickListener,
            Function1<? super SwapixBannerModel, Unit> swapixBannerClickListener,
            Function1<? super Pair<Integer, ? extends BannerType>, Unit> loadBannerByPosition) {
        super(ads, 32, 0, false, loadBannerByPosition);
        this.context = context;
        this.adClickListener = (Function1<Long, Unit>) adClickListener;
        this.favoriteClickListener = (Function1<AdModel, Unit>) favoriteButtonClickListener;
        this.swapixBannerClickListener = (Function1<SwapixBannerModel, Unit>) swapixBannerClickListener;
        this.favoriteAds = new ArrayList<>();
    }

    static {
        new AdListAdapter.Companion((DefaultConstructorMarker) null);
    }
}
