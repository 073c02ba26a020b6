/*
 * Lays out a RecyclerView list as a header row at position 0, then the rows counted by the
 * BannerAdapter superclass, then one last row. That last row is a loading footer, or an
 * empty-state row when the superclass counts no rows. Ad rows read their data with
 * getItem(position - 1) and report changes at positionOf(ad) + 1, so their indices are shifted by
 * one for the header. Favorite taps go into a local pending list that both the full bind and a
 * lighter FavoritesUtils payload bind read, and that removeFavorite clears. addAds appends unseen
 * ads, showLoading and hideLoading flip the footer flag, and view types other than the four built
 * here are left to the superclass.
 */
package com.telvovik.ipivi.ui.main.category;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder;
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils;
import com.telvovik.ipivi.util.view.snap.CustomLinearSnapHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for the main screen: a header, the top ads and a loading footer.
 */
public final class MainAdapter extends BannerAdapter<AdModel> {
    /**
     * Called after a favorite toggle tap, once the ad has been marked pending and a payload rebind
     * of its row has been requested.
     */
    private final kotlin.jvm.functions.Function1<AdModel, Unit> onClickByFavoriteAd;

    /**
     * Read only when the header row is bound; an empty list skips the category strip setup.
     */
    private final List<CategoryModel> rootCategories;
    private final kotlin.jvm.functions.Function0<Unit> onClickShowAllCategoriesButton;
    private final kotlin.jvm.functions.Function1<Long, Unit> onClickOnCategory;
    private final kotlin.jvm.functions.Function1<SwapixBannerModel, Unit> onSwapixBannerClickHandler;
    /**
     * Slider items for the header; an empty list skips the slider setup entirely.
     */
    private final List<MainSliderModel> topMain;
    /**
     * Used to inflate the four row types built here, in place of the parent's context.
     */
    private final Context context;
    private final kotlin.jvm.functions.Function1<MainSliderModel, Unit> onClickTopLink;
    private final kotlin.jvm.functions.Function1<Long, Unit> adClickListener;

    /**
     * Ads whose favorite toggle was tapped and that removeFavorite has not yet cleared. Being in
     * this list flips the toggle's shown state and disables the toggle. Lookups use contains, so
     * they depend on AdModel equality.
     */
    private final List<AdModel> favoriteAds = new ArrayList<>();
    /**
     * Footer flag, read only when the last row is bound.
     */
    private boolean loading;

    public MainAdapter(List<CategoryModel> rootCategories, List<AdModel> topAdvertisements,
                       Context context, kotlin.jvm.functions.Function1<? super Long, Unit> adClickListener,
                       kotlin.jvm.functions.Function1<? super AdModel, Unit> onClickByFavoriteAd,
                       kotlin.jvm.functions.Function0<Unit> onClickShowAllCategoriesButton,
                       kotlin.jvm.functions.Function1<? super Long, Unit> onClickOnCategory,
                       kotlin.jvm.functions.Function1<? super SwapixBannerModel, Unit> onSwapixBannerClickHandler,
                       List<MainSliderModel> topMain,
                       kotlin.jvm.functions.Function1<? super MainSliderModel, Unit> onClickTopLink,
                       kotlin.jvm.functions.Function1<? super Pair<Integer, ? extends BannerType>, Unit> loadBanner) {

        // The superclass receives the ad list; this class adds the header and footer rows around
        // the rows it counts.
        super(topAdvertisements, 32, 1, false, loadBanner);
        // Each check fails fast on a null argument. They run after super, which has already
        // received topAdvertisements and loadBanner.
        Intrinsics.checkParameterIsNotNull(rootCategories, "rootCategories");
        Intrinsics.checkParameterIsNotNull(topAdvertisements, "topAdvertisements");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(adClickListener, "adClickListener");
        Intrinsics.checkParameterIsNotNull(onClickByFavoriteAd, "onClickByFavoriteAd");
        Intrinsics.checkParameterIsNotNull(onClickShowAllCategoriesButton, "onClickShowAllCategoriesButton");
        Intrinsics.checkParameterIsNotNull(onClickOnCategory, "onClickOnCategory");
        Intrinsics.checkParameterIsNotNull(onSwapixBannerClickHandler, "onSwapixBannerClickHandler");
        Intrinsics.checkParameterIsNotNull(topMain, "topMain");
        Intrinsics.checkParameterIsNotNull(onClickTopLink, "onClickTopLink");
        Intrinsics.checkParameterIsNotNull(loadBanner, "loadBanner");
        this.rootCategories = rootCategories;
        this.context = context;
        // The casts narrow the wildcard function types so they can be stored and invoked directly;
        // each is only ever invoked with a value of its declared argument type.
        this.adClickListener = (kotlin.jvm.functions.Function1<Long, Unit>) adClickListener;
        this.onClickByFavoriteAd = (kotlin.jvm.functions.Function1<AdModel, Unit>) onClickByFavoriteAd;
        this.onClickShowAllCategoriesButton = onClickShowAllCategoriesButton;
        this.onClickOnCategory = (kotlin.jvm.functions.Function1<Long, Unit>) onClickOnCategory;
        this.onSwapixBannerClickHandler = (kotlin.jvm.functions.Function1<SwapixBannerModel, Unit>) onSwapixBannerClickHandler;
        this.topMain = topMain;
        this.onClickTopLink = (kotlin.jvm.functions.Function1<MainSliderModel, Unit>) onClickTopLink;
    }

