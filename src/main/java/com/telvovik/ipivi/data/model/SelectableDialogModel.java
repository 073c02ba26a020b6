/*
 * Extends DialogModel with a selection flag and carries that flag through parceling by appending
 * one int after the parent's data. A copy constructor wraps an existing DialogModel by copying its
 * values through the inherited setters. Selection starts false in every constructor except the
 * Parcel one, which restores it.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectableDialogModel extends DialogModel {

    private boolean isSelected;

    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<SelectableDialogModel> CREATOR = new Parcelable.Creator<SelectableDialogModel>() {
        @Override
        public SelectableDialogModel createFromParcel(Parcel source) {
            return new SelectableDialogModel(source);
        }

        @Override
        public SelectableDialogModel[] newArray(int size) {
            return new SelectableDialogModel[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Leaves isSelected at its default of false.
     */
    public SelectableDialogModel() {
    }

    public SelectableDialogModel(Parcel source) {
        super(source);
        // Reads the flag only after super(source) has consumed the parent's fields, mirroring
        // writeToParcel. Only the value 1 counts as selected.
        isSelected = 1 == source.readInt();
    }

    /**
     * Copies only the fields listed here, one setter at a time, and leaves isSelected false, so a
     * freshly wrapped dialog starts unselected.
     */
    public SelectableDialogModel(DialogModel dialogModel) {
        setId(dialogModel.getId());
        setAdId(dialogModel.getAdId());
        setAdName(dialogModel.getAdName());
        setMessage(dialogModel.getMessage());
        setCountNew(dialogModel.getCountNew());
        setBanned(dialogModel.isBanned());
        setOnline(dialogModel.isOnline());
        setAdUserId(dialogModel.getAdUserId());
        setUserId(dialogModel.getUserId());
        setUserName(dialogModel.getUserName());
        setUserPhoto(dialogModel.getUserPhoto());
        setDialogStatus(dialogModel.getDialogStatus());
        setDate(dialogModel.getDate());
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must stay after super.writeToParcel so the byte order matches the Parcel constructor.
        parcel.writeInt(isSelected ? 1 : 0);
    }
}
