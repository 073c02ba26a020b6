/*
 * Contract the fragment calls: send a quick message, and store or read the seller phone used for
 * calls.
 */
package com.telvovik.ipivi.presenter.view;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class QuickContactPresenter extends BasePresenter<SellerView> {
    public abstract void sendMessage(Long adId, String message, long userId);
    public abstract void setPhone(String phone);
    public abstract String getPhone();
}
