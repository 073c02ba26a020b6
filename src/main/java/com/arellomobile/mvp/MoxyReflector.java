/*
 * Answers Moxy's three lookups (view state by presenter class, presenter binders by delegated
 * class, strategy by strategy class) by passing each class straight to a static AppModule method,
 * and keeps no state of its own.
 */
package com.arellomobile.mvp;

import app.di.AppModule;

import java.util.List;

/**
 * The class Moxy looks up to find view states, presenter binders and strategies: each lookup is answered by the
 * project's own table, app.di.AppModule.
 */
public final class MoxyReflector {

    public static Object getViewState(Class<?> presenterClass) {
        return AppModule.provide(presenterClass);
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return AppModule.getActivityModules(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return AppModule.getSingleton(strategyClass);
    }
}
