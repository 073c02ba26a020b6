/*
 * Base presenter for the new-ad screen, bound to NewAdView and also acting as a network
 * connection-state listener. Subclasses implement the abstract operations: loading ads and pages,
 * categories and specs, photos, drafts, publishing and tracking. The class itself only keeps six
 * boolean flags behind final getters and setters, so subclasses cannot change how they are read or
 * written. Each flag holds whatever its setter last wrote. The phone mask and price flags start
 * on, and the rest start off.
 */
package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.util3.NetworkUtils;

import java.io.File;

public abstract class BaseNewAdPresenter extends BasePresenter<NewAdView> implements NetworkUtils.ConnectionStateListener {

    /**
     * Starts true, so the phone mask stays on until setPhoneMaskEnabled(false) is called.
     */
    private boolean isPhoneMaskEnabled = true;
    private boolean loading;
    private boolean published;

    public abstract void loadVin(long id);
    public abstract void openAd(long id, String from);
    public abstract void onCategorySelected(CategoryModel selectedCategory);
    public abstract void removePhoto(LocalPhotoModel photo);
    public abstract void selectSpec(SpecificationForSelectModel selectedSpec);
    public abstract void onModalContinue(NewAdForm form);
    public abstract void trackPublish(NewAdForm form, boolean fromHeader);
    public abstract void showAdFormError(NewAdForm form, boolean isDraft, String subSkuIdType);
    public abstract void onImagePicked(File file);

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void setCategory(CategoryModel selectedCategory);
    public abstract void saveDraft(NewAdForm form, boolean isDraft);
    public abstract void onPhotoPathSelected(String path);

    public final void setPhoneMaskEnabled(boolean enabled) {
        isPhoneMaskEnabled = enabled;
    }

    public abstract void publish(NewAdForm form, boolean isDraft);

    public final void setPublished(boolean published) {
        this.published = published;
    }

    public abstract void loadCurrentPage();
    public abstract void loadNextPage();

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isPhoneMaskEnabled() {
        return isPhoneMaskEnabled;
    }

    public final boolean isPublished() {
        return published;
    }

    public abstract void trackModalCancel();
    public abstract void trackModalShow();
    public abstract void onScreenOpened();
    public abstract void stopSignalListening();

    /**
     * The VIN block: whether it is shown, whether it must be filled, and whether the price is on.
     */
    private boolean phoneEnabled;
    private boolean phoneRequired;
    /**
     * Starts true, unlike the two phone flags above, which start false.
     */
    private boolean priceEnabled = true;

    public final boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    public final void setPhoneEnabled(boolean enabled) {
        phoneEnabled = enabled;
    }

    public final void setPhoneRequired(boolean required) {
        phoneRequired = required;
    }

    /**
     * A required VIN is always checked on publish, whatever the block shows.
     */
    public final boolean isPhoneSkipped() {
        // Returns the value last passed to setPhoneRequired, which is false until that setter is
        // called; no other setter changes it.
        return phoneRequired;
    }

    public final boolean isPriceEnabled() {
        return priceEnabled;
    }

    public final void setPriceEnabled(boolean enabled) {
        priceEnabled = enabled;
    }

}
