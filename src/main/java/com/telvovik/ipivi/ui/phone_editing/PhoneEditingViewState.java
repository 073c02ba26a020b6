/*
 * Acts as a PhoneEditingView that stands between its callers and the attached views. Each
 * interface method wraps its arguments in a matching nested command and hands the command to a.b.
 * Unless U() returns true, it then calls the same method on every view in b before handing that
 * same command to a.a. Each nested command stores one call's arguments in final fields fixed at
 * construction and repeats exactly that call from a(view), so a replay never sees values that
 * changed after the call. A method added to PhoneEditingView needs both a dispatching method here
 * and a command class.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards each view call to the attached views and records it as a command for later replay.
 */
public class PhoneEditingViewState extends e.b.a.o.a_2<PhoneEditingView> implements PhoneEditingView {

	/**
	 * Every method below follows the same order: build the command, pass it to a.b, return if U()
	 * is true, call each view in b, then pass the same command to a.a.
	 */
	@Override
	public void showAccessDeniedError() {
		ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
		// a.b gets the command before the U() check, so it sees every call, including calls that
		// reach no view.
		a.b(command);

		// When U() is true, neither the views nor a.a see this call.
		if (U()) {
			return;
		}

		// With no views in b the loop does nothing, but a.a still runs.
		for (PhoneEditingView view : b) {
			view.showAccessDeniedError();
		}

		// a.a runs only after every view in b has been called, so an exception thrown by a view
		// skips it.
		a.a(command);
	}

	@Override
	public void showErrorUserIsBlocked(String message) {
		// message is not checked here. A null string is passed unchanged to every view in b and
		// saved in the command's value field.
		ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorUserIsBlocked(message);
		}

