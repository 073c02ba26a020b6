/*
 * Extends Moxy's ViewStateProvider to hand out CategoryViewState objects, which queue and replay
 * CategoryView calls; no two callers ever share one queue.
 */
package com.telvovik.ipivi.ui.category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * View state of SelectCategoryActivity's CategoryView; a new one on every call.
 */
public class SelectCategoryViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoryViewState();
    }
}
