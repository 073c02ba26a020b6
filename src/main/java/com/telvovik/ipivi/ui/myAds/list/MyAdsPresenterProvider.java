/*
 * Tells the MVP library how to create and inject the fragment's one presenter: a single field
 * binding named myAdsPresenter, built by the fragment's provideMyAdsPresenter and written straight
 * into its public field.
 */
package com.telvovik.ipivi.ui.myAds.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MyAdsPresenterProvider extends PresenterBinder<MyAdsFragment> {
	@Override
	public List<PresenterField<MyAdsFragment>> getPresenterFields() {
		List<PresenterField<MyAdsFragment>> bindings = new ArrayList<>(1);
		bindings.add(new MyAdsPresenterBinding());
		return bindings;
	}

	public class MyAdsPresenterBinding extends PresenterField<MyAdsFragment> {
		public MyAdsPresenterBinding() {
			super("myAdsPresenter", null, MyAdsPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(MyAdsFragment delegateInstance) {
			return delegateInstance.provideMyAdsPresenter();
		}

		@Override
		public void bind(MyAdsFragment delegateInstance, MvpPresenter presenter) {
			// This direct field write is why myAdsPresenter is public.
			delegateInstance.myAdsPresenter = (MyAdsPresenter) presenter;
		}
	}
}
