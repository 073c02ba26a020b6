/*
 * Adds share-app and rate-app dialog requests to the base view contract.
 */
package com.telvovik.ipivi.base;

public interface AppDialogView extends BaseView {

    void showShareAppDialog(int screenId);

    void showRateAppDialog();
}
