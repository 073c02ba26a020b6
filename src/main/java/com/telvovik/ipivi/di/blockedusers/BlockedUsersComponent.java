/*
 * One accessor; the implementing component chooses the presenter's scope and how its dependencies
 * are built.
 */
package com.telvovik.ipivi.di.blockedusers;

import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;

/**
 * Gives the blocked users tab its presenter.
 */
public interface BlockedUsersComponent {
    BlockedUsersPresenter presenter();
}
