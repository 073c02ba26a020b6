/*
 * Wraps a test class in a backend through one instance that JUnit applies twice. The first
 * application is around the class, with a suite Description, and the second is around each test,
 * with a test Description; apply tells them apart by isTest. The class application sets the store
 * field, and because LaunchTest holds the rule in one static field, the tests later read that same
 * Store.
 */
package com.telvovik.ipivi;

import com.telvovik.ipivi.api.ApiService;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import backend.Backend;
import backend.Store;

/**
 * The backend stand-in for a job test, held in a field that is both its @ClassRule and its @Rule. For the class, it starts
 * the backend before the application reads backend.url as it builds its services, and stops it after. Around each test,
 * it clears what Robolectric keeps in static state from test to test, as a new process would start without it: the
 * activities that earlier tests left started still count in ForegroundTracker (they are stopped, as the platform would
 * stop them, so the next screen brings the app to the foreground again), and the API token a sign-in set.
 */
public final class BackendRule implements TestRule {
    /** The backend's data, while the class runs. */
    public Store store;

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // A class-level Description is a suite, not a test, so it skips this branch and
                // reaches the backend start below.
                if (description.isTest()) {
                    for (int i = 0; i < 100; i++) {
                        AdvertisementPlatformApp.Companion.getForegroundTracker().onActivityStopped(null);
                    }
                    try {
                        base.evaluate();
                    } finally {
                        // This runs in finally, so a failing test still leaves the next test with
                        // no token set.
                        ApiService.Companion.setToken(null);
                    }
                    return;
                }
                // The backend starts before the class's tests run and stops in finally, even when
                // one of them throws.
                Backend backend = Backend.startForApp();
                store = backend.store;
                try {
                    base.evaluate();
                } finally {
                    backend.stop();
                }
            }
        };
    }
}
