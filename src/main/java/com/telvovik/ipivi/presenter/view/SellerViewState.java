/*
 * Records each call made on the seller view as a command object and delivers the same call to the
 * views it holds. Every overriding view method here follows the same steps: build a command
 * holding the call's arguments, pass it to a.b, return early if U() is true, otherwise call the
 * same method with the same arguments on each SellerView in b, and finally pass the command to
 * a.a. Each nested command class keeps those arguments in final fields. Its a(SellerView) method
 * calls the matching view method with them, so the stored command can issue the call again on one
 * given view. Each command constructor passes the method's name and OneExecutionStateStrategy to
 * b_2.
 */
package com.telvovik.ipivi.presenter.view;

import e.b.a.o.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SellerViewState extends e.b.a.o.a_2<SellerView> implements SellerView {

	/**
	 * Виведення повідомлення про блокування від продавця
	 */
	@Override
	public void blockedFromSeller() {
		// The command is built from the arguments before any check. a.b therefore receives it on
		// every call, including calls where the loop below is skipped.
		BlockedFromSellerCommand command = new BlockedFromSellerCommand();
		a.b(command);

		// When U() is true the method stops here: no view in b is called, and a.a is never reached
		// for this command.
		if (U()) return;

		// Views are called in the iteration order of b, and each receives exactly the arguments
		// passed to this method.
		for (SellerView view : b) {
			view.blockedFromSeller();
		}

		// a.a runs only after every view in b has been called, so it always gets the command after
		// direct delivery and never before.
		a.a(command);
	}

	/**
	 * This command has no fields because blockedFromSeller takes no parameters; a(SellerView)
	 * alone reproduces the call.
	 */
	public class BlockedFromSellerCommand extends b_2<SellerView> {
		BlockedFromSellerCommand() {
			// The string must match the name of the SellerView method the command replays; every
			// command here passes OneExecutionStateStrategy.class as the second argument.
			super("blockedFromSeller", OneExecutionStateStrategy.class);
		}

		/**
		 * Calls only the view passed in. It uses neither b nor a, so running it never reaches the
		 * other views.
		 */
		@Override
		public void a(SellerView view) {
			view.blockedFromSeller();
		}
	}

	/**
	 * Виведення помилки доступу до додатку
	 */
	@Override
	public void showAccessDeniedError() {
		ShowAccessDeniedCommand command = new ShowAccessDeniedCommand();
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showAccessDeniedError();
		}

		a.a(command);
	}

	public class ShowAccessDeniedCommand extends b_2<SellerView> {
		ShowAccessDeniedCommand() {
			super("showAccessDeniedError", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(SellerView view) {
			view.showAccessDeniedError();
		}
	}

	/**
	 * Виведення помилки блокування користувача
	 */
	@Override
	public void showErrorUserIsBlocked(String message) {
		// The message reference is stored in the command as it is, so a later a(view) passes the
		// same value, null included.
		ShowUserBlockedCommand command = new ShowUserBlockedCommand(message);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorUserIsBlocked(message);
		}

		a.a(command);
	}

	public class ShowUserBlockedCommand extends b_2<SellerView> {
		/**
		 * The field is named reason but holds the message argument, which it passes back unchanged
		 * as the single argument of showErrorUserIsBlocked.
		 */
		public final String reason;

		ShowUserBlockedCommand(String reason) {
			super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
			this.reason = reason;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorUserIsBlocked(reason);
		}
	}

	/**
	 * Виведення помилки серверу
	 */
	@Override
	public void showErrorServerResponse(String message, boolean value) {
		// Here the String comes first and the boolean second, the reverse of showError. The
		// command's constructor and a(view) keep this order.
		ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorServerResponse(message, value);
		}

		a.a(command);
	}

	public class ShowServerResponseErrorCommand extends b_2<SellerView> {
		public final String response;
		public final boolean value;

		ShowServerResponseErrorCommand(String response, boolean value) {
			super("showErrorServerResponse", OneExecutionStateStrategy.class);
			this.response = response;
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorServerResponse(response, value);
		}
	}

	/**
	 * Виведення невизначеної помилки
	 */
	@Override
	public void showErrorUndefined(boolean value) {
		ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorUndefined(value);
		}

		a.a(command);
	}

	public class ShowUndefinedErrorCommand extends b_2<SellerView> {
		public final boolean value;

		ShowUndefinedErrorCommand(boolean value) {
			super("showErrorUndefined", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorUndefined(value);
		}
	}

	/**
	 * Виведення загальної помилки
	 */
	@Override
	public void showError(boolean value, String message) {
		// showError takes the boolean first and the message second, and ShowErrorCommand stores
		// and replays them in that order.
		ShowErrorCommand command = new ShowErrorCommand(value, message);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showError(value, message);
		}

		a.a(command);
	}

	public class ShowErrorCommand extends b_2<SellerView> {
		public final boolean value;
		public final String message;

		ShowErrorCommand(boolean value, String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(SellerView view) {
			view.showError(value, message);
		}
	}

	/**
	 * Виведення помилки при втрату інтернет з'єднання
	 */
	@Override
	public void showErrorNoInternetConnection(boolean value) {
		ShowNoInternetCommand command = new ShowNoInternetCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorNoInternetConnection(value);
		}

		a.a(command);
	}

	public class ShowNoInternetCommand extends b_2<SellerView> {
		public final boolean value;

		ShowNoInternetCommand(boolean value) {
			super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorNoInternetConnection(value);
		}
	}

	/**
	 * Виведення помилки некоректного зображення
	 */
	@Override
	public void showErrorInvalidImage(boolean value, String message) {
		// Keeps the same boolean-then-String order as showError; both values are stored as given.
		ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(value, message);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorInvalidImage(value, message);
		}

		a.a(command);
	}

	public class ShowInvalidImageErrorCommand extends b_2<SellerView> {
		public final boolean value;
		public final String message;

		ShowInvalidImageErrorCommand(boolean value, String message) {
			super("showErrorInvalidImage", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorInvalidImage(value, message);
		}
	}

	/**
	 * Виведення помилки "Запит завеликий"
	 */
	@Override
	public void showErrorRequestTooLarge(boolean value) {
		ShowRequestTooLargeCommand command = new ShowRequestTooLargeCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorRequestTooLarge(value);
		}

		a.a(command);
	}

	public class ShowRequestTooLargeCommand extends b_2<SellerView> {
		public final boolean value;

		ShowRequestTooLargeCommand(boolean value) {
			super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorRequestTooLarge(value);
		}
	}

	/**
	 * Виведення помилки на рівні SSL з'єднання
	 */
	@Override
	public void showErrorSsl(boolean value, String message) {
		// The SSL error follows the same pattern: the flag and the message go unchanged into the
		// command and to each view.
		ShowSslErrorCommand command = new ShowSslErrorCommand(value, message);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorSsl(value, message);
		}

		a.a(command);
	}

	public class ShowSslErrorCommand extends b_2<SellerView> {
		public final boolean value;
		public final String message;

		ShowSslErrorCommand(boolean value, String message) {
			super("showErrorSsl", OneExecutionStateStrategy.class);
			this.value = value;
			this.message = message;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorSsl(value, message);
		}
	}

	/**
	 * Виведення помилки при некоректній відповіді сервера
	 */
	@Override
	public void showInvalidResponseError(boolean value) {
		ShowInvalidResponseCommand command = new ShowInvalidResponseCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showInvalidResponseError(value);
		}

		a.a(command);
	}

	public class ShowInvalidResponseCommand extends b_2<SellerView> {
		public final boolean value;

		ShowInvalidResponseCommand(boolean value) {
			super("showInvalidResponseError", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showInvalidResponseError(value);
		}
	}

	/**
	 * Сповіщення про відправлення повідомлення
	 */
	@Override
	public void onMessageSent() {
		// Takes no arguments, so the command carries nothing but the method name and strategy.
		OnMessageSentCommand command = new OnMessageSentCommand();
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.onMessageSent();
		}

		a.a(command);
	}

	public class OnMessageSentCommand extends b_2<SellerView> {
		OnMessageSentCommand() {
			super("onMessageSent", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(SellerView view) {
			view.onMessageSent();
		}
	}

	/**
	 * Виведення помилки при втрату зв'язку з сервером
	 */
	@Override
	public void showErrorNoConnectionServer(boolean value) {
		ShowNoServerConnectionCommand command = new ShowNoServerConnectionCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showErrorNoConnectionServer(value);
		}

		a.a(command);
	}

	public class ShowNoServerConnectionCommand extends b_2<SellerView> {
		public final boolean value;

		ShowNoServerConnectionCommand(boolean value) {
			super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showErrorNoConnectionServer(value);
		}
	}

	/**
	 * Перехід на екран авторизації
	 */
	@Override
	public void goToLoginScreen(boolean value) {
		// The boolean is not read here. It is only copied into the command and forwarded, so its
		// meaning rests with the views.
		GoToLoginCommand command = new GoToLoginCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.goToLoginScreen(value);
		}

		a.a(command);
	}

	public class GoToLoginCommand extends b_2<SellerView> {
		public final boolean value;

		GoToLoginCommand(boolean value) {
			super("goToLoginScreen", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.goToLoginScreen(value);
		}
	}

	/**
	 * Показ прогресу відправки повідомлення
	 */
	@Override
	public void showMessageProgress(boolean value) {
		// Calling showMessageProgress(true) and then showMessageProgress(false) creates two
		// separate commands, each with its own value. Nothing in this class merges them or cancels
		// the earlier one.
		ShowMessageProgressCommand command = new ShowMessageProgressCommand(value);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.showMessageProgress(value);
		}

		a.a(command);
	}

	public class ShowMessageProgressCommand extends b_2<SellerView> {
		public final boolean value;

		ShowMessageProgressCommand(boolean value) {
			super("showMessageProgress", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void a(SellerView view) {
			view.showMessageProgress(value);
		}
	}

	/**
	 * The number may be null: SellerView.DefaultImpls.callSeller passes null when bit 0 of its
	 * mask is set. This method stores and forwards that null unchanged.
	 */
	@Override
	public void callSeller(String number) {
		CallSellerCommand command = new CallSellerCommand(number);
		a.b(command);

		if (U()) return;

		for (SellerView view : b) {
			view.callSeller(number);
		}

		a.a(command);
	}

	public class CallSellerCommand extends b_2<SellerView> {
		/**
		 * Holds the number argument under the name phone; a(view) hands it back as the single
		 * argument of callSeller.
		 */
		public final String phone;

		CallSellerCommand(String phone) {
			super("callSeller", OneExecutionStateStrategy.class);
			this.phone = phone;
		}

		@Override
		public void a(SellerView view) {
			view.callSeller(phone);
		}
	}

}
