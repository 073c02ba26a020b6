/*
 * Holds the profile and contact settings attached to an ad's owner (ids, name, photo, phone,
 * social ids, contact options and activity text) and passes them between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must agree on every field: the writer
 * emits fields in a fixed order, with a 1/0 presence flag before each nullable Long, and the
 * reader reads them back in that same order as constructor arguments. The no-argument constructor
 * supplies the defaults used before any setters run.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2;

public final class ProfileAdModel implements Parcelable, MenuItem2 {

    /**
     * These constants are the values meant for typeContactWithSeller; the literal 3 used by the
     * no-argument constructor equals TYPE_QUICK_CONTACT.
     */
    public static final long TYPE_ONE_BUTTON_CONTACT = 1;
    public static final long TYPE_TWO_KIND_CONTACT = 2;
    public static final long TYPE_QUICK_CONTACT = 3;

    private Long id;

    private String name;

    private String photo;

    private String phone;

    private String fbId;

    private Long siteId;

    /**
     * Primitive, so it is never null and is parceled as a bare long with no presence flag.
     */
    private long typeContactWithSeller;

    private boolean canContactViaChat;

    private boolean isUserBlocked;

    private String vkId;

    /**
     * Must be non-null whenever the object is parceled, because writeToParcel calls
     * contactBy.name() without a null check.
     */
    private ContactType contactBy;

    private String averageAnswer;

    private String lastActivity;

    private String remoteUrl;

    public static final Companion Companion = new Companion();

    /**
     * Android's Parcelable mechanism finds this static field by name to rebuild instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public ProfileAdModel(
        Long id,
        String name,
        String photo,
        String phone,
        String fbId,
        Long siteId,
        long typeContactWithSeller,
        boolean canContactViaChat,
        boolean isUserBlocked,
        String vkId,
        ContactType contactBy,
        String averageAnswer,
        String lastActivity,
        String remoteUrl) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.phone = phone;
        this.fbId = fbId;
        this.siteId = siteId;
        this.typeContactWithSeller = typeContactWithSeller;
        this.canContactViaChat = canContactViaChat;
        this.isUserBlocked = isUserBlocked;
        this.vkId = vkId;
        this.contactBy = contactBy;
        this.averageAnswer = averageAnswer;
        this.lastActivity = lastActivity;
        this.remoteUrl = remoteUrl;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Defaults: no ids, names or social ids; contact type 3; chat contact allowed; user not
     * blocked; contact by MESSAGE_PHONE_TYPE. This keeps contactBy non-null, so a default instance
     * can be parceled.
     */
    public ProfileAdModel() {
        this(
            null,
            null,
            null,
            null,
            null,
            null,
            3,
            true,
            false,
            null,
            ContactType.MESSAGE_PHONE_TYPE,
            null,
            null,
            null);
    }

    public final ContactType getContactBy() {
        return contactBy;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPhoto() {
        return photo;
    }

    public final String getName() {
        return name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getLastActivity() {
        return this.lastActivity;
    }

    public final void setVkId(String vkId) {
        this.vkId = vkId;
    }

    public final String getFbId() {
        return this.fbId;
    }

    public final void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public final String getVkId() {
        return this.vkId;
    }

    public final Long getSiteId() {
        return this.siteId;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setContactBy(ContactType contactType) {
        this.contactBy = contactType;
    }

    public final void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public final String getAverageAnswer() {
        return this.averageAnswer;
    }

    public final String getRemoteUrl() {
        return this.remoteUrl;
    }

    public final void setTypeContactWithSeller(long typeContactWithSeller) {
        this.typeContactWithSeller = typeContactWithSeller;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public final void setUserBlocked(boolean isUserBlocked) {
        this.isUserBlocked = isUserBlocked;
    }

    public final void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCanContactViaChat(boolean canContactViaChat) {
        this.canContactViaChat = canContactViaChat;
    }

    public final boolean isUserBlocked() {
        return this.isUserBlocked;
    }

    public final long getTypeContactWithSeller() {
        return this.typeContactWithSeller;
    }

    public final boolean getCanContactViaChat() {
        return this.canContactViaChat;
    }

    public final void setAverageAnswer(String averageAnswer) {
        this.averageAnswer = averageAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with createFromParcel. A new field must be added at the same
     * position in both methods, or every later read gets the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nullable longs are written as a presence flag followed by the value
        Long id = this.id;
        // Example: id 42 writes int 1 then long 42; a null id writes only int 0. The reader
        // therefore checks the flag before it reads the long.
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.name);
        parcel.writeString(this.photo);
        parcel.writeString(this.phone);
        parcel.writeString(this.fbId);
        Long siteId = this.siteId;
        if (siteId != null) {
            parcel.writeInt(1);
            parcel.writeLong(siteId.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeLong(this.typeContactWithSeller);
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(this.canContactViaChat ? 1 : 0);
        parcel.writeInt(this.isUserBlocked ? 1 : 0);
        parcel.writeString(this.vkId);
        // Stored by constant name so the reader can rebuild it with Enum.valueOf. That lookup
        // fails unless a constant with exactly this name exists.
        parcel.writeString(this.contactBy.name());
        parcel.writeString(this.averageAnswer);
        parcel.writeString(this.lastActivity);
        parcel.writeString(this.remoteUrl);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. Each ternary consumes the flag int first and reads the
            // long only when the flag is non-zero, which keeps later reads aligned for null ids.
            return new ProfileAdModel(
                parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), Enum.valueOf(ContactType.class, parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProfileAdModel[size];
        }
    }
}
