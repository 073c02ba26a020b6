package com.telvovik.ipivi.ui.coupon;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * Presenter contract for the coupon screen; CouponActivity sets the source screen during onCreate.
 */
public abstract class BaseCouponPresenter extends BasePresenter<CouponView> {

    public abstract void onScreenStarted();

    public abstract void onScreenStopped();

    public abstract void setSourceScreen(String sourceScreen);

    public abstract void setSubmitEnabled(boolean isEnabled);

    public abstract void onScreenDestroyed();

    public abstract void setCouponMenuViewModel(CouponMenuViewModel couponMenuViewModel);
}
