/*
 * Tells the MVP library how to give DeleteCauseDialog its presenter: the single PresenterField
 * asks the dialog to build one, then writes it into the dialog's mPresenter field.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CausePresenterBinders extends PresenterBinder<DeleteCauseDialog>
{

    @Override
    public List<PresenterField<DeleteCauseDialog>> getPresenterFields() {
        List<PresenterField<DeleteCauseDialog>> binders = new ArrayList<>(1);
        binders.add(new CausePresenterBinder());
        return binders;
    }

    public class CausePresenterBinder extends PresenterField<DeleteCauseDialog>
    {

        public CausePresenterBinder() {
            super("mPresenter", null, DeleteCausePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DeleteCauseDialog target) {
            // Presenter creation is left to DeleteCauseDialog.createPresenter, which builds it
            // from the app's component.
            return target.createPresenter();
        }

        @Override
        public void bind(DeleteCauseDialog target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // DeleteCausePresenter.
            target.mPresenter = (DeleteCausePresenter) presenter;
        }
    }
}
