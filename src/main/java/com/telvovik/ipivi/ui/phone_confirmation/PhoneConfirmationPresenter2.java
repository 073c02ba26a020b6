/*
 * Drives a phone-confirmation screen. requestCode asks the confirmation service to send an SMS; on
 * success it sets a resend deadline 60 seconds ahead and starts a one-second countdown that feeds
 * the view until the resend button returns. bindState submits the entered code and maps the
 * Boolean result or the error onto the view. Both requests show the progress dialog while running
 * and are kept in one CompositeDisposable, which clearDisposables empties while also cancelling
 * the countdown. attachView rebuilds the countdown from the stored deadline.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import android.os.CountDownTimer;

import com.telvovik.ipivi.core.error.EmptyPhoneException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import java.util.Calendar;

public final class PhoneConfirmationPresenter2 extends PhoneConfirmationPresenter {

    // Delay in milliseconds before another confirmation SMS may be requested
    private static final long RESEND_SMS_ALLOWED_DELAY = 60000;

    /**
     * Absolute time in ms from which a resend is allowed; it stays null until the first successful
     * send, and while null scheduleCountdown shows the resend button at once.
     */
    private Long resendAllowedAt;
    private CountDownTimer countDownTimer;
    private final PhoneConfirmationService confirmUseCase;
    private final AnalyticsService analytics;
    /**
     * Holds the subscriptions from both requests, so clearDisposables can dispose them together;
     * clear() leaves the container usable for later requests.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public PhoneConfirmationPresenter2(PhoneConfirmationService phoneConfirmationService, AnalyticsService analyticsService) {
        this.confirmUseCase = phoneConfirmationService;
        this.analytics = analyticsService;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    // Counts down to the moment a new code may be requested, or shows the resend button right away
    private void scheduleCountdown() {
        // Stopping any earlier timer first keeps two timers from writing competing times to the
        // view.
        cancelCountdown();
        Calendar calendar = Calendar.getInstance();
        final long timeInMillis = calendar.getTimeInMillis();
        final Long l = this.resendAllowedAt;
        // Only a deadline still in the future starts a timer; a null deadline or one already
        // passed falls through to the button.
        if (l != null && timeInMillis < l.longValue()) {
            // Runs for the time remaining, with a 1000 ms interval. For example, a deadline of
            // 1,060,000 ms checked at 1,030,000 ms gives a 30,000 ms timer, so a reattached view
            // resumes at about 30 seconds instead of restarting at 60.
            this.countDownTimer = new CountDownTimer(l.longValue() - timeInMillis, 1000) {
                @Override
                public void onFinish() {
                    PhoneConfirmationPresenter2.this.getViewState().showResendButton();
                }

                @Override
                public void onTick(long j) {
                    PhoneConfirmationPresenter2.this.getViewState().showResendTime(j);
                }
            }.start();
        } else {
            getViewState().showResendButton();
        }
    }

    private void cancelCountdown() {
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        // Nulling the field marks that no countdown is running; with no timer this is the only
        // effect.
        this.countDownTimer = null;
    }

    @Override
    public void clearDisposables() {
        // Disposes every in-flight request, including a code check started by bindState.
        this.disposables.clear();
        getViewState().showProgressDialog(false);
        cancelCountdown();
    }

    @Override
    public void attachView(PhoneConfirmationView view) {
        super.attachView(view);
        // Runs after the superclass attach and re-derives the countdown from resendAllowedAt, so
        // the new view gets either the remaining time or the resend button.
        scheduleCountdown();
    }

    @Override
    public void requestCode() {
        // Clearing first drops any request still running and the current countdown, so only the
        // newest send drives the dialog and the timer.
        clearDisposables();
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.confirmUseCase.sendConfirmationSms()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                // Shown on subscribe and hidden in doFinally, which runs whether the request
                // succeeds or fails.
                PhoneConfirmationPresenter2.this.getViewState().showProgressDialog(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                PhoneConfirmationPresenter2.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                PhoneConfirmationPresenter2 phoneConfirmationPresenter = PhoneConfirmationPresenter2.this;
                Calendar instance = Calendar.getInstance();
                // The emitted Boolean is ignored: any success sets the deadline to now plus 60000
                // ms and restarts the countdown from it.
                PhoneConfirmationPresenter2.setResendAllowedAt(phoneConfirmationPresenter, Long.valueOf(instance.getTimeInMillis() + PhoneConfirmationPresenter2.RESEND_SMS_ALLOWED_DELAY));
                PhoneConfirmationPresenter2.startCountdown(PhoneConfirmationPresenter2.this);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // An empty phone number gets its own message; every other error goes to
                // BasePresenter's shared handler together with the view.
                if (th instanceof EmptyPhoneException) {
                    PhoneConfirmationPresenter2.this.getViewState().showEmptyPhoneError();
                } else {
                    BasePresenter.handleError$default(PhoneConfirmationPresenter2.this, PhoneConfirmationPresenter2.this.getViewState(), th, false, null, 8, null);
                }
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void trackEvent(String str) {
        this.analytics.trackEvent(str, null);
    }

    @Override
    public void bindState(PhoneConfirmationState phoneConfirmationState) {
        // Unlike requestCode, this does not clear earlier subscriptions or the countdown, so a
        // running resend timer keeps going while the code is checked.
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.confirmUseCase.confirmPhoneCode(phoneConfirmationState)).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                PhoneConfirmationPresenter2.this.getViewState().showProgressDialog(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                PhoneConfirmationPresenter2.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                // true means the code was accepted: the view shows success and "phone_verified" is
                // tracked. false shows the wrong-code message.
                if (bool.booleanValue()) {
                    PhoneConfirmationPresenter2.this.getViewState().showConfirmSuccess();
                    PhoneConfirmationPresenter2.this.trackEvent("phone_verified");
                    return;
                }
                PhoneConfirmationPresenter2.this.getViewState().showConfirmationCodeError();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                if (th instanceof EmptyPhoneException) {
                    PhoneConfirmationPresenter2.this.getViewState().showEmptyPhoneError();
                } else if ((th instanceof FormException) && (((FormException) th).getForm() instanceof PhoneConfirmationState)) {
                    PhoneConfirmationPresenter2.this.getViewState().showValidationError();
                } else {
                    BasePresenter.handleError$default(PhoneConfirmationPresenter2.this, PhoneConfirmationPresenter2.this.getViewState(), th, false, null, 8, null);
                }
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * These static helpers let the anonymous callbacks in requestCode set the deadline and restart
     * the countdown on a given presenter.
     */
    public static final void startCountdown(PhoneConfirmationPresenter2 phoneConfirmationPresenter) {
        phoneConfirmationPresenter.scheduleCountdown();
    }

    public static final void setResendAllowedAt(PhoneConfirmationPresenter2 phoneConfirmationPresenter, Long l) {
        phoneConfirmationPresenter.resendAllowedAt = l;
    }
}
