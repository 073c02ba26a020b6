/*
 * Provides the view state for the delete-reason screen; each getViewState call returns a new
 * DeleteCauseViewState.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import e.b.a.o.MvpViewState;

public class DeleteCauseViewStateFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new DeleteCauseViewState();
    }
}
