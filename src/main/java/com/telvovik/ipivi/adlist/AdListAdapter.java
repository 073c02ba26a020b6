/*
 * Binds a list of ads to RecyclerView rows with two view types, where a trailing null entry is the
 * loading row. Callers grow the list with appendAds, addLoadingItem and removeLoadingItem, or swap
 * it with replaceAds, and each change sends its matching notify call. A favorite click marks the
 * ad pending, refreshes only its toggle through a FavoritesUtils payload, and forwards the ad to
 * the listener. updateFavorite later clears the pending mark and stores the returned model. The
 * editable and clickable flags decide which badges, click handlers, toggle and disable overlay
 * each ad row gets.
 */
package com.telvovik.ipivi.adlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class AdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  static {
    new Companion(null);
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  /**
   * Kept and changed in place rather than copied; it may end in a null entry for the loading row,
   * and its size is the item count.
   */
  private final List<AdModel> ads;
  /**
   * When true, the full ad row is bound: badges, card color, favorite toggle and row click. When
   * false, the disable overlay is shown instead.
   */
  private final boolean editable;
  /**
   * Only read for non-editable lists, where true forwards row clicks and false clears them, and
   * for hiding the favorite toggle.
   */
  private final boolean clickable;
  /**
   * May be null; each callback checks it before use.
   */
  private final AdActionListener listener;
  // Ads whose favorite toggle was clicked and is still waiting for the result.
  private final List<AdModel> pendingFavorites = new ArrayList();

  public AdListAdapter(List<AdModel> mDataSet, boolean editable, boolean clickable, AdActionListener listener) {
    this.ads = mDataSet;
    this.editable = editable;
    this.clickable = clickable;
    this.listener = listener;
  }

  public AdListAdapter() {
    // Mask 15 sets all four bits, so the literal arguments are ignored. The result is an empty
    // ArrayList, editable true, clickable false and no listener.
    this(null, false, false, null, 15, null);
  }

  // Default-arguments constructor: each set bit of the mask takes the default for that argument.
  public AdListAdapter(List list, boolean z, boolean z2, AdActionListener adActionListener, int i, DefaultConstructorMarker constructorMarker) {
    this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? true : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? null : adActionListener);
  }

  /**
   * Looks up each view of the ad row layout once, in the constructor. The bind helpers for
   * location, photo, cost and badges come from the superclass.
   */
  public static final class AdViewHolder extends AdInfoViewHolder {
    private SimpleDraweeView thumbnail;
    private ToggleButton favoriteToggle;
    private TextView nameView;
    private TextView priceView;
    private View disableLayer;
    private CardView cardView;
    private TextView locationView;
    private View vipStatus;
    private View onlyStatus;
    private View goodPriceStatus;
    private View topGoodPriceStatus;

    public AdViewHolder(View itemView) {
      super(itemView);
      View findView = itemView.findViewById(R.id.thumbnail);
      this.thumbnail = (SimpleDraweeView)findView;
      View findView2 = itemView.findViewById(R.id.favoriteToggle);
      this.favoriteToggle = (ToggleButton)findView2;
      View findView3 = itemView.findViewById(R.id.name);
      this.nameView = (TextView)findView3;
      View findView4 = itemView.findViewById(R.id.price);
      this.priceView = (TextView)findView4;
      View findView5 = itemView.findViewById(R.id.disableLayer);
      this.disableLayer = findView5;
      View findView6 = itemView.findViewById(R.id.adCard);
      this.cardView = (CardView)findView6;
      View findView7 = itemView.findViewById(R.id.locationName);
      this.locationView = (TextView)findView7;
      View findView8 = itemView.findViewById(R.id.vipStatus);
      this.vipStatus = findView8;
      View findView9 = itemView.findViewById(R.id.onlyStatus);
      this.onlyStatus = findView9;
      View findView10 = itemView.findViewById(R.id.goodPriceStatus);
      this.goodPriceStatus = findView10;
      View findView11 = itemView.findViewById(R.id.topGoodPriceStatus);
      this.topGoodPriceStatus = findView11;
    }

    public final CardView getCardView() {
      return this.cardView;
    }

    public final View getDisableLayer() {
      return this.disableLayer;
    }

    public final ToggleButton getFavoriteToggle() {
      return this.favoriteToggle;
    }

    public final View getGoodPriceStatus() {
      return this.goodPriceStatus;
    }

    public final TextView getLocationView() {
      return this.locationView;
    }

    public final TextView getNameView() {
      return this.nameView;
    }

    public final View getOnlyStatus() {
      return this.onlyStatus;
    }

    public final SimpleDraweeView getThumbnail() {
      return this.thumbnail;
    }

    public final TextView getPriceView() {
      return this.priceView;
    }

    public final View getTopGoodPriceStatus() {
      return this.topGoodPriceStatus;
    }

    public final View getVipStatus() {
      return this.vipStatus;
    }
  }

  /**
   * Holds the inflated loading row, which binds nothing.
   */
  public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  @Override
  public int getItemCount() {
    return this.ads.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
    // The library's default three-argument bind runs the full two-argument bind first, so the
    // branch below only overrides the favorite toggle afterwards.
    super.onBindViewHolder(holder, position, payloads);
    if (!payloads.isEmpty()) {
      // Only the first payload is checked; a FavoritesUtils object marks a favorite-only refresh.
      Object obj = CollectionsKt.firstOrNull(payloads);
      final AdModel ad = this.ads.get(position);
      // The instanceof check on ad also rules out the null loading entry.
      if (obj instanceof FavoritesUtils && (holder instanceof AdViewHolder) && (ad instanceof AdModel)) {
        ((AdViewHolder)holder).getFavoriteToggle().setEnabled(!isPending(ad));
        // A null favorite counts as false. For example, favorite true and pending gives true !=
        // true, so the toggle shows unchecked until updateFavorite clears the pending entry.
        Boolean favorite = ad.getFavorite();
        // While the change is pending, show the state the toggle is switching to.
        ((AdViewHolder)holder).getFavoriteToggle().setChecked((favorite != null ? favorite.booleanValue() : false) != isPending(ad));
        ToggleButton favoriteToggle = ((AdViewHolder)holder).getFavoriteToggle();
        // With no click handler while the ad is pending, a second click cannot add the ad to
        // pendingFavorites again.
        View.OnClickListener onClickListener = isPending(ad) ? null : favoriteClickListener(ad);
        favoriteToggle.setOnClickListener(onClickListener);
      }
    }
  }

  // A trailing null entry stands for the loading row.
  public final void addLoadingItem() {
    // Adds a loading row only if the list is empty or does not already end in null, so repeated
    // calls keep a single trailing null. For example, with 4 ads the null lands at index 4 and
    // position 4 is notified.
    if (this.ads.isEmpty() || CollectionsKt.lastOrNull(this.ads) != null) {
      this.ads.add(null);
      notifyItemInserted(this.ads.size() - 1);
    }
  }

  /**
   * Grid span of a row: the loading row (type 2) fills a two-column row, an ad takes one column.
   */
  public final int getSpanSize(int position) {
    return getItemViewType(position) == 2 ? 2 : 1;
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry fails instanceof, so the loading row gets type 2.
    if (this.ads.get(position) instanceof AdModel) {
      return 1;
    }
    return 2;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
    if (i != 1) {
      View inflate = from.inflate(R.layout.loading, viewGroup, false);
      return new LoadingViewHolder(inflate);
    }
    View inflate2 = from.inflate(R.layout.item_profile_ad_layout, viewGroup, false);
    return new AdViewHolder(inflate2);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final AdModel ad = this.ads.get(position);
    // Loading rows have nothing to bind.
    if ((holder instanceof AdViewHolder) && (ad instanceof AdModel)) {
      AdViewHolder adViewHolder = (AdViewHolder) holder;
      adViewHolder.bindLocation(adViewHolder.getLocationView(), ad);
      adViewHolder.getNameView().setText(ad.getName());
      adViewHolder.bindDefaultPhoto(adViewHolder.getThumbnail(), ad.getPhotos());
      adViewHolder.bindCost(adViewHolder.getPriceView(), ad);
      if (this.editable) {
        // A VIP ad hides the only-status badge; any other ad hides the VIP badge. The visibility
        // of the remaining badge is left to the holder's bind helper.
        if (ad.isVip()) {
          ViewExtensionsKt.hide(adViewHolder.getOnlyStatus());
          adViewHolder.bindVipVisibility(adViewHolder.getVipStatus(), ad);
        } else {
          ViewExtensionsKt.hide(adViewHolder.getVipStatus());
          adViewHolder.bindOnlyStatusVisibility(adViewHolder.getOnlyStatus(), ad);
        }
        // Reads the visibility just set above. With either badge showing, the good-price mark uses
        // goodPriceStatus; otherwise it uses topGoodPriceStatus. The unused view is hidden, and
        // the used one is given ad.isGoodPrice().
        if (ViewExtensionsKt.isVisible(adViewHolder.getOnlyStatus()) || ViewExtensionsKt.isVisible(adViewHolder.getVipStatus())) {
          ViewExtensionsKt.hide(adViewHolder.getTopGoodPriceStatus());
          ViewExtensionsKt.show(adViewHolder.getGoodPriceStatus(), ad.isGoodPrice());
        } else {
          ViewExtensionsKt.hide(adViewHolder.getGoodPriceStatus());
          ViewExtensionsKt.show(adViewHolder.getTopGoodPriceStatus(), ad.isGoodPrice());
        }
        ViewExtensionsKt.setCardBackgroundColor(adViewHolder.getCardView(), ad.getMarkPayedColor());
        // Unlike the payload bind, the checked state set here is the stored favorite value, even
        // while the ad is pending.
        adViewHolder.getFavoriteToggle().setEnabled(!isPending(ad));
        adViewHolder.getFavoriteToggle().setChecked(ad.getFavorite() != null ? ad.getFavorite().booleanValue() : false);
        adViewHolder.getFavoriteToggle().setOnClickListener(isPending(ad) ? null : favoriteClickListener(ad));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            AdActionListener listener = AdListAdapter.this.getListener();
            if (listener != null) {
              listener.onAdClicked(ad);
            }
          }
        });
      } else if (!this.clickable) {
        holder.itemView.setOnClickListener(null);
      } else {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            AdActionListener listener = AdListAdapter.this.getListener();
            if (listener != null) {
              listener.onAdClicked(ad);
            }
          }
        });
      }
      // The toggle shows only for editable, non-clickable lists; the disable overlay shows for
      // every non-editable list.
      ViewExtensionsKt.show(adViewHolder.getFavoriteToggle(), this.editable && !this.clickable);
      ViewExtensionsKt.show(adViewHolder.getDisableLayer(), !this.editable);
    }
  }

  /**
   * Matches by equals through List.contains.
   */
  private final boolean isPending(AdModel model) {
    return this.pendingFavorites.contains(model);
  }

  private final View.OnClickListener favoriteClickListener(final AdModel model) {
    return new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // The ad is marked pending before the payload refresh, so that rebind disables the toggle
        // and shows the target state.
        pendingFavorites.add(model);
        // Found by equals. If the ad is no longer in the list, no refresh is sent, but the
        // listener is still called.
        int indexOf = ads.indexOf(model);
        if (indexOf >= 0) {
          AdListAdapter.this.notifyItemChanged(indexOf, new FavoritesUtils());
        }
        AdActionListener listener = AdListAdapter.this.getListener();
        if (listener != null) {
          listener.onFavoriteClicked(model);
        }
      }
    };
  }

  public final AdActionListener getListener() {
    return this.listener;
  }

  /**
   * Removes only a trailing null. After removal the size equals the old last index; for example, 5
   * entries become 4 and position 4 is reported removed.
   */
  public final void removeLoadingItem() {
    if (!this.ads.isEmpty() && CollectionsKt.lastOrNull(this.ads) == null) {
      List<AdModel> list = this.ads;
      list.remove(list.size() - 1);
      notifyItemRemoved(this.ads.size());
    }
  }

  /**
   * Drops the first equal pending entry. If an equal ad is in the list, it is replaced by this
   * object and only its toggle is refreshed; otherwise nothing is notified.
   */
  public final void updateFavorite(AdModel candidateFavorite) {
    this.pendingFavorites.remove(candidateFavorite);
    int indexOf = this.ads.indexOf(candidateFavorite);
    if (indexOf >= 0) {
      this.ads.set(indexOf, candidateFavorite);
      notifyItemChanged(indexOf, new FavoritesUtils());
    }
  }

  /**
   * Removes the loading row first so new ads follow the last real ad. Ads already present by
   * equals are skipped, and the rest are appended together. For example, 10 ads plus 3 new ones
   * with one duplicate gives added 2 and an inserted range starting at 10 with length 2.
   */
  public final void appendAds(List<? extends AdModel> list) {
    removeLoadingItem();
    if (!list.isEmpty()) {
      int added = 0;
      for (AdModel ad : list) {
        if (!this.ads.contains(ad)) {
          this.ads.add(ad);
          added++;
        }
      }
      if (added > 0) {
        notifyItemRangeInserted(this.ads.size() - added, added);
      }
    }
  }

  /**
   * Clears everything, including any loading row, and refreshes all rows; pendingFavorites is left
   * unchanged.
   */
  public final void replaceAds(List<? extends AdModel> list) {
    this.ads.clear();
    this.ads.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Does nothing if either list is empty; otherwise each model goes through updateFavorite in
   * order.
   */
  public final void updateFavorites(List<? extends AdModel> list) {
    if (!list.isEmpty() && !this.ads.isEmpty()) {
      for (AdModel adModel : list) {
        updateFavorite(adModel);
      }
    }
  }
}
