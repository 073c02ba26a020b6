/*
 * Declares two checks on an AppDialogView, each deciding whether to show the rate-app or the
 * share-app dialog; the Companion class holds no members.
 */
package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.base.AppDialogView;
import com.telvovik.ipivi.base.BasePresenter;

public abstract class AbstractRatingPresenter extends BasePresenter<AppDialogView> {

  public static final class Companion {
  }

  public static final AbstractRatingPresenter.Companion Companion = new AbstractRatingPresenter.Companion();

  public abstract void showRateAppIfNeeded();

  public abstract void showShareAppIfNeeded();

}
