/*
 * Runs the quick-message flow. sendMessage checks authorization, then checkDialogId resolves the
 * dialog for the ad and user and sends the text, reporting progress, success, bans and errors to
 * the SellerView state. A resolved dialog id is cached so later sends skip the ban lookup, and a
 * ban sets a flag that suppresses success reporting from then on. Every subscription goes into one
 * CompositeDisposable that clearDisposables empties, and the seller phone is kept for the
 * fragment's call button.
 */
package com.telvovik.ipivi.presenter.view;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.usecase.ChatUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class QuickContactPresenterImpl extends QuickContactPresenter {

    private final ChatUseCase quickContactUseCase;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null until a lookup succeeds without a ban; after that it is reused for every send.
     */
    private Integer dialogId;
    /**
     * Set when a lookup reports a ban and never reset in this class.
     */
    private boolean isDialogBlocked;
    private final AnalyticsService analyticsService;
    private String phone;

    /**
     * Returns the cached id when there is one. Otherwise it fetches a pair of dialog id and ban
     * flag. A ban tells the view and emits -1 without caching, so the next send repeats the
     * lookup.
     */
    private final Single<Integer> getDialogId(long adId, long userId) {
        Integer currentDialogId = this.dialogId;
        final Single dialogIdSingle;
        if (currentDialogId != null) {
            dialogIdSingle = Single.just(currentDialogId);
        } else {
            dialogIdSingle = SchedulerExtensionsKt
                    .performOnIO(quickContactUseCase.getDialogBanState(adId, userId)).map(
                    new io.reactivex.functions.Function<Pair, Integer>() {
                        @Override
                        public final Integer apply(Pair it) {
                            Boolean isBanned = (Boolean) it.getSecond();
                            if (isBanned.booleanValue()) {
                                isDialogBlocked = true;
                                getViewState().blockedFromSeller();
                                return -1;
                            } else {
                                dialogId = (Integer) it.getFirst();
                                return ((Integer) it.getFirst());
                            }
                        }
                    });
        }

        return dialogIdSingle;
    }

    /**
     * Sends two analytics events, each carrying the ad id.
     */
    private final void trackSendMessage(long adId) {
        analyticsService.sendEventWithUserId("adcard_send_message", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
        analyticsService.sendEventWithUserId("send_message", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
    }

    private final void checkDialogId(final Long adId, final String message, long userId) {
        // A session id that doesn't parse as a long gives null, so the send stops with only a log
        // line.
        Long currentUserId = kotlin.text.StringsKt.toLongOrNull(this.getCurrentUserId());
        if (adId != null && currentUserId != null) {
            // Example: userId 0 with session id "42" looks the dialog up for user 42, while any
            // non-zero userId is used as given.
            long finalUserId = userId != 0L ? userId : currentUserId.longValue();
            final Single dialogMaybe = ((Single) getDialogId(adId.longValue(), finalUserId)).flatMap(
                    new io.reactivex.functions.Function<Integer, Single>() {
                @Override
                public final Single apply(Integer it) {
                    // Reads the cached field rather than the emitted value, so after a ban, with
                    // the field still null, the message is sent with dialog id -1.
                    Integer currentDialogId = dialogId;
                    return quickContactUseCase.sendQuickMessage(message, currentDialogId != null ? currentDialogId.intValue() : -1).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                }
            });

            // Progress is shown on subscribe and hidden in doFinally, so it clears on success,
            // error or disposal alike.
            io.reactivex.disposables.Disposable d = SchedulerExtensionsKt.performOnIO(dialogMaybe).doOnSubscribe(
                    new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                @Override
                public final void accept(io.reactivex.disposables.Disposable added) {
                    getViewState().showMessageProgress(true);
                }

            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    getViewState().showMessageProgress(false);
                }
            }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                @Override
                public final void accept(Boolean sent) {
                    // Once any ban has been seen, the view is not told of success and nothing is
                    // tracked.
                    if (!isDialogBlocked) {
                        getViewState().onMessageSent();
                        trackSendMessage(adId.longValue());
                    }

                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    QuickContactPresenterImpl presenterImpl = QuickContactPresenterImpl.this;
                    SellerView viewState = presenterImpl.getViewState();
                    BasePresenter.handleError$default(presenterImpl, viewState, throwable, false, null, 8, null);
                }
            });
            disposables.add(d);
        } else {
            CommonUtilsKt.logInfo(this, "in checkDialogId. adId or userId is null");
        }
    }

    private final String getCurrentUserId() {
        return quickContactUseCase.getSessionId();
    }

    @Override
    public void sendMessage(final Long adId, final String message, final long userId) {
        // Empty text is dropped before any authorization check or progress display.
        if (message.length() == 0) {
            return;
        }

        io.reactivex.disposables.Disposable d = SchedulerExtensionsKt.performOnIO(quickContactUseCase.checkAuthorization())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean authorized) {
                if (authorized.booleanValue()) {
                    checkDialogId(adId, message, userId);
                } else {
                    // An unauthorized user is routed to the login screen and nothing is sent.
                    BaseView.AuthDialogHelper.goToLoginScreen(getViewState(), false, 1, null);
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                QuickContactPresenterImpl presenterImpl = QuickContactPresenterImpl.this;
                SellerView viewState = presenterImpl.getViewState();
                BasePresenter.handleError$default(presenterImpl, viewState, throwable, false, null, 8, null);
            }
        });
        disposables.add(d);
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public QuickContactPresenterImpl(ChatUseCase quickContactUseCase, AnalyticsService analyticsService) {
        super();
        this.quickContactUseCase = quickContactUseCase;
        this.analyticsService = analyticsService;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        // clear disposes running sends but keeps the composite usable for later ones.
        disposables.clear();
    }
}
