/*
 * Feeds a RecyclerView navigation drawer. Position 0 is a header that shows either sign-in and
 * sign-up buttons or the signed-in user's name and avatar, and each later position shows one
 * NavItem from the items list, shifted by one. rebuildMenu refills that list from NavItem's
 * companion: it picks the item set by whether a user is set and drops gated items unless
 * showAdvanced is on. setUser and setShowAdvanced call rebuildMenu only when the result can
 * change. Clicks go to the NavigationListener, and badge rows show the shared count set by
 * setBadgeCount.
 */
package com.telvovik.ipivi.navigation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DrawerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;

  /**
   * Shown on every badge row; a value of 0 or less hides the badge view.
   */
  private int badgeCount;
  /**
   * Menu rows in display order; adapter position p maps to index p - 1 because the header takes
   * position 0. rebuildMenu clears and refills this list in place rather than replacing it.
   */
  private final List<NavItem> items;
  private final NavigationListener navigationListener;
  /**
   * When false, rebuildMenu leaves out gated items.
   */
  private boolean showAdvanced;
  /**
   * Null means guest: the header shows the guest block and rebuildMenu uses the visible item set.
   */
  private UserModel user;

  static {
    new Companion();
  }

  // Disables the view and re-enables it after a short delay to block repeated taps.
  private final void disableBriefly(final View paramView) {
    paramView.setEnabled(false);
    // Handler() binds to the calling thread's looper, the main thread here since this is called
    // from click listeners, so setEnabled(true) runs on the UI thread after 1500 ms.
    new Handler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        paramView.setEnabled(true);
      }
    }, 1500L);
  }

  private final boolean isHeaderPosition(int paramInt) {
    return paramInt == 0;
  }

  @Override
  public int getItemCount() {
    // One extra row for the header; with an empty list the drawer still shows the header alone.
    return 1 + this.items.size();
  }

  // View types: 1 = header, 2 = plain menu item, 3 = menu item with a badge.
  @Override
  public int getItemViewType(int paramInt) {
    if (isHeaderPosition(paramInt)) {
      return 1;
    }
    return this.items.get(paramInt - 1).hasBadge() ? 3 : 2;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if ((holder instanceof HeaderViewHolder)) {
      UserModel usermodel = this.user;
      // Guest branch. setVisibility(8) is GONE and 0 is VISIBLE. Both branches set both blocks
      // because the same header holder is rebound when the user changes.
      if (usermodel == null) {
        final HeaderViewHolder localHeaderViewHolder = (HeaderViewHolder) holder;
        localHeaderViewHolder.getProfileView().setVisibility(8);
        localHeaderViewHolder.getGuestView().setVisibility(0);
        // Each sign button calls the listener first, then disables itself for 1500 ms so a quick
        // double tap does not fire twice.
        localHeaderViewHolder.getSignInButton().setOnClickListener(new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            navigationListener.onSignInClick();
            disableBriefly(((DrawerAdapter.HeaderViewHolder) holder).getSignInButton());
          }
        });
        localHeaderViewHolder.getSignUpButton().setOnClickListener(new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            navigationListener.onSignUpClick();
            disableBriefly(((DrawerAdapter.HeaderViewHolder) holder).getSignUpButton());
          }
        });
      } else {
        HeaderViewHolder localHeaderViewHolder = (HeaderViewHolder) holder;
        localHeaderViewHolder.getProfileView().setVisibility(0);
        localHeaderViewHolder.getGuestView().setVisibility(8);
        localHeaderViewHolder.getUsernameView().setText(usermodel.getName());
        // The avatar is reloaded from the user's photo on every bind, so a new user also gets a
        // new picture.
        ImageLoaderKt.loadProgressiveImage(localHeaderViewHolder.getAvatarView(), usermodel.getPhoto());
        localHeaderViewHolder.getProfileView().setOnClickListener(new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            navigationListener.onProfileClick();
          }
        });
        localHeaderViewHolder.getEditProfileButton().setOnClickListener(new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            navigationListener.onEditProfileClick();
          }
        });
      }
    } else if ((holder instanceof MenuItemViewHolder)) {
      // Position 1 maps to items.get(0).
      final NavItem item = this.items.get(position - 1);
      // The spacer is set on every bind because holders are reused across different items.
      if (item.isSpaced()) {
        ((MenuItemViewHolder) holder).getSpacer().setVisibility(0);
      } else {
        ((MenuItemViewHolder) holder).getSpacer().setVisibility(8);
      }
      MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
      menuItemViewHolder.getTextView().setText(menuItemViewHolder.getTextView().getContext().getString(item.getTitleRes()));
      menuItemViewHolder.getIconView().setImageDrawable(ContextCompat.getDrawable(menuItemViewHolder.getIconView().getContext(), item.getIconRes()));
      // The active item gets the selected background and white icon and text. Its click listener
      // is cleared, so tapping the screen already shown does nothing.
      if (item.isActive()) {
        menuItemViewHolder.getContainer().setBackground(ContextCompat.getDrawable(menuItemViewHolder.getContainer().getContext(), R.color.menu_item_selected_color));
        menuItemViewHolder.getIconView().setColorFilter(ContextCompat.getColor(this.context, R.color.white));
        menuItemViewHolder.getTextView().setTextColor(ContextCompat.getColor(menuItemViewHolder.getTextView().getContext(), R.color.white));
        menuItemViewHolder.getContainer().setOnClickListener(null);
      } else {
        // Undoes what an active binding may have left on a reused view: the background is removed,
        // the icon is tinted by multiplying with the item's tint colour, and the text takes the
        // item's colour.
        menuItemViewHolder.getContainer().setBackgroundResource(0);
        menuItemViewHolder.getIconView().setColorFilter(ContextCompat.getColor(this.context, item.getIconTintRes()), PorterDuff.Mode.MULTIPLY);
        menuItemViewHolder.getTextView().setTextColor(ContextCompat.getColor(menuItemViewHolder.getTextView().getContext(), item.getTextColorRes()));
        menuItemViewHolder.getContainer().setOnClickListener(new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            navigationListener.onItemClick(item);
          }
        });
      }
      // BadgeItemViewHolder extends MenuItemViewHolder, so badge rows get all the plain-row
      // binding above plus this step.
      if ((holder instanceof BadgeItemViewHolder)) {
        Object localObject = (BadgeItemViewHolder) holder;
        ViewExtensionsKt.show(((BadgeItemViewHolder) localObject).getBadgeCountView(), this.badgeCount > 0);
        TextView localTextView = ((BadgeItemViewHolder) localObject).getBadgeCountView();
        // Counts up to 99999 show as digits, e.g. 42 gives "42"; 100000 or more shows the string
        // resource instead. The text is set even when the view is hidden.
        if (badgeCount <= 99999) {
          localObject = String.valueOf(this.badgeCount);
        } else {
          localObject = this.context.getString(R.string.screen_messages_list_item_message_count_more_than_max);
        }
        localTextView.setText((CharSequence) localObject);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    // Type 3 gets the badge layout and type 1 the header; type 2 or any other value falls to the
    // plain menu item layout.
    switch (paramInt) {
      default:
        View menuItemView = LayoutInflater.from(this.context).inflate(R.layout.drawer_menu_item, paramViewGroup, false);
        return new MenuItemViewHolder(menuItemView);
      case 3:
        View badgeItemView = LayoutInflater.from(this.context).inflate(R.layout.drawer_with_badge_item, paramViewGroup, false);
        return new BadgeItemViewHolder(badgeItemView);
      case 1:
        View headerView = LayoutInflater.from(this.context).inflate(R.layout.drawer_header, paramViewGroup, false);
        return new HeaderViewHolder(headerView);
    }
  }

  /**
   * A guest gets getVisibleItems (selected and not hidden), while a signed-in user gets
   * getSelectedItems, hidden ones included. With the enum's initial flags and showAdvanced off, a
   * guest sees HOME, CREATE_AD and SETTINGS, and a signed-in user also sees MY_ADS, MESSAGES and
   * FAVORITES. Turning showAdvanced on adds COUPON for the signed-in user only, since COUPON is
   * hidden.
   */
  public final void rebuildMenu() {
    this.items.clear();
    Iterable iterable;
    if (this.user == null) {
      iterable = NavItem.Companion.getVisibleItems();
    } else {
      iterable = NavItem.Companion.getSelectedItems();
    }
    List localList = this.items;
    Collection collection = new ArrayList();
    Iterator localIterator = iterable.iterator();
    while (localIterator.hasNext()) {
      Object obj2 = localIterator.next();
      NavItem localNavItem = (NavItem) obj2;
      boolean bool1;
      // Gated items are listed only while showAdvanced is set.
      if (localNavItem.isGated()) {
        bool1 = this.showAdvanced;
      } else {
        bool1 = true;
      }
      if (bool1) {
        collection.add(obj2);
      }
    }
    localList.addAll(collection);
    // The whole list may have changed, so every row, header included, is rebound.
    notifyDataSetChanged();
  }

  // The name the search screen uses.
  public final void updateItems() {
    rebuildMenu();
  }

  /**
   * Refreshes only the MESSAGES row, at its index plus one. If MESSAGES is not listed, indexOf
   * returns -1 and position 0, the header, is refreshed instead; the new count is still kept for
   * the next bind.
   */
  public final void setBadgeCount(int paramInt) {
    this.badgeCount = paramInt;
    notifyItemChanged(1 + this.items.indexOf(NavItem.MESSAGES));
  }

  public final void setShowAdvanced(boolean paramBoolean) {
    boolean bool = this.showAdvanced;
    this.showAdvanced = paramBoolean;
    // Rebuilds only on an actual change, so setting the same value again costs no full
    // notifyDataSetChanged.
    if (bool != this.showAdvanced) {
      rebuildMenu();
    }
  }

  public final UserModel getUser() {
    return this.user;
  }

  public final boolean getShowAdvanced() {
    return this.showAdvanced;
  }

  public final void setUser(UserModel paramUserModel) {
    // Swapping one signed-in user for another cannot change the item set, so only the header is
    // refreshed. A sign-in, a sign-out or a null-to-null call rebuilds the whole menu.
    if ((this.user != null) && (paramUserModel != null)) {
      this.user = paramUserModel;
      notifyItemChanged(0);
      return;
    }
    this.user = paramUserModel;
    rebuildMenu();
  }

  /**
   * Adds the message-count TextView from the badge layout on top of the plain row views.
   */
  public static final class BadgeItemViewHolder
          extends DrawerAdapter.MenuItemViewHolder {
    private final TextView badgeCountView;

    public BadgeItemViewHolder(View view) {
      super(view);
      View localView = view.findViewById(R.id.drawer_message_count);
      this.badgeCountView = ((TextView) localView);
    }

    public final TextView getBadgeCountView() {
      return this.badgeCountView;
    }
  }

  /**
   * Looks up the header views once at creation. The guest and profile blocks live in the same
   * layout, and onBindViewHolder switches between them.
   */
  public static final class HeaderViewHolder
          extends RecyclerView.ViewHolder {
    private Button editProfileButton;
    private Button signInButton;
    private Button signUpButton;
    private View profileView;
    private View guestView;
    private SimpleDraweeView avatarView;
    private TextView usernameView;

    public HeaderViewHolder(View view) {
      super(view);
      Object localObject = view.findViewById(R.id.btn_sign_in);
      this.signInButton = ((Button) localObject);
      localObject = view.findViewById(R.id.btn_sign_up);
      this.signUpButton = ((Button) localObject);
      localObject = view.findViewById(R.id.profile_view);
      this.profileView = ((View) localObject);
      localObject = view.findViewById(R.id.guest_view);
      this.guestView = ((View) localObject);
      localObject = view.findViewById(R.id.tv_username);
      this.usernameView = ((TextView) localObject);
      localObject = view.findViewById(R.id.avatar);
      this.avatarView = ((SimpleDraweeView) localObject);
      localObject = view.findViewById(R.id.edit_profile_button);
      this.editProfileButton = ((Button) localObject);
    }

    public final Button getEditProfileButton() {
      return this.editProfileButton;
    }

    public final View getGuestView() {
      return this.guestView;
    }

    public final SimpleDraweeView getAvatarView() {
      return this.avatarView;
    }

    public final TextView getUsernameView() {
      return this.usernameView;
    }

    public final View getProfileView() {
      return this.profileView;
    }

    public final Button getSignInButton() {
      return this.signInButton;
    }

    public final Button getSignUpButton() {
      return this.signUpButton;
    }
  }

  /**
   * Receives drawer clicks; onItemClick gets the tapped NavItem and is wired only for inactive
   * rows.
   */
  public interface NavigationListener {
    public void onEditProfileClick();

    public void onItemClick(NavItem paramNavItem);

    public void onProfileClick();

    public void onSignInClick();

    public void onSignUpClick();
  }

  /**
   * Left non-final so the badge holder can extend it; its views are looked up once from the
   * inflated row.
   */
  public static class MenuItemViewHolder
          extends RecyclerView.ViewHolder {
    private final LinearLayout container;
    private final ImageView iconView;
    private final View spacer;
    private final TextView textView;

    public MenuItemViewHolder(View view) {
      super(view);
      View localView = view.findViewById(R.id.menu_item);
      this.container = ((LinearLayout) localView);
      localView = view.findViewById(R.id.space);
      this.spacer = localView;
      localView = view.findViewById(R.id.menu_item_icon);
      this.iconView = ((ImageView) localView);
      localView = view.findViewById(R.id.menu_item_text);
      this.textView = ((TextView) localView);
    }

    public final ImageView getIconView() {
      return this.iconView;
    }

    public final LinearLayout getContainer() {
      return this.container;
    }

    public final TextView getTextView() {
      return this.textView;
    }

    public final View getSpacer() {
      return this.spacer;
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * The list starts as every selected item, gated ones included, with no user and showAdvanced
   * off. It is filtered only once rebuildMenu runs through setUser, setShowAdvanced or
   * updateItems.
   */
  public DrawerAdapter(Context paramContext, NavigationListener paramNavigationListener) {
    this.context = paramContext;
    this.navigationListener = paramNavigationListener;
    this.items = NavItem.Companion.getSelectedItems();
  }
}
