/*
 * Binds the fields of an ad row. It toggles the VIP badge and the only-on-platform badges from
 * AdModel flags, picks one photo and loads it, formats the cost with MoneyFormatter and fills in
 * the location text. Each bind method takes its target view from the caller. When the ad has no
 * value for a field, the method hides or clears that view, so a recycled row does not keep data
 * from its previous ad.
 */
package com.telvovik.ipivi.ui.adapter.ad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"TooManyFunctions"})
public class AdInfoViewHolder extends RecyclerView.ViewHolder {

  public AdInfoViewHolder(@NotNull final View view) {
    super(view);
  }

  public final void bindVipVisibility(@NotNull final View view, @NotNull final AdModel currentAd) {
    ViewExtensionsKt.show(view, currentAd.isVip());
  }

  public final void bindSwapixVisibility(@NotNull final View view,
                                          @NotNull final AdModel currentAd) {
    // The same onlySwapix flag also drives bindOnlyStatusVisibility, so both badges always agree.
    ViewExtensionsKt.show(view, currentAd.onlySwapix());
  }

  /** The "only" badge: shown when the ad is only on this platform, as bindSwapixVisibility. */
  public final void bindOnlyStatusVisibility(@NotNull final View view,
                                             @NotNull final AdModel currentAd) {
    bindSwapixVisibility(view, currentAd);
  }

  public final void bindDefaultPhoto(@NotNull final SimpleDraweeView view,
                                      final List<PhotoModel> photos) {
    // A null or empty list clears the view, so a recycled view does not keep the image it showed
    // before.
    if (photos == null || photos.isEmpty()) {
      view.setImageURI((String) null);
      return;
    }
    List<PhotoModel> photoModels = new ArrayList<>();
    for (PhotoModel photo : photos) {
      boolean isDefault;
      // A photo counts as default only when its default value is exactly 1; a null or any other
      // number does not count. Example: flags [0, 1, 1] keep the second and third photos, and the
      // second is loaded.
      if (photo.getDefault() != null && photo.getDefault().intValue() == 1) {
        isDefault = true;
      } else {
        isDefault = false;
      }
      if (isDefault) {
        photoModels.add(photo);
      }
    }
    // prefer the first photo marked as default, otherwise the first one
    String url = (photoModels.isEmpty()
                   ? CollectionsKt.first(photos)
                   : CollectionsKt.first(photoModels))
                 .getPhoto();
    ImageLoaderKt.loadProgressiveImage(view, url);
  }

  public final void bindCost(@NotNull final TextView view, @NotNull final AdModel currentAd) {
    final Long cost = currentAd.getCost();
    // A missing cost uses INVISIBLE rather than GONE, so the text view keeps its space in the
    // layout.
    if (cost != null) {
      MoneyFormatter.Companion companion = MoneyFormatter.Companion;
      Context context = view.getContext();
      String formattedMoney = companion.formatMoney(context, cost);
      view.setText(formattedMoney);
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.INVISIBLE);
    }
  }

  public final void bindLocation(@NotNull final TextView view, @NotNull final AdModel currentAd) {
    boolean isLocationEmpty;
    // getLocationName is read without a null check, so the model must return a non-null string; an
    // empty string hides the view.
    if (currentAd.getLocationName().length() == 0) {
      isLocationEmpty = true;
    } else {
      isLocationEmpty = false;
    }
    if (isLocationEmpty) {
      ViewExtensionsKt.show(view, false);
    } else {
      view.setText(currentAd.getLocationName());
      ViewExtensionsKt.invisible$default(view, false, 1, null);
    }
  }
}
