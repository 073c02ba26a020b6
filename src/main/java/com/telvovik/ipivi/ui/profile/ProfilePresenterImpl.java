package com.telvovik.ipivi.ui.profile;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProfilePresenterImpl extends ProfilePresenter {
	private final UserCategoryUseCase useCase;

	private final AnalyticsService analyticsService;

	private final CompositeDisposable disposables;

	/**
	 * Sends "add_to_favorite" with the category's id and name. A null categoryModel throws before
	 * anything is sent.
	 */
	private final void sendAddToFavoriteEvent(CategoryModel categoryModel) {
		this.analyticsService.trackEvent("add_to_favorite", y.a(TuplesKt.a("category_id", categoryModel.getId()), TuplesKt.a("category_name", categoryModel.getName())));
	}

	public ProfilePresenterImpl(UserCategoryUseCase useCase, AnalyticsService analyticsService) {
		this.useCase = useCase;
		this.analyticsService = analyticsService;
		this.disposables = new CompositeDisposable();
	}

	@Override
	public void addAdToFavorites(AdModel adModel) {
		// This only looks up the category and reports analytics, and success updates no view.
		// Unlike loadProfile, it does not call i() first.
		Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getCategory(adModel.getCategoryId())).a(new Consumer<CategoryModel>() {
			@Override
			public final void a(CategoryModel it) {
				ProfilePresenterImpl.this.sendAddToFavoriteEvent(it);
			}
		}, new Consumer<Throwable>() {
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
			Disposable disposable;
			disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.getUser(id)).a(new Consumer<UserModel>() {
				@Override
				public final void a(UserModel it) {
					ProfilePresenterImpl.this.f().showContent(it);
				}
			}, new Consumer<Throwable>() {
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
