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

    /**
     * While enabled (the selection screen), only active coupons are listed and events get a "_1"
     * suffix.
     */
    public abstract void setExperimentEnabled(boolean experimentEnabled);

    public abstract void trackMenuOpened(String previousScreen);

    public abstract void submitCoupon(CouponMenuViewModel couponForm);

    public abstract void loadCoupons();

    public abstract void trackEnterClick();

    public abstract void trackPaymentScreen();

    /** CouponBaseActivity passes whether it is the selection screen. */
    public final void deliverSelection(boolean selectionScreen) {
        setExperimentEnabled(selectionScreen);
    }

    /** A tap on the code field. */
    public final void confirm() {
        trackEnterClick();
    }

    public final void refresh() {
        loadCoupons();
    }
}
