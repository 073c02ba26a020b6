/*
 * View state for ProfileView that turns each call into a command object before forwarding it.
 * Every method, including those inherited from BaseView, follows one order. It builds a command
 * capturing its arguments and passes it to a.b. It returns early if U() is true; otherwise it
 * calls the same method on each view in b and finally passes the command to a.a. Each nested
 * command class keeps its arguments in final fields set once in its constructor, and its a(view)
 * override repeats the original call with them.
 */
package com.telvovik.ipivi.ui.profile;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.UserModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

public class ProfileViewState extends a_2<ProfileView> implements ProfileView {
  /**
   * If U() is true the method returns right after a.b, so neither the views in b nor a.a receive
   * this command.
   */
  @Override public void showAccessDeniedError() {
    ProfileViewState.ShowAccessDeniedErrorCommand cmd = new ProfileViewState.ShowAccessDeniedErrorCommand();
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showAccessDeniedError();
    }
    a.a(cmd);
  }

  /**
   * The message is neither checked nor copied; a null message is stored in the command and
   * forwarded as null.
   */
  @Override public void showErrorUserIsBlocked(String message) {
     ProfileViewState.ShowErrorUserIsBlockedCommand cmd = new ProfileViewState.ShowErrorUserIsBlockedCommand(message);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorUserIsBlocked(message);
    }
   a.a(cmd);
  }

  /**
   * Message comes first and the flag second, the reverse of showError and showErrorInvalidImage;
   * the command constructor keeps this same order.
   */
  @Override public void showErrorServerResponse(String errorMsg, boolean showErrorDialog) {
     ProfileViewState.ShowErrorServerResponseCommand cmd = new ProfileViewState.ShowErrorServerResponseCommand(errorMsg, showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorServerResponse(errorMsg, showErrorDialog);
    }
   a.a(cmd);
  }

  /**
   * For example showErrorUndefined(true) builds a command with showErrorDialog true and calls
   * showErrorUndefined(true) on each view in b.
   */
  @Override public void showErrorUndefined(boolean showErrorDialog) {
    ProfileViewState.ShowErrorUndefinedCommand cmd = new ProfileViewState.ShowErrorUndefinedCommand(showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorUndefined(showErrorDialog);
    }
    a.a(cmd);
  }

  /**
   * Flag first, then message, matching ShowErrorCommand's constructor and its a(view) call.
   */
  @Override public void showError(boolean showErrorDialog, String errorMsg) {
    ProfileViewState.ShowErrorCommand cmd = new ProfileViewState.ShowErrorCommand(showErrorDialog, errorMsg);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showError(showErrorDialog, errorMsg);
    }
    a.a(cmd);
  }

  /**
   * The command stores the UserModel reference itself, so a later a(view) call passes that same
   * object, including any changes made to it since.
   */
  @Override public void showContent(UserModel userModel) {
     ProfileViewState.ShowContentCommand cmd = new ProfileViewState.ShowContentCommand(userModel);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showContent(userModel);
    }
    a.a(cmd);
  }

  /**
   * Only the dialog flag is recorded; the command keeps no other detail.
   */
  @Override public void showErrorNoInternetConnection(boolean showErrorDialog) {
    ProfileViewState.ShowErrorNoInternetConnectionCommand cmd = new ProfileViewState.ShowErrorNoInternetConnectionCommand(showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorNoInternetConnection(showErrorDialog);
    }
    a.a(cmd);
  }

  /**
   * Both the flag and the message are stored, in the same order as the view method takes them.
   */
  @Override public void showErrorInvalidImage(boolean showErrorDialog, String errorMsg) {
     ProfileViewState.ShowErrorInvalidImageCommand cmd = new ProfileViewState.ShowErrorInvalidImageCommand(showErrorDialog, errorMsg);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorInvalidImage(showErrorDialog, errorMsg);
    }
    a.a(cmd);
  }

  /**
   * Follows the same a.b, U(), views, a.a sequence with a single flag.
   */
  @Override public void showErrorRequestTooLarge(boolean showErrorDialog) {
     ProfileViewState.ShowErrorRequestTooLargeCommand cmd = new ProfileViewState.ShowErrorRequestTooLargeCommand(showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorRequestTooLarge(showErrorDialog);
    }
    a.a(cmd);
  }

  /**
   * Flag and message are forwarded unchanged; nothing here inspects the message.
   */
  @Override public void showErrorSsl(boolean showErrorDialog, String errorMsg) {
     ProfileViewState.ShowErrorSslCommand cmd = new ProfileViewState.ShowErrorSslCommand(showErrorDialog, errorMsg);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorSsl(showErrorDialog, errorMsg);
    }
    a.a(cmd);
  }

  /**
   * Single-flag variant; the view loop runs only when U() is false.
   */
  @Override public void showInvalidResponseError(boolean showErrorDialog) {
     ProfileViewState.ShowInvalidResponseErrorCommand cmd = new ProfileViewState.ShowInvalidResponseErrorCommand(showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showInvalidResponseError(showErrorDialog);
    }
    a.a(cmd);
  }

  /**
   * Single-flag variant; a.a sees the command only after every view in b has been called.
   */
  @Override public void showErrorNoConnectionServer(boolean showErrorDialog) {
    ProfileViewState.ShowErrorNoConnectionServerCommand cmd = new ProfileViewState.ShowErrorNoConnectionServerCommand(showErrorDialog);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorNoConnectionServer(showErrorDialog);
    }
    a.a(cmd);
  }

  /**
   * The navigation call carries needRedirectToPrevious both to each view and into
   * GoToLoginScreenCommand.
   */
  @Override public void goToLoginScreen(boolean needRedirectToPrevious) {
     ProfileViewState.GoToLoginScreenCommand cmd = new ProfileViewState.GoToLoginScreenCommand(needRedirectToPrevious);
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.goToLoginScreen(needRedirectToPrevious);
    }
    a.a(cmd);
  }

  /**
   * Takes no arguments, so its command carries no state; ProfilePresenterImpl calls
   * showErrorSendData on its view state when given a null or non-positive id.
   */
  @Override public void showErrorSendData() {
    ProfileViewState.ShowErrorSendDataCommand cmd = new ProfileViewState.ShowErrorSendDataCommand();
    a.b(cmd);
    if (U()) return;
    for (ProfileView view : b) {
      view.showErrorSendData();
    }
    a.a(cmd);
  }

  /**
   * Command for goToLoginScreen; a(view) repeats the call with the stored redirect flag.
   */
  public class GoToLoginScreenCommand extends b_2<ProfileView> {
    public final boolean needRedirectToPrevious;
    GoToLoginScreenCommand(boolean needRedirectToPrevious) {
      // The string is the ProfileView method this command repeats. Every command except
      // ShowErrorSendDataCommand and ShowContentCommand passes OneExecutionStateStrategy.class here.
      super("goToLoginScreen", OneExecutionStateStrategy.class);
      this.needRedirectToPrevious = needRedirectToPrevious;
    }

    @Override
    public void a(ProfileView view) {
      view.goToLoginScreen(needRedirectToPrevious);
    }
  }

  /**
   * Stores flag and message for showErrorInvalidImage and repeats that call in a(view).
   */
  public class ShowErrorInvalidImageCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;

    public final String errorMsg;

    ShowErrorInvalidImageCommand(boolean showErrorDialog, String errorMsg) {
      super("showErrorInvalidImage", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
      this.errorMsg = errorMsg;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorInvalidImage(showErrorDialog, errorMsg);
    }
  }

  /**
   * Keeps the blocked-user message for replay through showErrorUserIsBlocked.
   */
  public class ShowErrorUserIsBlockedCommand extends b_2<ProfileView> {
    public final String message;
    ShowErrorUserIsBlockedCommand(String message) {
      super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorUserIsBlocked(message);
    }
  }

  /**
   * Stateless command; a(view) calls showAccessDeniedError with no arguments.
   */
  public class ShowAccessDeniedErrorCommand extends b_2<ProfileView> {
    ShowAccessDeniedErrorCommand() {
      super("showAccessDeniedError", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(ProfileView view) {
      view.showAccessDeniedError();
    }
  }

  /**
   * Holds the single flag for showErrorRequestTooLarge.
   */
  public class ShowErrorRequestTooLargeCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;
    ShowErrorRequestTooLargeCommand(boolean showErrorDialog) {
      super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorRequestTooLarge(showErrorDialog);
    }
  }

  /**
   * Holds the single flag for showErrorUndefined.
   */
  public class ShowErrorUndefinedCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;
    ShowErrorUndefinedCommand(boolean showErrorDialog) {
      super("showErrorUndefined", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorUndefined(showErrorDialog);
    }
  }

  /**
   * Holds the single flag for showErrorNoInternetConnection.
   */
  public class ShowErrorNoInternetConnectionCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;
    ShowErrorNoInternetConnectionCommand(boolean showErrorDialog) {
      super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorNoInternetConnection(showErrorDialog);
    }
  }

  /**
   * Stores flag and message for showErrorSsl in the view method's argument order.
   */
  public class ShowErrorSslCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;

    public final String errorMsg;

    ShowErrorSslCommand(boolean showErrorDialog, String errorMsg) {
      super("showErrorSsl", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
      this.errorMsg = errorMsg;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorSsl(showErrorDialog, errorMsg);
    }
  }

  /**
   * Holds the single flag for showInvalidResponseError.
   */
  public class ShowInvalidResponseErrorCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;
    ShowInvalidResponseErrorCommand(boolean showErrorDialog) {
      super("showInvalidResponseError", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showInvalidResponseError(showErrorDialog);
    }
  }

  /**
   * Holds the single flag for showErrorNoConnectionServer.
   */
  public class ShowErrorNoConnectionServerCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;
    ShowErrorNoConnectionServerCommand(boolean showErrorDialog) {
      super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorNoConnectionServer(showErrorDialog);
    }
  }

  /**
   * Fields are declared message first, matching showErrorServerResponse's parameter order.
   */
  public class ShowErrorServerResponseCommand extends b_2<ProfileView> {
    public final String errorMsg;

    public final boolean showErrorDialog;
    ShowErrorServerResponseCommand(String errorMsg, boolean showErrorDialog) {
      super("showErrorServerResponse", OneExecutionStateStrategy.class);
      this.errorMsg = errorMsg;
      this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorServerResponse(errorMsg, showErrorDialog);
    }
  }

  /**
   * Stores flag and message for showError, flag first.
   */
  public class ShowErrorCommand extends b_2<ProfileView> {
    public final boolean showErrorDialog;

    public final String errorMsg;

    ShowErrorCommand(boolean showErrorDialog, String errorMsg) {
      super("showError", OneExecutionStateStrategy.class);
      this.showErrorDialog = showErrorDialog;
      this.errorMsg = errorMsg;
    }

    @Override
    public void a(ProfileView view) {
      view.showError(showErrorDialog, errorMsg);
    }
  }

  /**
   * Stateless command; a(view) calls showErrorSendData with no arguments.
   */
  public class ShowErrorSendDataCommand extends b_2<ProfileView> {
    ShowErrorSendDataCommand() {
      // Unlike the error and navigation commands, this one and ShowContentCommand pass
      // AddToEndSingleStrategy.class.
      super("showErrorSendData", AddToEndSingleStrategy.class);
    }

    @Override
    public void a(ProfileView view) {
      view.showErrorSendData();
    }
  }

  /**
   * Carries the loaded UserModel; a(view) hands it to showContent.
   */
  public class ShowContentCommand extends b_2<ProfileView> {
    public final UserModel userModel;
    ShowContentCommand(UserModel userModel) {
      super("showContent", AddToEndSingleStrategy.class);
      this.userModel = userModel;
    }

    @Override
    public void a(ProfileView view) {
      view.showContent(userModel);
    }
  }
}
