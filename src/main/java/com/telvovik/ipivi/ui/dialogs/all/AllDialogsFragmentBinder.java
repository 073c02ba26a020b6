/*
 * Tells Moxy how to give AllDialogsFragment its presenter. It uses a single binding tagged
 * "allDialogsPresenter", whose providePresenter calls the fragment and whose bind casts the result
 * to SearchDialogsPresenter and stores it in allDialogsPresenter.
 */
package com.telvovik.ipivi.ui.dialogs.all;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives AllDialogsFragment its dialog list presenter, built by the fragment's buildPresenter.
 */
public class AllDialogsFragmentBinder extends PresenterBinder<AllDialogsFragment> {
    @Override
    public List<PresenterField<AllDialogsFragment>> getPresenterFields() {
        List<PresenterField<AllDialogsFragment>> list = new ArrayList<>(1);
        list.add(new DialogListPresenterBinding());
        return list;
    }

    public class DialogListPresenterBinding extends PresenterField<AllDialogsFragment> {

        public DialogListPresenterBinding() {
            super("allDialogsPresenter", null, SearchDialogsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(AllDialogsFragment target) {
            return target.buildPresenter();
        }

        @Override
        public void bind(AllDialogsFragment target, MvpPresenter presenter) {
            // Whatever buildPresenter returns must be a SearchDialogsPresenter, or this cast
            // throws ClassCastException.
            target.allDialogsPresenter = (SearchDialogsPresenter) presenter;
        }
    }
}
