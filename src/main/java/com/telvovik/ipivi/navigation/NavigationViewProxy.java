/*
 * Stands between a caller and the NavigationView instances reached through its a_2 superclass,
 * turning each call into a command object. Every method builds the matching inner command from its
 * arguments and passes it to this.a.b. Then, unless U() returns true, it calls the same method on
 * each NavigationView from this.b and passes the command to this.a.a. Each command class stores
 * the call's arguments and repeats that exact call on whatever view is given to its a method. The
 * proxy declares no fields, so all shared state lives in what it inherits.
 */
package com.telvovik.ipivi.navigation;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.util.Language;
import e.b.a.o.a_2;
import e.b.a.o.b_2;
import java.util.Iterator;

/**
 * Implements NavigationView itself while also extending a_2 typed with NavigationView, so the
 * proxy can be handed to any code expecting a NavigationView; the fields a and b and the method
 * U() used below are all inherited.
 */
public class NavigationViewProxy extends a_2<NavigationView> implements NavigationView {
   @Override
   public void goToAuthorization() {
      // A new command is built on every call, even with no arguments, so two calls pass two
      // distinct objects to this.a.
      NavigationViewProxy.GoToAuthorizationCommand command = new NavigationViewProxy.GoToAuthorizationCommand();
      // this.a.b gets the command before U() is checked, so it sees every call, including those
      // where no view method runs; moving it after the check would change that.
      this.a.b(command);
      // When U() returns true the method returns here: no view is called and this.a.a never
      // receives this command.
      if(!this.U()) {
         // this.b is walked with a raw Iterator and each element is cast to NavigationView, so an
         // element of another type would throw ClassCastException partway through the loop.
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToAuthorization();
         }

         // this.a.a runs once, and only after the loop has called every view. With two views in
         // this.b, goToAuthorization runs twice and then this.a.a runs once; with an empty this.b
         // the loop body is skipped and this.a.a still runs once.
         this.a.a(command);
      }
   }

   @Override
   public void setPaymentSupported(boolean paymentSupported) {
      // The boolean is fixed in the command at call time, so a later SetPaymentSupportedCommand.a
      // call passes that same value even if this method has since been called with the other one.
      NavigationViewProxy.SetPaymentSupportedCommand command = new NavigationViewProxy.SetPaymentSupportedCommand(paymentSupported);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).setPaymentSupported(paymentSupported);
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToHome() {
      // Follows the same sequence as goToAuthorization; because the command has no fields, every
      // goToHome command is interchangeable with any other.
      NavigationViewProxy.GoToHomeCommand command = new NavigationViewProxy.GoToHomeCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToHome();
         }

         this.a.a(command);
      }
   }

   @Override
   public void showProfileGuest() {
      NavigationViewProxy.ShowProfileGuestCommand command = new NavigationViewProxy.ShowProfileGuestCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showProfileGuest();
         }

         this.a.a(command);
      }
   }

   @Override
   public void showAccessDeniedError() {
      NavigationViewProxy.ShowAccessDeniedErrorCommand command = new NavigationViewProxy.ShowAccessDeniedErrorCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showAccessDeniedError();
         }

         this.a.a(command);
      }
   }

   @Override
   public void changeLanguage(Language language) {
      // The Language value is stored and forwarded with no null check; for example, passing null
      // makes each view's changeLanguage receive null.
      NavigationViewProxy.ChangeLanguageCommand command = new NavigationViewProxy.ChangeLanguageCommand(language);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).changeLanguage(language);
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToMyAds(Integer adId) {
      // adId may be null, which is what NavigationView.DefaultImpls passes when the argument is
      // omitted; null is stored in the command and handed unchanged to every view.
      NavigationViewProxy.GoToMyAdsCommand command = new NavigationViewProxy.GoToMyAdsCommand(adId);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToMyAds(adId);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorUserIsBlocked(String message) {
      // message is not checked, so a null or empty string reaches each view as given.
      NavigationViewProxy.ShowErrorUserIsBlockedCommand command = new NavigationViewProxy.ShowErrorUserIsBlockedCommand(message);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorUserIsBlocked(message);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorServerResponse(String message, boolean isWiFi) {
      // Parameters here are message then isWiFi, the reverse of showError, showErrorSsl and
      // showErrorInvalidImage. The command constructor uses the same order, and because a String
      // and a boolean differ in type, a swapped argument list fails to compile rather than
      // misbehaving.
      NavigationViewProxy.ShowErrorServerResponseCommand command = new NavigationViewProxy.ShowErrorServerResponseCommand(message, isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorServerResponse(message, isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorUndefined(boolean isWiFi) {
      // Takes only isWiFi; the same flag goes into the command and to each view, so false in gives
      // showErrorUndefined(false) out.
      NavigationViewProxy.ShowErrorUndefinedCommand command = new NavigationViewProxy.ShowErrorUndefinedCommand(isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorUndefined(isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showError(boolean isWiFi, String message) {
      // Unlike showErrorServerResponse, the flag comes first and the message second.
      NavigationViewProxy.ShowErrorCommand command = new NavigationViewProxy.ShowErrorCommand(isWiFi, message);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showError(isWiFi, message);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorNoInternetConnection(boolean isWiFi) {
      // Has the same single-flag shape as showErrorUndefined; only the command class and the view
      // method differ.
      NavigationViewProxy.ShowErrorNoInternetConnectionCommand command = new NavigationViewProxy.ShowErrorNoInternetConnectionCommand(isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorNoInternetConnection(isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorInvalidImage(boolean isWiFi, String message) {
      // Takes isWiFi then message, as in showError; the two values travel together into
      // ShowErrorInvalidImageCommand.
      NavigationViewProxy.ShowErrorInvalidImageCommand command = new NavigationViewProxy.ShowErrorInvalidImageCommand(isWiFi, message);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorInvalidImage(isWiFi, message);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showProfileUser(UserModel userModel) {
      // The command keeps the very UserModel reference passed in, with no null check, so each view
      // and any later replay through ShowProfileUserCommand.a receive that same object.
      NavigationViewProxy.ShowProfileUserCommand command = new NavigationViewProxy.ShowProfileUserCommand(userModel);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showProfileUser(userModel);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorRequestTooLarge(boolean isWiFi) {
      NavigationViewProxy.ShowErrorRequestTooLargeCommand command = new NavigationViewProxy.ShowErrorRequestTooLargeCommand(isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorRequestTooLarge(isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorSsl(boolean isWiFi, String message) {
      // showErrorSsl also takes the flag first; its command stores both values for a later replay
      // through ShowErrorSslCommand.a.
      NavigationViewProxy.ShowErrorSslCommand command = new NavigationViewProxy.ShowErrorSslCommand(isWiFi, message);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorSsl(isWiFi, message);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showInvalidResponseError(boolean isWiFi) {
      NavigationViewProxy.ShowInvalidResponseErrorCommand command = new NavigationViewProxy.ShowInvalidResponseErrorCommand(isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showInvalidResponseError(isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void updateUnreadDialogsCount(int count) {
      // count is a plain int with no range check, so 0 or -1 is stored and forwarded just as 7
      // would be.
      NavigationViewProxy.UpdateUnreadDialogsCountCommand command = new NavigationViewProxy.UpdateUnreadDialogsCountCommand(count);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).updateUnreadDialogsCount(count);
         }

         this.a.a(command);
      }
   }

   @Override
   public void showErrorNoConnectionServer(boolean isWiFi) {
      NavigationViewProxy.ShowErrorNoConnectionServerCommand command = new NavigationViewProxy.ShowErrorNoConnectionServerCommand(isWiFi);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).showErrorNoConnectionServer(isWiFi);
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToMessages() {
      // Takes no argument, so the only thing that varies between goToMessages calls is whether U()
      // lets the views be reached.
      NavigationViewProxy.GoToMessagesCommand command = new NavigationViewProxy.GoToMessagesCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToMessages();
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToLoginScreen(boolean hasUnreadDialogs) {
      // hasUnreadDialogs is carried unchanged to each view and into GoToLoginScreenCommand, so
      // true in gives goToLoginScreen(true) out.
      NavigationViewProxy.GoToLoginScreenCommand command = new NavigationViewProxy.GoToLoginScreenCommand(hasUnreadDialogs);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToLoginScreen(hasUnreadDialogs);
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToRegistration() {
      NavigationViewProxy.GoToRegistrationCommand command = new NavigationViewProxy.GoToRegistrationCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToRegistration();
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToEditProfile() {
      // Each call still builds its own GoToEditProfileCommand, so this.a.b and this.a.a each
      // receive one object per call.
      NavigationViewProxy.GoToEditProfileCommand command = new NavigationViewProxy.GoToEditProfileCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToEditProfile();
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToFavorites() {
      NavigationViewProxy.GoToFavoritesCommand command = new NavigationViewProxy.GoToFavoritesCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToFavorites();
         }

         this.a.a(command);
      }
   }

   @Override
   public void inviteFriends(String ref) {
      // The ref string is the only argument; clickInviteFriends further down is a separate,
      // argument-free command, so the two never share a command object.
      NavigationViewProxy.InviteFriendsCommand command = new NavigationViewProxy.InviteFriendsCommand(ref);
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).inviteFriends(ref);
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToCreateAd() {
      NavigationViewProxy.GoToCreateAdCommand command = new NavigationViewProxy.GoToCreateAdCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToCreateAd();
         }

         this.a.a(command);
      }
   }

   @Override
   public void clickInviteFriends() {
      NavigationViewProxy.ClickInviteFriendsCommand command = new NavigationViewProxy.ClickInviteFriendsCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).clickInviteFriends();
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToSettings() {
      NavigationViewProxy.GoToSettingsCommand command = new NavigationViewProxy.GoToSettingsCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToSettings();
         }

         this.a.a(command);
      }
   }

   @Override
   public void goToCoupons() {
      // goToCoupons follows the same order: the command goes first to this.a.b, then to the views,
      // and last to this.a.a.
      NavigationViewProxy.GoToCouponsCommand command = new NavigationViewProxy.GoToCouponsCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).goToCoupons();
         }

         this.a.a(command);
      }
   }

   @Override
   public void hideProfile() {
      // hideProfile, showProfileGuest and showProfileUser are separate commands; the proxy does
      // not relate them to one another.
      NavigationViewProxy.HideProfileCommand command = new NavigationViewProxy.HideProfileCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).hideProfile();
         }

         this.a.a(command);
      }
   }

   @Override
   public void updateNavigationMenu() {
      // This is the last of the forwarding methods; like the others, it needs U() to return false
      // for any view to be called.
      NavigationViewProxy.UpdateNavigationMenuCommand command = new NavigationViewProxy.UpdateNavigationMenuCommand();
      this.a.b(command);
      if(!this.U()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((NavigationView)iterator.next()).updateNavigationMenu();
         }

         this.a.a(command);
      }
   }

   /**
    * In every command class, the arguments are kept in public final fields. The method name and
    * OneExecutionStateStrategy.class go to the b_2 constructor. a(NavigationView) calls the same
    * NavigationView method with the stored values.
    */
   public class GoToLoginScreenCommand extends b_2<NavigationView> {
      public final boolean hasUnreadDialogs;

      /**
       * Command constructors are package-private and the classes are non-static inner classes, so
       * each command can only be created through a NavigationViewProxy instance and keeps a
       * reference to it, as every method above does.
       */
      GoToLoginScreenCommand(boolean hasUnreadDialogs) {
         // The name string given to super is the same text as the view method that a calls, here
         // goToLoginScreen.
         super("goToLoginScreen", OneExecutionStateStrategy.class);
         this.hasUnreadDialogs = hasUnreadDialogs;
      }

      @Override
      public void a(NavigationView mvpView) {
         // Replays the stored flag, so a command built with false calls goToLoginScreen(false).
         mvpView.goToLoginScreen(this.hasUnreadDialogs);
      }
   }

   /**
    * Holds isWiFi before message, matching the parameter order of showErrorInvalidImage.
    */
   public class ShowErrorInvalidImageCommand extends b_2<NavigationView> {
      public final boolean isWiFi;
      public final String message;

      ShowErrorInvalidImageCommand(boolean isWiFi, String message) {
         super("showErrorInvalidImage", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
         this.message = message;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorInvalidImage(this.isWiFi, this.message);
      }
   }

   public class ShowErrorUserIsBlockedCommand extends b_2<NavigationView> {
      public final String message;

      ShowErrorUserIsBlockedCommand(String message) {
         super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
         this.message = message;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorUserIsBlocked(this.message);
      }
   }

   /**
    * With no fields, every instance replays the identical showAccessDeniedError() call, no matter
    * when it was created.
    */
   public class ShowAccessDeniedErrorCommand extends b_2<NavigationView> {
      ShowAccessDeniedErrorCommand() {
         super("showAccessDeniedError", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showAccessDeniedError();
      }
   }

   public class ShowErrorRequestTooLargeCommand extends b_2<NavigationView> {
      public final boolean isWiFi;

      ShowErrorRequestTooLargeCommand(boolean isWiFi) {
         super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorRequestTooLarge(this.isWiFi);
      }
   }

   public class ShowErrorUndefinedCommand extends b_2<NavigationView> {
      public final boolean isWiFi;

      ShowErrorUndefinedCommand(boolean isWiFi) {
         super("showErrorUndefined", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorUndefined(this.isWiFi);
      }
   }

   /**
    * Like the other single-flag error commands, its only state is the isWiFi value captured when
    * the proxy method ran.
    */
   public class ShowErrorNoInternetConnectionCommand extends b_2<NavigationView> {
      public final boolean isWiFi;

      ShowErrorNoInternetConnectionCommand(boolean isWiFi) {
         super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorNoInternetConnection(this.isWiFi);
      }
   }

   /**
    * Stores isWiFi and message in the same order as the parameters of showErrorSsl and passes both
    * back in a.
    */
   public class ShowErrorSslCommand extends b_2<NavigationView> {
      public final boolean isWiFi;
      public final String message;

      ShowErrorSslCommand(boolean isWiFi, String message) {
         super("showErrorSsl", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
         this.message = message;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorSsl(this.isWiFi, this.message);
      }
   }

   public class ShowInvalidResponseErrorCommand extends b_2<NavigationView> {
      public final boolean isWiFi;

      ShowInvalidResponseErrorCommand(boolean isWiFi) {
         super("showInvalidResponseError", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showInvalidResponseError(this.isWiFi);
      }
   }

   /**
    * Stores just the network flag, and a replays showErrorNoConnectionServer with it and nothing
    * else.
    */
   public class ShowErrorNoConnectionServerCommand extends b_2<NavigationView> {
      public final boolean isWiFi;

      ShowErrorNoConnectionServerCommand(boolean isWiFi) {
         super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorNoConnectionServer(this.isWiFi);
      }
   }

   /**
    * The fields and constructor keep message before isWiFi, the order showErrorServerResponse
    * declares, unlike ShowErrorCommand below.
    */
   public class ShowErrorServerResponseCommand extends b_2<NavigationView> {
      public final String message;
      public final boolean isWiFi;

      ShowErrorServerResponseCommand(String message, boolean isWiFi) {
         super("showErrorServerResponse", OneExecutionStateStrategy.class);
         this.message = message;
         this.isWiFi = isWiFi;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showErrorServerResponse(this.message, this.isWiFi);
      }
   }

   /**
    * Here isWiFi precedes message, matching showError.
    */
   public class ShowErrorCommand extends b_2<NavigationView> {
      public final boolean isWiFi;
      public final String message;

      ShowErrorCommand(boolean isWiFi, String message) {
         super("showError", OneExecutionStateStrategy.class);
         this.isWiFi = isWiFi;
         this.message = message;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showError(this.isWiFi, this.message);
      }
   }

   /**
    * A command built with true calls view.setPaymentSupported(true) each time a is invoked, on
    * whichever view is passed.
    */
   public class SetPaymentSupportedCommand extends b_2<NavigationView> {
      public final boolean paymentSupported;

      SetPaymentSupportedCommand(boolean paymentSupported) {
         super("setPaymentSupported", OneExecutionStateStrategy.class);
         this.paymentSupported = paymentSupported;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.setPaymentSupported(this.paymentSupported);
      }
   }

   /**
    * ref is replayed as given, null included, since neither the constructor nor a checks it.
    */
   public class InviteFriendsCommand extends b_2<NavigationView> {
      public final String ref;

      InviteFriendsCommand(String ref) {
         super("inviteFriends", OneExecutionStateStrategy.class);
         this.ref = ref;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.inviteFriends(this.ref);
      }
   }

   /**
    * This command has no fields, so a simply calls updateNavigationMenu() on the view it is given.
    */
   public class UpdateNavigationMenuCommand extends b_2<NavigationView> {
      UpdateNavigationMenuCommand() {
         super("updateNavigationMenu", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.updateNavigationMenu();
      }
   }

   public class HideProfileCommand extends b_2<NavigationView> {
      HideProfileCommand() {
         super("hideProfile", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.hideProfile();
      }
   }

   /**
    * With no fields, any two instances make the same showProfileGuest() call when a runs.
    */
   public class ShowProfileGuestCommand extends b_2<NavigationView> {
      ShowProfileGuestCommand() {
         super("showProfileGuest", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showProfileGuest();
      }
   }

   /**
    * a hands the stored UserModel reference to the view, whatever its value.
    */
   public class ShowProfileUserCommand extends b_2<NavigationView> {
      public final UserModel userModel;

      ShowProfileUserCommand(UserModel userModel) {
         super("showProfileUser", OneExecutionStateStrategy.class);
         this.userModel = userModel;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.showProfileUser(this.userModel);
      }
   }

   public class GoToCouponsCommand extends b_2<NavigationView> {
      GoToCouponsCommand() {
         super("goToCoupons", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToCoupons();
      }
   }

   public class ClickInviteFriendsCommand extends b_2<NavigationView> {
      ClickInviteFriendsCommand() {
         super("clickInviteFriends", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.clickInviteFriends();
      }
   }

   /**
    * language is passed through without a null check, both when stored and when replayed.
    */
   public class ChangeLanguageCommand extends b_2<NavigationView> {
      public final Language language;

      ChangeLanguageCommand(Language language) {
         super("changeLanguage", OneExecutionStateStrategy.class);
         this.language = language;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.changeLanguage(this.language);
      }
   }

   public class GoToCreateAdCommand extends b_2<NavigationView> {
      GoToCreateAdCommand() {
         super("goToCreateAd", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToCreateAd();
      }
   }

   public class GoToFavoritesCommand extends b_2<NavigationView> {
      GoToFavoritesCommand() {
         super("goToFavorites", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToFavorites();
      }
   }

   public class GoToMessagesCommand extends b_2<NavigationView> {
      GoToMessagesCommand() {
         super("goToMessages", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToMessages();
      }
   }

   public class GoToSettingsCommand extends b_2<NavigationView> {
      GoToSettingsCommand() {
         super("goToSettings", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToSettings();
      }
   }

   /**
    * The field named numberOfAds holds the adId value handed to goToMyAds, and a passes it
    * straight back to goToMyAds: 42 in gives goToMyAds(42), and null in gives goToMyAds(null).
    */
   public class GoToMyAdsCommand extends b_2<NavigationView> {
      public final Integer numberOfAds;

      GoToMyAdsCommand(Integer numberOfAds) {
         super("goToMyAds", OneExecutionStateStrategy.class);
         this.numberOfAds = numberOfAds;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToMyAds(this.numberOfAds);
      }
   }

   public class GoToHomeCommand extends b_2<NavigationView> {
      GoToHomeCommand() {
         super("goToHome", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToHome();
      }
   }

   /**
    * Carries nothing, so a makes one goToEditProfile() call per invocation; calling a on two views
    * makes two calls.
    */
   public class GoToEditProfileCommand extends b_2<NavigationView> {
      GoToEditProfileCommand() {
         super("goToEditProfile", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToEditProfile();
      }
   }

   public class GoToRegistrationCommand extends b_2<NavigationView> {
      GoToRegistrationCommand() {
         super("goToRegistration", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToRegistration();
      }
   }

   /**
    * With no fields, every instance replays goToAuthorization() the same way.
    */
   public class GoToAuthorizationCommand extends b_2<NavigationView> {
      GoToAuthorizationCommand() {
         super("goToAuthorization", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.goToAuthorization();
      }
   }

   /**
    * Stores the int as given, so a command built with 3 makes a call updateUnreadDialogsCount(3)
    * on the view it receives.
    */
   public class UpdateUnreadDialogsCountCommand extends b_2<NavigationView> {
      public final int count;

      UpdateUnreadDialogsCountCommand(int count) {
         super("updateUnreadDialogsCount", OneExecutionStateStrategy.class);
         this.count = count;
      }

      @Override
      public void a(NavigationView mvpView) {
         mvpView.updateUnreadDialogsCount(this.count);
      }
   }
}
