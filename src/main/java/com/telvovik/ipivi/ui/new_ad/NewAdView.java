/*
 * Commands a presenter sends to the new-ad screen: form display and errors, the photo list and
 * upload state, phone confirmation, loading indicators, and moves to the billing, done, page and
 * category screens. Many members are default methods that only forward to another member under a
 * new name. Implementers supply the abstract command and get the alias for free, so
 * setVinVisible(true) ends in isEnabledVin(true). NewAdViewDefaults offers a static setNewAdForm
 * that fills in omitted arguments by bit mask.
 */
package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationView;

import java.util.List;

public interface NewAdView extends PhoneConfirmationView {
    void setPhoneMaskEnabled(boolean enabled);

    void addPhoto(LocalPhotoModel photo);

    void addPhotoWithFlag(LocalPhotoModel photo, boolean modified);

    void applyNewAdForm(NewAdForm form);

    void clearForm();

    void hideLoading();

    void removePhotoAt(int index);

    void replaceAdForm(NewAdForm form);

    /**
     * Both defaults are renames: setCategory ends in showCategoryModel and setPage in
     * goToPageSettings.
     */
    default void setCategory(CategoryModel categoryModel) { showCategoryModel(categoryModel); }

    default void setPage(PageModel page) { goToPageSettings(page); }

    void setNewAdForm(NewAdForm form, boolean enableAllOptions);

    void setPublishEnabled(boolean enabled);

    void setSaveEnabled(boolean enabled);

    void showAdForm(NewAdForm form, boolean success, String formModified);

    void showAdFormError(NewAdForm form, boolean clearErrors, String formModified);

    void showLoading();

    void showMessage(String message);

    void showPhotoPicker();

    void showPhotos(List<LocalPhotoModel> photos);

    void showSpecifications(List<SpecificationForSelectModel> specifications);

    /**
     * Called by NewAdPresenterImpl.
     */
    default void setNewAdForm(NewAdForm form) {
        // The one-argument form always passes false for enableAllOptions.
        setNewAdForm(form, false);
    }

    // The commands that NewAdViewState records, under the names it gives them.

    void showLoadingState(boolean loading);

    /** The network signal level (0 when disconnected), shown while photos upload. */
    void onSignalLevelChanged(int level);

    void phoneNotConfirmed();

    void successConfirmPhone();

    void goToConfirmPhone();

    void goToPageSettings(PageModel page);

    void isEnabledTemplateTitleAd(boolean enabled);

    void showCategoryModel(CategoryModel category);

    void isEnabledVin(boolean enabled);

    void showTitleActivity(boolean isNewAd);

    void showBillingScreen(NewAdForm form, boolean isDraft, String subSkuIdType);

    void goToDoneActivity(NewAdForm form);

    void showPhotoError(String errorText);

    void showProgressDialog(boolean show);

    void showErrorValidation();

    void setSpecsVisible(boolean visible);

    void refreshPrice();

    void showPhotoUploadFailed();

    void showImagePickError();

    // NewAdPresenterImpl's names for those commands.

    default void setLoading(boolean loading) {
        // Each default below only renames. Overriding the target command changes the behaviour of
        // both names at once.
        showLoadingState(loading);
    }

    default void setProgressVisible(boolean visible) {
        showProgressDialog(visible);
    }

    default void setNewAdMode(boolean isNewAd) {
        showTitleActivity(isNewAd);
    }

    default void setVinVisible(boolean visible) {
        isEnabledVin(visible);
    }

    default void setTitleTemplateEnabled(boolean enabled) {
        isEnabledTemplateTitleAd(enabled);
    }

    /** hasError false: the upload progressed or finished; true: it failed. */
    default void updatePhoto(LocalPhotoModel photo, boolean hasError) {
        // The flag becomes addPhotoWithFlag's modified argument unchanged.
        addPhotoWithFlag(photo, hasError);
    }

    default void setPhotoUploadError(String errorText) {
        showPhotoError(errorText);
    }

    default void showFormErrors() {
        showErrorValidation();
    }

    /** The form passed the server's checks and the phone needs no confirmation. */
    default void onFormValidated() {
        // Ends in the same call as a confirmed phone, so the view cannot tell the two apart.
        successConfirmPhone();
    }

    default void openPhoneConfirmation() {
        goToConfirmPhone();
    }

    default void openPaidServices(NewAdForm form, boolean isDraft, String subSkuIdType) {
        // openPaidServices and showPaidServices both end in showBillingScreen with the same three
        // arguments.
        showBillingScreen(form, isDraft, subSkuIdType);
    }

    default void showPaidServices(NewAdForm form, boolean isDraft, String subSkuIdType) {
        showBillingScreen(form, isDraft, subSkuIdType);
    }

    default void showAdSaved(NewAdForm form) {
        // Saving and publishing both lead to goToDoneActivity with the form.
        goToDoneActivity(form);
    }

    default void showAdPublished(NewAdForm form) {
        goToDoneActivity(form);
    }

    final class NewAdViewDefaults {
        public static void setNewAdForm(NewAdView $this, NewAdForm form, boolean z, int i, Object obj) {
            // A non-null marker signals a super call with defaults, which is rejected.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setNewAdForm");
            }

            // Bit 1 replaces the form with a new NewAdForm even when one was passed.
            if ((i & 1) != 0) {
                form = new NewAdForm();
            }

            if ((i & 2) != 0) {
                z = false;
            }
            // Mask 3 gives setNewAdForm(new NewAdForm(), false); mask 0 passes both arguments
            // unchanged.
            $this.setNewAdForm(form, z);
        }
    }
}
