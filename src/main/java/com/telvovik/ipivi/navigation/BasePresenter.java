/*
 * Declares the drawer actions every navigation presenter must implement. The refresh methods
 * reload the header, badge, menu and coupon state. release undoes what the presenter subscribed
 * to. The click methods turn drawer events into navigation.
 */
package com.telvovik.ipivi.navigation;

import com.telvovik.ipivi.util.Language;

/**
 * Presenter of the navigation drawer shared by every BaseNavigationActivity. The activity calls the
 * refresh methods on each resume and forwards drawer clicks here.
 */
public abstract class BasePresenter extends com.telvovik.ipivi.base.BasePresenter<NavigationView> {

    public abstract void refreshUser();

    public abstract void refreshCounters();

    public abstract void refreshLanguages();

    public abstract void refreshMenuItems();

    public abstract void refreshCoupons();

    public abstract void release();

    public abstract void onEditProfileClicked();

    public abstract void onSignInClicked();

    public abstract void onSignUpClicked();

    public abstract void onInviteFriendsClicked(String appLanguage);

    public abstract void onNavigationItemSelected(NavItem item);

    public abstract void onLanguageSelected(Language language);
}
