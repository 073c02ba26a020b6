/*
 * Carries an adapter and an unread count so that notifyAdapterItemChanged can set the drawer badge
 * on the UI thread.
 */
package com.telvovik.ipivi.navigation;

final class ItemChangeRunnable implements Runnable {

    final DrawerAdapter adapter;
    final int unreadCount;

    @Override
    public final void run() {
        adapter.setBadgeCount(unreadCount);
    }

    ItemChangeRunnable(DrawerAdapter adapter, int unreadCount) {
        this.adapter = adapter;
        this.unreadCount = unreadCount;
    }
}
