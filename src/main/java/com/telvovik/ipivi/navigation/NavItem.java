/*
 * Defines the fixed set of drawer entries. Each carries its title, icon and colour resources plus
 * flags that the drawer adapter reads to decide which rows to list, how to draw them and whether a
 * badge shows. Two flags, selected and active, can change at runtime, and since enum constants are
 * single shared instances, a change is seen by every reader in the process. The companion builds
 * fresh mutable lists of selected items, with or without hidden ones, in declaration order, and
 * moves the active mark between items.
 */
package com.telvovik.ipivi.navigation;

import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public enum NavItem {
  /**
   * Arguments in order: title, icon, selected, spaced, active, badge, hidden, text colour, icon
   * tint, gated. Only MESSAGES has a badge, only COUPON is gated and uses a different tint, only
   * INVITE_FRIENDS starts unselected, and none starts spaced or active.
   */
  HOME(R.string.navigation_drawer_home, R.drawable.ic_menu_home_24dp, true, false, false, false, false,
       R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  MY_ADS(R.string.navigation_drawer_my_ads, R.drawable.ic_menu_my_ads_24dp, true, false, false, false, true,
         R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  MESSAGES(R.string.navigation_drawer_messages, R.drawable.ic_menu_message_24dp, true, false, false, true, true,
           R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  FAVORITES(R.string.navigation_drawer_favorites, R.drawable.ic_favorite_light_gray_24dp, true, false, false, false, true,
            R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  CREATE_AD(R.string.navigation_drawer_create_ad, R.drawable.ic_menu_create_ad_white_24dp, true, false, false, false, false,
            R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  INVITE_FRIENDS(R.string.navigation_drawer_invite_friends, R.drawable.ic_menu_invite_24dp, false, false, false, false, false,
                 R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false),

  COUPON(R.string.coupon_item_menu, R.drawable.ic_coupon_24dp, true, false, false, false, true,
         R.color.menu_item_selected_text, R.color.menu_item_selected_color, true),

  SETTINGS(R.string.navigation_drawer_settings, R.drawable.ic_menu_settings_24dp, true, false, false, false, false,
           R.color.menu_item_selected_text, R.color.menu_item_unselected_icon, false);

  /**
   * selectItem leaves exactly the given item active; clearSelection leaves none.
   */
  private boolean active;
  private final boolean badgeEnabled;
  /**
   * Items with this set are left out of getVisibleItems, the list a guest gets.
   */
  private final boolean hidden;
  private final int textColorRes;
  private final int iconTintRes;
  private final int iconRes;
  private final boolean spaced;
  private final boolean gated;
  private final int titleRes;
  /**
   * Can change at runtime; an item with this cleared is left out of both companion lists.
   */
  private boolean selected;

  public static final NavItemCompanion Companion = new NavItemCompanion();

  private NavItem(int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3,
                  boolean paramBoolean4, boolean paramBoolean5, int paramInt3, int paramInt4, boolean paramBoolean6) {
    this.titleRes = paramInt1;
    this.iconRes = paramInt2;
    this.selected = paramBoolean1;
    this.spaced = paramBoolean2;
    this.active = paramBoolean3;
    this.badgeEnabled = paramBoolean4;
    this.hidden = paramBoolean5;
    this.textColorRes = paramInt3;
    this.iconTintRes = paramInt4;
    this.gated = paramBoolean6;
  }

  public final int getIconRes() {
    return this.iconRes;
  }

  public final int getIconTintRes() {
    return this.iconTintRes;
  }

  public final boolean isGated() {
    return this.gated;
  }

  public final boolean hasBadge() {
    return this.badgeEnabled;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final void setSelected(boolean paramBoolean) {
    this.selected = paramBoolean;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }

  public final int getTextColorRes() {
    return this.textColorRes;
  }

  public final boolean isHidden() {
    return this.hidden;
  }

  public final boolean isSpaced() {
    return this.spaced;
  }

  public final boolean isActive() {
    return this.active;
  }

  public final void setActive(boolean paramBoolean) {
    this.active = paramBoolean;
  }

  public static final class NavItemCompanion {
    private NavItemCompanion() {
    }

    /**
     * Leaves no item active, so the drawer draws no row as the current one.
     */
    public final void clearSelection() {
      for (NavItem localNavItem : NavItem.values()) {
        localNavItem.setActive(false);
      }
    }

    /**
     * Returns a new mutable list on each call, so a caller can clear or extend it without touching
     * other callers' lists. With the initial flags it holds seven of the eight items, all but
     * INVITE_FRIENDS.
     */
    public final List<NavItem> getSelectedItems() {
      NavItem[] arrayOfNavItem = NavItem.values();
      Collection localCollection = new ArrayList();
      int i = arrayOfNavItem.length;
      for (int j = 0; j < i; j++) {
        NavItem localNavItem = arrayOfNavItem[j];
        if (localNavItem.isSelected()) {
          localCollection.add(localNavItem);
        }
      }
      return CollectionsKt.toMutableList(localCollection);
    }

    /**
     * Same as getSelectedItems but also drops hidden items; with the initial flags this leaves
     * HOME, CREATE_AD and SETTINGS.
     */
    public final List<NavItem> getVisibleItems() {
      NavItem[] arrayOfNavItem = NavItem.values();
      Collection localCollection = new ArrayList();
      int i = arrayOfNavItem.length;
      for (int j = 0; j < i; j++) {
        NavItem localNavItem = arrayOfNavItem[j];
        boolean bool2 = localNavItem.isSelected();
        boolean bool1;
        if (localNavItem.isHidden()) {
          bool1 = false;
        } else {
          bool1 = true;
        }
        if ((bool1) && (bool2)) {
          localCollection.add(localNavItem);
        }
      }
      return CollectionsKt.toMutableList(localCollection);
    }

    // Marks the given item active and every other item inactive.
    public final void selectItem(NavItem paramNavItem) {
      // The given item is marked before the others are cleared; it is kept out of the list below,
      // so clearing cannot undo its mark.
      paramNavItem.setActive(true);
      ArrayList localArrayList = new ArrayList();
      for (NavItem localNavItem : NavItem.values()) {
        if (paramNavItem != localNavItem) {
          localArrayList.add(localNavItem);
        }
      }
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext()) {
        ((NavItem) localIterator.next()).setActive(false);
      }
    }
  }
}
