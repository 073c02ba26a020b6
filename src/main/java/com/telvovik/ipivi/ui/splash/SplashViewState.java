/*
 * Implements SplashView as a Moxy-style view state. Every one of its eighteen calls is wrapped in
 * a ViewCommand subclass that stores the arguments and whose apply repeats the call on one given
 * view. The outer methods share one sequence with the inherited a, b and U(). Each nested command
 * passes its method name as tag together with OneExecutionStateStrategy. Unlike ReportViewState,
 * where commands override b_2's a method, these commands override ViewCommand.apply, and even the
 * loading and language calls use OneExecutionStateStrategy.
 */
package com.telvovik.ipivi.ui.splash;

import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;

import java.util.Iterator;

import e.b.a.o.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state that turns every SplashView call into a ViewCommand. Each method builds the command
 * and passes it to a.b. Only when U() returns false does it call the same method on every view
 * from b, and only after that does it pass the command to a.a. When U() is true, no view is called
 * and a.a is not reached.
 */
public class SplashViewState extends MvpViewState<SplashView> implements SplashView {
  @Override
  public void showPartBlockApp() {
    // There are no arguments, so every ShowPartBlockApp built here repeats identically.
    SplashViewState.ShowPartBlockApp command = new SplashViewState.ShowPartBlockApp();
    this.a.b(command);
    // The then-branch is empty, so a true U() leaves nothing done after a.b; every method below
    // has this same if-else shape.
    if (this.U()) {

    } else {
      // The loop uses an explicit Iterator over b; an empty b skips the loop yet still reaches
      // a.a.
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        // If a view throws here, the remaining views are skipped and a.a is not called for this
        // command.
        view.showPartBlockApp();
      }

      this.a.a(command);
    }
  }

  @Override
  public void showAccessDeniedError() {
    SplashViewState.ShowAccessDeniedError command = new SplashViewState.ShowAccessDeniedError();
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showAccessDeniedError();
      }

      this.a.a(command);
    }
  }

  @Override
  public void checkFacebookDeferredApplinks(CompositeMainScreenModel mainService) {
    // mainService may be null, since the presenter sends null when main data fails to load. The
    // command stores it unchanged.
    SplashViewState.CheckFacebookDeferredApplinks command = new SplashViewState.CheckFacebookDeferredApplinks(mainService);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        // Each view gets the same model reference the command stores, so all of them and any later
        // apply share one object.
        view.checkFacebookDeferredApplinks(mainService);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorUserIsBlocked(String message) {
    SplashViewState.ShowErrorUserIsBlocked command = new SplashViewState.ShowErrorUserIsBlocked(message);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        // The message reaches each view exactly as passed, null included.
        view.showErrorUserIsBlocked(message);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorServerResponse(String message, boolean force) {
    // The argument order differs from the other error commands. The constructor takes (message,
    // force), storing message in host and force in visitor.
    SplashViewState.ShowErrorServerResponse command = new SplashViewState.ShowErrorServerResponse(message, force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        // Views receive (message, force) directly, the same order that apply uses with host and
        // visitor.
        view.showErrorServerResponse(message, force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorUndefined(boolean force) {
    // force is the only value kept, in the command's visitor field.
    SplashViewState.ShowErrorUndefined command = new SplashViewState.ShowErrorUndefined(force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorUndefined(force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showError(boolean force, String message) {
    // ShowError, ShowErrorInvalidImage and ShowErrorSsl take (force, message): force goes to
    // visitor and message to host.
    SplashViewState.ShowError command = new SplashViewState.ShowError(force, message);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        // The view call uses (force, message), matching the ShowError constructor order.
        view.showError(force, message);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorNoInternetConnection(boolean force) {
    // Only the force flag is stored, so calls with equal flags build commands that differ only in
    // identity.
    SplashViewState.ShowErrorNoInternetConnection command = new SplashViewState.ShowErrorNoInternetConnection(force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorNoInternetConnection(force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorInvalidImage(boolean force, String message) {
    // The constructor order (force, message) here matches showErrorInvalidImage's own parameters,
    // so nothing is swapped.
    SplashViewState.ShowErrorInvalidImage command = new SplashViewState.ShowErrorInvalidImage(force, message);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorInvalidImage(force, message);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorRequestTooLarge(boolean force) {
    // Same single-boolean shape as showErrorUndefined, with its own command class and tag.
    SplashViewState.ShowErrorRequestTooLarge command = new SplashViewState.ShowErrorRequestTooLarge(force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorRequestTooLarge(force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorSsl(boolean force, String message) {
    // Builds ShowErrorSsl with (force, message), the order it later replays through apply.
    SplashViewState.ShowErrorSsl command = new SplashViewState.ShowErrorSsl(force, message);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorSsl(force, message);
      }

      this.a.a(command);
    }
  }

  @Override
  public void goToUpdateApp() {
    // goToUpdateApp carries no data; the command exists only to pass through a.b and a.a and to be
    // repeated by apply.
    SplashViewState.GoToUpdateApp command = new SplashViewState.GoToUpdateApp();
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.goToUpdateApp();
      }

      this.a.a(command);
    }
  }

  @Override
  public void showInvalidResponseError(boolean force) {
    // force is captured at call time, and a later call builds a new command rather than changing
    // this one.
    SplashViewState.ShowInvalidResponseError command = new SplashViewState.ShowInvalidResponseError(force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showInvalidResponseError(force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showErrorNoConnectionServer(boolean force) {
    // Same single-boolean shape as showErrorNoInternetConnection, with its own command class and
    // tag.
    SplashViewState.ShowErrorNoConnectionServer command = new SplashViewState.ShowErrorNoConnectionServer(force);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showErrorNoConnectionServer(force);
      }

      this.a.a(command);
    }
  }

  @Override
  public void goToLoginScreen(boolean visitor) {
    // The parameter is named visitor, like the command field, and reaches each view unchanged.
    SplashViewState.GoToLoginScreen command = new SplashViewState.GoToLoginScreen(visitor);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.goToLoginScreen(visitor);
      }

      this.a.a(command);
    }
  }

  @Override
  public void showFullBlockApp() {
    // Same shape as showPartBlockApp but with its own command class, so the two calls produce
    // commands with different tags.
    SplashViewState.ShowFullBlockApp command = new SplashViewState.ShowFullBlockApp();
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showFullBlockApp();
      }

      this.a.a(command);
    }
  }

  @Override
  public void showLoading(boolean show) {
    // The presenter calls this with true on subscribe and false from each chain's Action, so both
    // values pass through a.b like any other command.
    SplashViewState.ShowLoading command = new SplashViewState.ShowLoading(show);
    // Every call, true or false, builds a fresh command; neither value is merged with an earlier
    // one here.
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.showLoading(show);
      }

      this.a.a(command);
    }
  }

  @Override
  public void updateLanguage(String language) {
    // language is stored by reference in UpdateLanguage, so apply passes the very same String,
    // null included.
    SplashViewState.UpdateLanguage command = new SplashViewState.UpdateLanguage(language);
    this.a.b(command);
    if (this.U()) {

    } else {
      Iterator<SplashView> iterator = this.b.iterator();

      while(iterator.hasNext()) {
        SplashView view = iterator.next();
        view.updateLanguage(language);
      }

      this.a.a(command);
    }
  }

  /**
   * Each nested command keeps the call's arguments in its fields, and apply repeats the call on
   * the given view with them. The string passed to super equals the method name, and every command
   * passes OneExecutionStateStrategy.class.
   */
  public class GoToLoginScreen extends ViewCommand<SplashView> {
    /**
     * Holds the boolean given to goToLoginScreen and passes it back unchanged in apply.
     */
    public final boolean visitor;

    /**
     * Package-private like every command constructor here, so only code in this package can create
     * these commands.
     */
    GoToLoginScreen(boolean visitor) {
      super("goToLoginScreen", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // apply calls only the view it is given; reaching several views is the outer method's loop.
      mvpView.goToLoginScreen(this.visitor);
    }
  }

  public class ShowErrorInvalidImage extends ViewCommand<SplashView> {
    /**
     * visitor holds force and host holds message, in the order showErrorInvalidImage passes them.
     */
    public final boolean visitor;
    public final String host;

    /**
     * The constructor order (visitor, host) matches showErrorInvalidImage(force, message), so
     * nothing is swapped between the call and apply.
     */
    ShowErrorInvalidImage(boolean visitor, String host) {
      super("showErrorInvalidImage", OneExecutionStateStrategy.class);
      this.visitor = visitor;
      this.host = host;
    }

    @Override
    public void apply(SplashView mvpView) {
      // Repeats the call with the flag first and the string second.
      mvpView.showErrorInvalidImage(this.visitor, this.host);
    }
  }

  public class ShowErrorUserIsBlocked extends ViewCommand<SplashView> {
    /**
     * visitor holds the message passed to showErrorUserIsBlocked.
     */
    public final String visitor;

    ShowErrorUserIsBlocked(String visitor) {
      super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
      // The string is stored as given, with no check or copy.
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // Passes the stored message back as the only argument.
      mvpView.showErrorUserIsBlocked(this.visitor);
    }
  }

  /**
   * Carries no arguments, so apply only repeats the call.
   */
  public class ShowAccessDeniedError extends ViewCommand<SplashView> {
    /**
     * No fields are set, so every instance behaves the same in apply.
     */
    ShowAccessDeniedError() {
      super("showAccessDeniedError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showAccessDeniedError();
    }
  }

  public class ShowErrorRequestTooLarge extends ViewCommand<SplashView> {
    /**
     * visitor holds the force flag of showErrorRequestTooLarge.
     */
    public final boolean visitor;

    /**
     * The flag is stored as given; apply hands it back in the same single position.
     */
    ShowErrorRequestTooLarge(boolean visitor) {
      super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showErrorRequestTooLarge(this.visitor);
    }
  }

  public class ShowErrorUndefined extends ViewCommand<SplashView> {
    /**
     * Holds the force flag of showErrorUndefined; as a single boolean, it is the only thing that
     * separates two such calls.
     */
    public final boolean visitor;

    ShowErrorUndefined(boolean visitor) {
      super("showErrorUndefined", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showErrorUndefined(this.visitor);
    }
  }

  public class ShowErrorNoInternetConnection extends ViewCommand<SplashView> {
    /**
     * Holds the force flag of showErrorNoInternetConnection.
     */
    public final boolean visitor;

    ShowErrorNoInternetConnection(boolean visitor) {
      super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showErrorNoInternetConnection(this.visitor);
    }
  }

  public class ShowErrorSsl extends ViewCommand<SplashView> {
    /**
     * visitor holds force and host holds message, as in ShowErrorInvalidImage.
     */
    public final boolean visitor;
    public final String host;

    /**
     * Stores (visitor, host) in the same order that showErrorSsl receives (force, message).
     */
    ShowErrorSsl(boolean visitor, String host) {
      super("showErrorSsl", OneExecutionStateStrategy.class);
      this.visitor = visitor;
      this.host = host;
    }

    @Override
    public void apply(SplashView mvpView) {
      // apply repeats (visitor, host) in constructor order, so the repeated call matches the
      // original.
      mvpView.showErrorSsl(this.visitor, this.host);
    }
  }

  public class ShowInvalidResponseError extends ViewCommand<SplashView> {
    /**
     * Holds the force flag of showInvalidResponseError.
     */
    public final boolean visitor;

    ShowInvalidResponseError(boolean visitor) {
      super("showInvalidResponseError", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showInvalidResponseError(this.visitor);
    }
  }

  public class ShowErrorNoConnectionServer extends ViewCommand<SplashView> {
    /**
     * Holds the force flag of showErrorNoConnectionServer.
     */
    public final boolean visitor;

    ShowErrorNoConnectionServer(boolean visitor) {
      super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showErrorNoConnectionServer(this.visitor);
    }
  }

  public class ShowErrorServerResponse extends ViewCommand<SplashView> {
    /**
     * visitor is declared first even though the constructor takes host first; declaration order
     * does not change how apply passes them.
     */
    public final boolean visitor;
    public final String host;

    /**
     * Takes host first, then visitor. apply passes them back in that order, matching
     * showErrorServerResponse(message, force).
     */
    ShowErrorServerResponse(String host, boolean visitor) {
      super("showErrorServerResponse", OneExecutionStateStrategy.class);
      this.host = host;
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // The string comes first and the flag second, as in the outer showErrorServerResponse.
      mvpView.showErrorServerResponse(this.host, this.visitor);
    }
  }

  public class ShowError extends ViewCommand<SplashView> {
    /**
     * visitor holds force and host holds message, in the order showError passes them.
     */
    public final boolean visitor;
    public final String host;

    ShowError(boolean visitor, String host) {
      super("showError", OneExecutionStateStrategy.class);
      this.visitor = visitor;
      this.host = host;
    }

    @Override
    public void apply(SplashView mvpView) {
      // Repeats showError with the flag first, matching both the constructor and the outer method.
      mvpView.showError(this.visitor, this.host);
    }
  }

  public class UpdateLanguage extends ViewCommand<SplashView> {
    /**
     * visitor holds the language string passed to updateLanguage.
     */
    public final String visitor;

    UpdateLanguage(String visitor) {
      super("updateLanguage", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // The stored String is passed unchanged, so a null language from the caller is repeated as
      // null.
      mvpView.updateLanguage(this.visitor);
    }
  }

  /**
   * No fields, so apply repeats goToUpdateApp identically each time it runs.
   */
  public class GoToUpdateApp extends ViewCommand<SplashView> {
    GoToUpdateApp() {
      super("goToUpdateApp", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.goToUpdateApp();
    }
  }

  /**
   * No fields; apply repeats showFullBlockApp identically.
   */
  public class ShowFullBlockApp extends ViewCommand<SplashView> {
    ShowFullBlockApp() {
      super("showFullBlockApp", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showFullBlockApp();
    }
  }

  /**
   * No fields; apply repeats showPartBlockApp identically, with a tag distinct from
   * ShowFullBlockApp.
   */
  public class ShowPartBlockApp extends ViewCommand<SplashView> {
    ShowPartBlockApp() {
      super("showPartBlockApp", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showPartBlockApp();
    }
  }

  public class CheckFacebookDeferredApplinks extends ViewCommand<SplashView> {
    /**
     * visitor holds the model and may be null after a failed main data load.
     */
    public final CompositeMainScreenModel visitor;

    CheckFacebookDeferredApplinks(CompositeMainScreenModel visitor) {
      super("checkFacebookDeferredApplinks", OneExecutionStateStrategy.class);
      // The model is assigned, not copied, so later changes to that object show up whenever apply
      // runs.
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // Hands over the stored reference without checking it, null included.
      mvpView.checkFacebookDeferredApplinks(this.visitor);
    }
  }

  public class ShowLoading extends ViewCommand<SplashView> {
    /**
     * visitor holds the show flag passed to showLoading.
     */
    public final boolean visitor;

    ShowLoading(boolean visitor) {
      // Tag showLoading with OneExecutionStateStrategy, whereas ReportViewState's progress
      // commands use AddToEndSingleStrategy.
      super("showLoading", OneExecutionStateStrategy.class);
      this.visitor = visitor;
    }

    @Override
    public void apply(SplashView mvpView) {
      // apply repeats showLoading with the stored flag, so true and false are repeated as given.
      mvpView.showLoading(this.visitor);
    }
  }
}
