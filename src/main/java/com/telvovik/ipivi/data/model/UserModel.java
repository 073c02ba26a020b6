/*
 * Holds a user account deserialized from JSON with Gson (each field bound to its key by
 * @SerializedName), including login tokens and an account status. updateFromRemote overwrites this
 * instance with a fresh copy's values and returns this. throwExceptionIfIsBlocked turns a blocked
 * or deleted status into an UnknownException. updateFromRemote skips password, phoneConfirm,
 * socialNetworkClientId, socialNetwork, lastActivity and averageAnswer, so those keep their local
 * values across an update.
 */
package com.telvovik.ipivi.data.model;

import com.telvovik.ipivi.error.UnknownException;

import com.google.gson.annotations.SerializedName;

public final class UserModel {

    /**
     * throwExceptionIfIsBlocked throws when status equals either of these two values.
     */
    private static final int STATUS_BLOCKED = 2;
    private static final int STATUS_DELETED = 3;

    public static final Companion Companion = new Companion();

    /**
     * Primitive, so a JSON payload without "id" leaves it at 0 instead of null.
     */
    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "phone")
    private String phone;

    @SerializedName(value = "locationId")
    private Integer locationId;

    @SerializedName(value = "location")
    private LocationModel location;

    /**
     * Nullable; a null status counts as neither blocked nor deleted, so the check passes.
     */
    @SerializedName(value = "status")
    private Integer status;

    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "emailConfirm")
    private boolean emailConfirm;

    @SerializedName(value = "phoneConfirm")
    private boolean phoneConfirm;

    @SerializedName(value = "photo")
    private String photo;

    @SerializedName(value = "socialNetworkClientId")
    private String socialNetworkClientId;

    @SerializedName(value = "socialNetwork")
    private SocialNetwork socialNetwork;

    @SerializedName(value = "jwtToken")
    private String jwtToken;

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "expiresTokenAt")
    private Long expiresTokenAt;

    @SerializedName(value = "activeFrom")
    private Long activeFrom;

    @SerializedName(value = "lastActivity")
    private String lastActivity;

    @SerializedName(value = "averageAnswer")
    private String averageAnswer;

    public static final class Companion {
        private Companion() {
        }
    }

    public final Long getActiveFrom() {
        return this.activeFrom;
    }

    public final String getAverageAnswer() {
        return this.averageAnswer;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getEmailConfirm() {
        return this.emailConfirm;
    }

    public final Long getExpiresTokenAt() {
        return this.expiresTokenAt;
    }

    public final int getId() {
        return this.id;
    }

    public final String getJwtToken() {
        return this.jwtToken;
    }

    public final String getLastActivity() {
        return this.lastActivity;
    }

    public final LocationModel getLocation() {
        return this.location;
    }

    public final Integer getLocationId() {
        return this.locationId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final boolean getPhoneConfirm() {
        return this.phoneConfirm;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final SocialNetwork getSocialNetwork() {
        return this.socialNetwork;
    }

    public final String getSocialNetworkClientId() {
        return this.socialNetworkClientId;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setActiveFrom(Long activeFrom) {
        this.activeFrom = activeFrom;
    }

    public final void setAverageAnswer(String averageAnswer) {
        this.averageAnswer = averageAnswer;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailConfirm(boolean emailConfirm) {
        this.emailConfirm = emailConfirm;
    }

    public final void setExpiresTokenAt(Long expiresTokenAt) {
        this.expiresTokenAt = expiresTokenAt;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public final void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public final void setLocation(LocationModel locationModel) {
        this.location = locationModel;
    }

    public final void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneConfirm(boolean phoneConfirm) {
        this.phoneConfirm = phoneConfirm;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setSocialNetwork(SocialNetwork socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public final void setSocialNetworkClientId(String socialNetworkClientId) {
        this.socialNetworkClientId = socialNetworkClientId;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Starts by assuming blocked and clears the flag only when status matches neither constant.
     * Example: status 2 fails the first test, so blocked stays true and the method throws. Status
     * 1 passes both tests and clears it. A null status also clears it.
     */
    public final void throwExceptionIfIsBlocked() {
        boolean blocked = true;
        Integer currentStatus = this.status;
        if (currentStatus == null || currentStatus.intValue() != STATUS_BLOCKED) {
            Integer statusValue = this.status;
            if (statusValue == null || statusValue.intValue() != STATUS_DELETED) {
                blocked = false;
            }
        }

        if (blocked) {
            // sneakyThrow throws the exception itself and never returns, so the outer throw is
            // never reached. Callers therefore receive UnknownException even though this method
            // declares no throws clause.
            throw sneakyThrow(new UnknownException(null, 1, null));
        }
    }

    /**
     * Copies fields one by one, nulls included, so a null in userModel clears the matching local
     * value. userModel must be non-null. Returns this for chaining.
     */
    public final UserModel updateFromRemote(UserModel userModel) {
        this.id = userModel.id;
        this.email = userModel.email;
        this.name = userModel.name;
        this.phone = userModel.phone;
        this.locationId = userModel.locationId;
        this.location = userModel.location;
        this.status = userModel.status;
        this.emailConfirm = userModel.emailConfirm;
        this.photo = userModel.photo;
        this.token = userModel.token;
        this.expiresTokenAt = userModel.expiresTokenAt;
        this.activeFrom = userModel.activeFrom;
        this.jwtToken = userModel.jwtToken;
        return this;
    }

    // Lets a checked exception escape without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime check, so it never raises ClassCastException. The given
        // throwable propagates unchanged, and the method never returns normally.
        throw (T) thrown;
    }
}