		a.a(command);
	}

	@Override
	public void showErrorServerResponse(String message, boolean cancelable) {
		// The constructor takes message first and cancelable second, the same order as this
		// method.
		ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorServerResponse(message, cancelable);
		}

		// a.a receives the same command object that a.b received, not a second one built for it.
		a.a(command);
	}

	@Override
	public void showErrorUndefined(boolean cancelable) {
		// cancelable is kept in the command's field named value, so a replay passes the flag from
		// this call, not from a later one.
		ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorUndefined(cancelable);
		}

		a.a(command);
	}

	@Override
	public void showError(boolean cancelable, String message) {
		// Here the boolean comes before the string, the reverse of showErrorServerResponse, and
		// ShowErrorCommand takes them in this same order.
		ShowErrorCommand command = new ShowErrorCommand(cancelable, message);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showError(cancelable, message);
		}

		a.a(command);
	}

	@Override
	public void showValidationError() {
		// There are no arguments, so each view in b and any replay receive an identical call, and
		// the command holds no fields.
		ShowErrorValidationCommand command = new ShowErrorValidationCommand();
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showValidationError();
		}

		a.a(command);
	}

	@Override
	public void showErrorNoInternetConnection(boolean cancelable) {
		// cancelable is saved in the command's value field, which a replay passes back.
		ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorNoInternetConnection(cancelable);
		}

		a.a(command);
	}

	@Override
	public void showErrorInvalidImage(boolean cancelable, String message) {
		// The order is flag then message, the same order in which ShowErrorInvalidImageCommand
		// stores and replays them.
		ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(cancelable, message);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorInvalidImage(cancelable, message);
		}

		a.a(command);
	}

	@Override
	public void showErrorRequestTooLarge(boolean cancelable) {
		// Only the flag is recorded, and ShowErrorRequestTooLargeCommand holds no other state, so
		// a replay needs nothing more from this method.
		ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorRequestTooLarge(cancelable);
		}

		a.a(command);
	}

	@Override
	public void showErrorSsl(boolean cancelable, String message) {
		// The boolean goes into the command's value field and the string into message, and a(view)
		// hands them back in that order.
		ShowErrorSslCommand command = new ShowErrorSslCommand(cancelable, message);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorSsl(cancelable, message);
		}

		a.a(command);
	}

	@Override
	public void showInvalidResponseError(boolean cancelable) {
		// cancelable is saved in the command's value field, so a later a(view) call repeats this
		// exact flag.
		ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showInvalidResponseError(cancelable);
		}

		a.a(command);
	}

	@Override
	public void showProgressDialog(boolean cancelable) {
		// The cancelable flag is stored in the command, so every view gets the same value on
		// replay.
		ShowProgressDialogCommand command = new ShowProgressDialogCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showProgressDialog(cancelable);
		}

		a.a(command);
	}

	@Override
	public void showErrorNoConnectionServer(boolean cancelable) {
		// One boolean, stored as value in ShowErrorNoConnectionServerCommand and passed back
		// unchanged when the command is run again.
		ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(cancelable);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.showErrorNoConnectionServer(cancelable);
		}

		a.a(command);
	}

	@Override
	public void goToLoginScreen(boolean needShowDialog) {
		// The command is built before U() is checked, so the flag is captured even when no view is
		// called.
		GoToLoginScreenCommand command = new GoToLoginScreenCommand(needShowDialog);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			// Each view in b receives the same needShowDialog value as the command.
			view.goToLoginScreen(needShowDialog);
		}

		a.a(command);
	}

	@Override
	public void onSuccessEditPhone() {
		// Built from SuccessEditPhoneCommand, whose tag successEditPhone drops the on prefix of
		// this method's name.
		SuccessEditPhoneCommand command = new SuccessEditPhoneCommand();
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.onSuccessEditPhone();
		}

		a.a(command);
	}

	@Override
	public void setPhone(String phone) {
		// phone is stored as given, null included, and every view in b gets that same value.
		SetPhoneCommand command = new SetPhoneCommand(phone);
		a.b(command);

		if (U()) {
			return;
		}

		for (PhoneEditingView view : b) {
			view.setPhone(phone);
		}

		// Reached only when U() was false and no view threw.
		a.a(command);
	}


	/**
	 * Each command keeps the arguments of one view call, and its a(view) repeats that call with
	 * those values. This one passes AddToEndSingleStrategy to its parent constructor, as do SuccessEditPhoneCommand
	 * and ShowErrorValidationCommand. Every other command here passes OneExecutionStateStrategy.
	 */
	public class SetPhoneCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * Final and assigned once, so every replay passes the phone from the call that built this
		 * command.
		 */
		public final String phone;

		SetPhoneCommand(String phone) {
			// The tag setPhone matches the view method name.
			super("setPhone", AddToEndSingleStrategy.class);
			this.phone = phone;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.setPhone(phone);
		}
	}
	/**
	 * There are no fields, because onSuccessEditPhone takes no arguments, so every replay is the
	 * same call.
	 */
	public class SuccessEditPhoneCommand extends e.b.a.o.b_2<PhoneEditingView> {
		SuccessEditPhoneCommand() {
			super("successEditPhone", AddToEndSingleStrategy.class);
		}

		@Override
		public void a(PhoneEditingView view) {
			view.onSuccessEditPhone();
		}
	}
	/**
	 * value holds the needShowDialog flag given to goToLoginScreen.
	 */
	public class GoToLoginScreenCommand extends e.b.a.o.b_2<PhoneEditingView> {
		public final boolean value;

		GoToLoginScreenCommand(boolean value) {
			super("goToLoginScreen", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.goToLoginScreen(value);
		}
	}
	public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag from showErrorNoConnectionServer.
		 */
		public final boolean value;

		ShowErrorNoConnectionServerCommand(boolean value) {
			super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorNoConnectionServer(value);
		}
	}
	public class ShowProgressDialogCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag that a(view) hands back to showProgressDialog.
		 */
		public final boolean value;

		ShowProgressDialogCommand(boolean value) {
			super("showProgressDialog", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showProgressDialog(value);
		}
	}
	public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag of showInvalidResponseError.
		 */
		public final boolean value;

		ShowInvalidResponseErrorCommand(boolean value) {
			super("showInvalidResponseError", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showInvalidResponseError(value);
		}
	}
	/**
	 * value is the cancelable flag and message the text. a(view) passes them in that order,
	 * matching showErrorSsl.
	 */
	public class ShowErrorSslCommand extends e.b.a.o.b_2<PhoneEditingView> {
		public final boolean value;
		public final String message;

		ShowErrorSslCommand(boolean value, String message) {
			super("showErrorSsl", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorSsl(value,message);
		}
	}
	public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag of showErrorRequestTooLarge.
		 */
		public final boolean value;

		ShowErrorRequestTooLargeCommand(boolean value) {
			super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorRequestTooLarge(value);
		}
	}
	public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value is the flag and message the text, passed back in that order as
		 * showErrorInvalidImage expects.
		 */
		public final boolean value;
		public final String message;

		ShowErrorInvalidImageCommand(boolean value, String message) {
			super("showErrorInvalidImage", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorInvalidImage(value,message);
		}
	}
	public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag of showErrorNoInternetConnection.
		 */
		public final boolean value;

		ShowErrorNoInternetConnectionCommand(boolean value) {
			super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorNoInternetConnection(value);
		}
	}
	/**
	 * There are no fields, since showValidationError takes no arguments.
	 */
	public class ShowErrorValidationCommand extends e.b.a.o.b_2<PhoneEditingView> {
		ShowErrorValidationCommand() {
			// The tag is "showErrorValidation", which differs from the view method name
			// showValidationError.
			super("showErrorValidation", AddToEndSingleStrategy.class);
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showValidationError();
		}
	}
	/**
	 * value is the cancelable flag and message the text, in the order showError expects.
	 */
	public class ShowErrorCommand extends e.b.a.o.b_2<PhoneEditingView> {
		public final boolean value;
		public final String message;

		ShowErrorCommand(boolean value, String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showError(value,message);
		}
	}
	public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the cancelable flag of showErrorUndefined.
		 */
		public final boolean value;

		ShowErrorUndefinedCommand(boolean value) {
			super("showErrorUndefined", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorUndefined(value);
		}
	}
	/**
	 * value holds the message text and message holds the cancelable flag. a(view) passes value
	 * then message, which matches showErrorServerResponse(String, boolean).
	 */
	public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<PhoneEditingView> {
		public final String value;
		public final boolean message;

		ShowErrorServerResponseCommand(String value, boolean message) {
			super("showErrorServerResponse", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorServerResponse(value,message);
		}
	}
	public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<PhoneEditingView> {
		/**
		 * value holds the string from showErrorUserIsBlocked, kept as given, null included.
		 */
		public final String value;

		ShowErrorUserIsBlockedCommand(String value) {
			super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
			// Assigned once with no null check, and a(view) passes it back unchanged.
			this.value = value;
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showErrorUserIsBlocked(value);
		}
	}
	/**
	 * There are no fields, because showAccessDeniedError takes no arguments, so every replay is
	 * identical.
	 */
	public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<PhoneEditingView> {
		ShowAccessDeniedErrorCommand() {
			super("showAccessDeniedError", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(PhoneEditingView view) {
			view.showAccessDeniedError();
		}
	}

}
