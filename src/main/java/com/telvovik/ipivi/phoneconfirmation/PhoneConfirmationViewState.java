package com.telvovik.ipivi.phoneconfirmation;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each method wraps its arguments in a command and hands it to a.b. Unless U() returns true, it
 * then calls the same method on every view in b and hands the command to a.a. The order matters:
 * a.b always receives the command, even when U() cuts the call short. a.a runs only after the loop
 * finishes.
 */
public class PhoneConfirmationViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PhoneConfirmationView> implements PhoneConfirmationView {
  @Override
  public void onPhoneConfirmed() {
    // Reached when isPhoneConfirmationRequired emits false.
    SuccessConfirmPhoneCommand command = new SuccessConfirmPhoneCommand();
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.onPhoneConfirmed();
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void openConfirmPhone() {
    // Reached when isPhoneConfirmationRequired emits true.
    GoToConfirmPhoneCommand command = new GoToConfirmPhoneCommand();
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.openConfirmPhone();
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showAccessDeniedError() {
    // Takes no arguments, so every instance carries identical state.
    ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showAccessDeniedError();
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorUserIsBlocked(String message) {
    // The only error method here that carries a message without a boolean flag.
    ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorUserIsBlocked(message);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorServerResponse(String message, boolean value) {
    // The message comes first and the flag second, unlike ShowErrorCommand and the other
    // two-argument errors.
    ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorServerResponse(message, value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorUndefined(boolean value) {
    // The value argument is stored in the command as fromLogin, as in every other error method
    // taking a boolean.
    ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorUndefined(value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showError(boolean value, String message) {
    ShowErrorCommand command = new ShowErrorCommand(value, message);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showError(value, message);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorNoInternetConnection(boolean value) {
    ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorNoInternetConnection(value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorInvalidImage(boolean value, String message) {
    ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(value, message);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorInvalidImage(value, message);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorRequestTooLarge(boolean value) {
    ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorRequestTooLarge(value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorSsl(boolean value, String message) {
    ShowErrorSslCommand command = new ShowErrorSslCommand(value, message);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorSsl(value, message);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showInvalidResponseError(boolean value) {
    ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showInvalidResponseError(value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorNoConnectionServer(boolean value) {
    ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(value);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showErrorNoConnectionServer(value);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void goToLoginScreen(boolean isUserBlocked) {
    GoToLoginScreenCommand command = new GoToLoginScreenCommand(isUserBlocked);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.goToLoginScreen(isUserBlocked);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void showLoading(boolean show) {
    // Sent with true when checkPhoneConfirmed subscribes and with false from its run() callback.
    ShowLoadingCommand command = new ShowLoadingCommand(show);
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.showLoading(show);
                }
                mViewCommands.afterApply(command);
  }

  @Override
  public void closeScreen() {
    // Wrapped in a command named phoneNotConfirmed. checkPhoneConfirmed sends it on any error.
    PhoneNotConfirmedCommand command = new PhoneNotConfirmedCommand();
                mViewCommands.beforeApply(command);
                if (hasNotView()) {
                    return;
                }
                for (PhoneConfirmationView view : mViews) {
                    view.closeScreen();
                }
                mViewCommands.afterApply(command);
  }

  /**
   * Every command passes its name and a_2.class to b_2. In a, it calls the matching view method
   * with the values captured at construction. Here the name differs from the view method it calls.
   */
  public class PhoneNotConfirmedCommand extends ViewCommand<PhoneConfirmationView> {
    PhoneNotConfirmedCommand() {
      super("phoneNotConfirmed", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.closeScreen();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<PhoneConfirmationView> {
    /**
     * Fields are final, so the command always calls the view with the arguments of the original
     * call.
     */
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      super("showLoading", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class GoToLoginScreenCommand extends ViewCommand<PhoneConfirmationView> {
    /**
     * Passed unchanged to goToLoginScreen, whatever the caller supplied.
     */
    public final boolean isUserBlocked;

    GoToLoginScreenCommand(boolean isUserBlocked) {
      super("goToLoginScreen", OneExecutionStateStrategy.class);
      this.isUserBlocked = isUserBlocked;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.goToLoginScreen(isUserBlocked);
    }
  }

  public class ShowErrorNoConnectionServerCommand extends ViewCommand<PhoneConfirmationView> {
    /**
     * Holds the value argument of showErrorNoConnectionServer.
     */
    public final boolean fromLogin;

    ShowErrorNoConnectionServerCommand(boolean fromLogin) {
      super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorNoConnectionServer(fromLogin);
    }
  }

  public class ShowInvalidResponseErrorCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowInvalidResponseErrorCommand(boolean fromLogin) {
      super("showInvalidResponseError", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showInvalidResponseError(fromLogin);
    }
  }

  public class ShowErrorSslCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;
    /**
     * The message is kept as given. Null is passed through to the view.
     */
    public final String message;

    ShowErrorSslCommand(boolean fromLogin, String message) {
      super("showErrorSsl", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorSsl(fromLogin, message);
    }
  }

  public class ShowErrorRequestTooLargeCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorRequestTooLargeCommand(boolean fromLogin) {
      super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorRequestTooLarge(fromLogin);
    }
  }

  public class ShowErrorInvalidImageCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;
    public final String message;

    ShowErrorInvalidImageCommand(boolean fromLogin, String message) {
      super("showErrorInvalidImage", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorInvalidImage(fromLogin, message);
    }
  }

  public class ShowErrorNoInternetConnectionCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorNoInternetConnectionCommand(boolean fromLogin) {
      super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorNoInternetConnection(fromLogin);
    }
  }

  public class ShowErrorCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;
    public final String message;

    ShowErrorCommand(boolean fromLogin, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showError(fromLogin, message);
    }
  }

  public class ShowErrorUndefinedCommand extends ViewCommand<PhoneConfirmationView> {
    public final boolean fromLogin;

    ShowErrorUndefinedCommand(boolean fromLogin) {
      super("showErrorUndefined", OneExecutionStateStrategy.class);
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorUndefined(fromLogin);
    }
  }

  public class ShowErrorServerResponseCommand extends ViewCommand<PhoneConfirmationView> {
    /**
     * Field and constructor order is message, then fromLogin, matching
     * showErrorServerResponse(String, boolean).
     */
    public final String message;
    public final boolean fromLogin;

    ShowErrorServerResponseCommand(String message, boolean fromLogin) {
      super("showErrorServerResponse", OneExecutionStateStrategy.class);
      this.message = message;
      this.fromLogin = fromLogin;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorServerResponse(message, fromLogin);
    }
  }

  public class ShowErrorUserIsBlockedCommand extends ViewCommand<PhoneConfirmationView> {
    /**
     * The only command that stores a message with no flag.
     */
    public final String message;

    ShowErrorUserIsBlockedCommand(String message) {
      super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showErrorUserIsBlocked(message);
    }
  }

  public class ShowAccessDeniedErrorCommand extends ViewCommand<PhoneConfirmationView> {
    ShowAccessDeniedErrorCommand() {
      super("showAccessDeniedError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.showAccessDeniedError();
    }
  }

  /**
   * Calls openConfirmPhone under the name goToConfirmPhone.
   */
  public class GoToConfirmPhoneCommand extends ViewCommand<PhoneConfirmationView> {
    GoToConfirmPhoneCommand() {
      super("goToConfirmPhone", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.openConfirmPhone();
    }
  }

  /**
   * Calls onPhoneConfirmed under the name successConfirmPhone.
   */
  public class SuccessConfirmPhoneCommand extends ViewCommand<PhoneConfirmationView> {
    SuccessConfirmPhoneCommand() {
      super("successConfirmPhone", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PhoneConfirmationView mvpView) {
      mvpView.onPhoneConfirmed();
    }
  }
}
