/*
 * Lists favorite ads in a RecyclerView on top of a banner-aware base adapter, with one extra
 * loading row always placed after every base item. The base data set holds the ads. A second list,
 * favorites, holds ads whose removal is pending, and their rows are drawn with an overlay, a
 * progress bar and a delete icon that does nothing. updateFavorites merges a new list into the
 * rows, resetFavorites replaces the rows and banners, and removeFavorite clears the pending mark
 * and rebinds the row. Ad taps, banner taps and delete taps reach the FavoriteAdsListener.
 */
package com.telvovik.ipivi.ui.favorites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter;
import com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FavoritesAdapter extends BannerAdapter<AdModel> {
    static {
        new Companion(null);
    }

    /**
     * Holds ads marked as pending removal, not the shown ads; bind checks membership to show the
     * overlay and progress bar, and removeFavorite and removeItem take items out.
     */
    private final List<AdModel> favorites;
    /**
     * State shown by the trailing loading row; changed only through setLoading.
     */
    private boolean loading;
    private final FavoriteAdsListener listener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * True only for the trailing slot: with 5 base items getItemCount is 6 and only position 5
     * qualifies.
     */
    private final boolean getBannerAt(int position) {
        return position >= super.getItemCount();
    }

    public FavoritesAdapter(FavoriteAdsListener listener,
        Function1<? super Pair<Integer, ? extends BannerType>, Unit> loadBannerByPosition) {
        super(new ArrayList<>(), 32, 0, false, loadBannerByPosition);
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(loadBannerByPosition, "loadBannerByPosition");
        this.listener = listener;
        this.favorites = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One more than the base count for the loading row, so the list always has at least that
        // row; calls to super.getItemCount elsewhere leave it out.
        return super.getItemCount() + 1;
    }

    public final FavoriteAdsListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The trailing slot is type 2; base types of zero or below become type 1, an ad row, and
        // any positive base type is kept for the base adapter to build.
        if(this.getBannerAt(position)) {
            viewType = 2;
        } else {
            viewType = super.getItemViewType(position);
            if(viewType <= 0) {
                viewType = 1;
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder vh;
        // Types 1 and 2 use the ad and loading layouts; any other type is created by the base
        // class.
        switch(viewType) {
        case 1:
            View view = LayoutInflater.from(parent.getContext()).inflate(com.swapix.pl.R.layout.item_favorite, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_favorite, parent, false)");
            vh = new AdViewHolder(view);
            break;
        case 2:
            View viewByType = LayoutInflater.from(parent.getContext()).inflate(com.swapix.pl.R.layout.loading, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(viewByType, "LayoutInflater.from(pare…t.loading, parent, false)");
            vh = new LoadingViewHolder(viewByType);
            break;
        default:
            vh = super.onCreateViewHolder(parent, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Binding goes by holder class rather than view type, so holders made by the base class
        // are bound by the base class.
        if(holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).bind(position);
        } else if(holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder)holder).updateLoadingIndicator();
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    public final void removeFavorite(AdModel item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.favorites.remove(item);
        // Rebinding the row lets bind see the item is no longer pending, which drops its overlay
        // and progress bar.
        super.notifyItemChanged(this.positionOf(item));
    }

    private final boolean addFavoriteItem(AdModel item) {
        // contains uses equals, so an ad already listed is skipped and not counted as added.
        if(this.getDataSet().contains(item)) {
            return false;
        } else {
            this.getDataSet().add(item);
            return true;
        }
    }

    @Override
    public void onSwapixBannerClick(SwapixBannerModel banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
        // Banner taps are passed straight to the listener.
        this.listener.onBannerClick(banner);
    }

    public final void updateFavorites(List<? extends AdModel> newFavoritesList) {
        Intrinsics.checkParameterIsNotNull(newFavoritesList, "newFavoritesList");
        // Removals can shift rows, so the appended range is taken from the end after the loop.
        // For example, 4 rows plus 2 new ones gives start 4 and length 2.
        if(!newFavoritesList.isEmpty()) {
            int addedItems = 0;
            Iterator<? extends AdModel> iterator = newFavoritesList.iterator();

            while(iterator.hasNext()) {
                AdModel adModel = iterator.next();
                // A favorite flag that is false or null counts as not favorite, so that ad is
                // removed from both the data set and the pending list.
                if(Intrinsics.areEqual(adModel.getFavorite(), Boolean.valueOf(true))) {
                    if(this.addFavoriteItem(adModel)) {
                        ++addedItems;
                    }
                } else {
                    this.removeItem(adModel);
                }
            }

            // Banner positions are rebuilt only when something was added.
            if(addedItems > 0) {
                this.notifyItemRangeInserted(super.getItemCount() - addedItems, addedItems);
                this.rebuildBannerPositions();
            }

            // Runs even when nothing was added, so rows rebind after removals too; an empty input
            // list skips the whole method.
            this.notifyItemRangeChanged(0, super.getItemCount());
        }

    }

    public final void resetFavorites(List<? extends AdModel> newFavorites,
        Map<BannerType, ? extends List<? extends BaseBannerModel>> startBanners) {
        Intrinsics.checkParameterIsNotNull(newFavorites, "newFavorites");
        Intrinsics.checkParameterIsNotNull(startBanners, "startBanners");
        // Rows and banners are replaced together, then banner positions are rebuilt for the new
        // rows; this method sends no change notification itself.
        this.getDataSet().clear();
        this.getDataSet().addAll(newFavorites);
        this.setBanners(startBanners);
        this.rebuildBannerPositions();
    }

    public final void setLoading(boolean loading) {
        // Only a real change rebinds, and only the last position, which is the loading row.
        if(this.loading != loading) {
            this.loading = loading;
            this.notifyItemChanged(this.getItemCount() - 1);
        }

    }

    public void removeItem(AdModel item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Also drops the ad from the pending list, so the ad shows no pending overlay if it is
        // later added back.
        super.removeItem(item);
        this.favorites.remove(item);
    }

   /**
    * Read by the loading row holder to set up its progress bar.
    */
   public static final boolean isLoading(FavoritesAdapter adapter) {
      return adapter.loading;
   }

   /**
    * Read by the ad row holder and by its delete-icon listener.
    */
   public static final List getFavorites(FavoritesAdapter adapter) {
      return adapter.favorites;
   }

   public final class LoadingViewHolder extends RecyclerView.ViewHolder {
      public LoadingViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
      }

      /**
       * Reads the adapter's loading flag on each bind; while loading the bar is made indeterminate
       * before its visibility is set, otherwise only its visibility is changed.
       */
      public final void updateLoadingIndicator() {
         if(FavoritesAdapter.isLoading(FavoritesAdapter.this)) {
            ProgressBar progressBar = (ProgressBar)this.itemView.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progressBar");
            progressBar.setIndeterminate(true);
            progressBar = (ProgressBar)this.itemView.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progressBar");
            progressBar.setVisibility(0);
         } else {
            ProgressBar progressBar = (ProgressBar)this.itemView.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progressBar");
            progressBar.setVisibility(8);
         }

      }
   }

   public final class AdViewHolder extends AdInfoViewHolder {
      public AdViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
      }

      private final View.OnClickListener createAddClickListener(final AdModel item) {
         // Marks the ad as pending and rebinds its row before telling the listener, so the overlay
         // and progress bar appear as soon as the delete icon is tapped.
         return new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               FavoritesAdapter.getFavorites(FavoritesAdapter.this).add(item);
               FavoritesAdapter adapter = FavoritesAdapter.this;
               adapter.notifyItemChanged(adapter.positionOf(item));

               FavoritesAdapter.this.getListener().onAdRemove(item);
            }
         };
      }

      /**
       * A row tap forwards the ad to the listener's onAdClick.
       */
      private final View.OnClickListener createRemoveClickListener(final AdModel item) {
         return new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               FavoritesAdapter.this.getListener().onAdClick(item);
            }
         };
      }

      /**
       * Rebuilds the whole row from the item on each bind: background colour, status badges,
       * good-price badge, location, photo, cost, title, then the overlay, the sold label and the
       * click listeners.
       */
      public final void bind(int position) {
         AdModel item = FavoritesAdapter.this.getItem(position);
         CardView cardAd = (CardView)this.itemView.findViewById(ViewIds.cardAd);
         Intrinsics.checkExpressionValueIsNotNull(cardAd, "itemView.cardAd");
         ViewExtensionsKt.setCardBackgroundColor(cardAd, item.getMarkPayedColor());
         TextView vipStatus;
         // At most one status badge stays shown: a VIP ad hides the plain status badge and lets
         // bindVipVisibility handle the VIP one, and any other ad does the reverse.
         if(item.isVip()) {
            vipStatus = (TextView)this.itemView.findViewById(ViewIds.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull(vipStatus, "itemView.onlyStatus");
            ViewExtensionsKt.hide(vipStatus);
            vipStatus = (TextView)this.itemView.findViewById(ViewIds.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull(vipStatus, "itemView.vipStatus");
            this.bindVipVisibility(vipStatus, item);
         } else {
            vipStatus = (TextView)this.itemView.findViewById(ViewIds.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull(vipStatus, "itemView.vipStatus");
            ViewExtensionsKt.hide(vipStatus);
            vipStatus = (TextView)this.itemView.findViewById(ViewIds.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull(vipStatus, "itemView.onlyStatus");
            this.bindOnlyStatusVisibility(vipStatus, item);
         }

         // The good-price badge goes to the top when no status badge is shown
         TextView textView;
         // The labelled block picks one of the two good-price views and hides the other; the top
         // view is picked only when both status badges ended up hidden, and the picked one is then
         // shown only if the ad is a good price.
         pickGoodPriceView: {
            TextView statusView = (TextView)this.itemView.findViewById(ViewIds.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.onlyStatus");
            if(!ViewExtensionsKt.isVisible(statusView)) {
               statusView = (TextView)this.itemView.findViewById(ViewIds.vipStatus);
               Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.vipStatus");
               if(!ViewExtensionsKt.isVisible(statusView)) {
                  textView = (TextView)this.itemView.findViewById(ViewIds.goodPriceStatus);
                  Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.goodPriceStatus");
                  ViewExtensionsKt.hide(textView);
                  textView = (TextView)this.itemView.findViewById(ViewIds.topGoodPriceStatus);
                  Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.topGoodPriceStatus");
                  break pickGoodPriceView;
               }
            }

            textView = (TextView)this.itemView.findViewById(ViewIds.topGoodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.topGoodPriceStatus");
            ViewExtensionsKt.hide(textView);
            textView = (TextView)this.itemView.findViewById(ViewIds.goodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.goodPriceStatus");
         }

         ViewExtensionsKt.show(textView, item.isGoodPrice());
         textView = (TextView)this.itemView.findViewById(ViewIds.locationName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.locationName");
         this.bindLocation(textView, item);
         SimpleDraweeView preview = (SimpleDraweeView)this.itemView.findViewById(ViewIds.preview);
         Intrinsics.checkExpressionValueIsNotNull(preview, "itemView.preview");
         this.bindDefaultPhoto(preview, item.getPhotos());
         textView = (TextView)this.itemView.findViewById(ViewIds.cost);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.cost");
         this.bindCost(textView, item);
         textView = (TextView)this.itemView.findViewById(ViewIds.title);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.title");
         textView.setText(item.getName());
         // An ad neither CONFIRMED nor ON_MODERATION gets the overlay and the sold label and loses
         // its row tap.
         boolean hasNoResource = item.getStatusAd() != AdStatus.CONFIRMED && item.getStatusAd() != AdStatus.ON_MODERATION;
         // Membership in the pending list, not the ad's own flag, decides the pending overlay and
         // progress bar.
         boolean removedFromFavorite = FavoritesAdapter.getFavorites(FavoritesAdapter.this).contains(item);
         RelativeLayout inactiveForeground = (RelativeLayout)this.itemView.findViewById(ViewIds.favorite_inactive_foreground);
         Intrinsics.checkExpressionValueIsNotNull(inactiveForeground, "itemView.favorite_inactive_foreground");
         ViewExtensionsKt.show(inactiveForeground, hasNoResource || removedFromFavorite);
         ProgressBar progressWait = (ProgressBar)this.itemView.findViewById(ViewIds.progressWaitRemoveFromFavorite);
         Intrinsics.checkExpressionValueIsNotNull(progressWait, "itemView.progressWaitRemoveFromFavorite");
         ViewExtensionsKt.show(progressWait, removedFromFavorite);
         View view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         // A null listener leaves the row with no tap action for ads in other states.
         view.setOnClickListener(hasNoResource?null:createRemoveClickListener(item));
         // While removal is pending the delete icon gets no listener, so a second tap sends no
         // second request.
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         ((ImageView)view.findViewById(ViewIds.delete)).setOnClickListener(removedFromFavorite?null:createAddClickListener(item));
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         TextView soldStatus = (TextView)view.findViewById(ViewIds.soldStatus);
         Intrinsics.checkExpressionValueIsNotNull(soldStatus, "itemView.soldStatus");
         ViewExtensionsKt.show(soldStatus, hasNoResource);
      }
   }

   /**
    * Callbacks from ad rows and banners: onAdClick comes from a row tap, onAdRemove from the
    * delete icon and onBannerClick from a banner.
    */
   public interface FavoriteAdsListener {
      void onAdClick(AdModel ad);

      void onBannerClick(SwapixBannerModel banner);

      void onAdRemove(AdModel ad);
   }
}
