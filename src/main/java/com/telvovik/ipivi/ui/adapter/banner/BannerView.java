/*
 * Callbacks a screen implements so BannerPresenter can deliver a loaded banner, or a failure, for
 * an adapter position.
 */
package com.telvovik.ipivi.ui.adapter.banner;

import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.base.BaseView;

public interface BannerView extends BaseView {
  void onBannerLoaded(int adapterPosition, BaseBannerModel banner);

  void onLoadError(int adapterPosition);
}
