/*
 * View contract for a dialogs screen covering the search toggle, progress, the blocked-users
 * section, refresh state and the empty state, plus a loadDialogs call whose restart flag a nested
 * helper defaults to false.
 */
package com.telvovik.ipivi.ui.dialogs.blockeduser;

public interface DialogsView extends com.telvovik.ipivi.ui.dialogs.base.BaseDialogsView {

    void setSearchEnabled(boolean enabled);

    void showProgress();

    void loadDialogs(boolean refresh, boolean restart);
    void hideProgress();

    void showBlockedUsers();
    void    hideBlockedUsers();

    void setRefreshing(boolean refreshing);
    void    showEmptyState();

    public final class DialogsViewDefaults {
        // Kotlin default-argument bridge: bit 2 of mask means restart was omitted.
        public static void loadDialogs(DialogsView view, boolean refresh, boolean restart, int mask, Object superMarker) {
            if(superMarker != null) {
                // A non-null marker signals a super call, which this helper rejects instead of
                // dispatching.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadDialogs");
            } else {
                // Example: mask 2 with restart true still calls loadDialogs(refresh, false).
                if((mask & 2) != 0) {
                    restart = false;
                }

                view.loadDialogs(refresh, restart);
            }
        }
    }
}
