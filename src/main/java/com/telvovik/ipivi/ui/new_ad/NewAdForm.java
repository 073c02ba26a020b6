/*
 * Holds the state of an ad being created or edited, with one ValidatedField per input keyed by
 * AdFormField. Each field has a current value, a stored value, an initial value and an error
 * state. setUserModel fills in the user's location and phone, copyFrom takes another form's
 * entries, and takeDraftValues moves the stored values of a read-back draft into the current
 * values. validate checks the entries, writes an error string resource id or a reset into each
 * checked field's state, and returns whether all checks passed. isValid compares current against
 * initial values to tell whether a rejected ad was changed. Several getters return the same field
 * object under different names, so a write through any of them reaches the same field.
 */
package com.telvovik.ipivi.ui.new_ad;

import android.text.TextUtils;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.util.InputValidator;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class NewAdForm extends ValidationCheck implements Serializable {

    private ValidatedField<AdFormField, Long, Long> id = new ValidatedField<>(AdFormField.ID);
    /**
     * A null list and an empty list are treated alike: copyFrom turns an empty list into null, and
     * validate rejects both.
     */
    private ValidatedField<AdFormField, List<LocalPhotoModel>, List<LocalPhotoModel>> photos = new ValidatedField<>(AdFormField.PHOTOS);
    private ValidatedField<AdFormField, String, String> title = new ValidatedField<>(AdFormField.TITLE);
    private ValidatedField<AdFormField, String, String> price = new ValidatedField<>(AdFormField.PRICE);
    private ValidatedField<AdFormField, CategoryModel, CategoryModel> category = new ValidatedField<>(AdFormField.CATEGORY);
    private ValidatedField<AdFormField, GeoLocationModel, GeoLocationModel> location = new ValidatedField<>(AdFormField.LOCATION);
    private ValidatedField<AdFormField, String, String> phone = new ValidatedField<>(AdFormField.PHONE);
    private ValidatedField<AdFormField, LocationModel, LocationModel> userLocation = new ValidatedField<>(AdFormField.USER_LOCATION);
    private ValidatedField<AdFormField, String, String> description = new ValidatedField<>(AdFormField.DESCRIPTION);
    /**
     * validate fails only on an explicit false, so a null that was never set passes the rights
     * check.
     */
    private ValidatedField<AdFormField, Boolean, Boolean> confirmRights = new ValidatedField<>(AdFormField.CONFIRM_RIGHTS);
    private ValidatedField<AdFormField, List<SpecificationForSelectModel>, List<SpecificationForSelectModel>> specification = new ValidatedField<>(AdFormField.SPECIFICATION);
    private ValidatedField<AdFormField, Boolean, Boolean> hasPaidService = new ValidatedField<>(AdFormField.HAS_PAID_SERVICE);
    private ValidatedField<AdFormField, Boolean, Boolean> paymentSupported = new ValidatedField<>(AdFormField.IS_PAYMENT_SUPPORTED);
    private ValidatedField<AdFormField, Boolean, Boolean> adInfoUpdated = new ValidatedField<>(AdFormField.IS_AD_INFO_UPDATED);
    private ValidatedField<AdFormField, Boolean, Boolean> phoneEditingSupported = new ValidatedField<>(AdFormField.IS_PHONE_EDITING_SUPPORTED);
    /**
     * Only its initial value is read in this class: an initial REJECTED status turns on the
     * unchanged-check in isValid.
     */
    private ValidatedField<AdFormField, AdStatus, AdStatus> statusAd = new ValidatedField<>(AdFormField.STATUS_AD);

    private ValidatedField<AdFormField, String, String> vin = new ValidatedField<>(AdFormField.VIN);
    private ValidatedField<AdFormField, Boolean, Boolean> vinVerified = new ValidatedField<>(AdFormField.VIN_VERIFIED);

    private ValidatedField<AdFormField, ContactType, ContactType> contact = new ValidatedField<>(AdFormField.CONTACT);
    private ValidatedField<AdFormField, Boolean, Boolean> onSwapixPublish = new ValidatedField<>(AdFormField.ON_SWAPIX_PUBLISH);
    private ValidatedField<AdFormField, Boolean, Boolean> enabledPrice = new ValidatedField<>(AdFormField.IS_ENABLED_PRICE);


    /**
     * Never null: it starts as a new UserModel, and setUserModel rejects null through
     * checkParameterIsNotNull before assigning.
     */
    private UserModel userModel = new UserModel();

    static {
        // Builds a Companion and keeps no reference to it, so no form state is touched.
        new Companion(null);
    }

    // Default-arguments bridge: bit 2 of the mask means phoneIsConfirmed was omitted.
    public static void setUserModel(NewAdForm form, UserModel userModel, boolean phoneIsConfirmed, int mask, Object marker) {
        form.setUserModel(userModel, (mask & 2) != 0 ? false : phoneIsConfirmed);
    }

    /**
     * Writes value as the current phone and confirmedValue as the stored one. With
     * changePhoneEditable set, editing is allowed only for an empty phone: "" gives true, and any
     * non-empty number gives false. Since value.length() is then read, a null value would throw,
     * which is why setUserModel passes "" in place of null.
     */
    private void setPhone(String value, String confirmedValue, boolean changePhoneEditable) {
        phone.getValueHolder().setValue(value);
        phone.getValueHolder().setStoredValue(confirmedValue);
        if (changePhoneEditable)
            phoneEditingSupported.getValueHolder().setValue(Boolean.valueOf(value.length() == 0));
    }

    /**
     * The user's location goes only into the stored value of userLocation. A confirmed phone
     * becomes both the value and the stored value and updates the editing flag. An unconfirmed
     * phone is shown as the value, but the stored value becomes "" and the editing flag keeps its
     * old value. This matters because copyFrom and the rejected-ad check read the stored phone.
     */
    public final void setUserModel(UserModel userModel, boolean phoneIsConfirmed) {
        Intrinsics.checkParameterIsNotNull(userModel, "userModel");
        this.userModel = userModel;
        userLocation.getValueHolder().setStoredValue(userModel.getLocation());

        String phone = userModel.getPhone();
        if (phone == null) phone = "";

        if (phoneIsConfirmed) {
            setPhone(phone, phone, true);
        } else {
            setPhone(phone, "", false);
        }
    }

    /**
     * Takes userLocation and phone from the source's stored values, and every other copied field
     * from its current values, all through setInternalValue. id, hasPaidService, paymentSupported,
     * adInfoUpdated, phoneEditingSupported and userModel keep the values this form already had.
     */
    public final void copyFrom(NewAdForm form) {
        Intrinsics.checkParameterIsNotNull(form, "form");
        userLocation.setInternalValue(form.userLocation.getValueHolder().getStoredValue());
        phone.setInternalValue(form.phone.getValueHolder().getStoredValue());
        // An empty photo list is copied as null, so null and empty never differ after a copy.
        if (form.photos.getValueHolder().getValue() == null || form.photos.getValueHolder().getValue().isEmpty()) {
            photos.setInternalValue(null);
        } else {
            photos.setInternalValue(form.photos.getValueHolder().getValue());
        }
        statusAd.setInternalValue(form.statusAd.getValueHolder().getValue());
        title.setInternalValue(form.title.getValueHolder().getValue());
        price.setInternalValue(form.price.getValueHolder().getValue());
        category.setInternalValue(form.category.getValueHolder().getValue());
        location.setInternalValue(form.location.getValueHolder().getValue());
        description.setInternalValue(form.description.getValueHolder().getValue());
        confirmRights.setInternalValue(form.confirmRights.getValueHolder().getValue());
        if (form.specification.getValueHolder().getValue() == null || form.specification.getValueHolder().getValue().isEmpty()) {
            specification.setInternalValue(null);
        } else {
            // toMutableList builds a new list from the source's specs instead of passing on the
            // source's own list object.
            specification.setInternalValue(CollectionsKt.toMutableList((java.util.Collection<SpecificationForSelectModel>) form.specification.getValueHolder().getValue()));
        }

        vin.setInternalValue(form.vin.getValueHolder().getValue());
        vinVerified.setInternalValue(form.vinVerified.getValueHolder().getValue());
        contact.setInternalValue(form.contact.getValueHolder().getValue());
        onSwapixPublish.setInternalValue(form.onSwapixPublish.getValueHolder().getValue());
        enabledPrice.setInternalValue(form.enabledPrice.getValueHolder().getValue());
    }

    @Override
    public boolean isValid() {
        // True for any ad whose initial status is not REJECTED. For a rejected ad it is true only
        // when some compared entry differs from its initial value. Changing just the title makes
        // the unchanged-check false and the form valid, while saving again with no edits leaves it
        // invalid.
        return statusAd.getValueHolder().getInitialValue() != AdStatus.REJECTED ||
                !status_ad_valid_if_draft_not_changed();
    }

    /**
     * Compares title, price, description, vin and onSwapixPublish with their initial values via
     * equals, the phone's initial value with its stored value, and contact by reference. Category,
     * location, specs and confirmRights are not compared. Photos are compared only by count, first
     * element and last element: photos A, B, C changed to A, D, C still count as unchanged. A null
     * list yields a null size, so an initial null against a current empty list counts as changed
     * (null against 0).
     */
    private boolean status_ad_valid_if_draft_not_changed(){
        return Intrinsics.areEqual(title.getValueHolder().getInitialValue(), title.getValueHolder().getValue()) &&
                Intrinsics.areEqual(price.getValueHolder().getInitialValue(), price.getValueHolder().getValue()) &&
                Intrinsics.areEqual(description.getValueHolder().getInitialValue(), description.getValueHolder().getValue()) &&
                Intrinsics.areEqual(phone.getValueHolder().getInitialValue(), phone.getValueHolder().getStoredValue()) &&
                Intrinsics.areEqual(vin.getValueHolder().getInitialValue(), vin.getValueHolder().getValue()) &&
                contact.getValueHolder().getInitialValue() == contact.getValueHolder().getValue() &&
                Intrinsics.areEqual(onSwapixPublish.getValueHolder().getInitialValue(), onSwapixPublish.getValueHolder().getValue())&&
                (Intrinsics.areEqual(photos.getValueHolder().getInitialValue() !=null ? photos.getValueHolder().getInitialValue().size() : null, photos.getValueHolder().getValue()!= null ? photos.getValueHolder().getValue().size() : null)&&
                        Intrinsics.areEqual(photos.getValueHolder().getInitialValue() !=null ? CollectionsKt.firstOrNull(photos.getValueHolder().getInitialValue()) : null, photos.getValueHolder().getValue()!= null ? CollectionsKt.firstOrNull(photos.getValueHolder().getValue()) : null)&&
                        Intrinsics.areEqual(photos.getValueHolder().getInitialValue() !=null ? CollectionsKt.lastOrNull(photos.getValueHolder().getInitialValue()) : null, photos.getValueHolder().getValue()!= null ? CollectionsKt.lastOrNull(photos.getValueHolder().getValue()) : null));
    }

    /**
     * Runs every check without stopping at the first failure, so each checked field's state is
     * refreshed in one pass; it returns false if any check failed. With skipTitle set, or with
     * validatePrice or validateVIN false, that field's state is neither set nor reset here and
     * keeps whatever an earlier call left.
     */
    public final boolean validate(String phoneRegex, boolean validateVIN, boolean skipTitle, boolean validatePrice) {
        Intrinsics.checkParameterIsNotNull(phoneRegex, "phoneRegex");
        boolean isValid = true;

        if (photos.getValueHolder().getValue() != null && !photos.getValueHolder().getValue().isEmpty()) {
            photos.getState().reset();
        } else {
            photos.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_photo));
            isValid = false;
        }


        if (!skipTitle) {
            if (TextUtils.isEmpty(title.getValueHolder().getValue())) {
                title.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_title));
                isValid = false;
            } else {
                title.getState().reset();
            }
        }

        if (validatePrice) {
            String priceValue = price.getValueHolder().getValue();
            // A null or empty price fails with the generic price error.
            if (priceValue != null && priceValue.length() != 0) {
                try {
                    // Examples: "5000" passes, and "10000000000" sits exactly at the limit and
                    // passes. "10000000001" gets the marginal-price error. "12.5", "1 000" or a
                    // number beyond the long range throw NumberFormatException and get the generic
                    // price error. A negative such as "-5" parses and passes this check.
                    long longPrice = Long.parseLong(priceValue);
                    if (longPrice > 10000000000L) {
                        // поддержка до 10 млрд
                        price.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_marginal_price));
                        isValid = false;
                    } else {
                        price.getState().reset();
                    }
                } catch (NumberFormatException e) {
                    CommonUtilsKt.logErrorWithMessage(this, "Error parsing priceValue for NewAdForm", e);
                    price.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_price));
                    isValid = false;
                }
            } else {
                price.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_price));
                isValid = false;
            }
        }

        // A category counts as chosen only when it has a non-null id, so a CategoryModel with a
        // null id fails.
        CategoryModel categoryValue = category.getValueHolder().getValue();
        Long id = categoryValue != null ? categoryValue.getId() : null;
        if (id == null) {
            category.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_category));
            isValid = false;
        } else {
            category.getState().reset();
        }

        // A location passes only with a non-empty address; a location object without one fails
        // just like a missing location.
        GeoLocationModel geoLocationValue = location.getValueHolder().getValue();
        CharSequence address = geoLocationValue != null ? geoLocationValue.getAddress() : null;
        if (address != null && address.length() != 0) {
            location.getState().reset();
        } else {
            location.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_location));
            isValid = false;
        }

        // Neither outcome sets or resets the vin state here; only the overall result changes.
        if (validateVIN && !InputValidator.INSTANCE.validateVin(vin)) {
            isValid = false;
        }
        if (contact.getValueHolder().getValue() == null) {
            contact.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_contact_me_by));
            isValid = false;
        } else {
            contact.getState().reset();
        }

        // The phone is checked against phoneRegex on every call. Its state is reset here only on
        // success, and no error is set here on failure.
        if (!InputValidator.INSTANCE.validatePhone(phone, phoneRegex, "", true)) {
            isValid = false;
        } else {
            phone.getState().reset();
        }

        // The description is required on every call, unlike title and price, which the flags can
        // exclude.
        if (TextUtils.isEmpty(description.getValueHolder().getValue())) {
            description.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_description));
            isValid = false;
        } else {
            description.getState().reset();
        }

        // true when a required specification has no value selected
        boolean missingRequired = false;

        // A null or empty spec list passes. Otherwise the loop stops at the first spec whose name
        // is marked required and whose value is null; one such spec fails the whole list.
        List<SpecificationForSelectModel> specifications = specification.getValueHolder().getValue();
        if (specifications != null && !specifications.isEmpty()) {
            Iterator<SpecificationForSelectModel> iterator = specifications.iterator();

            while (iterator.hasNext()) {
                SpecificationForSelectModel spec = iterator.next();
                if (spec.getName().getRequired() && spec.getValue() == null) {
                    missingRequired = true;
                    break;
                }
            }
        }

        if (missingRequired) {
            specification.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_error_specifications));
            isValid = false;
        } else {
            specification.getState().reset();
        }

        // Comparing with Boolean false through areEqual, rather than unboxing, keeps a null value
        // from throwing.
        if (Intrinsics.areEqual(confirmRights.getValueHolder().getValue(), Boolean.valueOf(false))) {
            confirmRights.getState().setErrorResId(Integer.valueOf(R.string.new_ad_validation_need_confirm_rights));
            isValid = false;
        } else {
            confirmRights.getState().reset();
        }

        return isValid;
    }

    /**
     * Getters return the live field objects rather than copies, so callers read and change this
     * form's state through them.
     */
    public final ValidatedField<AdFormField, CategoryModel, CategoryModel> getCategory() {
        return this.category;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getConfirmRights() {
        return this.confirmRights;
    }

    public final ValidatedField<AdFormField, ContactType, ContactType> getContact() {
        return this.contact;
    }

    public final ValidatedField<AdFormField, String, String> getDescription() {
        return this.description;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getEnabledPrice() {
        return this.enabledPrice;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getHasPaidService() {
        return this.hasPaidService;
    }

    public final ValidatedField<AdFormField, Long, Long> getId() {
        return this.id;
    }

    public final ValidatedField<AdFormField, GeoLocationModel, GeoLocationModel> getLocation() {
        return this.location;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getOnSwapixPublish() {
        return this.onSwapixPublish;
    }

    public final ValidatedField<AdFormField, String, String> getPhone() {
        return this.phone;
    }

    public final ValidatedField<AdFormField, List<LocalPhotoModel>, List<LocalPhotoModel>> getPhotos() {
        return this.photos;
    }

    public final ValidatedField<AdFormField, String, String> getPrice() {
        return this.price;
    }

    public final ValidatedField<AdFormField, List<SpecificationForSelectModel>, List<SpecificationForSelectModel>> getSpecification() {
        return this.specification;
    }

    public final ValidatedField<AdFormField, AdStatus, AdStatus> getStatusAd() {
        return this.statusAd;
    }

    public final ValidatedField<AdFormField, String, String> getTitle() {
        return this.title;
    }

    public final UserModel getUserModel() {
        return this.userModel;
    }

    public final ValidatedField<AdFormField, LocationModel, LocationModel> getUserLocation() {
        return this.userLocation;
    }

    public final ValidatedField<AdFormField, String, String> getVin() {
        return this.vin;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getVinVerified() {
        return this.vinVerified;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getAdInfoUpdated() {
        return adInfoUpdated;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getPaymentSupported() {
        return paymentSupported;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getPhoneEditingSupported() {
        return phoneEditingSupported;
    }

    /**
     * The names the new-ad presenter, the ad service and the ad mapping use for the same fields.
     */
    public final ValidatedField<AdFormField, String, String> getName() {
        return title;
    }

    public final ValidatedField<AdFormField, String, String> getCost() {
        return price;
    }

    /**
     * getHasPrice and getPriceEnabled both return enabledPrice, so the two names share one value
     * and one error state.
     */
    public final ValidatedField<AdFormField, Boolean, Boolean> getHasPrice() {
        return enabledPrice;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getPriceEnabled() {
        return enabledPrice;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getVerified() {
        return vinVerified;
    }

    public final ValidatedField<AdFormField, List<SpecificationForSelectModel>, List<SpecificationForSelectModel>> getSpecs() {
        return specification;
    }

    public final ValidatedField<AdFormField, ContactType, ContactType> getContactBy() {
        return contact;
    }

    /**
     * getOnlySwapix and getExclusivePublish both return onSwapixPublish.
     */
    public final ValidatedField<AdFormField, Boolean, Boolean> getOnlySwapix() {
        return onSwapixPublish;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getExclusivePublish() {
        return onSwapixPublish;
    }

    /**
     * getHasSubSku and getPaidField both return hasPaidService.
     */
    public final ValidatedField<AdFormField, Boolean, Boolean> getHasSubSku() {
        return hasPaidService;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getPaidField() {
        return hasPaidService;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getPaymentSupportedField() {
        return paymentSupported;
    }

    public final ValidatedField<AdFormField, Boolean, Boolean> getChangedField() {
        return adInfoUpdated;
    }

    public final ValidatedField<AdFormField, Long, Long> getIdField() {
        return id;
    }

    public final ValidatedField<AdFormField, List<LocalPhotoModel>, List<LocalPhotoModel>> getPhotosField() {
        return photos;
    }

    public final ValidatedField<AdFormField, String, String> getPhoneField() {
        return phone;
    }

    /**
     * A draft read back from the database (AdMappingKt.toNewAdForm) holds what the user entered in
     * the external values; the screen and the presenter read and write the values, so it is moved
     * there. The phone stays: the user's own phone is filled in over it.
     */
    @SuppressWarnings("unchecked")
    public final void takeDraftValues() {
        // Each listed field's stored value becomes its current value, and the stored value is then
        // cleared. phone, userLocation, id, statusAd, confirmRights and vinVerified are not in the
        // list, so they keep both values. A second call sets every listed value to null, because
        // the stored values were already cleared.
        for (ValidatedField field : new ValidatedField[]{title, price, description, vin, category, location, photos,
                specification, contact, onSwapixPublish, enabledPrice}) {
            field.getValueHolder().setValue(field.getValueHolder().getStoredValue());
            field.getValueHolder().setStoredValue(null);
        }
    }

    /**
     * Runs the full validate with the same arguments, so it checks and updates every field's
     * state, not just the phone.
     */
    public final boolean isPhoneValid(String phoneRegex, boolean validateVIN, boolean skipTitle, boolean validatePrice) {
        return validate(phoneRegex, validateVIN, skipTitle, validatePrice);
    }

    public final void fillFromUser(UserModel userModel, boolean phoneIsConfirmed) {
        setUserModel(userModel, phoneIsConfirmed);
    }

    /**
     * Same as fillFromUser with phoneIsConfirmed false: the phone is shown, but it is not stored
     * as confirmed.
     */
    public final void fillFromUser(UserModel userModel) {
        setUserModel(userModel, false);
    }

    /**
     * Has no members other than its constructors; the marker-taking constructor only forwards to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
