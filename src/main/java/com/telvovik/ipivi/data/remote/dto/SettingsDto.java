/*
 * Mutable Gson model of app-wide settings from the server: the AdMob id, Facebook client id,
 * highlight colour, invite and app links, phone mask and payment gateway details. Each field is a
 * nullable reference filled only from its matching snake_case key, so absent keys read back as
 * null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SettingsDto {
    @SerializedName("admob_id")
    private String admobId;
    @SerializedName("facebook_auth_client_id")
    private String fbClientId;
    /**
     * Kept as the raw string from "highlight_color"; no colour parsing happens here.
     */
    @SerializedName("highlight_color")
    private String highlightColor;
    @SerializedName("invite_friends_link")
    private String inviteFriendsLink;
    /**
     * Boxed Boolean read from "advertising_banners". It is null when absent, so callers must pick
     * a default themselves.
     */
    @SerializedName("advertising_banners")
    private Boolean isAdvertisingEnabled;
    @SerializedName("mobile_application_url")
    private String mobileApplicationUrl;
    /**
     * Nested PaymentGatewayDto parsed from the "gateway" object.
     */
    @SerializedName("gateway")
    private PaymentGatewayDto paymentGatewayInfo;
    /**
     * Raw mask string from "phone_number_mask", stored unchanged.
     */
    @SerializedName("phone_number_mask")
    private String phoneNumberMask;

    public final String getAdmobId() {
        return this.admobId;
    }

    public final String getFbClientId() {
        return this.fbClientId;
    }

    public final String getHighlightColor() {
        return this.highlightColor;
    }

    public final String getInviteFriendsLink() {
        return this.inviteFriendsLink;
    }

    public final String getMobileApplicationUrl() {
        return this.mobileApplicationUrl;
    }

    public final PaymentGatewayDto getPaymentGatewayInfo() {
        return this.paymentGatewayInfo;
    }

    public final String getPhoneNumberMask() {
        return this.phoneNumberMask;
    }

    /**
     * Returns the boxed value, so unboxing it directly throws a NullPointerException when the key
     * was missing.
     */
    public final Boolean isAdvertisingEnabled() {
        return this.isAdvertisingEnabled;
    }

    public final void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    public final void setAdvertisingEnabled(Boolean isAdvertisingEnabled) {
        this.isAdvertisingEnabled = isAdvertisingEnabled;
    }

    public final void setFbClientId(String fbClientId) {
        this.fbClientId = fbClientId;
    }

    public final void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public final void setInviteFriendsLink(String inviteFriendsLink) {
        this.inviteFriendsLink = inviteFriendsLink;
    }

    public final void setMobileApplicationUrl(String mobileApplicationUrl) {
        this.mobileApplicationUrl = mobileApplicationUrl;
    }

    public final void setPaymentGatewayInfo(PaymentGatewayDto paymentGatewayInfo) {
        this.paymentGatewayInfo = paymentGatewayInfo;
    }

    public final void setPhoneNumberMask(String phoneNumberMask) {
        this.phoneNumberMask = phoneNumberMask;
    }
}
