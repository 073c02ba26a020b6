/*
 * Mutable record of one dialog entry that can be passed between Android components through a
 * Parcel. The Parcel constructor reads the fields in the same order writeToParcel writes them, and
 * booleans travel as the ints 1 and 0. CREATOR rebuilds instances from a Parcel. Equality and the
 * hash depend only on id, so two instances with the same id count as equal in sets and maps even
 * when their other fields differ.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DialogModel implements Parcelable {
    private long id;
    private long adId;
    private String adName = "";
    private String message = "";
    private long countNew;
    private boolean isBanned;
    private boolean isOnline;
    private long adUserId;
    private long userId;
    private String userName = "";
    private String userPhoto = "";
    private long dialogStatus;
    private long date;
    private long serverDate;

    /**
     * The reads must mirror writeToParcel field for field. A field added, removed or moved in only
     * one of the two methods shifts every later read. The string fields take whatever readString
     * returns, which may be null, rather than the "" defaults.
     */
    public DialogModel(Parcel in) {
        id = in.readLong();
        adId = in.readLong();
        adName = in.readString();
        message = in.readString();
        countNew = in.readLong();
        // A flag is true only for the value 1, which is what writeToParcel writes for true.
        isBanned = in.readInt() == 1;
        isOnline = in.readInt() == 1;
        adUserId = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        userPhoto = in.readString();
        dialogStatus = in.readLong();
        date = in.readLong();
        serverDate = in.readLong();
    }

    /**
     * Leaves the numbers at 0, the flags false and the string fields at "".
     */
    public DialogModel() {
    }

    /**
     * Android finds the Parcelable creator through this static field named CREATOR. The marker
     * argument only gives outside code a route to the private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getAdId() {
        return adId;
    }

    public final void setAdId(long adId) {
        this.adId = adId;
    }

    public final String getAdName() {
        return adName;
    }

    public final void setAdName(String adName) {
        this.adName = adName;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final long getCountNew() {
        return countNew;
    }

    public final void setCountNew(long countNew) {
        this.countNew = countNew;
    }

    public final boolean isBanned() {
        return isBanned;
    }

    public final void setBanned(boolean banned) {
        isBanned = banned;
    }

    public final boolean isOnline() {
        return isOnline;
    }

    public final void setOnline(boolean online) {
        isOnline = online;
    }

    public final long getAdUserId() {
        return adUserId;
    }

    public final void setAdUserId(long adUserId) {
        this.adUserId = adUserId;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final long getDialogStatus() {
        return dialogStatus;
    }

    public final void setDialogStatus(long dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    public final long getDate() {
        return date;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final long getServerDate() {
        return serverDate;
    }

    public final void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    public final String getUserPhoto() {
        return userPhoto;
    }

    public final void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data contains no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialogModel)) return false;
        // Only id is compared; two dialogs with id 5 are equal even if their messages differ.
        return (id == ((DialogModel) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing id alone through Long's hash; for example, id 5 hashes to 5.
        return ((Long) id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the format the Parcel constructor reads back.
        parcel.writeLong(id);
        parcel.writeLong(adId);
        parcel.writeString(adName);
        parcel.writeString(message);
        parcel.writeLong(countNew);
        parcel.writeInt(isBanned ? 1 : 0);
        parcel.writeInt(isOnline ? 1 : 0);
        parcel.writeLong(adUserId);
        parcel.writeLong(userId);
        parcel.writeString(userName);
        parcel.writeString(userPhoto);
        parcel.writeLong(dialogStatus);
        parcel.writeLong(date);
        parcel.writeLong(serverDate);
    }

    public static final class CREATOR implements Parcelable.Creator<DialogModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DialogModel createFromParcel(Parcel in) {
            return new DialogModel(in);
        }

        @Override
        public DialogModel[] newArray(int size) {
            return new DialogModel[size];
        }
    }
}
