/*
 * Snapshot of a draft ad: text fields, a VIN and whether it was verified, an address with
 * coordinates, the chosen category, attached photos, selected specifications, consent flags, a
 * contact type and a publish flag. The constructor rejects null for every reference argument, so
 * those getters never return null. equals and hashCode cover the same seventeen fields with
 * matching rules, so equal drafts always produce equal hashes. toString lists every field for
 * logging.
 */
package com.telvovik.ipivi.data.local.database.entity;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The fields are not final but no setter exists, so the content can change only by building a new
 * instance.
 */
public final class NewAdEntity {

    /**
     * Compared with == in equals and folded into 32 bits as the first hashCode term.
     */
    private long idNewAd;

    private String title;
    private String phone;
    private String description;
    /**
     * Price is kept as text, like phone and vin, so its format is whatever the caller supplied.
     */
    private String price;
    private String vin;
    private boolean vinVerified;
    private String address;
    private double lat;
    private double lon;
    private CategoryModel category;
    /**
     * The list is stored by reference. Later changes to the caller's list show up here and change
     * the results of equals and hashCode.
     */
    private List<LocalPhotoModel> photos;
    private List<SpecificationForSelectModel> specification;
    private boolean confirmRights;
    private boolean clientFormCompleted;
    private ContactType contact;
    private boolean onSwapixPublish;

    public NewAdEntity(long idNewAd, String title, String phone, String description, String price, String vin,
                       boolean vinVerified, String address, double lat, double lon, CategoryModel category,
                       List<LocalPhotoModel> photos, List<SpecificationForSelectModel> specification, boolean confirmRights,
                       boolean clientFormCompleted, ContactType contact, boolean onSwapixPublish) {
        // All ten reference parameters are checked before any field is assigned, so a rejected
        // call never leaves a half-built object; primitives need no check.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(photos, "photos");
        Intrinsics.checkParameterIsNotNull(specification, "specification");
        Intrinsics.checkParameterIsNotNull(contact, "contact");

        this.idNewAd = idNewAd;
        this.title = title;
        this.phone = phone;
        this.description = description;
        this.price = price;
        this.vin = vin;
        this.vinVerified = vinVerified;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.category = category;
        this.photos = photos;
        this.specification = specification;
        this.confirmRights = confirmRights;
        this.clientFormCompleted = clientFormCompleted;
        this.contact = contact;
        this.onSwapixPublish = onSwapixPublish;
    }

    public final String getAddress() {
        return this.address;
    }

    public final CategoryModel getCategory() {
        return this.category;
    }

    public final boolean isClientFormCompleted() {
        return this.clientFormCompleted;
    }

    public final boolean isConfirmRights() {
        return this.confirmRights;
    }

    public final ContactType getContact() {
        return this.contact;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getIdNewAd() {
        return this.idNewAd;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final boolean isOnSwapixPublish() {
        return this.onSwapixPublish;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final List<LocalPhotoModel> getPhotos() {
        return this.photos;
    }

    public final String getPrice() {
        return this.price;
    }

    public final List<SpecificationForSelectModel> getSpecification() {
        return this.specification;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVin() {
        return this.vin;
    }

    public final boolean isVinVerified() {
        return this.vinVerified;
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference check returns true at once. Any other type, including null, fails
        // instanceof and returns false.
        if (this != obj) {
            if (obj instanceof NewAdEntity) {
                NewAdEntity that = (NewAdEntity) obj;
                // Fields are compared in declaration order with &&, so the first difference ends
                // the check. Intrinsics.areEqual treats two nulls as equal, while primitives use
                // ==.
                return (this.idNewAd == that.idNewAd &&
                        Intrinsics.areEqual(this.title, that.title) &&
                        Intrinsics.areEqual(this.phone, that.phone) &&
                        Intrinsics.areEqual(this.description, that.description) &&
                        Intrinsics.areEqual(this.price, that.price) &&
                        Intrinsics.areEqual(this.vin, that.vin) &&
                        this.vinVerified == that.vinVerified &&
                        Intrinsics.areEqual(this.address, that.address) &&
                        Double.compare(this.lat, that.lat) == 0 &&
                        Double.compare(this.lon, that.lon) == 0 &&
                        Intrinsics.areEqual(this.category, that.category) &&
                        Intrinsics.areEqual(this.photos, that.photos) &&
                        Intrinsics.areEqual(this.specification, that.specification) &&
                        this.confirmRights == that.confirmRights &&
                        this.clientFormCompleted == that.clientFormCompleted &&
                        Intrinsics.areEqual(this.contact, that.contact) &&
                        this.onSwapixPublish == that.onSwapixPublish);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, id 5
        // gives 5, and id 2^32 gives 1.
        int result = ((int) (this.idNewAd ^ (this.idNewAd >>> 32)));
        // Each later term multiplies the running result by 31 and adds the field's hash. A null
        // field adds 0, and a boolean adds 1 or 0. Overflow wraps around as in any int arithmetic.
        result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
        result = result * 31 + ((this.phone != null) ? this.phone.hashCode() : 0);
        result = result * 31 + ((this.description != null) ? this.description.hashCode() : 0);
        result = result * 31 + ((this.price != null) ? this.price.hashCode() : 0);
        result = result * 31 + ((this.vin != null) ? this.vin.hashCode() : 0);
        result = result * 31 + (this.vinVerified ? 1 : 0);
        result = result * 31 + ((this.address != null) ? this.address.hashCode() : 0);
        // Hashing the raw bits matches the use of Double.compare in equals: in both, NaN equals
        // NaN and 0.0 differs from -0.0, so equal objects keep equal hashes.
        long tempLat = Double.doubleToLongBits(this.lat);
        result = result * 31 + ((int) (tempLat ^ (tempLat >>> 32)));
        long tempLon = Double.doubleToLongBits(this.lon);
        result = result * 31 +((int) (tempLon ^ (tempLon >>> 32)));
        result = result * 31 + ((this.category != null) ? this.category.hashCode() : 0);
        result = result * 31 + ((this.photos != null) ? this.photos.hashCode() : 0);
        result = result * 31 + ((this.specification != null) ? this.specification.hashCode() : 0);
        result = result * 31 + (this.confirmRights ? 1 : 0);
        result = result * 31 + (this.clientFormCompleted ? 1 : 0);
        result = result * 31 + ((this.contact != null) ? this.contact.hashCode() : 0);
        result = result * 31 + (this.onSwapixPublish ? 1 : 0);
        return result;
    }

    @Override final
    public String toString() {
        // Lists all seventeen fields in declaration order; the category, the lists and the contact
        // print through their own toString.
        return ("NewAdEntity(idNewAd=" + this.idNewAd + ", title=" + this.title + ", phone=" +
                this.phone + ", " +
                "description=" + this.description + ", price=" + this.price + ", vin=" + this.vin + ", vinVerified=" + this.vinVerified + ", " +
                "address=" + this.address + ", lat=" + this.lat + ", lon=" + this.lon + ", " +
                "category=" + this.category + ", photos=" + this.photos + ", " +
                "specification=" + this.specification + ", confirmRights=" + this.confirmRights + ", " +
                "clientFormCompleted=" + this.clientFormCompleted + ", contact=" + this.contact + ", " +
                "onSwapixPublish=" + this.onSwapixPublish + ')');
    }
}
