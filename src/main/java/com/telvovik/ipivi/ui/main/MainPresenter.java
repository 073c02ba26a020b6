/*
 * Declares the main-screen presenter contract on top of BannerPresenter, bound to MainView; its
 * abstract methods cover loading, deep links, favorites, navigation and analytics, and a subclass
 * supplies all the behaviour. The final methods are fixed adapters: each forwards a list callback
 * to one abstract handler or, for banners, to the inherited loadBannerByPosition, so a subclass
 * cannot change how those callbacks map.
 */
package com.telvovik.ipivi.ui.main;

import android.net.Uri;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.ui.adapter.banner.BannerPresenter;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.usecase.StartBannerRepository;

public abstract class MainPresenter extends BannerPresenter<MainView> {

  /**
   * Both dependencies go straight to BannerPresenter; this class keeps no state of its own.
   */
  public MainPresenter(StartBannerRepository bannerUseCase,
                       AnalyticsService analyticsService) {
    super(bannerUseCase, analyticsService);
  }

  public abstract void loadTopAds(int showOffset);

  public abstract void showAdById(long id);

  public abstract void handleDeepLink(Uri targetUri);

  public abstract void toggleFavorite(AdModel adForFavorite);

  public abstract void onSliderClick(MainSliderModel mainSliderModel);

  public abstract void loadMainScreen(boolean isFirstRequest);

  public abstract void showStartData(boolean isFirstRequest, CompositeMainScreenModel startDataForScreen);

  public abstract void openCategory(long categoryId);

  public abstract void onLanguageChanged(String currentLanguage);

  public abstract void onConfirmPhone();

  public abstract void refreshMain();

  public abstract void onResume();

  public abstract void checkSelectedLocations();

  public abstract void clearSelectedLocations();

  public abstract void openSearch();

  public abstract void openProfile();

  public abstract void onOpenMenu();

  public abstract void logFirebaseEvent();

  public abstract void checkAppMetricaFlag();

  /**
   * The names MainActivity gives the list's callbacks.
   */
  public final void onClickOnCategoriesButton() {
    onOpenMenu();
  }

  public final void onClickOnCategory(long categoryId) {
    openCategory(categoryId);
  }

  public final void clickOnSliderItem(MainSliderModel mainSliderModel) {
    onSliderClick(mainSliderModel);
  }

  /**
   * Position and banner type pass through unchanged to the inherited banner loader.
   */
  public final void loadBanner(int position, BannerType bannerType) {
    loadBannerByPosition(position, bannerType);
  }
}
