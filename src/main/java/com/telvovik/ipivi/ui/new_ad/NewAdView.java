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

    void setCategory(CategoryModel categoryModel);

    void setPage(PageModel page);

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
        setNewAdForm(form, false);
    }

    void setLoading(boolean loading);

    void setProgressVisible(boolean visible);

    void setNewAdMode(boolean isNewAd);

    void setVinVisible(boolean visible);

    void setTitleTemplateEnabled(boolean enabled);

    void setSpecsVisible(boolean visible);

    void refreshPrice();

    void updatePhoto(LocalPhotoModel photo, boolean hasError);

    void setPhotoUploadError(String errorText);

    void showPhotoUploadFailed();

    void showImagePickError();

    void showFormErrors();

    void onFormValidated();

    void openPhoneConfirmation();

    void openPaidServices(NewAdForm form, boolean isDraft, String subSkuIdType);

    void showPaidServices(NewAdForm form, boolean isDraft, String subSkuIdType);

    void showAdSaved(NewAdForm form);

    void showAdPublished(NewAdForm form);

    final class NewAdViewDefaults {
        /**
         * Bit 1 replaces form with a new NewAdForm, and bit 2 forces the flag to false. For
         * example, mask 3 calls setNewAdForm(new NewAdForm(), false) whatever was passed, while
         * mask 0 passes both arguments through. A non-null obj always throws.
         */
        public static void setNewAdForm(NewAdView $this, NewAdForm form, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setNewAdForm");
            }

            if ((i & 1) != 0) {
                form = new NewAdForm();
            }

            if ((i & 2) != 0) {
                z = false;
            }
            $this.setNewAdForm(form, z);
        }
    }
}
