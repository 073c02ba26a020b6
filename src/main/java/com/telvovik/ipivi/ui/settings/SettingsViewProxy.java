package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;

// Forwards each view call to the attached views and records it as a command for views attached later.
public class SettingsViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<SettingsView> implements SettingsView {
   /**
    * Every override follows one order: build the command, pass it to a.b, return if U() is true,
    * call each view in b, then pass the same command to a.a. When U() returns true, no view is
    * called and a.a is skipped.
    */
   @Override
   public void goToAuthorization() {
      GoToAuthorization_A command = new GoToAuthorization_A();
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      // b is read directly in each loop; this proxy never adds to or removes from it.
      for (SettingsView view : mViews) {
         view.goToAuthorization();
      }
      mViewCommands.afterApply(command);
   }

   /**
    * showAccessDeniedError takes no arguments, so its command carries no state.
    */
   @Override
   public void showAccessDeniedError() {
      ShowAccessDeniedError_O command = new ShowAccessDeniedError_O();
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showAccessDeniedError();
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void setData(SettingsModel2 data) {
      SetData_A command = new SetData_A(data);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.setData(data);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorUserIsBlocked(String message) {
      ShowUserBlockedError_O command = new ShowUserBlockedError_O(message);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorUserIsBlocked(message);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorServerResponse(String message, boolean flag) {
      // Argument order differs here: message comes before flag, while showErrorSsl,
      // showErrorInvalidImage and showError take flag first. Each command constructor follows its
      // own method.
      ShowServerResponseError_O command = new ShowServerResponseError_O(message, flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorServerResponse(message, flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorUndefined(boolean flag) {
      ShowUndefinedError_O command = new ShowUndefinedError_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorUndefined(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showError(boolean flag, String message) {
      ShowError_O command = new ShowError_O(flag, message);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showError(flag, message);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorNoInternetConnection(boolean flag) {
      ShowNoInternetError_O command = new ShowNoInternetError_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorNoInternetConnection(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorInvalidImage(boolean flag, String message) {
      ShowInvalidImageError_O command = new ShowInvalidImageError_O(flag, message);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorInvalidImage(flag, message);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorRequestTooLarge(boolean flag) {
      ShowRequestTooLargeError_O command = new ShowRequestTooLargeError_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorRequestTooLarge(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorSsl(boolean flag, String message) {
      ShowSslError_O command = new ShowSslError_O(flag, message);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorSsl(flag, message);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showInvalidResponseError(boolean flag) {
      ShowInvalidResponseError_O command = new ShowInvalidResponseError_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showInvalidResponseError(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void onLogout() {
      // performLogout sends onLogout before setData, so Logout_O is created before the SetData_A
      // holding the unauthorized model.
      Logout_O command = new Logout_O();
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.onLogout();
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void showErrorNoConnectionServer(boolean flag) {
      ShowNoServerConnectionError_O command = new ShowNoServerConnectionError_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showErrorNoConnectionServer(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void goToLoginScreen(boolean flag) {
      GoToLoginScreen_O command = new GoToLoginScreen_O(flag);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.goToLoginScreen(flag);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void goToPageInfo(PageModel page) {
      GoToPageInfo_A command = new GoToPageInfo_A(page);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.goToPageInfo(page);
      }
      mViewCommands.afterApply(command);
   }

   /**
    * The presenter calls this with true on subscribe and false on termination or onDestroy, so
    * both states pass through here as commands.
    */
   @Override
   public void showLoading(boolean show) {
      ShowLoading_A command = new ShowLoading_A(show);
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.showLoading(show);
      }
      mViewCommands.afterApply(command);
   }

   @Override
   public void goToProfile() {
      GoToProfile_A command = new GoToProfile_A();
      mViewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (SettingsView view : mViews) {
         view.goToProfile();
      }
      mViewCommands.afterApply(command);
   }

   /**
    * Each command's first super argument is the name of the view method it replays. Classes ending
    * in _A pass e.b.a.o.d.b_2 and those ending in _O pass e.b.a.o.d.a_2; keep that pairing when
    * adding one.
    */
   public class GoToAuthorization_A extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      GoToAuthorization_A() {
         super("goToAuthorization", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      /**
       * Replays the call on one view using only the values stored when the command was created.
       */
      @Override
      public void apply(SettingsView view) {
         view.goToAuthorization();
      }
   }

   public class GoToProfile_A extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      GoToProfile_A() {
         super("goToProfile", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SettingsView view) {
         view.goToProfile();
      }
   }

   /**
    * Unlike the other navigation commands, goToLoginScreen passes e.b.a.o.d.a_2, the same as the
    * error commands.
    */
   public class GoToLoginScreen_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      GoToLoginScreen_O(boolean flag) {
         super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.goToLoginScreen(flag);
      }
   }

   public class GoToPageInfo_A extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final PageModel page;

      GoToPageInfo_A(PageModel page) {
         super("goToPageInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.page = page;
      }

      @Override
      public void apply(SettingsView view) {
         view.goToPageInfo(page);
      }
   }

   public class ShowAccessDeniedError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      ShowAccessDeniedError_O() {
         super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(SettingsView view) {
         view.showAccessDeniedError();
      }
   }

   public class ShowInvalidImageError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;
      public final String message;

      ShowInvalidImageError_O(boolean flag, String message) {
         super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorInvalidImage(flag, message);
      }
   }

   public class ShowInvalidResponseError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      ShowInvalidResponseError_O(boolean flag) {
         super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showInvalidResponseError(flag);
      }
   }

   public class ShowNoInternetError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      ShowNoInternetError_O(boolean flag) {
         super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorNoInternetConnection(flag);
      }
   }

   public class ShowNoServerConnectionError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      ShowNoServerConnectionError_O(boolean flag) {
         super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorNoConnectionServer(flag);
      }
   }

   public class ShowRequestTooLargeError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      ShowRequestTooLargeError_O(boolean flag) {
         super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorRequestTooLarge(flag);
      }
   }

   public class ShowServerResponseError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final String message;
      public final boolean flag;

      ShowServerResponseError_O(String message, boolean flag) {
         super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.message = message;
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorServerResponse(message, flag);
      }
   }

   public class ShowSslError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;
      public final String message;

      ShowSslError_O(boolean flag, String message) {
         super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorSsl(flag, message);
      }
   }

   public class ShowLoading_A extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean show;

      ShowLoading_A(boolean show) {
         super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.show = show;
      }

      @Override
      public void apply(SettingsView view) {
         view.showLoading(show);
      }
   }

   public class ShowUndefinedError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;

      ShowUndefinedError_O(boolean flag) {
         super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorUndefined(flag);
      }
   }

   /**
    * onLogout also passes e.b.a.o.d.a_2, not the b_2 used by setData and the navigation commands.
    */
   public class Logout_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      Logout_O() {
         super("onLogout", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(SettingsView view) {
         view.onLogout();
      }
   }

   public class SetData_A extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final SettingsModel2 data;

      /**
       * The command keeps this SettingsModel2 reference, so later changes to the model, like
       * performLogout setting authorized to false, are visible through it too.
       */
      SetData_A(SettingsModel2 data) {
         super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.data = data;
      }

      @Override
      public void apply(SettingsView view) {
         view.setData(data);
      }
   }

   public class ShowError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final boolean flag;
      public final String message;

      ShowError_O(boolean flag, String message) {
         super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.flag = flag;
         this.message = message;
      }

      @Override
      public void apply(SettingsView view) {
         view.showError(flag, message);
      }
   }

   public class ShowUserBlockedError_O extends com.arellomobile.mvp.viewstate.ViewCommand<SettingsView> {
      public final String message;

      ShowUserBlockedError_O(String message) {
         super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(SettingsView view) {
         view.showErrorUserIsBlocked(message);
      }
   }
}
