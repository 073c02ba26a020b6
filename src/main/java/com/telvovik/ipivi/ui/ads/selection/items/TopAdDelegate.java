/*
 * Renders one AdModel as an ad card in the ad push selection list and relays taps on it. A tap on
 * the card goes to onClickAction. A tap on the favorite toggle marks the ad as pending and goes to
 * onFavoriteAction. A full bind sets the card color, name, status badges, good-price badge,
 * location, price, thumbnail and favorite toggle, mostly through bind helpers on TopAdViewHolder.
 * A partial bind whose first payload is a FavoritesUtils redraws only the toggle. The pending flag
 * on the AdModel is the state shared between the click handler and the next bind, and the toggle
 * stays disabled while that flag is set.
 */
package com.telvovik.ipivi.ui.ads.selection.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import adapter.delegate.ItemDelegate;
import adapter.delegate.ItemViewHolder;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class TopAdDelegate extends ItemDelegate<AdModel, TopAdDelegate.TopAdViewHolder> {

    /**
     * Called with the bound ad when the card itself is tapped.
     */
    private final Function1<AdModel, Unit> onClickAction;
    /**
     * Called with the bound ad when the favorite toggle is tapped, after the ad's pending flag has
     * been set to true.
     */
    private final Function1<AdModel, Unit> onFavoriteAction;


    /**
     * Both casts only drop the wildcard, because a function that accepts any supertype of AdModel
     * can be called with an AdModel.
     */
    public TopAdDelegate(Function1<? super AdModel, Unit> onClickAction, Function1<? super AdModel, Unit> onFavoriteAction) {
        this.onClickAction = (Function1<AdModel, Unit>)onClickAction;
        this.onFavoriteAction = (Function1<AdModel, Unit>)onFavoriteAction;
    }

    @Override
    public int getSpanSize(int layoutPosition) {
        // Each ad takes one span, half of what the header and load-more rows use.
        return 1;
    }

    @Override
    public TopAdViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflate(parent, R.layout.main_item_top_ad);
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "inflate(parent, R.layout.main_item_top_ad)");
        return new TopAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopAdViewHolder holder,
                              final AdModel adModel) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(adModel, "adModel");

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        CardView cardView = (CardView) view.findViewById(ViewIds.adCard);
        Intrinsics.checkExpressionValueIsNotNull((Object)cardView, "holder.itemView.adCard");
        // The color is set on every bind, so a recycled card never keeps the color of the ad it
        // showed before.
        ViewExtensionsKt.setCardBackgroundColor(cardView, adModel.getMarkPayedColor());

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        TextView nameView = (TextView) view.findViewById(ViewIds.name);
        Intrinsics.checkExpressionValueIsNotNull((Object)nameView, "holder.itemView.name");
        nameView.setText(adModel.getName());

        // At most one of the two status badges is visible. A VIP ad hides onlyStatus and shows
        // vipStatus, because bindVipStatus reads isVip, which is true here. Any other ad hides
        // vipStatus and shows onlyStatus only when onlySwapix() is true.
        if (adModel.isVip()) {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            TextView vipStatusView = (TextView)view.findViewById(ViewIds.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)vipStatusView, "holder.itemView.onlyStatus");
            ViewExtensionsKt.hide((View)vipStatusView);

            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            vipStatusView = (TextView)view.findViewById(ViewIds.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)vipStatusView, "holder.itemView.vipStatus");
            holder.bindVipStatus(vipStatusView, adModel);
        } else {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            TextView onlyStatusView = (TextView) view.findViewById(ViewIds.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)onlyStatusView, "holder.itemView.vipStatus");
            ViewExtensionsKt.hide((View)onlyStatusView);

            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            onlyStatusView = (TextView) view.findViewById(ViewIds.onlyStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)onlyStatusView, "holder.itemView.onlyStatus");
            holder.bindSwapixOnly(onlyStatusView, adModel);
        }

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        TextView textView = ((TextView) view.findViewById(ViewIds.onlyStatus));
        Intrinsics.checkExpressionValueIsNotNull((Object)textView, "holder.itemView.onlyStatus");

        // The good-price badge moves next to the status badges when any of them is shown
        boolean statusShown = ViewExtensionsKt.isVisible(textView);
        // vipStatus is read only when onlyStatus is hidden, since either badge being visible is
        // enough.
        if (!statusShown) {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            TextView vipStatusView = (TextView) view.findViewById(ViewIds.vipStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)vipStatusView, "holder.itemView.vipStatus");
            statusShown = ViewExtensionsKt.isVisible(vipStatusView);
        }

        // Example: a non-VIP ad with onlySwapix() false and isGoodPrice() true has both badges
        // hidden, so goodPriceStatus is hidden and topGoodPriceStatus is shown. The same ad with
        // onlySwapix() true hides topGoodPriceStatus and shows goodPriceStatus. In every case at
        // most one good-price view is visible, and neither is when isGoodPrice() is false.
        if (statusShown) {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            TextView topGoodPriceView = (TextView) view.findViewById(ViewIds.topGoodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)topGoodPriceView, "holder.itemView.topGoodPriceStatus");
            ViewExtensionsKt.hide((View) topGoodPriceView);

            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            topGoodPriceView = (TextView) view.findViewById(ViewIds.goodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)topGoodPriceView, "holder.itemView.goodPriceStatus");
            ViewExtensionsKt.show(topGoodPriceView, adModel.isGoodPrice());
        } else {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            TextView goodPriceStatusView = (TextView) view.findViewById(ViewIds.goodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)goodPriceStatusView, "holder.itemView.goodPriceStatus");
            ViewExtensionsKt.hide((View) goodPriceStatusView);

            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

            goodPriceStatusView = (TextView) view.findViewById(ViewIds.topGoodPriceStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object)goodPriceStatusView, "holder.itemView.topGoodPriceStatus");
            ViewExtensionsKt.show(goodPriceStatusView, adModel.isGoodPrice());
        }

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        TextView topLocationNameView = (TextView) view.findViewById(ViewIds.locationName);
        Intrinsics.checkExpressionValueIsNotNull((Object)topLocationNameView, "holder.itemView.locationName");
        holder.bindLocation(topLocationNameView, adModel);

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        TextView priceView = (TextView) view.findViewById(ViewIds.price);
        Intrinsics.checkExpressionValueIsNotNull((Object)priceView, "holder.itemView.price");
        // The price TextView is passed on as is, so bindCost decides both its text and its
        // visibility.
        holder.bindCost(priceView, adModel);

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        SimpleDraweeView thumbnailView = (SimpleDraweeView) view.findViewById(ViewIds.thumbnail);
        Intrinsics.checkExpressionValueIsNotNull((Object)thumbnailView, "holder.itemView.thumbnail");
        // The photo list may be null; bindThumbnail handles that case itself.
        holder.bindThumbnail(thumbnailView, adModel.getPhotos());

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        ToggleButton favoriteToggle = (ToggleButton) view.findViewById(ViewIds.favoriteToggle);
        Intrinsics.checkExpressionValueIsNotNull((Object)favoriteToggle, "holder.itemView.favoriteToggle");
        // The toggle is hidden for the user's own ads, but bindFavorite below still sets its state
        // and listener.
        ViewExtensionsKt.show(favoriteToggle, !adModel.isMy());

        // Shared with the payload path, so a full bind and a favorite-only bind draw the toggle
        // the same way.
        bindFavorite(holder, adModel);

        // Set again on every bind and capturing the final adModel, so a tap on a recycled card
        // opens the ad it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                TopAdDelegate.this.onClickAction.invoke(adModel);
            }
        });

    }

    @Override
    public void onBindViewHolder(TopAdViewHolder holder, AdModel item,
                                    List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // Only the first payload is looked at. An empty list, or any other first payload, falls
        // through to the super call, which receives the whole payload list unchanged.
        if (!payloads.isEmpty()) {
            Object payload = CollectionsKt.first(payloads);
            // For a FavoritesUtils payload, only the toggle's enabled state, checked state and
            // listener are rebound. The rest of the card stays as last drawn.
            if (payload instanceof FavoritesUtils) {
                bindFavorite(holder, item);
                return;
            }
        }
        super.onBindViewHolder(holder, item, payloads);
    }

    @Override
    public boolean isForViewType(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof AdModel;
    }

    private final void bindFavorite(TopAdViewHolder holder, final AdModel ad) {

        // A pending operation disables the toggle, and a null favorite counts as not favorite.
        boolean enabled = !ad.getHasPendingOperation();
        Boolean favoriteAd = ad.getFavorite();
        updateFavoriteToggle(holder, enabled, favoriteAd != null ? (boolean)favoriteAd : false);

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");
        ToggleButton toggle = (ToggleButton) view.findViewById(ViewIds.favoriteToggle);
        // The click sets the pending flag on the AdModel before calling back. The toggle itself is
        // not disabled here; that happens at the next bind that reads the flag. Until then, the
        // ToggleButton's own click handling has already flipped its checked state.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ad.setHasPendingOperation(true);
                TopAdDelegate.this.onFavoriteAction.invoke(ad);
            }
        });
    }

    /**
     * Applies the enabled flag to the favorite toggle and picks its checked state from the
     * favorite value, inverting that value when the toggle is disabled.
     */
    private final void updateFavoriteToggle(TopAdViewHolder holder, boolean enabled, boolean favorite) {

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");
        ToggleButton favoriteToggle = (ToggleButton) view.findViewById(ViewIds.favoriteToggle);
        Intrinsics.checkExpressionValueIsNotNull((Object)favoriteToggle, "holder.itemView.favoriteToggle");
        favoriteToggle.setEnabled(enabled);

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");
        ToggleButton toggle = (ToggleButton) view.findViewById(ViewIds.favoriteToggle);
        Intrinsics.checkExpressionValueIsNotNull((Object)toggle, "holder.itemView.favoriteToggle");
        // While an operation is pending the toggle shows the state being requested
        if (!enabled) {
            favorite = !favorite;
        }
        // Example: pending (enabled false) with favorite false gives checked true, and not pending
        // with favorite true also gives checked true. Checked is false only when the ad is not
        // pending and not favorite, or pending and favorite.
        toggle.setChecked(favorite);
    }

    public static final class TopAdViewHolder extends ItemViewHolder<AdModel> {

        public TopAdViewHolder(View itemView) {
            super(itemView);
        }
        
        public final void bindSwapixOnly(View view, AdModel currentAd) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(currentAd, "currentAd");
            // Visibility follows onlySwapix() alone. The caller hides vipStatus first, so the two
            // badges never show together.
            ViewExtensionsKt.show(view, currentAd.onlySwapix());
        }
        
        public final void bindCost(TextView view, AdModel currentAd) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(currentAd, "currentAd");
            // A null cost hides the price with INVISIBLE (value 4), so it keeps its space in the
            // layout. A non-null cost is formatted by MoneyFormatter using the view's context and
            // made VISIBLE again, which a recycled view needs if an earlier ad hid it.
            Long cost = currentAd.getCost();
            if (cost != null) {
                String costText = MoneyFormatter.Companion.formatMoney(view.getContext(), cost);
                view.setText(costText);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(4);
            }
        }
        
        public final void bindThumbnail(SimpleDraweeView view, List<PhotoModel> photos) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            String photoUrl;
            boolean hasPhotos = false;
            // A null list and an empty list both reset the image, so a recycled view does not keep
            // an earlier ad's photo.
            if (photos != null) {
                hasPhotos = !photos.isEmpty() ? true : hasPhotos;
            }
            if (!hasPhotos) {
                ImageLoaderKt.resetImage(view);
                return;
            }
            // Prefer the photo marked as default, otherwise fall back to the first one
            Iterator<PhotoModel> it = photos.iterator();
            PhotoModel defaultModel;
            // The loop stops at the first photo whose default value is exactly 1. A null default
            // or any other value skips that photo, and if nothing matches, defaultModel ends as
            // null.
            while (true) {
                if (!it.hasNext()) {
                    defaultModel = null;
                    break;
                }
                PhotoModel element = it.next();
                Integer defaultPhoto = element.getDefault();
                if (defaultPhoto != null && defaultPhoto.intValue() == 1) {
                    defaultModel = element;
                    break;
                }
            }
            LocalPhotoModel model = defaultModel;
            // Example: photos A (default 0) and B (default 1, photo null). B is found, but its URL
            // is null, so A's URL is loaded. With no photo marked as default, the first photo's
            // URL is used.
            if (model == null || (photoUrl = model.getPhoto()) == null) {
                photoUrl = CollectionsKt.first(photos).getPhoto();
            }
            ImageLoaderKt.loadProgressiveImage(view, photoUrl);
        }
        
        public final void bindVipStatus(View view, AdModel currentAd) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(currentAd, "currentAd");
            // Visibility follows isVip(). The caller only reaches this for VIP ads, so there the
            // badge is shown.
            ViewExtensionsKt.show(view, currentAd.isVip());
        }
        
        public final void bindLocation(TextView view, AdModel currentAd) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(currentAd, "currentAd");
            // An empty location name hides the view through show(false). Otherwise the name is
            // written first and then the visibility helper runs with its default argument.
            if (currentAd.getLocationName().length() == 0) {
                ViewExtensionsKt.show((View)view, false);
            } else {
                view.setText(currentAd.getLocationName());
                ViewExtensionsKt.invisible$default((View)view, false, 1, null);
            }
        }
    }
}
