/*
 * Implements SettingsView by wrapping each call, including calls not declared in SettingsView's
 * own body, in a nested command object that holds its arguments; each command's a(view) replays
 * exactly that call. Every forwarding method keeps one order: build the command, pass it to a.b,
 * return if U() is true, call each view in b, then pass the same command to a.a.
 */
package com.telvovik.ipivi.ui.settings;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;

// Forwards each view call to the attached views and records it as a command for views attached later.
public class SettingsViewProxy extends e.b.a.o.a_2<SettingsView> implements SettingsView {
   /**
    * a.b receives the command even when U() returns true; only the per-view calls and a.a are
    * skipped in that case.
    */
   @Override
   public void goToAuthorization() {
      GoToAuthorization_A command = new GoToAuthorization_A();
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.goToAuthorization();
      }
      a.a(command);
   }

   /**
    * Not declared in SettingsView's body, so it comes from a supertype; it takes no arguments, so
    * its command holds no fields.
    */
   @Override
   public void showAccessDeniedError() {
      ShowAccessDeniedError_O command = new ShowAccessDeniedError_O();
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showAccessDeniedError();
      }
      a.a(command);
   }

   /**
    * The same SettingsModel2 reference goes to every view and into the command, so a later
    * setAuthorized on it from performLogout is also seen when the command is replayed.
    */
   @Override
   public void setData(SettingsModel2 data) {
      SetData_A command = new SetData_A(data);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.setData(data);
      }
      a.a(command);
   }

   /**
    * The message is stored in the command and passed to each view unchanged.
    */
   @Override
   public void showErrorUserIsBlocked(String message) {
      ShowUserBlockedError_O command = new ShowUserBlockedError_O(message);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorUserIsBlocked(message);
      }
      a.a(command);
   }

   /**
    * Parameter order here is (message, flag), and ShowServerResponseError_O keeps it, unlike the
    * (flag, message) commands.
    */
   @Override
   public void showErrorServerResponse(String message, boolean flag) {
      ShowServerResponseError_O command = new ShowServerResponseError_O(message, flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorServerResponse(message, flag);
      }
      a.a(command);
   }

   /**
    * Only the flag is carried; ShowUndefinedError_O stores it for replay.
    */
   @Override
   public void showErrorUndefined(boolean flag) {
      ShowUndefinedError_O command = new ShowUndefinedError_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorUndefined(flag);
      }
      a.a(command);
   }

   /**
    * Order (flag, message), matching the constructor of ShowError_O.
    */
   @Override
   public void showError(boolean flag, String message) {
      ShowError_O command = new ShowError_O(flag, message);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showError(flag, message);
      }
      a.a(command);
   }

   /**
    * Same shape as the other single-flag error calls; the flag goes into ShowNoInternetError_O
    * before any view sees it.
    */
   @Override
   public void showErrorNoInternetConnection(boolean flag) {
      ShowNoInternetError_O command = new ShowNoInternetError_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorNoInternetConnection(flag);
      }
      a.a(command);
   }

   /**
    * Both the flag and the message are kept for replay, in the view method's order.
    */
   @Override
   public void showErrorInvalidImage(boolean flag, String message) {
      ShowInvalidImageError_O command = new ShowInvalidImageError_O(flag, message);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorInvalidImage(flag, message);
      }
      a.a(command);
   }

   /**
    * Single-flag error call; ShowRequestTooLargeError_O keeps the flag.
    */
   @Override
   public void showErrorRequestTooLarge(boolean flag) {
      ShowRequestTooLargeError_O command = new ShowRequestTooLargeError_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorRequestTooLarge(flag);
      }
      a.a(command);
   }

   /**
    * Order (flag, message), matching ShowSslError_O's constructor.
    */
   @Override
   public void showErrorSsl(boolean flag, String message) {
      ShowSslError_O command = new ShowSslError_O(flag, message);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorSsl(flag, message);
      }
      a.a(command);
   }

   /**
    * Single-flag call; the flag is stored in ShowInvalidResponseError_O.
    */
   @Override
   public void showInvalidResponseError(boolean flag) {
      ShowInvalidResponseError_O command = new ShowInvalidResponseError_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showInvalidResponseError(flag);
      }
      a.a(command);
   }

   /**
    * Recorded with OneExecutionStateStrategy, so a view that attaches after the logout has run
    * does not receive it again.
    */
   @Override
   public void onLogout() {
      Logout_O command = new Logout_O();
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.onLogout();
      }
      a.a(command);
   }

   /**
    * The command records the view method name showErrorNoConnectionServer, which differs from the
    * class name.
    */
   @Override
   public void showErrorNoConnectionServer(boolean flag) {
      ShowNoServerConnectionError_O command = new ShowNoServerConnectionError_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showErrorNoConnectionServer(flag);
      }
      a.a(command);
   }

   /**
    * Navigation call that, unlike goToProfile and goToAuthorization, takes a flag;
    * GoToLoginScreen_O keeps it for replay.
    */
   @Override
   public void goToLoginScreen(boolean flag) {
      GoToLoginScreen_O command = new GoToLoginScreen_O(flag);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.goToLoginScreen(flag);
      }
      a.a(command);
   }

   /**
    * GoToPageInfo_A holds the PageModel reference itself and hands it to each view.
    */
   @Override
   public void goToPageInfo(PageModel page) {
      GoToPageInfo_A command = new GoToPageInfo_A(page);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.goToPageInfo(page);
      }
      a.a(command);
   }

   /**
    * The presenter calls this with true from doOnSubscribe and false from doFinally; under
    * AddToEndSingleStrategy with the same name, true then false leaves only the false command for
    * a view that attaches afterwards.
    */
   @Override
   public void showLoading(boolean show) {
      ShowLoading_A command = new ShowLoading_A(show);
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.showLoading(show);
      }
      a.a(command);
   }

   /**
    * Argument-free navigation; GoToProfile_A has no fields.
    */
   @Override
   public void goToProfile() {
      GoToProfile_A command = new GoToProfile_A();
      a.b(command);
      if (U()) {
         return;
      }
      for (SettingsView view : b) {
         view.goToProfile();
      }
      a.a(command);
   }

   /**
    * Each command's first super argument is the name of the view method it replays. Classes ending
    * in _A pass AddToEndSingleStrategy and those ending in _O pass OneExecutionStateStrategy; keep that pairing when
    * adding one.
    */
   public class GoToAuthorization_A extends e.b.a.o.b_2<SettingsView> {
      GoToAuthorization_A() {
         super("goToAuthorization", AddToEndSingleStrategy.class);
      }

      /**
       * Replays the call on the single view it is given; no state is needed because the call has
       * no arguments.
       */
      @Override
      public void a(SettingsView view) {
         view.goToAuthorization();
      }
   }

   public class GoToProfile_A extends e.b.a.o.b_2<SettingsView> {
      GoToProfile_A() {
         super("goToProfile", AddToEndSingleStrategy.class);
      }

      /**
       * Replays with no stored state; the tag goToProfile must match the view method name.
       */
      @Override
      public void a(SettingsView view) {
         view.goToProfile();
      }
   }

   /**
    * Unlike the other navigation commands, goToLoginScreen passes OneExecutionStateStrategy, the same as the
    * error commands.
    */
   public class GoToLoginScreen_O extends e.b.a.o.b_2<SettingsView> {
      /**
       * Final and set once, so every replay passes the flag from the original call.
       */
      public final boolean flag;

      GoToLoginScreen_O(boolean flag) {
         super("goToLoginScreen", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.goToLoginScreen(flag);
      }
   }

   public class GoToPageInfo_A extends e.b.a.o.b_2<SettingsView> {
      public final PageModel page;

      GoToPageInfo_A(PageModel page) {
         super("goToPageInfo", AddToEndSingleStrategy.class);
         this.page = page;
      }

      /**
       * Passes the stored page, the same object given to goToPageInfo.
       */
      @Override
      public void a(SettingsView view) {
         view.goToPageInfo(page);
      }
   }

   public class ShowAccessDeniedError_O extends e.b.a.o.b_2<SettingsView> {
      ShowAccessDeniedError_O() {
         super("showAccessDeniedError", OneExecutionStateStrategy.class);
      }

      /**
       * Replays the argument-free access-denied call.
       */
      @Override
      public void a(SettingsView view) {
         view.showAccessDeniedError();
      }
   }

   public class ShowInvalidImageError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;
      public final String message;

      /**
       * Constructor order (flag, message) mirrors showErrorInvalidImage's parameters.
       */
      ShowInvalidImageError_O(boolean flag, String message) {
         super("showErrorInvalidImage", OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorInvalidImage(flag, message);
      }
   }

   public class ShowInvalidResponseError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;

      ShowInvalidResponseError_O(boolean flag) {
         super("showInvalidResponseError", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      /**
       * Replays with the flag captured at construction.
       */
      @Override
      public void a(SettingsView view) {
         view.showInvalidResponseError(flag);
      }
   }

   public class ShowNoInternetError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;

      ShowNoInternetError_O(boolean flag) {
         super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorNoInternetConnection(flag);
      }
   }

   public class ShowNoServerConnectionError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;

      /**
       * The tag is the view method name showErrorNoConnectionServer, not the class name.
       */
      ShowNoServerConnectionError_O(boolean flag) {
         super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorNoConnectionServer(flag);
      }
   }

   public class ShowRequestTooLargeError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;

      ShowRequestTooLargeError_O(boolean flag) {
         super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorRequestTooLarge(flag);
      }
   }

   public class ShowServerResponseError_O extends e.b.a.o.b_2<SettingsView> {
      public final String message;
      public final boolean flag;

      /**
       * Takes (message, flag), unlike ShowSslError_O and ShowError_O, which take (flag, message);
       * because the two types differ, swapping them would not compile.
       */
      ShowServerResponseError_O(String message, boolean flag) {
         super("showErrorServerResponse", OneExecutionStateStrategy.class);
         this.message = message;
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorServerResponse(message, flag);
      }
   }

   public class ShowSslError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;
      public final String message;

      ShowSslError_O(boolean flag, String message) {
         super("showErrorSsl", OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorSsl(flag, message);
      }
   }

   public class ShowLoading_A extends e.b.a.o.b_2<SettingsView> {
      public final boolean show;

      /**
       * Stored so replay shows or hides the indicator exactly as the last recorded call did.
       */
      ShowLoading_A(boolean show) {
         super("showLoading", AddToEndSingleStrategy.class);
         this.show = show;
      }

      @Override
      public void a(SettingsView view) {
         view.showLoading(show);
      }
   }

   public class ShowUndefinedError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;

      /**
       * Keeps the flag from showErrorUndefined for replay.
       */
      ShowUndefinedError_O(boolean flag) {
         super("showErrorUndefined", OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorUndefined(flag);
      }
   }

   /**
    * onLogout also passes OneExecutionStateStrategy, not the AddToEndSingleStrategy used by setData and the navigation commands.
    */
   public class Logout_O extends e.b.a.o.b_2<SettingsView> {
      Logout_O() {
         super("onLogout", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(SettingsView view) {
         view.onLogout();
      }
   }

   public class SetData_A extends e.b.a.o.b_2<SettingsView> {
      public final SettingsModel2 data;

      /**
       * Holds the model reference given to setData; if that object is mutated later, replay shows
       * the mutated state.
       */
      SetData_A(SettingsModel2 data) {
         super("setData", AddToEndSingleStrategy.class);
         this.data = data;
      }

      @Override
      public void a(SettingsView view) {
         view.setData(data);
      }
   }

   public class ShowError_O extends e.b.a.o.b_2<SettingsView> {
      public final boolean flag;
      public final String message;

      /**
       * Order (flag, message), as in showError.
       */
      ShowError_O(boolean flag, String message) {
         super("showError", OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void a(SettingsView view) {
         view.showError(flag, message);
      }
   }

   public class ShowUserBlockedError_O extends e.b.a.o.b_2<SettingsView> {
      public final String message;

      /**
       * Stores only the message; showErrorUserIsBlocked takes no flag.
       */
      ShowUserBlockedError_O(String message) {
         super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
         this.message = message;
      }

      @Override
      public void a(SettingsView view) {
         view.showErrorUserIsBlocked(message);
      }
   }
}
