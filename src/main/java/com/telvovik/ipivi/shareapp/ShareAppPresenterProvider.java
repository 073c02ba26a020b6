package com.telvovik.ipivi.shareapp;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single binding that puts a presenter into ShareDialog.
 */
public class ShareAppPresenterProvider extends PresenterBinder<ShareDialog> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ShareDialog>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ShareDialog>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ShareDialog> {
        public PresenterBinding() {
            // Declares ShareAppBasePresenter as the bound type, which the cast in a() relies on.
            super("mPresenter", null, ShareAppBasePresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ShareDialog delegateActivity) {
            // The dialog builds its own presenter through createPresenter.
            return delegateActivity.createPresenter();
        }

        @Override
        public void bind(ShareDialog fragment, com.arellomobile.mvp.MvpPresenter presenter) {
            fragment.mPresenter = (ShareAppBasePresenter) presenter;
        }
    }
}
