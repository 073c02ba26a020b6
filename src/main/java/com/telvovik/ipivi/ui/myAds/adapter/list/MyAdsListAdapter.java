/*
 * RecyclerView adapter listing the user's ads, followed by one trailing row whose progress bar
 * setLoading shows or hides. Rows at indexes below myAds.size() are bound by MyAdViewHolder from
 * the ad at that index. The index equal to the size is the loading row, so an empty list still has
 * one row. replaceAds, addAds and removeAd change myAds and send the matching RecyclerView
 * notification. Taps go to the AdSelectionListener, while long presses and the more-action button
 * go to the AdClickListener. The constructor's loading flag is fixed for the adapter's life.
 */
package com.telvovik.ipivi.ui.myAds.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.ui.myAds.list.AdClickListener;
import com.telvovik.ipivi.ui.myAds.list.AdSelectionListener;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class MyAdsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, every ad row shows its foreground overlay and the card background is left
     * uncoloured.
     */
    private final boolean loading;
    private final ArrayList<AdModel> myAds;
    /**
     * Controls only the trailing row's progress bar; it is read when that row is bound.
     */
    private boolean isSpecialMode;
    private final AdSelectionListener clickListener;
    private final AdClickListener longClickListener;
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;

    static {
        new Companion(null);
    }

    // One extra row at the end holds the loading indicator
    @Override
    public int getItemCount() {
        // With no ads this is 1: only the loading row.
        return this.myAds.size() + 1;
    }

    private boolean isLoadingPosition(int position) {
        // Uses >= so every index past the last ad maps to the loading row, which getItemViewType
        // relies on.
        return position >= this.myAds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows from getItemViewType, so a loading holder is never asked to
        // bind an ad.
        if (holder instanceof MyAdsListAdapter.MyAdViewHolder) {
            ((MyAdsListAdapter.MyAdViewHolder)holder).bindItem(position);
        } else if (holder instanceof MyAdsListAdapter.LoadingViewHolder) {
            ((MyAdsListAdapter.LoadingViewHolder)holder).bindProgress();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Any view type other than the item type gets the loading layout.
        if (viewType != this.VIEW_TYPE_ITEM) {
            View loadingView = layoutInflater.inflate(R.layout.loading, parent, false);
            holder = new MyAdsListAdapter.LoadingViewHolder(loadingView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.item_my_ads, parent, false);
            holder = new MyAdsListAdapter.MyAdViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return this.isLoadingPosition(position) ? this.VIEW_TYPE_LOADING : this.VIEW_TYPE_ITEM;
    }

    /**
     * Rebinds only the trailing row. For example, with 5 ads it notifies position 5, whose holder
     * then shows or hides the progress bar.
     */
    public final void setLoading(boolean isSpecialMode) {
        this.isSpecialMode = isSpecialMode;
        this.notifyItemChanged(this.myAds.size());
    }

    /**
     * indexOf uses equals and removes only the first match; an ad not in the list is ignored with
     * no notification.
     */
    public final void removeAd(AdModel adModel) {
        int index = this.myAds.indexOf(adModel);
        if (index >= 0) {
            this.myAds.remove(index);
            this.notifyItemRemoved(index);
        }
    }


    /**
     * Copies the given elements into the adapter's own list and then redraws everything.
     */
    public final void replaceAds(List<? extends AdModel> myAdsList) {
        this.myAds.clear();
        this.myAds.addAll(myAdsList);
        this.notifyDataSetChanged();
    }

    public final void addAds(List<? extends AdModel> myAdsList) {
        this.myAds.addAll(myAdsList);
        // The start index is taken after addAll. For example, with 4 ads and 3 added, size becomes
        // 7 and the insertion is reported at 4 with count 3, while the loading row moves to 7.
        this.notifyItemRangeInserted(this.myAds.size() - myAdsList.size(), myAdsList.size());
    }


    public MyAdsListAdapter(boolean loading, AdSelectionListener myAdsOnClickListener, AdClickListener myAdsOnLongClickListener) {
        this.loading = loading;
        this.clickListener = myAdsOnClickListener;
        this.longClickListener = myAdsOnLongClickListener;
        this.myAds = new ArrayList<>();
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final void bindProgress() {
            View itemView = this.itemView;
            ProgressBar progressBar = itemView.findViewById(ViewIds.progressBar);
            ViewExtensionsKt.show(progressBar, isSpecialMode);
        }

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class MyAdViewHolder extends AdInfoViewHolder {
        public final void bindItem(int position) {
            // Only called for indexes below myAds.size(), as guaranteed by getItemViewType.
            final AdModel ad = myAds.get(position);
            SimpleDraweeView my_ads_photo = view.findViewById(ViewIds.my_ads_photo);
            this.bindDefaultPhoto(my_ads_photo, ad.getPhotos());
            // VIP ads hide the plain status label and let bindVipVisibility decide the VIP label;
            // other ads do the reverse.
            if (ad.isVip()) {
                TextView onlyStatus = view.findViewById(ViewIds.onlyStatus);
                ViewExtensionsKt.hide(onlyStatus);
                TextView vipStatus = view.findViewById(ViewIds.vipStatus);
                this.bindVipVisibility(vipStatus, ad);
            } else {
                TextView vipStatus = view.findViewById(ViewIds.vipStatus);
                ViewExtensionsKt.hide(vipStatus);
                TextView onlyStatus = view.findViewById(ViewIds.onlyStatus);
                this.bindOnlyStatusVisibility(onlyStatus, ad);
            }

            // The good-price label moves to the top row when no status label is shown
            TextView onlyStatus = view.findViewById(ViewIds.onlyStatus);
            // True if either status label ended up visible after the binding above.
            boolean statusShown = ViewExtensionsKt.isVisible(onlyStatus);
            if (!statusShown) {
                TextView vipStatus = view.findViewById(ViewIds.vipStatus);
                statusShown = ViewExtensionsKt.isVisible(vipStatus);
            }
            TextView goodPriceView;
            // Example: a non-VIP ad whose plain status was hidden gets its good-price label in the
            // top slot, and the lower slot is hidden.
            if (!statusShown) {
                TextView goodPriceStatus = view.findViewById(ViewIds.goodPriceStatus);
                ViewExtensionsKt.hide(goodPriceStatus);
                goodPriceView = view.findViewById(ViewIds.topGoodPriceStatus);
            } else {
                TextView topGoodPriceStatus = view.findViewById(ViewIds.topGoodPriceStatus);
                ViewExtensionsKt.hide(topGoodPriceStatus);
                goodPriceView = view.findViewById(ViewIds.goodPriceStatus);
            }
            // The chosen slot shows only for good-price ads; the other slot stays hidden in every
            // case.
            ViewExtensionsKt.show(goodPriceView, ad.isGoodPrice());
            TextView locationName = view.findViewById(ViewIds.locationName);
            this.bindLocation(locationName, ad);
            // Listeners are set again on every bind so a recycled row always acts on its current
            // ad.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    clickListener.onAdSelected(ad);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    longClickListener.onAdClicked(it, ad);
                    // Returning true consumes the long press so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
            ((ImageView)view.findViewById(ViewIds.moreActionButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Passes the whole row view, not the button that was tapped.
                    longClickListener.onAdClicked(view, ad);
                }
            });
            if (!loading) {
                CardView adCard = view.findViewById(ViewIds.adCard);
                ViewExtensionsKt.setCardBackgroundColor(adCard, ad.getMarkPayedColor());
            }

            TextView my_ads_title = view.findViewById(ViewIds.my_ads_title);
            my_ads_title.setText(ad.getName());
            TextView my_ads_cost = view.findViewById(ViewIds.my_ads_cost);
            MoneyFormatter.Companion formatter = MoneyFormatter.Companion;
            View itemView = this.itemView;
            Context context = itemView.getContext();
            Long cost = ad.getCost();
            // A null cost is formatted as 0.
            my_ads_cost.setText(formatter.formatMoney(context, Long.valueOf(cost != null ? cost.longValue() : 0L)));
            this.bindStatus(ad.getStatusAd());
            View my_ads_badge = view.findViewById(ViewIds.my_ads_badge);
            // The badge shows for every status except CONFIRMED.
            ViewExtensionsKt.show(my_ads_badge, ad.getStatusAd() != AdStatus.CONFIRMED);
        }
        /**
         * Takes the title and tint colour from the status, tints the badge drawable with SRC_IN
         * (keeping its shape, replacing its colour), and shows the foreground overlay only when
         * the adapter was built with loading set to true.
         */
        private final void bindStatus(AdStatus status) {
            Context context = view.getContext();
            Pair<String, Integer> titleAndColor = status.getTitleAndColor(context);
            String title = titleAndColor.getFirst();
            int color = ((Number) titleAndColor.getSecond()).intValue();
            Drawable badgeBackground = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.background_badge);
            // If the drawable cannot be loaded, the badge background is set to null and only the
            // title is applied.
            if (badgeBackground != null) {
                badgeBackground.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }

            View foreground = view.findViewById(ViewIds.my_ads_foreground);
            ViewExtensionsKt.show(foreground, loading);
            TextView statusBadge = view.findViewById(ViewIds.status_badge);
            statusBadge.setBackground(badgeBackground);
            statusBadge.setText(title);
        }

        public MyAdViewHolder(View view) {
            super(view);
            // Kept so bindItem can look up child views of this row.
            this.view = view;
        }

        private final View view;

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
