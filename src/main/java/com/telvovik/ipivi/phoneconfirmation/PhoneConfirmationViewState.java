/*
 * Sits between a phone-confirmation presenter and its screens. Each view method it implements
 * wraps its arguments in a command object and hands the command to a.b. It stops if U() returns
 * true; otherwise it calls the same method on every view in b and then hands the command to a.a.
 * The nested command classes keep the arguments in final fields and call the matching method on a
 * given view through their a method. The commands for onPhoneConfirmed, openConfirmPhone and
 * closeScreen carry names that differ from those methods.
 */
package com.telvovik.ipivi.phoneconfirmation;

import e.b.a.o.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Extends a_2 with the view type as its parameter and implements PhoneConfirmationView, so
 * presenter calls made through getViewState land here.
 */
public class PhoneConfirmationViewState extends e.b.a.o.a_2<PhoneConfirmationView> implements PhoneConfirmationView {
  @Override
  public void onPhoneConfirmed() {
    // Reached from PhoneConfirmationPresenterImpl when the check reports that no confirmation is
    // needed.
    SuccessConfirmPhoneCommand command = new SuccessConfirmPhoneCommand();
                // The command reaches a.b before the U() check, so it is handed over even when no
                // view is called.
                a.b(command);
                // When U() is true the method returns here: no view is called and a.a never
                // receives the command.
                if (U()) {
                    return;
                }
                // Every view in b gets the call in b's iteration order; if b is empty, no view is
                // called but a.a still receives the command.
                for (PhoneConfirmationView view : b) {
                    view.onPhoneConfirmed();
                }
                a.a(command);
  }

