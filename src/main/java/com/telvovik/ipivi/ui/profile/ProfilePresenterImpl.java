package com.telvovik.ipivi.ui.profile;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.s.a_2;
import h.a.s.b_2;
import h.a.u.d_2;
import j.n_2;
import j.s.y;

public final class ProfilePresenterImpl extends ProfilePresenter {
	private final UserCategoryUseCase useCase;

	private final AnalyticsService analyticsService;

	private final a_2 disposables;

	/**
	 * Sends "add_to_favorite" with the category's id and name. A null categoryModel throws before
	 * anything is sent.
	 */
	private final void sendAddToFavoriteEvent(CategoryModel categoryModel) {
		this.analyticsService.trackEvent("add_to_favorite", y.a(n_2.a("category_id", categoryModel.getId()), n_2.a("category_name", categoryModel.getName())));
	}

	public ProfilePresenterImpl(UserCategoryUseCase useCase, AnalyticsService analyticsService) {
		this.useCase = useCase;
		this.analyticsService = analyticsService;
		this.disposables = new a_2();
	}

	@Override
	public void addAdToFavorites(AdModel adModel) {
		// This only looks up the category and reports analytics, and success updates no view.
		// Unlike loadProfile, it does not call i() first.
		b_2 disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getCategory(adModel.getCategoryId())).a(new d_2<CategoryModel>() {
			@Override
			public final void a(CategoryModel it) {
				ProfilePresenterImpl.this.sendAddToFavoriteEvent(it);
			}
		}, new d_2<Throwable>() {
			@Override
			public final void a(Throwable it) {
				// Passes false where loadProfile passes true, and the other arguments are the
				// same.
				BasePresenter.handleError$default(ProfilePresenterImpl.this, ProfilePresenterImpl.this.f(), it, false, null, 8, null);
			}
		});
		this.disposables.b(disposable);
	}

	@Override
	public void loadProfile(Long id) {
		// drop requests that are still running before loading again
		this.i();
		// A null, zero or negative id, such as 0 or -3, skips the request and shows
		// showErrorSendData. i() has already run in either case.
		if (id != null && id > 0L) {
			b_2 disposable;
			disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.getUser(id)).a(new d_2<UserModel>() {
				@Override
				public final void a(UserModel it) {
					ProfilePresenterImpl.this.f().showContent(it);
				}
			}, new d_2<Throwable>() {
				@Override
				public final void a(Throwable it) {
					BasePresenter.handleError$default(ProfilePresenterImpl.this, ProfilePresenterImpl.this.f(), it, true, null, 8, null);
				}
			});
			// Added to disposables, the same object that i() acts on.
			this.disposables.b(disposable);
		} else {
			this.f().showErrorSendData();
		}

	}

	@Override
	public void i() {
		// loadProfile calls this before every load, valid id or not.
		this.disposables.b();
	}
}