    /**
     * True only for the last row, because rows run from 0 to super.getItemCount() + 1. With 3
     * superclass rows, only position 4 passes 4 > 3.
     */
    private boolean getBannerAt(int position) {
        return position > super.getItemCount();
    }

    /**
     * True only for the header row.
     */
    private boolean countAllBanners(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One header row plus one footer row, so with no superclass rows the count is 2.
        return super.getItemCount() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // The light path runs only for a FavoritesUtils first payload on an ad row. Any other
        // payload or holder, or a null item, falls through to the superclass bind.
        if (!payloads.isEmpty() && CollectionsKt.firstOrNull(payloads) instanceof FavoritesUtils && holder instanceof TopAdViewHolder) {
            // position - 1 skips the header row.
            AdModel ad = this.getItem(position - 1);

            if (ad != null) {
                final TopAdViewHolder topAdHolder = (TopAdViewHolder) holder;
                // Disabled while pending, so a second tap cannot add the same ad to favoriteAds
                // again before removeFavorite clears it.
                topAdHolder.getFavoriteToggle().setEnabled(!this.favoriteAds.contains(ad));

                // A null favorite flag counts as not favorite.
                boolean adIsFavorite = false;
                if (ad.getFavorite() != null) {
                    adIsFavorite = ad.getFavorite();
                }

                // A pending toggle shows the opposite of the stored favorite state.
                topAdHolder.getFavoriteToggle().setChecked(this.favoriteAds.contains(ad) != adIsFavorite);
                // The listener is replaced on each bind so that it captures the ad now bound to
                // this holder.
                topAdHolder.getFavoriteToggle().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // The ad is marked pending first, so the payload rebind requested
                                // next already reads the new state. The +1 undoes the header
                                // offset used with getItem(position - 1). The callback runs last.
                                MainAdapter.this.favoriteAds.add(ad);
                                MainAdapter.this.notifyItemChanged(MainAdapter.this.positionOf(ad) + 1, new FavoritesUtils());
                                onClickByFavoriteAd.invoke(ad);
                                return;
                            }
                        }
                );