  @Override
  public void openConfirmPhone() {
    // This command is named "goToConfirmPhone" although it calls openConfirmPhone; the name and
    // the method are linked only inside the command class.
    GoToConfirmPhoneCommand command = new GoToConfirmPhoneCommand();
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    // Reached from PhoneConfirmationPresenterImpl when the check reports that
                    // confirmation is still required.
                    view.openConfirmPhone();
                }
                a.a(command);
  }

  @Override
  public void showAccessDeniedError() {
    ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showAccessDeniedError();
                }
                a.a(command);
  }

  @Override
  public void showErrorUserIsBlocked(String message) {
    // Only the message is captured; this command has no fromLogin flag.
    ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorUserIsBlocked(message);
                }
                a.a(command);
  }

  @Override
  public void showErrorServerResponse(String message, boolean value) {
    // The message comes first and then the flag, which the command stores as fromLogin; showError
    // below takes them the other way round.
    ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorServerResponse(message, value);
                }
                a.a(command);
  }

  @Override
  public void showErrorUndefined(boolean value) {
    // The boolean parameter value becomes the command's fromLogin field.
    ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorUndefined(value);
                }
                a.a(command);
  }

  @Override
  public void showError(boolean value, String message) {
    // The flag comes first and then the message, matching ShowErrorCommand's constructor.
    ShowErrorCommand command = new ShowErrorCommand(value, message);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showError(value, message);
                }
                a.a(command);
  }

  @Override
  public void showErrorNoInternetConnection(boolean value) {
    // The boolean goes unchanged to each view and is stored in the command as fromLogin.
    ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorNoInternetConnection(value);
                }
                a.a(command);
  }

  @Override
  public void showErrorInvalidImage(boolean value, String message) {
    // Same flag-then-message shape as showError.
    ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(value, message);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorInvalidImage(value, message);
                }
                a.a(command);
  }

  @Override
  public void showErrorRequestTooLarge(boolean value) {
    // Takes a single flag, stored as fromLogin, like showErrorNoInternetConnection.
    ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorRequestTooLarge(value);
                }
                a.a(command);
  }

  @Override
  public void showErrorSsl(boolean value, String message) {
    // SSL errors carry both the flag and a message, in that order.
    ShowErrorSslCommand command = new ShowErrorSslCommand(value, message);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorSsl(value, message);
                }
                a.a(command);
  }

  @Override
  public void showInvalidResponseError(boolean value) {
    // Same single-flag shape as the other boolean error calls.
    ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showInvalidResponseError(value);
                }
                a.a(command);
  }

  @Override
  public void showErrorNoConnectionServer(boolean value) {
    ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(value);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showErrorNoConnectionServer(value);
                }
                a.a(command);
  }

  @Override
  public void goToLoginScreen(boolean isUserBlocked) {
    // isUserBlocked keeps its own name in the command, unlike the boolean error methods whose
    // value becomes fromLogin.
    GoToLoginScreenCommand command = new GoToLoginScreenCommand(isUserBlocked);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.goToLoginScreen(isUserBlocked);
                }
                a.a(command);
  }

  @Override
  public void showLoading(boolean show) {
    // PhoneConfirmationPresenterImpl sends true here when its check is subscribed and false in
    // doFinally, so each check produces a pair of these commands.
    ShowLoadingCommand command = new ShowLoadingCommand(show);
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.showLoading(show);
                }
                a.a(command);
  }

  @Override
  public void closeScreen() {
    // PhoneConfirmationPresenterImpl calls closeScreen when the check fails, and
    // BasePhoneConfirmationActivity then finishes.
    PhoneNotConfirmedCommand command = new PhoneNotConfirmedCommand();
                a.b(command);
                if (U()) {
                    return;
                }
                for (PhoneConfirmationView view : b) {
                    view.closeScreen();
                }
                a.a(command);
  }

  /**
   * Every command passes its name and OneExecutionStateStrategy.class to b_2. In a, it calls the matching view method
   * with the values captured at construction. Here the name differs from the view method it calls.
   */
  public class PhoneNotConfirmedCommand extends b_2<PhoneConfirmationView> {
    PhoneNotConfirmedCommand() {
      super("phoneNotConfirmed", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.closeScreen();
    }
  }

  public class ShowLoadingCommand extends b_2<PhoneConfirmationView> {
    /**
     * Captured at construction and passed unchanged to showLoading when a runs.
     */
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      // The name string here matches the view method, unlike the three commands used for success,
      // navigation and failure.
      super("showLoading", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class GoToLoginScreenCommand extends b_2<PhoneConfirmationView> {
    /**
     * Kept final and passed to goToLoginScreen when a runs.
     */
    public final boolean isUserBlocked;

    GoToLoginScreenCommand(boolean isUserBlocked) {
      super("goToLoginScreen", OneExecutionStateStrategy.class);
      this.isUserBlocked = isUserBlocked;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.goToLoginScreen(isUserBlocked);
    }
  }

  public class ShowErrorNoConnectionServerCommand extends b_2<PhoneConfirmationView> {
    /**
     * Holds the value argument given to showErrorNoConnectionServer.
     */
    public final boolean fromLogin;

    ShowErrorNoConnectionServerCommand(boolean fromLogin) {
      super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorNoConnectionServer(fromLogin);
    }
  }

  public class ShowInvalidResponseErrorCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowInvalidResponseErrorCommand(boolean fromLogin) {
      super("showInvalidResponseError", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showInvalidResponseError(fromLogin);
    }
  }

  public class ShowErrorSslCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;
    public final String message;

    ShowErrorSslCommand(boolean fromLogin, String message) {
      super("showErrorSsl", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      this.message = message;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorSsl(fromLogin, message);
    }
  }

  public class ShowErrorRequestTooLargeCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorRequestTooLargeCommand(boolean fromLogin) {
      super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorRequestTooLarge(fromLogin);
    }
  }

  public class ShowErrorInvalidImageCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;
    public final String message;

    ShowErrorInvalidImageCommand(boolean fromLogin, String message) {
      super("showErrorInvalidImage", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      // message is stored exactly as given; a null passes straight through to
      // showErrorInvalidImage.
      this.message = message;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorInvalidImage(fromLogin, message);
    }
  }

  public class ShowErrorNoInternetConnectionCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorNoInternetConnectionCommand(boolean fromLogin) {
      super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorNoInternetConnection(fromLogin);
    }
  }

  public class ShowErrorCommand extends b_2<PhoneConfirmationView> {
    /**
     * Both fields are final, so a command calls showError only with the arguments it was built
     * with.
     */
    public final boolean fromLogin;
    public final String message;

    ShowErrorCommand(boolean fromLogin, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      this.message = message;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showError(fromLogin, message);
    }
  }

  public class ShowErrorUndefinedCommand extends b_2<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorUndefinedCommand(boolean fromLogin) {
      super("showErrorUndefined", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorUndefined(fromLogin);
    }
  }

  public class ShowErrorServerResponseCommand extends b_2<PhoneConfirmationView> {
    /**
     * The fields follow the constructor order, message and then fromLogin, which is the reverse of
     * ShowErrorCommand.
     */
    public final String message;
    public final boolean fromLogin;

    ShowErrorServerResponseCommand(String message, boolean fromLogin) {
      super("showErrorServerResponse", OneExecutionStateStrategy.class);
      this.message = message;
      this.fromLogin = fromLogin;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorServerResponse(message, fromLogin);
    }
  }

  public class ShowErrorUserIsBlockedCommand extends b_2<PhoneConfirmationView> {
    /**
     * The only value this command captures; a forwards it to showErrorUserIsBlocked.
     */
    public final String message;

    ShowErrorUserIsBlockedCommand(String message) {
      super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showErrorUserIsBlocked(message);
    }
  }

  public class ShowAccessDeniedErrorCommand extends b_2<PhoneConfirmationView> {
    /**
     * Holds no arguments; a only calls showAccessDeniedError.
     */
    ShowAccessDeniedErrorCommand() {
      super("showAccessDeniedError", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.showAccessDeniedError();
    }
  }

  public class GoToConfirmPhoneCommand extends b_2<PhoneConfirmationView> {
    GoToConfirmPhoneCommand() {
      // Named "goToConfirmPhone" while a calls openConfirmPhone.
      super("goToConfirmPhone", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.openConfirmPhone();
    }
  }

  public class SuccessConfirmPhoneCommand extends b_2<PhoneConfirmationView> {
    SuccessConfirmPhoneCommand() {
      // Named "successConfirmPhone" while a calls onPhoneConfirmed, the path taken when the check
      // reports that no confirmation is needed.
      super("successConfirmPhone", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(PhoneConfirmationView mvpView) {
      mvpView.onPhoneConfirmed();
    }
  }
}
