/*
 * Mutable Gson model of a user account: profile fields, contact details and confirmation flags,
 * location, language, activity data and session tokens. The no-argument constructor seeds most
 * fields with zero or empty values, so after parsing, a key the server omitted reads as that
 * default rather than null. language, location, photo, lastActivity and averageAnswer have no
 * default and stay null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class UserDto {
    /**
     * Boxed Long that defaults to 0L when "active_on_site" is absent.
     */
    @SerializedName("active_on_site")
    private Long activeOnSite;
    @SerializedName("average_answer")
    private String averageAnswer;
    @SerializedName("email")
    private String email;
    /**
     * Confirmation flags, here and in phoneConfirm, are numeric Integers rather than booleans, and
     * default to 0.
     */
    @SerializedName("email_confirm")
    private Integer emailConfirm;
    /**
     * Defaults to 0L, so a missing "expires_token_at" cannot be told apart from a sent zero.
     */
    @SerializedName("expires_token_at")
    private Long expiresTokenAt;
    @SerializedName("fb_link")
    private String fbLink;
    /**
     * Boxed Integer defaulting to 0, so a user parsed without an "id" key has id 0.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Holds the "jwt" key, separate from token, which holds "token". Both default to empty
     * strings.
     */
    @SerializedName("jwt")
    private String jwtToken;
    /**
     * Nested objects, like location below, with no default. getLanguage and getLocation return
     * null when their keys are absent.
     */
    @SerializedName("language")
    private LanguageDto language;
    /**
     * Kept as a raw string; no date parsing is done here.
     */
    @SerializedName("last_activity")
    private String lastActivity;
    @SerializedName("location")
    private LocationDto location;
    /**
     * Separate from location: a numeric id that defaults to 0 even when the nested location object
     * is present.
     */
    @SerializedName("location_id")
    private Integer locationId;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_confirm")
    private Integer phoneConfirm;
    @SerializedName("photo")
    private String photo;
    @SerializedName("status")
    private Integer status;
    @SerializedName("token")
    private String token;

    public final Long getActiveOnSite() {
        return this.activeOnSite;
    }

    public final String getAverageAnswer() {
        return this.averageAnswer;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getEmailConfirm() {
        return this.emailConfirm;
    }

    public final Long getExpiresTokenAt() {
        return this.expiresTokenAt;
    }

    public final String getFbLink() {
        return this.fbLink;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getJwtToken() {
        return this.jwtToken;
    }

    public final LanguageDto getLanguage() {
        return this.language;
    }

    public final String getLastActivity() {
        return this.lastActivity;
    }

    public final LocationDto getLocation() {
        return this.location;
    }

    public final Integer getLocationId() {
        return this.locationId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final Integer getPhoneConfirm() {
        return this.phoneConfirm;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setActiveOnSite(Long activeOnSite) {
        this.activeOnSite = activeOnSite;
    }

    public final void setAverageAnswer(String averageAnswer) {
        this.averageAnswer = averageAnswer;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailConfirm(Integer emailConfirm) {
        this.emailConfirm = emailConfirm;
    }

    public final void setExpiresTokenAt(Long expiresTokenAt) {
        this.expiresTokenAt = expiresTokenAt;
    }

    public final void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public final void setLanguage(LanguageDto language) {
        this.language = language;
    }

    public final void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public final void setLocation(LocationDto location) {
        this.location = location;
    }

    public final void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneConfirm(Integer phoneConfirm) {
        this.phoneConfirm = phoneConfirm;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Gson calls this no-argument constructor before filling fields, so these values act as
     * defaults for missing keys. A key sent as JSON null still overwrites the default with null.
     */
    public UserDto() {
        this.id = 0;
        this.email = "";
        this.name = "";
        this.phone = "";
        this.locationId = 0;
        this.status = 0;
        this.emailConfirm = 0;
        this.token = "";
        this.activeOnSite = 0L;
        this.expiresTokenAt = 0L;
        this.fbLink = "";
        this.jwtToken = "";
        this.phoneConfirm = 0;
    }
}
