/*
 * Callbacks the splash presenter drives: the loading indicator, the partial or full update block,
 * a language switch, update navigation and the final main-screen hand-off.
 */
package com.telvovik.ipivi.ui.splash;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;

public interface SplashView extends BaseView {
  void showPartBlockApp();

  void showFullBlockApp();

  void showLoading(boolean show);

  void checkFacebookDeferredApplinks(CompositeMainScreenModel mainService);

  void updateLanguage(String language);

  void goToUpdateApp();
}
