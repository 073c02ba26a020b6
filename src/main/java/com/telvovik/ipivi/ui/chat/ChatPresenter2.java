/*
 * Drives one chat screen: it loads an ad together with its dialog messages, renders them, pushes
 * later pages and socket events (joins, leaves, incoming messages) to the ChatView, and sends text
 * or images through the DialogInteractor. Every request runs through performOnIOSingle, and its
 * subscription goes into one CompositeDisposable that onStart and clearDisposables empty. State
 * carries across calls: selectMessage records adId and userId and, on success, sets
 * shouldRefreshMessages so onSubscribed can reload the list. displayMessages fills dialogId and
 * interlocutorId, which sending, paging, blocking and deleting then read. Read receipts go through
 * a delayed Handler retry that keeps only the newest pending message id.
 */
package com.telvovik.ipivi.ui.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;
import com.telvovik.ipivi.ui.chat.model.ChatInputState;
import com.telvovik.ipivi.usecase.DialogInteractor;
import com.telvovik.ipivi.util.FileContentReader;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatPresenter2 extends ChatPresenter {
    private final DialogInteractor chatUseCase;
    private final LoginSignal unreadCounterService;
    private final AnalyticsService analyticsService;
    private final CompositeDisposable disposables;
    /**
     * Set by selectMessage; onSubscribed reloads only when both this and adId are above zero.
     */
    private long userId;
    private long adId;
    private final Handler handler;
    private final Runnable markReadRunnable;
    /**
     * Message id the delayed read runnable will mark; each scheduleMarkRead call overwrites it,
     * and it may be null.
     */
    private Integer pendingReadMessageId;
    /**
     * Cached dialog id, filled by displayMessages or by getDialogId's lookup; null until one of
     * them runs.
     */
    private Integer dialogId;
    /**
     * Stays 0 when the dialog carries no interlocutor id, and trackBlockChat then sends nothing.
     */
    private long interlocutorId;
    /**
     * selectMessage's success path sets it to true; onSubscribed reloads only while it is set.
     */
    private boolean shouldRefreshMessages;
    /**
     * Last message id passed to scrollToPosition, used to skip repeated page requests for the same
     * id.
     */
    private Integer messagesOffset;
    public ChatPresenter2(
            DialogInteractor chatUseCase,
            CentrifugeClient webSocketService,
            LoginSignal unreadCounterService,
            AnalyticsService analyticsService
    ) {
        // The parent receives the user id read once at construction; this class asks the
        // interactor again on each later use.
        super(chatUseCase.getCurrentUserId(), webSocketService);
        this.chatUseCase = chatUseCase;
        this.unreadCounterService = unreadCounterService;
        this.analyticsService = analyticsService;
        this.disposables = new CompositeDisposable();
        // The no-argument Handler binds to the Looper of the constructing thread, so delayed read
        // retries run on that thread; constructing on a thread without a Looper throws.
        this.handler = new Handler();
        // Marks the most recently scheduled message as read
        this.markReadRunnable = new Runnable() {
            @Override
            public final void run() {
                ChatPresenter2 presenter = ChatPresenter2.this;
                ChatPresenter2.markMessageAsReadBridge(presenter, ChatPresenter2.getPendingReadMessageId(presenter));
            }
        };
    }

    @Override
    public void selectDialog(final long adId) {
        // An adId of 0 is replaced by the current user id: with user 7, adId 0 gives setChatIds(7,
        // 7) and adId 15 gives setChatIds(15, 7).
        this.getView().setChatIds(adId == 0L ? this.chatUseCase.getCurrentUserId() : adId, this.chatUseCase.getCurrentUserId());
    }

    @Override
    public void selectMessage(final long adId, final long userId) {
        // Stored so onSubscribed can fetch the same dialog again later.
        this.adId = adId;
        this.userId = userId;
        // A ServerErrorException from the ad lookup becomes an empty AdModel, so the messages
        // still load; any other error fails the whole zip.
        Single adInfoSingle = this.chatUseCase.getAd(adId).onErrorResumeNext(ErrorToEmptyAdMapper.INSTANCE);
        // Both requests must succeed; the zipper nests their results as (ad, (dialog, messages)).
        Single messagesWithAdSingle = Single.zip(adInfoSingle, this.chatUseCase.getDialogMessages(adId, userId), AdMessagesZipper.INSTANCE);
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(messagesWithAdSingle).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                // Kotlin default-argument bridge: mask 1 makes the first parameter take its
                // declared default instead of the passed false.
                ChatView.ChatViewDefaultsKt.showProgressLoadFirstPage$$default(ChatPresenter2.this.getView(), false, 1, null);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                // doFinally hides the spinner after success, error or disposal alike.
                ChatPresenter2.this.getView().showProgressLoadFirstPage(false);
            }
        }).subscribe(new Consumer<Pair<? extends AdModel, ? extends Pair<DialogsMessagesModel, ? extends List<MessageModel>>>>() {
            @Override
            public final void accept(Pair<? extends AdModel, ? extends Pair<DialogsMessagesModel, ? extends List<MessageModel>>> pair) {
                // Arms the reload in onSubscribed before the result is rendered.
                ChatPresenter2.setShouldRefreshMessages(ChatPresenter2.this, true);
                AdModel ad = pair.getFirst();
                Pair messagesPair = pair.getSecond();
                ChatPresenter2.renderAdWithMessagesBridge(ChatPresenter2.this, ad, messagesPair);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                ChatPresenter2.this.getView().showError(error.getMessage());
                ChatPresenter2 presenter = ChatPresenter2.this;
                ChatView view = presenter.getView();
                // Mask 8 leaves the fourth parameter at its default; this call passes true as the
                // flag, while the other error handlers pass false.
                BasePresenter.handleError$default(presenter, view, error, true, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void attachFile(final Context context, File file) {
        // A null file does nothing.
        if (file != null) {
            Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(FileContentReader.INSTANCE.readContent(context, file)).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String item) {
                    // A null content result is ignored rather than shown.
                    if (item != null) {
                        ChatPresenter2.this.getView().showSubtitle(item);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    ChatPresenter2 presenter = ChatPresenter2.this;
                    ChatView view = presenter.getView();
                    BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                }
            });
            this.disposables.add(disposable);
        }

    }

    @Override
    public void onJoin(JoinEvent joinEvent) {
        Object user = joinEvent.getUser();
        Long userId;
        // The socket user id may arrive as Integer, Long or a numeric String: "42" becomes 42, an
        // unparsable string becomes null, and any other type becomes 0.
        if (user instanceof Integer) {
            userId = (long)(Integer) user;
        } else if (user instanceof String) {
            userId = StringsKt.toLongOrNull((String) user);
        } else if (user instanceof Long) {
            userId = (Long) user;
        } else {
            userId = 0L;
        }

        long currentUserId = this.getCurrentUserId();
        // Null counts as another user, so only an exact match with the current id suppresses the
        // notice; with current user 7, "7" shows nothing while "x" shows it.
        if (userId == null || userId.longValue() != currentUserId) {
            this.getView().showUserJoined();
        }
    }

    @Override
    public void onLeave(LeaveEvent leaveEvent) {
        Object user = leaveEvent.getUser();
        Long userId;
        // Same id normalisation as onJoin; a leave by anyone but the current user switches the
        // view to its blocked state.
        if (user instanceof Integer) {
            userId = (long)(Integer) user;
        } else if (user instanceof String) {
            userId = StringsKt.toLongOrNull((String) user);
        } else if (user instanceof Long) {
            userId = (Long) user;
        } else {
            userId = 0L;
        }

        long currentUserId = this.getCurrentUserId();
        if (userId == null || userId.longValue() != currentUserId) {
            this.getView().showBlockedState();
        }
    }

    @Override
    public void displayMessages(Pair<DialogsMessagesModel, ? extends List<MessageModel>> messagesPair, boolean refresh) {
        DialogsMessagesModel model = messagesPair.getFirst();
        List<MessageModel> messages = messagesPair.getSecond();
        // Falls back to an empty name when the model or its interlocutor name is null; the toast
        // is shown either way.
        String interlocutorName = "";
        ChatView view = this.getView();
        String name;
        if (model != null) {
            name = model.getInterlocutorName();
        } else {
            name = null;
        }

        if (name != null) {
            interlocutorName = name;
        }

        view.showToast(interlocutorName);
        if (model != null) {
            Integer interlocutorId = model.getInterlocutorId();
            // A null interlocutor id becomes 0, which trackBlockChat treats as unknown.
            this.interlocutorId = interlocutorId != null ? interlocutorId.intValue() : 0L;

            // Overwrites any cached id, even with null, so later sends use this dialog's id or
            // look it up again.
            this.dialogId = model.getDialogId();
            // The dialog's channel brings the other side's messages while the chat is open.
            this.subscribe(model.getDialogSid());
            this.handleBanState(model);
            if (!refresh) {
                // Refresh loads skip this, so a reload schedules no receipt; the first message of
                // the page is scheduled, or null for an empty page.
                this.scheduleMarkRead(messages.isEmpty() ? null : messages.get(0).getMessageId());
            }

            Boolean online = model.getOnline();
            // Only an explicit TRUE passes true; null and false both pass false.
            view.setOnlineStatus(Intrinsics.areEqual(online, Boolean.valueOf(true)));
        }

        // Runs on every display, whether or not a model arrived.
        this.unreadCounterService.notifyLoggedIn();
        // "Delete chat" is offered only when the loaded page is not empty. An empty refresh therefore
        // withdraws it too.
        this.getView().showEmptyState(!messages.isEmpty());
        // A null model leaves the input options unchanged.
        this.updateImageRestriction(model);
        // Refresh results go before the current list, and an empty refresh adds nothing; a first
        // load clears the list when empty and otherwise appends.
        if (refresh) {
            if (!messages.isEmpty()) {
                view.prependMessages(messages);
            }
        } else if (messages.isEmpty()) {
            view.clearMessages();
        } else {
            view.appendMessages(messages);
        }

    }

    @Override
    public void scrollToPosition(Integer messageId) {
        // Repeated calls with the same id are skipped; because the id is stored before the
        // request, a failed load is not retried by calling again with that id.
        if (!Intrinsics.areEqual(this.messagesOffset, messageId)) {
            this.messagesOffset = messageId;
            // Reads dialogId as cached at call time, which is null before displayMessages has run.
            Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.chatUseCase.getMessagesSince(this.dialogId, messageId)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    ChatView.ChatViewDefaultsKt.showPageLoading$$default(ChatPresenter2.this.getView(), false, 1, null);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    ChatPresenter2.this.getView().showPageLoading(false);
                }
            }).subscribe(new Consumer<List<MessageModel>>() {
                @Override
                public final void accept(List<MessageModel> it) {
                    // Empty pages are dropped; load errors reach the view only as its title text.
                    if (!it.isEmpty()) {
                        ((ChatView) ChatPresenter2.this.getView()).showMessages(it);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    ChatPresenter2.this.getView().showTitle(it.getMessage());
                }
            });
            this.disposables.add(disposable);
        }

    }

    @Override
    public void removeDialog(final Long userId) {
        if (userId != null) {
            long value = userId.longValue();
            // Ignores a missing id, 0 and the current user's own id, so only another user is
            // checked.
            if (value != 0L && value != this.chatUseCase.getCurrentUserId()) {
                Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.chatUseCase.checkUserBlocked(userId.longValue())).subscribe(new Consumer<IsUserBlockedResponse>() {
                    @Override
                    public final void accept(IsUserBlockedResponse it) {
                        // The server's blocked flag goes straight to setRefreshing.
                        ChatPresenter2.this.getView().setRefreshing(it.getBlocked());
                        CommonUtilsKt.logDebug(ChatPresenter2.this, "User is blocked: " + it.getBlocked());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        CommonUtilsKt.logErrorWithMessage(ChatPresenter2.this, "Error while checking if user is blocked", it);
                    }
                });
                this.disposables.add(disposable);
            }
        }

    }

    @Override
    public void sendMessage(final Long adId, final String image, long senderId) {
        // Needs an ad id and a logged-in user (current id not 0); otherwise it only logs.
        if (adId != null && this.chatUseCase.getCurrentUserId() != 0L) {
            // A senderId of 0 falls back to the current user: adId 5 and senderId 0 with user 7
            // resolves the dialog for (5, 7).
            senderId = senderId == 0L ? this.getCurrentUserId() : senderId;
            Single<Boolean> single = this.getDialogId(adId.longValue(), senderId).flatMap(new Function<Integer, Single<Boolean>>() {
                @Override
                public final Single<Boolean> apply(Integer it) {
                    // The emitted id is ignored and the field is read instead, which getDialogId
                    // has filled by this point; -1 is sent if it is still null.
                    DialogInteractor subscription = ChatPresenter2.getSubscription(ChatPresenter2.this);
                    String str = image;
                    Integer dialogId = ChatPresenter2.getDialogIdValue(ChatPresenter2.this);
                    return subscription.sendImage(str, dialogId != null ? dialogId.intValue() : -1);
                }
            });
            Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(single).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    // setInputEnabled2 gets true while the send runs and false afterwards,
                    // whatever the outcome.
                    ChatPresenter2.this.getView().setInputEnabled2(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    ChatPresenter2.this.getView().setInputEnabled2(false);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                    ChatPresenter2.this.getView().scrollToBottom2();
                    // Success records the add_photo_click analytics event for this ad.
                    ChatPresenter2.selectDialogBridge(ChatPresenter2.this, adId.longValue());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    ChatPresenter2 presenter = ChatPresenter2.this;
                    ChatView view = presenter.getView();
                    BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                }
            });
            this.disposables.add(disposable);
        } else {
            CommonUtilsKt.logInfo(this, "in checkDialogId. adId or userId is null");
        }

    }

    @Override
    public void updateMessage(Long adId, String message, long senderId) {
        // Empty text is dropped here, before any dialog lookup or network call.
        if (message.length() == 0) {
            ;
        } else {
            this.sendMessage2(adId, message, senderId);
        }

    }

    @Override
    public void onMessage(String jsonString) {
        MessageModel model = this.toMessageModel(jsonString);
        Handler mainHandler;
        Runnable runnable;
        // Block events, and imageRestrict notices from the current user, are applied through a
        // runnable posted to the main Looper; other messages update the view directly on the
        // calling thread.
        if (model.isBlock()) {
            mainHandler = new Handler(Looper.getMainLooper());
            runnable = new Runnable() {
                @Override
                public final void run() {
                    ChatPresenter2.onBlockBridge(ChatPresenter2.this);
                }
            };
        } else {
            Object rawUserId = model.getUserId();
            Long userId;
            if (rawUserId instanceof Integer) {
                userId = (long)(Integer) rawUserId;
            } else if (rawUserId instanceof String) {
                userId = StringsKt.toLongOrNull((String) rawUserId);
            } else if (rawUserId instanceof Long) {
                userId = (Long) rawUserId;
            } else {
                userId = 0L;
            }

            long currentUserId = this.getCurrentUserId();
            // Messages from anyone else are marked read at once, not through the delay; only a
            // failure falls back to the delayed retry.
            if (userId == null || userId.longValue() != currentUserId) {
                this.markMessageAsRead(model.getMessageId());
            }

            this.getView().setInputEnabled(true);
            this.getView().showMessage(model);
            // Only an imageRestrict message from the current user goes on to disable image sending
            // by count; every other message returns here with nothing posted.
            if (!Intrinsics.areEqual(model.getType(), "imageRestrict")) {
                return;
            }

            Long senderId = model.getUserId();
            long ownUserId = this.chatUseCase.getCurrentUserId();
            if (senderId == null || senderId.longValue() != ownUserId) {
                return;
            }

            mainHandler = new Handler(Looper.getMainLooper());
            runnable = new Runnable() {
                @Override
                public final void run() {
                    ChatPresenter2.this.getView().showOptions(ChatInputState.DISABLED_COUNT_STATE);
                }
            };
        }

        mainHandler.post(runnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // clear disposes the previous run's requests but, unlike dispose, keeps the container
        // usable for new ones.
        this.disposables.clear();
    }

    @Override
    public void onSubscribed() {
        // Reloads only after selectMessage has succeeded once and both ids are positive; refresh
        // mode prepends the result and schedules no read receipt.
        if (this.shouldRefreshMessages) {
            long adId = this.adId;
            if (0L < adId) {
                long userId = this.userId;
                if (0L < userId) {
                    Disposable updateDialog = SchedulerExtensionsKt.performOnIOSingle(this.chatUseCase.getDialogMessages(adId, userId)).subscribe(new Consumer<Pair<DialogsMessagesModel, ? extends List<MessageModel>>>() {
                        @Override
                        public final void accept(Pair<DialogsMessagesModel, ? extends List<MessageModel>> it) {
                            ChatPresenter2.this.displayMessages(it, true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            // Reload failures are only logged and never reach the view.
                            CommonUtilsKt.logErrorWithMessage(ChatPresenter2.this, "Error update message list: ", it);
                        }
                    });
                    this.disposables.add(updateDialog);
                }
            }
        }

    }

    @Override
    public void unsubscribe() {
        DialogInteractor interactor = this.chatUseCase;
        Integer dialogId = this.dialogId;
        // Sends a one-element id array, with an unknown dialogId sent as 0.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(interactor.blockDialogs(new Long[]{dialogId != null ? (long) dialogId.intValue() : 0L}))
                .doOnSubscribe((Consumer<Disposable>) subscription -> getView().setBlockingLoading(true))
                .doFinally((Action) () -> getView().setBlockingLoading(false))
                .subscribe(result -> {
                    // Success records block_chat for a known interlocutor, then shows the retry
                    // control.
                    ChatPresenter2.blockChatBridge(this);
                    this.getView().showRetry();
                }, error -> {
                    ChatView view = this.getView();
                    BasePresenter.handleError$default(this, view, error, false, null, 8, null);
                });

        this.disposables.add(disposable);
    }

    @Override
    public void stopPolling() {
        // Passes dialogId as cached, which is null if no dialog was displayed yet; success closes
        // the chat screen.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.chatUseCase.deleteDialog(this.dialogId)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                ChatPresenter2.this.getView().setBlockingLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                ChatPresenter2.this.getView().setBlockingLoading(false);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                ChatPresenter2.this.getView().finishChat();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ChatPresenter2 presenter = ChatPresenter2.this;
                ChatView view = presenter.getView();
                BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    private final void renderAdWithMessages(AdModel model, Pair<DialogsMessagesModel, ? extends List<MessageModel>> messagesPair) {
        // An ad with a null id reaches the view as null, so the dialog is shown without ad data.
        if (model.getId() == null) {
            ((ChatView)this.getView()).showAdDialog((AdModel)null, messagesPair);
        } else {
            ((ChatView)this.getView()).showAdDialog(model, messagesPair);
        }

    }

    private final void handleBanState(DialogsMessagesModel model) {
        // Only an explicit TRUE ban shows the blocked state; false and null hide the ad info
        // instead.
        if (Intrinsics.areEqual(model.isBanned(), Boolean.valueOf(true))) {
            this.onBlocked();
        } else {
            this.getView().hideAdInfo();
        }

    }

    // Uses the cached dialog id when known, otherwise requests it and caches the result
    private final Single<Integer> getDialogId(final long adId, final long userId) {
        final Single<Integer> single;
        if (dialogId != null) {
            // The callable reads the field when subscribed, not when built.
            single = Single.fromCallable(() -> dialogId);
        } else {
            single = chatUseCase
                    .getDialogId(adId, userId)
                    .map((Function<Integer, Integer>) it -> {
                        // Caches the looked-up id so later sends skip the lookup.
                        dialogId = it;
                        return it;
                    });
        }

        return single;
    }

    private final void trackAddPhotoClick(long adId) {
        this.analyticsService.trackEvent("add_photo_click", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
    }

    private final void updateImageRestriction(DialogsMessagesModel model) {
        if (model != null) {
            // Each single restriction maps to one input state; when both flags are true no call is
            // made and the view keeps its previous options.
            boolean answerChatView = model.getImageRestrictedByAnswer();
            boolean countRestrict = model.getImageRestrictedByCount();
            ChatView view;
            if (answerChatView && !countRestrict) {
                view = this.getView();
                view.showOptions(ChatInputState.DISABLED_ANSWER_STATE);
            } else if (!answerChatView && countRestrict) {
                view = this.getView();
                view.showOptions(ChatInputState.DISABLED_COUNT_STATE);
            } else if (!answerChatView && !countRestrict) {
                view = this.getView();
                view.showOptions(ChatInputState.ENABLED_ANSWER_AND_COUNT_STATE);
            }
        }

    }

    private final void trackSendMessage(long adId) {
        // Each send records two events with the same ad_id payload.
        this.analyticsService.trackEvent("chat_send_message", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
        this.analyticsService.trackEvent("send_message", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
    }

    private final void markMessageAsRead(final Integer messageId) {
        // The receipt is retried after the delay both when the server answers false and on error,
        // so it keeps retrying every 3000 ms until confirmed; each retry goes through
        // scheduleMarkRead and replaces whatever id was pending.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.chatUseCase.markDialogRead(messageId)).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean messageRead) {
                if (!messageRead) {
                    ChatPresenter2.scheduleReadBridge(ChatPresenter2.this, messageId);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                CommonUtilsKt.logErrorWithMessage(ChatPresenter2.this, "Error while marking message as read", e);
                ChatPresenter2.scheduleReadBridge(ChatPresenter2.this, messageId);
            }
        });
        this.disposables.add(disposable);
    }

    // Retries marking as read after a delay; a newer request replaces a pending one
    private final void scheduleMarkRead(Integer messageId) {
        this.pendingReadMessageId = messageId;
        // Removing the earlier callback keeps at most one pending run; scheduling 10 and then 12
        // within 3 seconds marks only 12.
        this.handler.removeCallbacks(this.markReadRunnable);
        this.handler.postDelayed(this.markReadRunnable, 3000L);
    }

    private final void sendMessage2(final Long adId, final String message, final long senderId) {
        if (adId != null && this.chatUseCase.getCurrentUserId() != 0L) {
            // Same flow as sendMessage, except that it sends text and records the send events
            // instead of the photo event.
            long currentUserId = senderId == 0L ? this.getCurrentUserId() : senderId;
            Single<Boolean> single = this.getDialogId(adId.longValue(), currentUserId).flatMap(new Function<Integer, Single<Boolean>>() {
                @Override
                public final Single<Boolean> apply(Integer it) {
                    DialogInteractor subscription = ChatPresenter2.getSubscription(ChatPresenter2.this);
                    String text = message;
                    Integer dialogId = ChatPresenter2.getDialogIdValue(ChatPresenter2.this);
                    return subscription.sendMessage(text, dialogId != null ? dialogId.intValue() : -1);
                }
            });
            Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(single).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    ChatPresenter2.this.getView().setInputEnabled2(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    ChatPresenter2.this.getView().setInputEnabled2(false);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                    ChatPresenter2.this.getView().scrollToBottom2();
                    ChatPresenter2.trackSendMessageBridge(ChatPresenter2.this, adId.longValue());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BasePresenter.handleError$default(ChatPresenter2.this, ChatPresenter2.this.getView(), it, false, null, 8, null);
                }
            });
            this.disposables.add(disposable);
        } else {
            CommonUtilsKt.logInfo(this, "in checkDialogId. adId or userId is null");
        }

    }

    private final void onBlocked() {
        // Reached from socket block events and from banned dialogs.
        this.getView().showBlockedState();
        this.getView().hideRetry();
    }

    private final void trackBlockChat() {
        long interlocutorId = this.interlocutorId;
        // Only a positive interlocutor id is tracked, sent as a string, whereas the other events
        // send ad_id as a number.
        if (interlocutorId > 0L) {
            this.analyticsService.trackEvent("block_chat", MapsKt.mapOf(TuplesKt.to("user_id", String.valueOf(interlocutorId))));
        }

    }

    /**
     * Static accessors through which the anonymous callbacks reach private state; each forwards to
     * one private field or method unchanged.
     */
    public static final DialogInteractor getSubscription(ChatPresenter2 $this) {
        return $this.chatUseCase;
    }

    public static final void renderAdWithMessagesBridge(ChatPresenter2 $this, AdModel ad, Pair messagesPair) {
        $this.renderAdWithMessages(ad, messagesPair);
    }

    public static final Integer getDialogIdValue(ChatPresenter2 $this) {
        return $this.dialogId;
    }

    public static final void selectDialogBridge(ChatPresenter2 $this, long adId) {
        $this.trackAddPhotoClick(adId);
    }

    public static final void setDialogId(ChatPresenter2 $this, Integer dialogId) {
        $this.dialogId = dialogId;
    }

    public static final void trackSendMessageBridge(ChatPresenter2 $this, long adId) {
        $this.trackSendMessage(adId);
    }

    public static final Integer getPendingReadMessageId(ChatPresenter2 $this) {
        return $this.pendingReadMessageId;
    }

    public static final void markMessageAsReadBridge(ChatPresenter2 $this, Integer messageId) {
        $this.markMessageAsRead(messageId);
    }

    public static final void setShouldRefreshMessages(ChatPresenter2 $this, boolean shouldRefresh) {
        $this.shouldRefreshMessages = shouldRefresh;
    }

    public static final void scheduleReadBridge(ChatPresenter2 $this, Integer messageId) {
        $this.scheduleMarkRead(messageId);
    }

    public static final void onBlockBridge(ChatPresenter2 $this) {
        $this.onBlocked();
    }

    public static final void blockChatBridge(ChatPresenter2 $this) {
        $this.trackBlockChat();
    }

    static {
        // The companion instance is created and not kept; it declares no members.
        new ChatPresenter2.Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void clearDisposables() {
        // Leaves any delayed read receipt still pending on the Handler.
        this.disposables.clear();
    }

    private long getCurrentUserId() {
        // Asked again on every call rather than cached, so it follows the interactor's current
        // value.
        return this.chatUseCase.getCurrentUserId();
    }
}
