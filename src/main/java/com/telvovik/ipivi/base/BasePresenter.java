/*
 * Turns any Throwable from a presenter's work into one concrete view call. handleError tests the
 * exception type in a fixed order and pairs a deferred action with a label, then invokes the
 * action at once. SSL failures are also reported to AppMetrica under a fresh random id that the
 * user sees too. The lifecycle hooks all cancel work through the subclass's clearDisposables. The
 * static overloads forward to handleError$default.
 */
package com.telvovik.ipivi.base;

import com.arellomobile.mvp.MvpPresenter;
import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.AuthorizationException;
import com.telvovik.ipivi.error.FileException;
import com.telvovik.ipivi.error.ForbiddenException;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.error.UnknownException;
import com.telvovik.ipivi.error.WrappedIOException;
import com.telvovik.ipivi.data.model.ExceptionInfo;
import com.telvovik.ipivi.data.model.UserModel;
import com.yandex.metrica.YandexMetrica;

import kotlin.Pair;
import kotlin.Unit;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.UUID;

import javax.net.ssl.SSLException;

public abstract class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

	/**
	 * Bridge for a defaulted handler argument. If mask has bit 8 set, the handler becomes null, so
	 * a mask of 8 with a handler h still ends in showErrorUndefined for unmatched errors. A
	 * non-null marker always throws.
	 */
	public static void handleError$default(BasePresenter presenter, BaseView view,
											Throwable throwable, boolean showDialog, kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showBasicError");
		} else {
			marker = (mask & 8) != 0 ? null : handler;
			presenter.handleError(view, throwable, showDialog, (kotlin.jvm.functions.Function1) marker);
		}
	}

	/**
	 * The report carries the stored pre-auth user's id, or -1 when there is none.
	 */
	private void reportError(String tag, String uuid, Throwable throwable) {
		int id;
		int accountId = -1;
		UserModel user = AdvertisementPlatformApp.Companion.getAppComponent().getUserRepository().getPreAuthUser();
		if (user != null) {
			id = user.getId();
		} else {
			id = accountId;
		}
		ExceptionInfo info = new ExceptionInfo(tag, uuid, id);
		// The tag, uuid and user id are serialized with Gson as the report's message, and the
		// throwable is attached to the report.
		YandexMetrica.reportError(new com.google.gson.Gson().toJson(info), throwable);
	}

	/**
	 * Each call gives a new random UUID string. It serves as the id linking an error report to the
	 * text shown on screen.
	 */
	private String randomUuid() {
		Object id = UUID.randomUUID().toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
		return (String)id;
	}


	/**
	 * Subclasses cancel their pending work here. onPause, onViewPaused, destroyAuxiliaryData and
	 * cancelPendingRequests all end up in this method.
	 */
	public abstract void clearDisposables();


	/**
	 * The view state that commands go to; the presenters call it getView.
	 */
	public V getView() {
		return getViewState();
	}

	/**
	 * The screens call these when they pause or go away; each drops the presenter's running work.
	 */
	public void onPause() {
		clearDisposables();
	}

	public void onViewPaused() {
		onPause();
	}

	public void destroyAuxiliaryData() {
		clearDisposables();
	}

	public void cancelPendingRequests() {
		clearDisposables();
	}

	/**
	 * Same default-argument bridge as handleError$default, under the names the presenters call.
	 */
	public static void showError$default(BasePresenter presenter, BaseView view, Throwable throwable, boolean showDialog,
			kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
		handleError$default(presenter, view, throwable, showDialog, handler, mask, marker);
	}

	/**
	 * A static with the same name as the instance overloads. It takes the presenter explicitly and
	 * forwards the default-argument mask unchanged.
	 */
	public static void handleError(BasePresenter presenter, BaseView view, Throwable throwable, boolean showDialog,
			kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
		handleError$default(presenter, view, throwable, showDialog, handler, mask, marker);
	}

	/**
	 * The short form: no dialog and no handler of the caller's own.
	 */
	public final void handleError(BaseView view, Throwable e) {
		handleError(view, e, false, null);
	}

	public final void handleError(BaseView view, Throwable e, boolean showDialog) {
		handleError(view, e, showDialog, null);
	}

	public final void showError(BaseView view, Throwable e, boolean showDialog) {
		handleError(view, e, showDialog, null);
	}

	public static void handleErrorWithDefaults(BasePresenter presenter, BaseView view, Throwable throwable, boolean showDialog,
			kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
		handleError$default(presenter, view, throwable, showDialog, handler, mask, marker);
	}

	/**
	 * Reacts only to NotFoundException. Mask 1 makes AuthDialogHelper pass sessionExpired as false
	 * whatever the given value. Any other exception is ignored.
	 */
	public final void handleUnauthorized(BaseView view, Throwable e) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
		if (e instanceof NotFoundException) {
			BaseView.AuthDialogHelper.goToLoginScreen(view, false, 1, null);
		}
	}

	public final void handleError(BaseView param, Throwable ex, boolean value, kotlin.jvm.functions.Function1<? super Throwable, Unit> b) {
		// Each branch pairs the action to run with a label describing the error
		Object name;
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(param, "view");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ex, "e");
		// The instanceof tests run in order, so an exception matching several types takes the
		// first branch. For example, an ApiException never reaches the later checks.
		if (ex instanceof ApiException) {
			String message = ex.getMessage();
			// A null or empty backend message falls back to the generic undefined-error display.
			if (message != null && message.length() != 0) {
				name = new BackendErrorAction(param, ex, value);
				name = kotlin.TuplesKt.to(name, "Backend error, " + ex.getMessage());
			} else {
				name = new EmptyBackendErrorAction(param, value);
				name = kotlin.TuplesKt.to(name, "Backend error with empty message");
			}
		} else if (ex instanceof MessageException) {
			name = new InvalidResponseAction(param, value);
			name = kotlin.TuplesKt.to(name, "Invalid Response error");
		} else if (ex instanceof AuthorizationException) {
			name = new AccessDeniedAction(param);
			name = kotlin.TuplesKt.to(name, "Access Denied error");
		} else if (ex instanceof NotFoundException) {
			// NotFoundException opens the login screen with sessionExpired true, unlike
			// handleUnauthorized, which passes false.
			name = new NotAuthorizedAction(param);
			name = kotlin.TuplesKt.to(name, "Not Authorized error");
		} else if (ex instanceof WrappedIOException) {
			name = new NoInternetAction(param, value);
			name = kotlin.TuplesKt.to(name, "No internet error");
		} else if (ex instanceof ForbiddenException) {
			name = new RequestTooLargeAction(param, value);
			name = kotlin.TuplesKt.to(name, "Request Too Large");
		} else if (ex instanceof SSLException) {
			// The id is created only when the action runs. The same id goes into the metrics
			// report and onto the screen, so they can be matched.
			class SslErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
				SslErrorAction() {
					super(0);
				}
				@Override
				public Object invoke() {
					runAction();
					return Unit.INSTANCE;
				}
				final public void runAction() {
					String sslExceptionId = BasePresenter.this.randomUuid();
					BasePresenter.this.reportError("SSL Exception", sslExceptionId, ex);
					param.showErrorSsl(value, sslExceptionId);
				}
			}
			name = new SslErrorAction();
			name = kotlin.TuplesKt.to(name, "SSL Exception");
		} else if (!(ex instanceof UnknownHostException) && !(ex instanceof ConnectException) && !(ex instanceof SocketTimeoutException)) {
			if (ex instanceof UnknownException) {
				// The exception's message is shown as the blocked-user text; a null message
				// becomes an empty string in ShowMessageAction.
				name = kotlin.TuplesKt.to(new ShowMessageAction(param, ex), "User is blocked");
			} else if (ex instanceof FileException) {
				name = new InvalidImageAction(param, value, ex);
				name = kotlin.TuplesKt.to(name, "Invalid Image");
			} else {
				// The caller's handler b, when given, takes over unmatched errors completely;
				// without one, the view shows the undefined error.
				Object obj = new OtherErrorAction(b, ex, param, value);
				name = kotlin.TuplesKt.to(obj, "Other error");
			}
		} else {
			name = new NoConnectionAction(param, value);
			name = kotlin.TuplesKt.to(name, "No connection error");
		}
		// Only the action is invoked, synchronously on the calling thread.
		kotlin.jvm.functions.Function0 component1 = (kotlin.jvm.functions.Function0) ((Pair) name).component1();
		String component2 = (String) ((Pair) name).component2();
		component1.invoke();
	}

}
