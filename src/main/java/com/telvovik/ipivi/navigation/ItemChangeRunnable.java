package com.telvovik.ipivi.navigation;

/**
 * Wraps the adapter call so it can be handed to runOnUiThread.
 */
final class ItemChangeRunnable implements Runnable {

    final DrawerAdapter adapter;
    final int position;

    @Override
    public final void run() {
        adapter.setBadgeCount(position);
    }

    ItemChangeRunnable(DrawerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
