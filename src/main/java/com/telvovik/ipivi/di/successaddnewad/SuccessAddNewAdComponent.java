/*
 * Exposes the presenter for the screen shown after an ad is added.
 */
package com.telvovik.ipivi.di.successaddnewad;

import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter;

public interface SuccessAddNewAdComponent {
    SuccessAddNewAdPresenter getSuccessAddNewAdPresenter();
}
