/*
 * Exposes one accessor returning the ShareAppBasePresenter.
 */
package com.telvovik.ipivi.di.shareapp;

import com.telvovik.ipivi.shareapp.ShareAppBasePresenter;

public interface ShareAppComponent {

    ShareAppBasePresenter presenter();
}
