/*
 * Declares what a navigation screen does for its caller beyond BaseView: opening screens such as
 * home, messages, settings or my ads, showing or hiding a user or guest profile, switching
 * language, and updating the unread dialog count, payment flag and menu. DefaultImpls lets a
 * caller invoke goToMyAds with its argument omitted.
 */
package com.telvovik.ipivi.navigation;

import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.util.Language;

public interface NavigationView extends BaseView {
   void goToAuthorization();

   void setPaymentSupported(boolean paymentSupported);

   void goToHome();

   void showProfileGuest();

   void changeLanguage(Language language);

   void goToMyAds(Integer adId);

   void showProfileUser(UserModel userModel);

   void updateUnreadDialogsCount(int count);

   void goToMessages();

   void goToRegistration();

   void goToEditProfile();

   void goToFavorites();

   void inviteFriends(String ref);

   void goToCreateAd();

   void clickInviteFriends();

   void goToSettings();

   void goToCoupons();

   void hideProfile();

   void updateNavigationMenu();

   public static final class DefaultImpls {
      // Default-argument bridge: bit 0 of mask set means adId falls back to null.
      public static void goToMyAds$default(NavigationView view, Integer adId, int mask, Object superCall) {
         if(superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToMyAds");
         } else {
            // For example, mask 1 turns goToMyAds$default(view, 42, 1, null) into
            // view.goToMyAds(null), while mask 0 forwards 42.
            if((mask & 1) != 0) {
               adId = (Integer)null;
            }

            view.goToMyAds(adId);
         }
      }
   }
}
