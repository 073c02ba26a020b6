package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.usecase.AppPreferences;
import com.telvovik.ipivi.usecase.ShareAppUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.s.a_2;
import h.a.s.b_2;
import h.a.u.d_2;

/**
 * Through the async paths, at most one of the rate and share dialogs opens. Once rateDialogShown
 * is true, the async share check never opens its dialog.
 */
public final class RatingPresenterImpl extends AbstractRatingPresenter {
  private final AppPreferences ratingAppUseCase;
  private final ShareAppUseCase shareAppUseCase;
  /**
   * Only ever set to true and never reset, so it stays true for the life of this instance.
   */
  private boolean rateDialogShown;
  private final a_2 disposables;

  @Override
  public void showRateAppIfNeeded() {
    // Skipped entirely once the share dialog has been shown.
    if (!shareAppUseCase.isShareAppShown()) {
      b_2 disposable = SchedulerExtensionsKt
          .performOnIOObservable(ratingAppUseCase.isPremium()).a(
              new d_2<Boolean>() {
                @Override
                public final void a(Boolean it) {
                  // Unboxing a null Boolean here would throw NullPointerException.
                  if (it) {
                        // Set before the dialog opens, so a share check whose result arrives later
                        // sees it.
                        RatingPresenterImpl.this.rateDialogShown = true;
                        RatingPresenterImpl.this.ratingAppUseCase.setAdsEnabled(true);
                        RatingPresenterImpl.this.getView().showRateAppDialog();
                  }
                }
              }, new d_2<Throwable>() {
                @Override
                public final void a(Throwable error) {
                  // Errors are only logged, and no dialog opens.
                  CommonUtilsKt.logErrorWithMessage(RatingPresenterImpl.this, "Error check need show rate app dialog: ", error);
                }
              });
      disposables.b(disposable);
    }

  }

  @Override
  public void showShareAppIfNeeded() {
    // The pending dialog opens with 2. The pending flag is cleared only after the show call
    // returns.
    if (shareAppUseCase.isShareAppDialogPending()) {
        getView().showShareAppDialog(2);
        shareAppUseCase.setShareAppDialogPending(false);
    } else if (!ratingAppUseCase.isAdsEnabled()) {
      b_2 disposable = SchedulerExtensionsKt
          .performOnIOObservable(shareAppUseCase.isShareAppNeeded()).a(
              new d_2<Boolean>() {
                @Override
                public final void a(Boolean it) {
                  if (it && !RatingPresenterImpl.this.rateDialogShown) {
                        RatingPresenterImpl.this.shareAppUseCase.setShareAppNeeded(true);
                        RatingPresenterImpl.this.getView().showShareAppDialog(1);
                  }

                }
              }, new d_2<Throwable>() {
                @Override
                public final void a(Throwable error) {
                  CommonUtilsKt.logErrorWithMessage(RatingPresenterImpl.this, "Error check need show share app dialog: ", error);
                }
              });
      disposables.b(disposable);
    }

  }

  public RatingPresenterImpl(AppPreferences ratingAppUseCase, ShareAppUseCase shareAppUseCase) {
    super();
    this.ratingAppUseCase = ratingAppUseCase;
    this.shareAppUseCase = shareAppUseCase;
    this.disposables = new a_2();
  }
}
