/*
 * Presenter that loads a user through UserCategoryUseCase and pushes it to the view state, and
 * that reports an analytics event when an ad is sent for favorites. Each request is wrapped by
 * performOnIOSingle and subscribed with a success consumer and an error consumer. Its Disposable
 * is added to one shared CompositeDisposable. loadProfile clears that container first, so a new
 * load also disposes any pending favorite lookup. Failures in both paths go to BasePresenter's
 * handleError$default with the view state and the thrown error.
 */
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

	/**
	 * Holds the subscriptions from both actions; RxJava's clear() disposes them but leaves the
	 * container usable for later adds.
	 */
	private final CompositeDisposable disposables;

	/**
	 * Called only from the success consumer in addAdToFavorites; the event carries the loaded
	 * category's id and name as parameters.
	 */
	private final void sendAddToFavoriteEvent(CategoryModel categoryModel) {
		this.analyticsService.trackEvent("add_to_favorite", MapsKt.mapOf(TuplesKt.to("category_id", categoryModel.getId()), TuplesKt.to("category_name", categoryModel.getName())));
	}

	public ProfilePresenterImpl(UserCategoryUseCase useCase, AnalyticsService analyticsService) {
		this.useCase = useCase;
		this.analyticsService = analyticsService;
		this.disposables = new CompositeDisposable();
	}

	@Override
	public void addAdToFavorites(AdModel adModel) {
		// Looks up the category by the ad's getCategoryId rather than using the ad directly. It
		// passes false as the error handler's third argument, where loadProfile passes true.
		Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getCategory(adModel.getCategoryId())).subscribe(new Consumer<CategoryModel>() {
			@Override
			public final void accept(CategoryModel it) {
				ProfilePresenterImpl.this.sendAddToFavoriteEvent(it);
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				BasePresenter.handleError$default(ProfilePresenterImpl.this, ProfilePresenterImpl.this.getViewState(), it, false, null, 8, null);
			}
		});
		this.disposables.add(disposable);
	}

	@Override
	public void loadProfile(Long id) {
		// drop requests that are still running before loading again
		this.clearDisposables();
		// Null, zero and negative ids never reach the use case: id 0 or -3 goes straight to
		// showErrorSendData, while id 42 calls getUser(42).
		if (id != null && id > 0L) {
			Disposable disposable;
			disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.getUser(id)).subscribe(new Consumer<UserModel>() {
				@Override
				public final void accept(UserModel it) {
					ProfilePresenterImpl.this.getViewState().showContent(it);
				}
			}, new Consumer<Throwable>() {
				@Override
				public final void accept(Throwable it) {
					BasePresenter.handleError$default(ProfilePresenterImpl.this, ProfilePresenterImpl.this.getViewState(), it, true, null, 8, null);
				}
			});
			this.disposables.add(disposable);
		} else {
			this.getViewState().showErrorSendData();
		}

	}

	@Override
	public void clearDisposables() {
		// Disposes every tracked subscription, so their consumers no longer reach the view state.
		this.disposables.clear();
	}
}
