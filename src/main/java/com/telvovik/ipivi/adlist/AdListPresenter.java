package com.telvovik.ipivi.adlist;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;

/**
 * Presenter for ad lists. It is driven by directory id and status tab and manages favorites and
 * the loading state.
 */
public abstract class AdListPresenter extends BasePresenter<AdListView> {
  public abstract void setData(Long directoryId, AdStatusTab status, boolean isScrolling);
  public abstract void showLoading();
  public abstract void hideLoading();
  public abstract void removeAt(int position);
  public abstract void addFavorite(AdModel data);
  public abstract void removeFavorite(AdModel data);
  public abstract void cancelLoading();

  /**
   * Runs when the presenter is destroyed; subclasses drop what they share with other screens.
   */
  protected void release() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    release();
  }

  // Default-arguments bridge for setData: bit 4 of the mask makes the last argument false.
  public static void setData$default(AdListPresenter presenter, Long directoryId, AdStatusTab status, boolean isScrolling, int mask, Object superCall) {
    // Only a null superCall is accepted; any other value throws.
    if (superCall != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setData");
    }
    presenter.setData(directoryId, status, (mask & 4) != 0 ? false : isScrolling);
  }
}
