/*
 * Holds app-wide settings deserialized from JSON with Gson: display colour, payment gateway data,
 * phone input mask and regexp, advertising switch, invite URL and client ids. Each field is bound
 * to its JSON key by @SerializedName, so renaming a Java field does not change the key it reads.
 * The no-argument constructor provides defaults, and setters let code replace any value
 * afterwards.
 */
package com.telvovik.ipivi.data.model;

import com.google.gson.annotations.SerializedName;

public final class SettingsModel {

    /**
     * Defaults to an empty string rather than null in the no-argument constructor.
     */
    @SerializedName(value = "highlightColor")
    private String highlightColor;

    /**
     * The JSON key must match this exact spelling, including the capital W, or the value is not
     * read.
     */
    @SerializedName(value = "paymentGateWayInfo")
    private PaymentGatewayModel paymentGateWayInfo;

    @SerializedName(value = "phoneNumberMask")
    private String phoneNumberMask;

    /**
     * Kept as raw text; nothing in this class checks or compiles the pattern.
     */
    @SerializedName(value = "phoneNumberRegexp")
    private String phoneNumberRegexp;

    @SerializedName(value = "tordariaWidget")
    private String tordariaWidget;

    /**
     * The key advertisingEnabled fills the isAdvertisingEnabled field; the no-argument constructor
     * sets it to true.
     */
    @SerializedName(value = "advertisingEnabled")
    private boolean isAdvertisingEnabled;

    @SerializedName(value = "urlForInviteFriends")
    private String urlForInviteFriends;

    @SerializedName(value = "fbClientId")
    private String fbClientId;

    @SerializedName(value = "admobId")
    private String admobId;

    public final String getAdmobId() {
        return admobId;
    }

    public final String getFbClientId() {
        return fbClientId;
    }

    public final String getHighlightColor() {
        return highlightColor;
    }

    public final PaymentGatewayModel getPaymentGateWayInfo() {
        return paymentGateWayInfo;
    }

    public final String getTordariaWidget() {
        return tordariaWidget;
    }

    public final String getPhoneNumberMask() {
        return phoneNumberMask;
    }

    public final String getPhoneNumberRegexp() {
        return phoneNumberRegexp;
    }

    public final String getUrlForInviteFriends() {
        return urlForInviteFriends;
    }

    public final boolean isAdvertisingEnabled() {
        return isAdvertisingEnabled;
    }

    public final void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    public final void setAdvertisingEnabled(boolean isAdvertisingEnabled) {
        this.isAdvertisingEnabled = isAdvertisingEnabled;
    }

    public final void setFbClientId(String fbClientId) {
        this.fbClientId = fbClientId;
    }

    public final void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    /**
     * The parameter name differs from the field name but still assigns paymentGateWayInfo.
     */
    public final void setPaymentGateWayInfo(PaymentGatewayModel paymentGatewayModel) {
        paymentGateWayInfo = paymentGatewayModel;
    }

    public final void setTordariaWidget(String tordariaWidget) {
        this.tordariaWidget = tordariaWidget;
    }

    public final void setPhoneNumberMask(String phoneNumberMask) {
        this.phoneNumberMask = phoneNumberMask;
    }

    public final void setPhoneNumberRegexp(String phoneNumberRegexp) {
        this.phoneNumberRegexp = phoneNumberRegexp;
    }

    public final void setUrlForInviteFriends(String urlForInviteFriends) {
        this.urlForInviteFriends = urlForInviteFriends;
    }

    /**
     * The parameter order differs from the field order: tordariaWidget comes last. Callers that
     * pass arguments by position must follow this order.
     */
    public SettingsModel(
        String highlightColor,
        PaymentGatewayModel paymentGatewayModel,
        String phoneNumberMask,
        String phoneNumberRegexp,
        boolean isAdvertisingEnabled,
        String urlForInviteFriends,
        String fbClientId,
        String admobId,
        String tordariaWidget) {
        this.highlightColor = highlightColor;
        paymentGateWayInfo = paymentGatewayModel;
        this.phoneNumberMask = phoneNumberMask;
        this.phoneNumberRegexp = phoneNumberRegexp;
        this.isAdvertisingEnabled = isAdvertisingEnabled;
        this.urlForInviteFriends = urlForInviteFriends;
        this.fbClientId = fbClientId;
        this.admobId = admobId;
        this.tordariaWidget = tordariaWidget;
    }

    /**
     * Defaults: empty highlight colour, a PaymentGatewayModel built from the fixed arguments
     * shown, advertising enabled and every other field null. When Gson creates the object through
     * this constructor, keys missing from the JSON keep these values.
     */
    public SettingsModel() {
        this(
            "",
            new PaymentGatewayModel(null, null, false, 7, null),
            null,
            null,
            true,
            null,
            null,
            null,
            null);
    }
}
