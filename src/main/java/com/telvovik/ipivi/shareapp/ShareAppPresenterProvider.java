/*
 * Binds a presenter into the ShareDialog's mPresenter field: the one binding returned asks the
 * dialog to create the presenter, then casts it and stores it in that field.
 */
package com.telvovik.ipivi.shareapp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShareAppPresenterProvider extends PresenterBinder<ShareDialog> {

    @Override
    public List<PresenterField<ShareDialog>> getPresenterFields() {
        // Capacity one matches the single field binding added.
        List<PresenterField<ShareDialog>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<ShareDialog> {
        public PresenterBinding() {
            // Declares ShareAppBasePresenter as the bound type, which the cast in bind() relies on.
            super("mPresenter", null, ShareAppBasePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ShareDialog delegateActivity) {
            // Presenter creation is delegated to the dialog's own createPresenter.
            return delegateActivity.createPresenter();
        }

        @Override
        public void bind(ShareDialog fragment, MvpPresenter presenter) {
            fragment.mPresenter = (ShareAppBasePresenter) presenter;
        }
    }
}
