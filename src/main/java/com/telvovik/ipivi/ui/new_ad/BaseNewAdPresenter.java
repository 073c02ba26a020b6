package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.util3.NetworkUtils;

import java.io.File;

/**
 * Shared base for new-ad presenters. Subclasses supply form handling and user actions; this class
 * only holds the loading, published and phone-mask flags.
 */
public abstract class BaseNewAdPresenter extends BasePresenter<NewAdView> implements NetworkUtils.ConnectionStateListener {

    /**
     * The phone mask is on by default; loading and published start false.
     */
    private boolean isPhoneMaskEnabled = true;
    private boolean loading;
    private boolean published;

    public abstract void loadAd(long id);
    public abstract void loadAdWithTitle(long id, String title);
    public abstract void onCategorySelected(CategoryModel selectedCategory);
    public abstract void addPhoto(LocalPhotoModel photo);
    public abstract void onSpecificationSelected(SpecificationForSelectModel selectedSpec);
    public abstract void restoreForm(NewAdForm form);
    public abstract void onFormLoaded(NewAdForm form, boolean formShownInView);
    public abstract void onFormShown(NewAdForm form, boolean formShownInView, String vin);
    public abstract void onPhotoTaken(File file);

    /**
     * Plain field write with no synchronization or listener; nothing here reacts to the change.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onCategoryChanged(CategoryModel selectedCategory);
    public abstract void onFormReplaced(NewAdForm form, boolean formShownInView);
    public abstract void onMessage(String msg);

    public final void setPhoneMaskEnabled(boolean enabled) {
        isPhoneMaskEnabled = enabled;
    }

    public abstract void onFormChanged(NewAdForm form, boolean isPostedOnServer);

    public final void setPublished(boolean published) {
        this.published = published;
    }

    public abstract void onPublish();
    public abstract void onCancel();

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isPhoneMaskEnabled() {
        return isPhoneMaskEnabled;
    }

    public final boolean isPublished() {
        return published;
    }

    public abstract int getPhotoCount();
    public abstract void onPhotoAddClicked();
    public abstract void onSaveClicked();
    public abstract void onSelectCategoryClicked();
    public abstract void onSelectLocationClicked();

}
