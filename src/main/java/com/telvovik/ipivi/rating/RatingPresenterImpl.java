/*
 * Decides when to show the rate-app and share-app dialogs, using stored flags and two asynchronous
 * checks. showRateAppIfNeeded may set rateDialogShown, which later blocks the asynchronous share
 * prompt in showShareAppIfNeeded. A pending share dialog is shown right away without any check.
 */
package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.usecase.AppPreferences;
import com.telvovik.ipivi.usecase.ShareAppUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RatingPresenterImpl extends AbstractRatingPresenter {
  private final AppPreferences ratingAppUseCase;
  private final ShareAppUseCase shareAppUseCase;
  /**
   * Set only on the success path of showRateAppIfNeeded and never reset; it affects only share
   * checks whose callback runs after it is set.
   */
  private boolean rateDialogShown;
  private final CompositeDisposable disposables;

  @Override
  public void showRateAppIfNeeded() {
    // The whole rate check is skipped once the share-app dialog counts as shown, so no rate prompt
    // follows it.
    if (!shareAppUseCase.isShareAppShown()) {
      Disposable disposable = SchedulerExtensionsKt
          .performOnIOSingle(ratingAppUseCase.isPremium()).subscribe(
              new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                  // The dialog appears only when isPremium() emits true; false does nothing and
                  // errors are only logged.
                  if (it) {
                        RatingPresenterImpl.this.rateDialogShown = true;
                        RatingPresenterImpl.this.ratingAppUseCase.setAdsEnabled(true);
                        RatingPresenterImpl.this.getViewState().showRateAppDialog();
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                  CommonUtilsKt.logErrorWithMessage(RatingPresenterImpl.this, "Error check need show rate app dialog: ", error);
                }
              });
      disposables.add(disposable);
    }

  }

  @Override
  public void showShareAppIfNeeded() {
    // A pending share dialog takes priority: it is shown with argument 2 and the pending flag is
    // cleared, so the next call falls through to the other branch.
    if (shareAppUseCase.isShareAppDialogPending()) {
        getViewState().showShareAppDialog(2);
        shareAppUseCase.setShareAppDialogPending(false);
    } else if (!ratingAppUseCase.isAdsEnabled()) {
      Disposable disposable = SchedulerExtensionsKt
          .performOnIOSingle(shareAppUseCase.isShareAppNeeded()).subscribe(
              new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                  // For example, if isShareAppNeeded() emits true but the rate callback has
                  // already run in this presenter, no share dialog appears; otherwise
                  // setShareAppNeeded(true) is called and the dialog is shown with argument 1.
                  if (it && !RatingPresenterImpl.this.rateDialogShown) {
                        RatingPresenterImpl.this.shareAppUseCase.setShareAppNeeded(true);
                        RatingPresenterImpl.this.getViewState().showShareAppDialog(1);
                  }

                }
              }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                  CommonUtilsKt.logErrorWithMessage(RatingPresenterImpl.this, "Error check need show share app dialog: ", error);
                }
              });
      disposables.add(disposable);
    }

  }

  public RatingPresenterImpl(AppPreferences ratingAppUseCase, ShareAppUseCase shareAppUseCase) {
    super();
    this.ratingAppUseCase = ratingAppUseCase;
    this.shareAppUseCase = shareAppUseCase;
    this.disposables = new CompositeDisposable();
  }

  @Override
  public void clearDisposables() {
    disposables.clear();
  }
}
