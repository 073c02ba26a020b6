package com.telvovik.ipivi.ui.register;

import app.di.MvpView;
import app.di.ViewStateProvider;
import e.b.a.o.MvpViewState;

public class RegisterComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterViewState();
    }
}
