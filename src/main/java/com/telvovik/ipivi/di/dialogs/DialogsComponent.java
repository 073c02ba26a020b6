/*
 * Lists the three dialog presenter types a caller can request, one method per type, matching the
 * return types of DialogsModule's presenter methods.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.ui.dialogs.base.DialogsPresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter;

public interface DialogsComponent {
    BlockedUsersPresenter dialogsAnalyticsPresenter();

    DialogsPresenter dialogsSocketPresenter();

    SearchDialogsPresenter unreadDialogsPresenter();
}
