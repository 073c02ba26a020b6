/*
 * Application lifecycle callback that turns activity starts and stops into a foreground signal on
 * the PublishSubject returned by getSubject. Only onActivityStarted and onActivityStopped do
 * anything. A PublishSubject does not replay, so subscribers get only values emitted after they
 * subscribe.
 */
package com.telvovik.ipivi.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities and emits true when the app comes to the foreground
 * and false when the last started activity stops.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private final io.reactivex.subjects.PublishSubject<Boolean> subject;
    /**
     * Last value this instance emitted, so repeated starts or stops never emit the same value
     * twice in a row.
     */
    private boolean started;

    public ForegroundTracker() {
        io.reactivex.subjects.PublishSubject<Boolean> create = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        subject = create;
    }

    public final io.reactivex.subjects.PublishSubject<Boolean> getSubject() {
        return this.subject;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        // Example: A starts (count 1, emits true), B starts (2, nothing), A stops (1, nothing), B
        // stops (0, emits false).
        activeCount++;
        if (activeCount > 0) {
            if (!started) {
                subject.onNext(true);
            }
            started = true;
        }
    }

    public void onActivityStopped(Activity activity) {
        activeCount--;
        if (activeCount <= 0) {
            // A stop with no matching start would push the count negative; clamping it to 0 keeps
            // the next start emitting true.
            activeCount = 0;
            if (started) {
                subject.onNext(false);
            }
            started = false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    static {

        new Companion(null);

    }

    /**
     * Static, so every instance shares one count, while started belongs to each instance.
     */
    private static int activeCount;
}
