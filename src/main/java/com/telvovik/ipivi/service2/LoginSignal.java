/*
 * Broadcasts login events. notifyLoggedIn pushes true into a PublishSubject, and getEvents exposes
 * that subject, so a subscriber receives only the logins signalled after it subscribed.
 */
package com.telvovik.ipivi.service2;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSignal {

    private final PublishSubject<Boolean> subject;

    public final PublishSubject<Boolean> getEvents() {
        return this.subject;
    }

    public final void notifyLoggedIn() {
        this.subject.onNext(Boolean.valueOf(true));
    }

    public LoginSignal() {
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.subject = publishSubject;
    }
}
