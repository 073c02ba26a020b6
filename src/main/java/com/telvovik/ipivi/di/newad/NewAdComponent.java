/*
 * Exposes the new-ad presenter as the only object this interface hands out.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.ui.new_ad.BaseNewAdPresenter;

public interface NewAdComponent {
    BaseNewAdPresenter getNewAdPresenter();
}
