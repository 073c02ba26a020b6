/*
 * Connects the edit-profile view to ProfileInteractor. loadUserProfile fetches the current user
 * and hands it to setContent. bindForm sends the form for update and reports the outcome through
 * success, showErrorValidation or the shared error handler. Both streams pass through
 * applySchedulers and are kept in one CompositeDisposable, which clearDisposables empties while
 * hiding the progress dialog.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EditProfilePresenterImpl extends EditProfilePresenter {
	private final ProfileInteractor userProfileUseCase;
	/**
	 * Holds the load and save subscriptions; clear is used rather than dispose, so the container
	 * keeps accepting new subscriptions afterwards.
	 */
	private final CompositeDisposable disposables;

	/**
	 * clearDisposables runs first, cancelling any earlier save or a load still running, so only
	 * the new save is live from this presenter once it subscribes.
	 */
	@Override
	public void bindForm(@NotNull final EditProfileForm form) {
		Intrinsics.checkParameterIsNotNull(form, "form");
		this.clearDisposables();
		Disposable disposable = SchedulerExtensionsKt.applySchedulers(this.userProfileUseCase
				                                                .updateProfile(form))
		                                .doOnSubscribe(new Consumer<Disposable>() {
			                                @Override
			                                public final void accept(Disposable subscription) {
				                                // doOnSubscribe and doFinally pair up, so the
				                                // progress dialog is hidden after success, after an
				                                // error and on cancellation alike.
				                                EditProfilePresenterImpl.this.getViewState()
				                                                             .showProgressDialog(true);
			                                }
		                                })
		                                .doFinally(new Action() {
			                                @Override
			                                public final void run() {
				                                EditProfilePresenterImpl.this.getViewState()
				                                                             .showProgressDialog(false);
			                                }
		                                })
		                                .subscribe(new Consumer<Pair<UserMainRequest, Boolean>>() {
			                                @Override
			                                public final void accept(Pair<UserMainRequest, Boolean> result) {
				                                // The Pair carries the request that was sent and the
				                                // Boolean that success uses to choose between
				                                // RESULT_OK and RESULT_CANCELED.
				                                UserMainRequest request = result.getFirst();
				                                boolean isUpdated = result.getSecond().booleanValue();
				                                EditProfilePresenterImpl.this.getViewState().success(request,
				                                                                                     isUpdated
				                                );
			                                }
		                                }, new Consumer<Throwable>() {
			                                @Override
			                                public final void accept(Throwable error) {
				                                // A FormException raised for this form type is shown
				                                // as a validation error; anything else, including a
				                                // FormException for another form, goes to the base
				                                // error handler.
				                                if (error instanceof FormException
						                                && ((FormException) error).getForm() instanceof EditProfileForm) {
					                                EditProfilePresenterImpl.this.getViewState()
					                                                             .showErrorValidation();
				                                } else {
					                                final EditProfileView view = EditProfilePresenterImpl.this.getViewState();
					                                Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
					                                Intrinsics.checkExpressionValueIsNotNull(error, "error");
					                                // The third argument is false here and true in
					                                // loadUserProfile; the other arguments are the same
					                                // in both.
					                                BasePresenter.handleError$default(EditProfilePresenterImpl.this,
					                                                          view,
					                                                          error,
					                                                          false,
					                                                          null,
					                                                          8,
					                                                          null
					                                );
				                                }
			                                }
		                                });
		this.disposables.add(disposable);
	}

	/**
	 * Hides the progress dialog even when nothing is pending, then cancels every tracked
	 * subscription; bindForm and the activity's onPause both call it.
	 */
	@Override
	public void clearDisposables() {
		this.getViewState().showProgressDialog(false);
		this.disposables.clear();
	}

	/**
	 * Fetches the current user without clearing earlier subscriptions, so a save already running
	 * is not cancelled.
	 */
	@Override
	public void loadUserProfile() {
		Disposable disposable = SchedulerExtensionsKt.applySchedulers(this.userProfileUseCase
				                                               .getCurrentUser())
		                                .doOnSubscribe(new Consumer<Disposable>() {
			                                @Override
			                                public final void accept(Disposable subscription) {
				                                // The matching doFinally calls
				                                // showLoadingContent(false), which shows the content
				                                // again after success, an error or cancellation.
				                                EditProfileView.DefaultImpls
						                                .showLoadingContentDefault(EditProfilePresenterImpl.this.getViewState(),
						                                                    false,
						                                                    1,
						                                                    null
				                                );
			                                }
		                                })
		                                .doFinally(new Action() {
			                                @Override
			                                public final void run() {
				                                EditProfilePresenterImpl.this.getViewState()
				                                                             .showLoadingContent(false);
			                                }
		                                })
		                                .subscribe(new Consumer<UserModel>() {
			                                @Override
			                                public final void accept(UserModel userModel) {
				                                EditProfileView view = EditProfilePresenterImpl.this.getViewState();
				                                Intrinsics.checkExpressionValueIsNotNull(userModel, "userModel");
				                                // setContent fills both the form's baseline and the
				                                // on-screen fields.
				                                view.setContent(userModel);
			                                }
		                                }, new Consumer<Throwable>() {
			                                @Override
			                                public final void accept(Throwable error) {
				                                EditProfileView view = EditProfilePresenterImpl.this.getViewState();
				                                Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
				                                Intrinsics.checkExpressionValueIsNotNull(error, "error");
				                                BasePresenter.handleError$default(EditProfilePresenterImpl.this,
				                                                          view,
				                                                          error,
				                                                          true,
				                                                          null,
				                                                          8,
				                                                          null
				                                );
			                                }
		                                });
		this.disposables.add(disposable);
	}

	/**
	 * The interactor is required, and the disposable container is created here so both streams
	 * share it.
	 */
	public EditProfilePresenterImpl(@NotNull ProfileInteractor userProfileUseCase) {
		super();
		Intrinsics.checkParameterIsNotNull(userProfileUseCase, "userProfileUseCase");
		this.userProfileUseCase = userProfileUseCase;
		this.disposables = new CompositeDisposable();
	}
}