                // Returning here skips the superclass bind, so only the toggle is touched.
                return;
            }
        }

        super.onBindViewHolder(holder, position, payloads);

    }

    /**
     * Clears the pending mark and passes a FavoritesUtils payload to updateItem, the same marker
     * the payload bind checks for. That bind re-enables the toggle and shows the stored favorite
     * state again. An ad that was never pending still gets the update.
     */
    public final void removeFavorite(AdModel adModel) {
        Intrinsics.checkParameterIsNotNull(adModel, "adModel");
        this.favoriteAds.remove(adModel);
        this.updateItem(adModel, (Object) (new FavoritesUtils()));
    }

    @Override
    public void onSwapixBannerClick(SwapixBannerModel banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
        this.onSwapixBannerClickHandler.invoke(banner);
    }

    /**
     * Appends only ads that contains does not find in the data set, so an ad repeated within the
     * given list is added once. An empty list changes nothing, not even the banner positions; a
     * list of ads that are all present already still rebuilds them.
     */
    public final void addAds(List<? extends AdModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (!it.isEmpty()) {
            int addedItemCount = 0;

            for (Object o : it) {
                AdModel ad = (AdModel) o;
                if (!this.getDataSet().contains(ad)) {
                    this.getDataSet().add(ad);
                    ++addedItemCount;
                }
            }

            // getItemCount() - 1 - addedItemCount is the first new row after the additions. For
            // example, 3 ads plus 2 new ones start at 4.
            this.notifyItemRangeInserted(this.getItemCount() - 1 - addedItemCount, addedItemCount);
            this.rebuildBannerPositions();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The header comes first. The last row is the empty-state type 4 when only header and
        // footer exist (count 2), and the loading type 3 otherwise.
        if (this.countAllBanners(position)) {
            return 1;
        } else if (this.getBannerAt(position)) {
            return this.getItemCount() == 2 ? 4 : 3;
        } else {
            // Any other row asks the superclass with the raw position. A positive type is kept,
            // and anything else becomes the ad row type 2.
            int bannerItemViewType = super.getItemViewType(position);
            return bannerItemViewType > 0 ? bannerItemViewType : 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder v;
        // Types 1 to 4 are built here and any other value goes to the superclass. Each layout is
        // inflated unattached because the RecyclerView attaches the row view itself.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.main_item_header, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026em_header, parent, false)");
                v = (RecyclerView.ViewHolder) (new MainAdapter.HeaderViewHolder(view));
                break;
            case 2:
                View itemView = LayoutInflater.from(context).inflate(R.layout.main_item_top_ad, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(cont\u2026em_top_ad, parent, false)");
                v = (RecyclerView.ViewHolder) (new MainAdapter.TopAdViewHolder(itemView));
                break;
            case 3:
                View loadingView = LayoutInflater.from(context).inflate(R.layout.loading, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "LayoutInflater.from(cont\u2026t.loading, parent, false)");
                v = (RecyclerView.ViewHolder) (new MainAdapter.LoadingViewHolder(loadingView));
                break;
            case 4:
                View emptyTopAdsView = LayoutInflater.from(context).inflate(R.layout.main_item_empty_top_ads, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(emptyTopAdsView, "LayoutInflater.from(cont\u2026y_top_ads, parent, false)");
                v = (RecyclerView.ViewHolder) (new MainAdapter.EmptyTopAdsViewHolder(emptyTopAdsView));
                break;
            default:
                v = (RecyclerView.ViewHolder) super.onCreateViewHolder(parent, viewType);
        }

        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // Full bind of an ad row. It sets every field, so a recycled holder keeps nothing from its
        // previous ad apart from the click listener.
        if (holder instanceof MainAdapter.TopAdViewHolder) {
            AdModel ad = this.getItem(position - 1);
            if (ad != null) {
                MainAdapter.TopAdViewHolder topAdHolder = (MainAdapter.TopAdViewHolder) holder;
                // The card background follows the ad's mark color.
                ViewExtensionsKt.setCardBackgroundColor(topAdHolder.getAdCard(), ad.getMarkPayedColor());
                boolean adIsFavorite = false;
                if (ad.getFavorite() != null) {
                    adIsFavorite = ad.getFavorite();
                }

                // The toggle's visibility is set from !isMy(), so it is offered only for ads whose
                // isMy() is false.
                ViewExtensionsKt.show(topAdHolder.getFavoriteToggle(), !ad.isMy());
                topAdHolder.getFavoriteToggle().setChecked(this.favoriteAds.contains(ad) != adIsFavorite);
                topAdHolder.getNameView().setText(ad.getName());
                topAdHolder.bindLocation(topAdHolder.getLocationName(), ad);
                // VIP ads hide the only-status view and bind the VIP one, and other ads do the
                // reverse. The view that is not bound is always hidden.
                if (ad.isVip()) {
                    ViewExtensionsKt.hide(topAdHolder.getOnlyStatus());
                    topAdHolder.bindVipVisibility(topAdHolder.getVipStatus(), ad);
                } else {
                    ViewExtensionsKt.hide(topAdHolder.getVipStatus());
                    topAdHolder.bindSwapixVisibility(topAdHolder.getOnlyStatus(), ad);
                }

                View v;

                // This must follow the status binding because it reads their visibility. With
                // neither status visible, the good-price badge uses the top slot, otherwise the
                // regular one. The unused slot is hidden, and the chosen one's visibility is set
                // from isGoodPrice.
                if (!ViewExtensionsKt.isVisible(topAdHolder.getOnlyStatus())
                        && !ViewExtensionsKt.isVisible(topAdHolder.getVipStatus())) {
                    ViewExtensionsKt.hide(topAdHolder.getGoodPriceStatus());
                    v = topAdHolder.getTopGoodPriceStatus();
                } else {
                    ViewExtensionsKt.hide(topAdHolder.getTopGoodPriceStatus());
                    v = topAdHolder.getGoodPriceStatus();
                }

                ViewExtensionsKt.show(v, ad.isGoodPrice());
                topAdHolder.bindCost(topAdHolder.getPriceView(), ad);
                topAdHolder.bindDefaultPhoto(topAdHolder.getThumbnail(), ad.getPhotos());

                // The id is read once and captured, so a tap reports the id of the ad bound at
                // that moment.
                Long id = ad.getId();
                if (id != null) {
                    topAdHolder.getItemView().setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    adClickListener.invoke(id);
                                    return;
                                }
                            }
                    );
                }

                // Same enabled state and listener as the payload bind, so both bind paths leave
                // the toggle alike.
                topAdHolder.getFavoriteToggle().setEnabled(!favoriteAds.contains(ad));
                topAdHolder.getFavoriteToggle().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                MainAdapter.this.favoriteAds.add(ad);
                                MainAdapter.this.notifyItemChanged(MainAdapter.this.positionOf(ad) + 1, new FavoritesUtils());
                                onClickByFavoriteAd.invoke(ad);
                                return;
                            }
                        }
                );
            }
        } else if (!(holder instanceof EmptyTopAdsViewHolder)) {

            if (holder instanceof MainAdapter.LoadingViewHolder) {
                // Follows the flag set by showLoading and hideLoading, which both rebind this row
                // after setting it.
                if (this.loading) {
                    MainAdapter.LoadingViewHolder loadingHolder = (MainAdapter.LoadingViewHolder) holder;
                    loadingHolder.getProgressBar().setIndeterminate(true);
                    ViewExtensionsKt.invisible(loadingHolder.getProgressBar(), false);
                } else {
                    ViewExtensionsKt.show(((MainAdapter.LoadingViewHolder) holder).getProgressBar(), false);
                }
            } else if (holder instanceof MainAdapter.HeaderViewHolder) {
                // The category strip is set up only when there are root categories. Each header
                // bind creates a fresh CategoryAdapter and a horizontal layout manager.
                if (!rootCategories.isEmpty()) {
                    MainAdapter.HeaderViewHolder headerHolder = (MainAdapter.HeaderViewHolder) holder;
                    ViewExtensionsKt.invisible(headerHolder.getSubCategoriesLayout(), false);
                    headerHolder.getShowAllCategoriesButton().setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    onClickShowAllCategoriesButton.invoke();
                                    return;
                                }
                            }
                    );
                    RecyclerView categoryRecyclerView = headerHolder.getSubCategoriesRecyclerView();
                    // toMutableList gives the CategoryAdapter its own copy of the list.
                    List list = CollectionsKt.toMutableList((Collection) rootCategories);
                    Context context = categoryRecyclerView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    kotlin.jvm.functions.Function1 clickListener = this.onClickOnCategory;
                    categoryRecyclerView.setAdapter(new CategoryAdapter(list, context, clickListener));
                    Context categoryContext = categoryRecyclerView.getContext();
                    categoryRecyclerView.setLayoutManager(new LinearLayoutManager(categoryContext, LinearLayoutManager.HORIZONTAL, false));
                } else {
                    ViewExtensionsKt.show(((MainAdapter.HeaderViewHolder) holder).getSubCategoriesLayout(), false);
                }

                // The slider is set up only when topMain has items, again on a copy.
                List list = CollectionsKt.toMutableList((Collection) topMain);
                if (!list.isEmpty()) {
                    CustomLinearSnapHelper snapHelper = new CustomLinearSnapHelper(Gravity.CENTER);
                    // Attaching can throw IllegalStateException. It is logged rather than
                    // rethrown, so the adapter and layout manager below are still set.
                    try {
                        snapHelper.attachToRecyclerView(((MainAdapter.HeaderViewHolder) holder).getMainSliderRecyclerView());
                    } catch (IllegalStateException e) {
                        CommonUtilsKt.logErrorWithMessage(this, "CustomLinearSnapHelper attachToRecyclerView error: ", e);
                    }

                    RecyclerView sliderRecyclerView = ((MainAdapter.HeaderViewHolder) holder).getMainSliderRecyclerView();
                    kotlin.jvm.functions.Function1 sliderClickListener = this.onClickTopLink;
                    sliderRecyclerView.setAdapter(new TopSliderAdapter(list, sliderClickListener));
                    Context context = sliderRecyclerView.getContext();
                    sliderRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                }
            } else {
                // Rows of any other type are bound by the superclass.
                super.onBindViewHolder(holder, position);
            }

        }
    }

    /**
     * Applies removeFavorite to each listed ad, one row update per ad; an empty list does nothing.
     */
    public final void removeFavorites(List<? extends AdModel> updatedFavoriteList) {
        Intrinsics.checkParameterIsNotNull(updatedFavoriteList, "updatedFavoriteList");

        for (Object o : updatedFavoriteList) {
            AdModel adFavoriteRemoved = (AdModel) o;
            this.removeFavorite(adFavoriteRemoved);
        }

    }

    /**
     * loading is set before c so any rebind reads the new value. getItemCount() - 1 is the
     * footer row, for example 4 for three ads.
     */
    public final void hideLoading() {
        loading = false;
        this.notifyItemChanged(this.getItemCount() - 1);
    }

    /**
     * With no ads, the last row is the empty-state row, whose bind ignores the flag. For example,
     * with 0 ads getItemCount() - 1 is 1, an empty-state row, so the flag only shows once a footer
     * row is bound.
     */
    public final void showLoading() {
        loading = true;
        this.notifyItemChanged(this.getItemCount() - 1);
    }

    /**
     * A ViewHolder for empty top ads. Any RecyclerView uses a ViewHolder to cache references to UI elements inside otherwise recycled element.
     */
    public static final class EmptyTopAdsViewHolder extends AdInfoViewHolder {

        public EmptyTopAdsViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }


    /**
     * A ViewHolder for top ads. Any RecyclerView uses a ViewHolder to cache references to UI elements inside otherwise recycled element.
     */
    public static final class TopAdViewHolder extends AdInfoViewHolder {
        /**
         * Returned by getItemView as the click target for the whole row.
         */
        private final View rootView;
        private final SimpleDraweeView thumbnail;
        private final TextView nameView;
        private final TextView priceView;
        private final ToggleButton favoriteToggle;
        private final CardView adCard;
        private final TextView locationName;
        private final View vipStatus;
        private final View onlyStatus;
        private final View goodPriceStatus;
        private final View topGoodPriceStatus;

        /**
         * Each child is looked up once by id so that binds reuse the references. A check fails
         * fast if the inflated layout lacks one of them.
         */
        public TopAdViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.rootView = view;
            View foundView = view.findViewById(R.id.thumbnail);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.thumbnail)");
            this.thumbnail = (SimpleDraweeView) foundView;
            foundView = view.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.name)");
            this.nameView = (TextView) foundView;
            foundView = view.findViewById(R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.price)");
            this.priceView = (TextView) foundView;
            foundView = view.findViewById(R.id.favoriteToggle);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.favoriteToggle)");
            this.favoriteToggle = (ToggleButton) foundView;
            foundView = view.findViewById(R.id.adCard);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.adCard)");
            this.adCard = (CardView) foundView;
            foundView = view.findViewById(R.id.locationName);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.locationName)");
            this.locationName = (TextView) foundView;
            foundView = view.findViewById(R.id.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.vipStatus)");
            this.vipStatus = foundView;
            foundView = view.findViewById(R.id.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.onlyStatus)");
            this.onlyStatus = foundView;
            foundView = view.findViewById(R.id.goodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.goodPriceStatus)");
            this.goodPriceStatus = foundView;
            foundView = view.findViewById(R.id.topGoodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.topGoodPriceStatus)");
            this.topGoodPriceStatus = foundView;
        }

        public final CardView getAdCard() {
            return this.adCard;
        }

        public final ToggleButton getFavoriteToggle() {
            return this.favoriteToggle;
        }

        public final View getGoodPriceStatus() {
            return this.goodPriceStatus;
        }

        public final TextView getLocationName() {
            return this.locationName;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final View getOnlyStatus() {
            return this.onlyStatus;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final View getItemView() {
            return this.rootView;
        }

        public final SimpleDraweeView getThumbnail() {
            return this.thumbnail;
        }

        public final View getTopGoodPriceStatus() {
            return this.topGoodPriceStatus;
        }

        public final View getVipStatus() {
            return this.vipStatus;
        }
    }

    /**
     * A ViewHolder for the header with the main slider and the sub-categories.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mainSliderRecyclerView;
        private final View subCategoriesLayout;
        private final RecyclerView subCategoriesRecyclerView;
        private final ImageButton showAllCategoriesButton;

        /**
         * Views are found through ViewIds rather than R.id, and the categories layout is looked up
         * as a LinearLayout but kept as a plain View.
         */
        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            RecyclerView sliderView = (RecyclerView) view.findViewById(ViewIds.mainSliderRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(sliderView, "view.mainSliderRecyclerView");
            this.mainSliderRecyclerView = sliderView;
            LinearLayout categoriesLayout = (LinearLayout) view.findViewById(ViewIds.subCategoriesLayout);
            Intrinsics.checkExpressionValueIsNotNull(categoriesLayout, "view.subCategoriesLayout");
            this.subCategoriesLayout = (View) categoriesLayout;
            RecyclerView categoriesView = (RecyclerView) view.findViewById(ViewIds.subCategoriesRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(categoriesView, "view.subCategoriesRecyclerView");
            this.subCategoriesRecyclerView = categoriesView;
            ImageButton imageButton = (ImageButton) view.findViewById(ViewIds.showAllCategoriesButton);
            Intrinsics.checkExpressionValueIsNotNull(imageButton, "view.showAllCategoriesButton");
            this.showAllCategoriesButton = imageButton;
        }

        public final ImageButton getShowAllCategoriesButton() {
            return this.showAllCategoriesButton;
        }

        public final View getSubCategoriesLayout() {
            return this.subCategoriesLayout;
        }

        public final RecyclerView getSubCategoriesRecyclerView() {
            return this.subCategoriesRecyclerView;
        }

        public final RecyclerView getMainSliderRecyclerView() {
            return this.mainSliderRecyclerView;
        }
    }

    /**
     * A ViewHolder for loading.
     */
    public  static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;

        /**
         * The progress bar is looked up once; the bind changes only its indeterminate mode and
         * visibility.
         */
        public LoadingViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View foundView = view.findViewById(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.progressBar)");
            this.progressBar = (ProgressBar) foundView;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }
    }
}
