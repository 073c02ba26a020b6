/*
 * Payment contract covering gateway lookup, coupons, Stripe card tokens, Paystack data, Google Pay
 * readiness and requests, and TordaRia info and requests. Every call returns an RxJava Single
 * except createGooglePayRequest.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PaymentGatewayModel;
import com.telvovik.ipivi.data.model.TordaRiaInfoForPay;
import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.tordaria.pwunifiedsdk.core.UnifiedRequest;
import com.stripe.android.model.Card;

import java.util.List;

import io.reactivex.Single;

public interface PaymentUseCase {

    Single<PaymentGatewayModel> getPaymentGateway();

    Single<Boolean> isGooglePayReady();

    Single<Boolean> applyCoupon(long userId, List<ServiceModel> services, String couponCode);

    /**
     * Turns a Stripe Card and a publishable key into a token string.
     */
    Single<String> fetchPaymentToken(Card stripeCard, String publishKey);

    Single<PaystackDataForPayModel> getPaystackData(long userId, List<ServiceModel> services, CouponModel coupon);

    /**
     * Runs on the caller's thread and returns the request directly, with no Single around it.
     */
    PaymentDataRequest createGooglePayRequest(String currencyCode, float servicePrice);

    Single<Boolean> isTordaRiaReady();

    Single<Boolean> checkCoupon(long userId, List<ServiceModel> services, String couponCode);

    Single<TordaRiaInfoForPay> getTordaRiaInfo(long userId, List<ServiceModel> services, CouponModel coupon);

    /**
     * Takes the types emitted by getTordaRiaInfo and getPaymentGateway, so both must resolve
     * before this call.
     */
    Single<UnifiedRequest> createTordaRiaRequest(
            TordaRiaInfoForPay tordaRiaInfoForPay,
            PaymentGatewayModel paymentGatewayModel
    );

}
