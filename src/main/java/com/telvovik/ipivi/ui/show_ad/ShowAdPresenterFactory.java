/*
 * Gives the Moxy library the view state of the ad screen. Each call to getViewState creates a new
 * ShowAdViewState rather than sharing one.
 */
package com.telvovik.ipivi.ui.show_ad;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShowAdPresenterFactory extends ViewStateProvider
{
        @Override
        public MvpViewState<? extends MvpView> getViewState()
        {
                return new ShowAdViewState();
        }
}
