/*
 * Process-wide singleton of Rx subjects that lets modules signal each other: a replaying state
 * stream plus two fire-and-forget refresh streams for dialogs and messages. Only the state stream
 * can be reset.
 */
package com.telvovik.ipivi.cache.favorite;

import com.telvovik.ipivi.events.DialogsRefreshEvent;
import com.telvovik.ipivi.events.MessagesRefreshEvent;
import com.telvovik.ipivi.events.StateUpdateEvent;

/**
 * Event bus for app events which allows to communicate between different application modules.
 */
public final class EventBus {
  public static final EventBus INSTANCE = new EventBus();
  /**
   * BehaviorSubject replays its latest event to each new subscriber; the field is not final
   * because reset replaces it.
   */
  private io.reactivex.subjects.BehaviorSubject<StateUpdateEvent> stateSubject = io.reactivex.subjects.BehaviorSubject.create();
  /**
   * PublishSubject keeps nothing, so requests sent before anyone subscribes are lost.
   */
  private final io.reactivex.subjects.PublishSubject<DialogsRefreshEvent> dialogsRequests = io.reactivex.subjects.PublishSubject.create();
  private final io.reactivex.subjects.PublishSubject<MessagesRefreshEvent> messagesRequests = io.reactivex.subjects.PublishSubject.create();

  private EventBus() {}

  /**
   * Completing ends every current state subscription. Subscribers must call getStateSubject again
   * to reach the new subject, which starts with no event.
   */
  public final void reset() {
    stateSubject.onComplete();
    stateSubject = io.reactivex.subjects.BehaviorSubject.create();
  }

  public final io.reactivex.subjects.PublishSubject<DialogsRefreshEvent> getDialogsRequests() {
    return (dialogsRequests);
  }

  public final io.reactivex.subjects.PublishSubject<MessagesRefreshEvent> getMessagesRequests() {
    return (messagesRequests);
  }

  public final io.reactivex.subjects.BehaviorSubject<StateUpdateEvent> getStateSubject() {
    return stateSubject;
  }

  /** Sends to {@link #getDialogsRequests()} a dialogs refresh request. */
  public final void requestDialogs() {
    dialogsRequests.onNext(new DialogsRefreshEvent());
  }

  public final void requestMessages() {
    messagesRequests.onNext(new MessagesRefreshEvent());
  }

  /** Sends to {@link #getStateSubject()} a new {@link StateUpdateEvent}. */
  public final void updateState() {
    stateSubject.onNext(new StateUpdateEvent());
  }
}
