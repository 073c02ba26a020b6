/*
 * Converts an ad between three shapes: the new-ad form, its stored draft entity, and the key/value
 * body sent to the server. toAdEntity and toNewAdForm copy values between the form's value holders
 * and a NewAdEntity, replacing nulls with defaults on the way in. toClientForm builds on
 * toNewAdForm to wrap the rebuilt form in a draft. buildAddUpdateAdBody turns the form into an
 * ordered string map and hands contact flags, selected specification ids and photo ids to private
 * helpers. mapError sends server errors back onto form field states, and isAdChanged compares the
 * form with a loaded ad to detect edits.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.ForbiddenException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.local.database.entity.NewAdEntity;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationState;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;

public final class AdMappingKt {
    /**
     * Rebuilds the form through toNewAdForm, then enables the draft only when the entity says its
     * client form was completed.
     */
    public static final NewAdDraft toClientForm(NewAdEntity newAdEntity) {
        Intrinsics.checkParameterIsNotNull(newAdEntity, "$this$toClientFormCompletedModel");
        // The draft starts blank, and both its target and its enabled flag come from the entity
        // through the setters below.
        NewAdDraft newAdDraft = new NewAdDraft(null, false, 3, null);
        newAdDraft.setTarget(toNewAdForm(newAdEntity));
        newAdDraft.setEnabled(newAdEntity.isClientFormCompleted());
        return newAdDraft;
    }

    /**
     * Every form value may be null, so each one gets a fallback: empty text for strings, false for
     * flags, 0.0 coordinates, a fresh CategoryModel, empty lists, and the message-and-phone
     * contact type.
     */
    public static final NewAdEntity toAdEntity(NewAdForm newAdForm) {
        Intrinsics.checkParameterIsNotNull(newAdForm, "$this$toNewAdEntity");
        String str = (String) ((ValueHolder) newAdForm.getTitle().getValueHolder()).getExternalValue();
        if (str == null) {
            str = "";
        }
        String str2 = (String) ((ValueHolder) newAdForm.getPhone().getValueHolder()).getExternalValue();
        if (str2 == null) {
            str2 = "";
        }
        String str3 = (String) ((ValueHolder) newAdForm.getDescription().getValueHolder()).getExternalValue();
        if (str3 == null) {
            str3 = "";
        }
        String str4 = (String) ((ValueHolder) newAdForm.getPrice().getValueHolder()).getExternalValue();
        if (str4 == null) {
            str4 = "";
        }
        String str5 = (String) ((ValueHolder) newAdForm.getVin().getValueHolder()).getExternalValue();
        if (str5 == null) {
            str5 = "";
        }
        Boolean bool = (Boolean) ((ValueHolder) newAdForm.getVinVerified().getValueHolder()).getExternalValue();
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        // The location holder is read once per part, so a missing location gives address "" with
        // latitude 0.0 and longitude 0.0 together.
        String str6 = null;
        GeoLocationModel geoLocationModel = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
        if (geoLocationModel != null) {
            str6 = geoLocationModel.getAddress();
        }
        if (str6 == null) {
            str6 = "";
        }
        GeoLocationModel geoLocationModel2 = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
        double d = 0.0d;
        double latitude = geoLocationModel2 != null ? geoLocationModel2.getLatitude() : 0.0d;
        GeoLocationModel geoLocationModel3 = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
        if (geoLocationModel3 != null) {
            d = geoLocationModel3.getLongitude();
        }
        double d2 = d;
        CategoryModel categoryModel = (CategoryModel) ((ValueHolder) newAdForm.getCategory().getValueHolder()).getExternalValue();
        if (categoryModel == null) {
            categoryModel = new CategoryModel();
        }
        CategoryModel categoryModel2 = categoryModel;
        List list = (List) ((ValueHolder) newAdForm.getPhotos().getValueHolder()).getExternalValue();
        if (list == null) {
            list = new ArrayList();
        }
        List list2 = (List) ((ValueHolder) newAdForm.getSpecification().getValueHolder()).getExternalValue();
        // toMutableList makes a new list, so later edits to the entity's specification list do not
        // change the list held by the form.
        List mutableList = list2 != null ? CollectionsKt.toMutableList((Collection) list2) : null;
        if (mutableList == null) {
            mutableList = new ArrayList();
        }
        Boolean bool2 = (Boolean) ((ValueHolder) newAdForm.getConfirmRights().getValueHolder()).getExternalValue();
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
        ContactType contactType = (ContactType) ((ValueHolder) newAdForm.getContact().getValueHolder()).getExternalValue();
        if (contactType == null) {
            contactType = ContactType.MESSAGE_PHONE_TYPE;
        }
        ContactType contactType2 = contactType;
        Boolean bool3 = (Boolean) ((ValueHolder) newAdForm.getExclusivePublish().getValueHolder()).getExternalValue();
        // Arguments go by the constructor's position. The leading 1L and the false before the
        // contact type are fixed literals, not form values.
        return new NewAdEntity(1L, str, str2, str3, str4, str5, booleanValue, str6, latitude, d2, categoryModel2, list, mutableList, booleanValue2, false, contactType2, bool3 != null ? bool3.booleanValue() : false);
    }

    /**
     * Turns a request failure into a form-aware error. A ForbiddenException becomes an
     * oversized-photo message on the photos field. Other non-validation errors come back
     * unchanged.
     */
    public static final Throwable mapError(NewAdForm newAdForm, Throwable th) {
        Intrinsics.checkParameterIsNotNull(newAdForm, "$this$checkError");
        Intrinsics.checkParameterIsNotNull(th, "e");
        if (!(th instanceof ValidationException)) {
            if (th instanceof ForbiddenException) {
                newAdForm.getPhotos().getState().setErrorResId(Integer.valueOf(R.string.validation_photo_have_large_size));
                return new FormException(newAdForm);
            }
        } else {
            ValidationException validationException = (ValidationException) th;
            // Several server keys point at one form field. latitude and longitude both mark
            // location, three image keys mark photos, and both contact keys mark contact. A later
            // error on the same field replaces the earlier message.
            Map<String, ValidatedField> mapOf = MapsKt.mapOf(TuplesKt.to("cost", newAdForm.getPrice()), TuplesKt.to("description", newAdForm.getDescription()), TuplesKt.to("category_id", newAdForm.getCategory()), TuplesKt.to("latitude", newAdForm.getLocation()), TuplesKt.to("longitude", newAdForm.getLocation()), TuplesKt.to("name", newAdForm.getTitle()), TuplesKt.to("image_ids", newAdForm.getPhotos()), TuplesKt.to("image", newAdForm.getPhotos()), TuplesKt.to("default_image", newAdForm.getPhotos()), TuplesKt.to("vin", newAdForm.getVin()), TuplesKt.to("is_message", newAdForm.getContact()), TuplesKt.to("is_phone", newAdForm.getContact()));
            boolean z = false;
            String str2 = "";
            // Example: errors ("cost","bad price") and ("foo","oops") mark the price invalid and
            // set str2 to "oops". The match then makes the result a FormException, and "oops" is
            // dropped.
            for (FieldException fieldException : validationException.getErrors()) {
                if (mapOf.containsKey(fieldException.getField())) {
                    ValidatedField validatedField = mapOf.get(fieldException.getField());
                    if (validatedField != null) {
                        ValidationState state = validatedField.getState();
                        if (state != null) {
                            state.setErrorMessage(fieldException.getFieldMessage());
                            state.setValid(false);
                        }
                    }
                    // The match counts even when the field has no state to update, so a matched
                    // key always leads to FormException.
                    z = true;
                } else {
                    // Only the last unmatched message is kept. Earlier unmatched messages are
                    // overwritten.
                    str2 = fieldException.getFieldMessage();
                }
            }
            if (z) {
                return new FormException(newAdForm);
            }
            // With no matched key and an empty last message (including an empty error list), the
            // original exception is returned.
            if (!(str2.length() > 0)) {
                return th;
            }
            return new ApiException(str2);
        }
        return th;
    }

    /**
     * The first flag adds vin, the second leaves out name, and the third sends the form price
     * instead of "0" as cost. LinkedHashMap keeps insertion order: cost, category_id, coordinates,
     * name, description, vin, the exclusive flag, contact flags, filtersId entries, default_image,
     * image_ids entries.
     */
    public static final Map<String, String> buildAddUpdateAdBody(NewAdForm newAdForm, boolean z, boolean z2, boolean z3) {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // This "0" is used twice: as the placeholder cost and as the default exclusive flag. It is
        // switched to "1" only after cost has been stored, so moving that switch earlier would
        // send "1" as cost.
        String obj = "0";
        if (z3) {
            String str = (String) ((ValueHolder) newAdForm.getPrice().getValueHolder()).getExternalValue();
            if (str == null) {
                str = "";
            }
            linkedHashMap.put("cost", str);
        } else {
            linkedHashMap.put("cost", obj);
        }
        CategoryModel categoryModel = (CategoryModel) ((ValueHolder) newAdForm.getCategory().getValueHolder()).getExternalValue();
        Long id = categoryModel != null ? categoryModel.getId() : null;
        // A missing category, or a category with no id, sends an empty category_id.
        String valueOf = id != null ? String.valueOf(id.longValue()) : null;
        if (valueOf == null) {
            valueOf = "";
        }
        linkedHashMap.put("category_id", valueOf);
        GeoLocationModel geoLocationModel = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
        // String.valueOf on a null Double gives the text "null", so with no location both
        // coordinates are sent as that text. Latitude 52.25 is sent as "52.25".
        linkedHashMap.put("latitude", String.valueOf(geoLocationModel != null ? Double.valueOf(geoLocationModel.getLatitude()) : null));
        GeoLocationModel geoLocationModel2 = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
        linkedHashMap.put("longitude", String.valueOf(geoLocationModel2 != null ? Double.valueOf(geoLocationModel2.getLongitude()) : null));
        if (!z2) {
            String str3 = (String) ((ValueHolder) newAdForm.getTitle().getValueHolder()).getExternalValue();
            if (str3 == null) {
                str3 = "";
            }
            linkedHashMap.put("name", str3);
        }
        String str4 = (String) ((ValueHolder) newAdForm.getDescription().getValueHolder()).getExternalValue();
        if (str4 == null) {
            str4 = "";
        }
        linkedHashMap.put("description", str4);
        if (z) {
            String str5 = (String) ((ValueHolder) newAdForm.getVin().getValueHolder()).getExternalValue();
            if (str5 == null) {
                str5 = "";
            }
            linkedHashMap.put("vin", str5);
        }
        Boolean bool = (Boolean) ((ValueHolder) newAdForm.getExclusivePublish().getValueHolder()).getExternalValue();
        // The exclusive-publish flag is read with false given as the fallback. Only a true result
        // turns the key's value into "1".
        if (CommonUtilsKt.booleanOrDefault(bool, false)) {
            obj = "1";
        }
        linkedHashMap.put("only_swapix", obj);
        ContactType contactType = (ContactType) ((ValueHolder) newAdForm.getContact().getValueHolder()).getExternalValue();
        if (contactType == null) {
            contactType = ContactType.MESSAGE_PHONE_TYPE;
        }
        // A null contact falls back to MESSAGE_PHONE_TYPE, the same default toAdEntity uses, so
        // both contact flags become "1".
        putContactFlags(linkedHashMap, contactType);
        putFilterIds(linkedHashMap, (List) ((ValueHolder) newAdForm.getSpecification().getValueHolder()).getExternalValue());
        putPhotoIds(linkedHashMap, (List) ((ValueHolder) newAdForm.getPhotos().getValueHolder()).getExternalValue());
        return linkedHashMap;
    }

    /**
     * MESSAGE_TYPE gives is_phone "0" and is_message "1". PHONE_TYPE gives is_phone "1" and
     * is_message "0". Every other value, MESSAGE_PHONE_TYPE included, sends "1" for both.
     */
    private static final void putContactFlags(Map<String, String> map, ContactType contactType) {
        map.put("is_phone", contactType == ContactType.MESSAGE_TYPE ? "0" : "1");
        map.put("is_message", contactType != ContactType.PHONE_TYPE ? "1" : "0");
    }

    private static final void putFilterIds(Map<String, String> map, List<SpecificationForSelectModel> list) {
        // Each selected value id is sent as plain decimal text.
        putFilterIdsWith(map, list, id -> String.valueOf(id.longValue()));
    }

    // Only specifications with a selected value are sent, indexed consecutively.
    private static final <T> void putFilterIdsWith(Map<String, T> map, List<SpecificationForSelectModel> list, Function1<? super Long, ? extends T> function1) {
        // A null list adds no keys. Example: three specifications where only the second has no
        // value give filtersId[0] and filtersId[1], for the first and third.
        if (list != null) {
            int i = 0;
            for (SpecificationForSelectModel specificationForSelectModel : list) {
                SpecificationModel value = specificationForSelectModel.getValue();
                Long id = value != null ? value.getId() : null;
                if (id != null) {
                    // Locale.US keeps the index in ASCII digits whatever the device locale.
                    String format = String.format(Locale.US, "filtersId[%d]", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                    map.put(format, function1.invoke(id));
                    i++;
                }
            }
        }
    }

    /**
     * Delegates to MultipartBodies.createPart with the form name "image", passing along an
     * optional callback that receives Double values.
     */
    public static final MultipartBody.Part createImagePart(String str, Function1<? super Double, Unit> function1) {
        return MultipartBodies.createPart(str, "image", function1);
    }

    /**
     * When bit 2 of the mask is set, the callback is replaced with null before delegating. The
     * trailing Object is not read.
     */
    public static MultipartBody.Part createImagePart$default(String str, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = null;
        }
        return createImagePart(str, function1);
    }

    /**
     * Returns true at the first field that differs. The order is price, category id, latitude,
     * longitude, address, title, description, vin, contact, exclusive flag, photos, then
     * specifications. It returns false only when every check passes.
     */
    public static final boolean isAdChanged(NewAdForm newAdForm, AdFullInfoModel adFullInfoModel) {
        Intrinsics.checkParameterIsNotNull(newAdForm, "$this$checkChanges");
        Intrinsics.checkParameterIsNotNull(adFullInfoModel, "oldAd");
        String str = (String) ((ValueHolder) newAdForm.getPrice().getValueHolder()).getExternalValue();
        Long cost = adFullInfoModel.getCost();
        boolean z = true;
        // The price text is compared with the cost written as a whole number. Form "100" matches
        // cost 100, but "100.0" or "100 " counts as a change. A null price matches a null cost.
        if (Intrinsics.areEqual((Object) str, (Object) cost != null ? String.valueOf(cost.longValue()) : null)) {
            CategoryModel categoryModel = (CategoryModel) ((ValueHolder) newAdForm.getCategory().getValueHolder()).getExternalValue();
            if (Intrinsics.areEqual((Object) categoryModel != null ? categoryModel.getId() : null, (Object) adFullInfoModel.getCategoryId())) {
                GeoLocationModel geoLocationModel = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
                if (Intrinsics.areEqual((Object) geoLocationModel != null ? Double.valueOf(geoLocationModel.getLatitude()) : null, (Object) adFullInfoModel.getLatitude())) {
                    GeoLocationModel geoLocationModel2 = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
                    if (Intrinsics.areEqual((Object) geoLocationModel2 != null ? Double.valueOf(geoLocationModel2.getLongitude()) : null, (Object) adFullInfoModel.getLongitude())) {
                        GeoLocationModel geoLocationModel3 = (GeoLocationModel) ((ValueHolder) newAdForm.getLocation().getValueHolder()).getExternalValue();
                        if (Intrinsics.areEqual((Object) geoLocationModel3 != null ? geoLocationModel3.getAddress() : null, (Object) adFullInfoModel.getAddress()) && Intrinsics.areEqual((Object) (String) ((ValueHolder) newAdForm.getTitle().getValueHolder()).getExternalValue(), (Object) adFullInfoModel.getName())) {
                            String str2 = (String) ((ValueHolder) newAdForm.getDescription().getValueHolder()).getExternalValue();
                            if (Intrinsics.areEqual((Object) str2, (Object) adFullInfoModel.getDescription())) {
                                String str3 = (String) ((ValueHolder) newAdForm.getVin().getValueHolder()).getExternalValue();
                                // Contact is compared by reference to the stored enum. The
                                // exclusive flag is compared as a Boolean, so a null form value
                                // differs from a stored false.
                                if (Intrinsics.areEqual((Object) str3, (Object) adFullInfoModel.getVin()) && ((ContactType) ((ValueHolder) newAdForm.getContact().getValueHolder()).getExternalValue()) == adFullInfoModel.getContactBy() && Intrinsics.areEqual((Boolean) ((ValueHolder) newAdForm.getExclusivePublish().getValueHolder()).getExternalValue(), (Boolean) Boolean.valueOf(adFullInfoModel.getOnlySwapix()))) {
                                    List<PhotoModel> photos = adFullInfoModel.getPhotos();
                                    Integer num = null;
                                    Integer valueOf = photos != null ? Integer.valueOf(photos.size()) : null;
                                    List list = (List) ((ValueHolder) newAdForm.getPhotos().getValueHolder()).getExternalValue();
                                    // Photos are compared only by count, first element and last
                                    // element. Elements in between do not affect the result.
                                    if (Intrinsics.areEqual((Object) valueOf, list != null ? Integer.valueOf(list.size()) : null)) {
                                        List<PhotoModel> photos2 = adFullInfoModel.getPhotos();
                                        Object first = photos2 != null ? CollectionsKt.firstOrNull(photos2) : null;
                                        List list2 = (List) ((ValueHolder) newAdForm.getPhotos().getValueHolder()).getExternalValue();
                                        // The stored photo and the form photo are matched through
                                        // their equals. A null list on either side gives a null
                                        // first element.
                                        if (Intrinsics.areEqual(first, list2 != null ? (LocalPhotoModel) CollectionsKt.firstOrNull(list2) : null)) {
                                            List<PhotoModel> photos3 = adFullInfoModel.getPhotos();
                                            Object last = photos3 != null ? CollectionsKt.lastOrNull(photos3) : null;
                                            List list3 = (List) ((ValueHolder) newAdForm.getPhotos().getValueHolder()).getExternalValue();
                                            if (Intrinsics.areEqual(last, list3 != null ? (LocalPhotoModel) CollectionsKt.lastOrNull(list3) : null)) {
                                                List<SpecificationForSelectModel> specificationList = adFullInfoModel.getSpecificationList();
                                                // Every stored specification is counted, but only
                                                // form specifications with a selected value are. A
                                                // null list counts as zero, so one empty and one
                                                // null list do not count as a change.
                                                int size = specificationList != null ? specificationList.size() : 0;
                                                Iterable iterable = (List) ((ValueHolder) newAdForm.getSpecification().getValueHolder()).getExternalValue();
                                                if (iterable != null) {
                                                    Collection arrayList = new ArrayList();
                                                    for (Object next : iterable) {
                                                        if (((SpecificationForSelectModel) next).getValue() != null) {
                                                            arrayList.add(next);
                                                        }
                                                    }
                                                    num = Integer.valueOf(arrayList.size());
                                                }
                                                if (num == null) {
                                                    num = 0;
                                                }
                                                if (size != num.intValue()) {
                                                    return true;
                                                }
                                                // Each stored specification is found in the form
                                                // list through indexOf, which uses equals. If it is
                                                // absent, or the matching entry holds a different
                                                // value, the ad counts as changed.
                                                List<SpecificationForSelectModel> list4 = (List) ((ValueHolder) newAdForm.getSpecification().getValueHolder()).getExternalValue();
                                                Iterable specificationList2 = adFullInfoModel.getSpecificationList();
                                                if (specificationList2 != null) {
                                                    for (Object next : specificationList2) {
                                                        SpecificationForSelectModel specificationForSelectModel = (SpecificationForSelectModel) next;
                                                        int indexOf = list4 != null ? list4.indexOf(specificationForSelectModel) : -1;
                                                        boolean same = false;
                                                        if (indexOf >= 0) {
                                                            SpecificationModel value = specificationForSelectModel.getValue();
                                                            SpecificationForSelectModel specificationForSelectModel2 = list4 != null ? (SpecificationForSelectModel) list4.get(indexOf) : null;
                                                            same = Intrinsics.areEqual((Object) value, (Object) specificationForSelectModel2 != null ? specificationForSelectModel2.getValue() : null);
                                                        }
                                                        if (!same) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                                return false;
                                            }
                                        }
                                        // z is never reset, so each of these fall-through returns
                                        // means a compared field differed.
                                        return z;
                                    }
                                    return z;
                                }
                                return z;
                            }
                            return z;
                        }
                        return z;
                    }
                    return z;
                }
                return z;
            }
            return z;
        }
        return z;
    }

    /**
     * Fills a fresh form from the entity. The photos go into a new mutable list, and price entry
     * is enabled exactly when the category does not have a free price.
     */
    public static final NewAdForm toNewAdForm(NewAdEntity newAdEntity) {
        Intrinsics.checkParameterIsNotNull(newAdEntity, "$this$toNewAdForm");
        NewAdForm newAdForm = new NewAdForm();
        ((ValueHolder) newAdForm.getTitle().getValueHolder()).setExternalValue(newAdEntity.getTitle());
        ((ValueHolder) newAdForm.getPhone().getValueHolder()).setExternalValue(newAdEntity.getPhone());
        ((ValueHolder) newAdForm.getDescription().getValueHolder()).setExternalValue(newAdEntity.getDescription());
        ((ValueHolder) newAdForm.getPrice().getValueHolder()).setExternalValue(newAdEntity.getPrice());
        ((ValueHolder) newAdForm.getVin().getValueHolder()).setExternalValue(newAdEntity.getVin());
        ((ValueHolder) newAdForm.getVinVerified().getValueHolder()).setExternalValue(Boolean.valueOf(newAdEntity.isVinVerified()));
        // Location always receives a new GeoLocationModel built from the entity's address and
        // coordinates, even when those are empty or zero.
        ValueHolder value = newAdForm.getLocation().getValueHolder();
        GeoLocationModel geoLocationModel = new GeoLocationModel();
        GeoLocationModel geoLocationModel2 = geoLocationModel;
        geoLocationModel2.setAddress(newAdEntity.getAddress());
        geoLocationModel2.setLatitude(newAdEntity.getLat());
        geoLocationModel2.setLongitude(newAdEntity.getLon());
        ((ValueHolder) value).setExternalValue(geoLocationModel);
        ((ValueHolder) newAdForm.getCategory().getValueHolder()).setExternalValue(newAdEntity.getCategory());
        ((ValueHolder) newAdForm.getPhotos().getValueHolder()).setExternalValue(CollectionsKt.toMutableList((Collection) newAdEntity.getPhotos()));
        ((ValueHolder) newAdForm.getSpecification().getValueHolder()).setExternalValue(newAdEntity.getSpecification());
        ((ValueHolder) newAdForm.getConfirmRights().getValueHolder()).setExternalValue(Boolean.valueOf(newAdEntity.isConfirmRights()));
        ((ValueHolder) newAdForm.getContact().getValueHolder()).setExternalValue(newAdEntity.getContact());
        ((ValueHolder) newAdForm.getExclusivePublish().getValueHolder()).setExternalValue(Boolean.valueOf(newAdEntity.isOnSwapixPublish()));
        ((ValueHolder) newAdForm.getPriceEnabled().getValueHolder()).setExternalValue(Boolean.valueOf(!newAdEntity.getCategory().getFreePrice()));
        // Called only after every holder has been filled, so it sees the complete restored values.
        newAdForm.takeDraftValues();
        return newAdForm;
    }

    /**
     * default_image is written only when the first photo is a PhotoModel. Each photo then becomes
     * image_ids[i], holding a PhotoModel's id or another photo's candidate id, with "" when the id
     * is null. Example: [PhotoModel 7, local photo with candidate 12] gives default_image=7,
     * image_ids[0]=7, image_ids[1]=12.
     */
    private static final void putPhotoIds(Map<String, String> map, List<? extends LocalPhotoModel> list) {
        Object first;
        if (!(list == null || (first = CollectionsKt.firstOrNull(list)) == null || !(first instanceof PhotoModel))) {
            Long id = ((PhotoModel) first).getId();
            String valueOf = id != null ? String.valueOf(id.longValue()) : null;
            if (valueOf == null) {
                valueOf = "";
            }
            map.put("default_image", valueOf);
        }
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                // Throws if the index counter has wrapped past Integer.MAX_VALUE into negative
                // values.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                LocalPhotoModel localPhotoModel = (LocalPhotoModel) next;
                // This format uses the default locale, unlike the Locale.US format used for
                // filtersId keys.
                String format = String.format("image_ids[%d]", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
                String str;
                if (localPhotoModel instanceof PhotoModel) {
                    Long id = ((PhotoModel) localPhotoModel).getId();
                    str = id != null ? String.valueOf(id.longValue()) : "";
                } else {
                    Long candidateToAdPhotoId = localPhotoModel.getCandidateToAdPhotoId();
                    str = candidateToAdPhotoId != null ? String.valueOf(candidateToAdPhotoId.longValue()) : "";
                }
                map.put(format, str);
                i = i2;
            }
        }
    }
}
