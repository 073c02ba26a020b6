/*
 * Runs the ad form screen as a Moxy MVP view for two presenters: one loads, checks, drafts and
 * publishes the ad, and the other supplies the phone input mask. Text, checkbox, photo and
 * specification values are copied from the views into adForm only in updateForm, before a draft
 * save or a submit, while category, location and contact are written to it directly when their
 * pickers return. The presenter pushes whole forms back through setNewAdForm, which ends in
 * showForm. Each picker runs as a sub-activity with its own request code and reports back through
 * onActivityResult. Leaving after a save goes through finishAfterPublish, so onPause keeps no
 * draft of an ad that is already saved.
 */
package com.telvovik.ipivi.ui.new_ad

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.swapix.pl.R
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.GeoLocationModel
import com.telvovik.ipivi.data.model.LocalPhotoModel
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.di.newad.NewAdModule
import com.telvovik.ipivi.di.phonemask.PhoneMaskModule
import com.telvovik.ipivi.phoneconfirmation.BasePhoneConfirmationActivity
import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter
import com.telvovik.ipivi.presentation.phonemask.PhoneMaskView
import com.telvovik.ipivi.ui.billing.GooglePlayBillingActivity
import com.telvovik.ipivi.ui.data_selection.DataSelectionIntents
import com.telvovik.ipivi.ui.data_selection.DataSelectionType
import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationIntents
import com.telvovik.ipivi.ui.new_ad.media.LocalPhotoAdapter
import com.telvovik.ipivi.ui.new_ad.media.LocalPhotoListener
import com.telvovik.ipivi.ui.new_ad.media.PhotoPayload
import com.telvovik.ipivi.ui.new_ad.media.SpecificationAdapter
import com.telvovik.ipivi.ui.new_ad.media.SpecificationSelectListener
import com.telvovik.ipivi.ui.new_ad.model.ContactType
import com.telvovik.ipivi.ui.new_ad.photoSource.PlaceSource
import com.telvovik.ipivi.ui.new_ad.photoSource.createPlacePickerDialog
import com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoActivity
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity
import com.telvovik.ipivi.ui.view.LocalPhotoView
import com.telvovik.ipivi.ui.view.SignalProgressDialog
import com.telvovik.ipivi.util.PhotoHelper.INSTANCE as PhotoHelper
import com.telvovik.ipivi.util.view.FormattedTextWatcher
import com.telvovik.ipivi.util.view.PhoneEditTextHelper
import com.telvovik.ipivi.util2.CommonUtilsKt.isPermissionGranted
import com.telvovik.ipivi.util2.createProgressDialogWithSignalInfo
import com.telvovik.ipivi.util2.goToSuccessAddNewAdActivity
import com.telvovik.ipivi.util2.safeShowInActivity
import com.telvovik.ipivi.util3.NetworkUtils
import com.telvovik.ipivi.validation.ValidatedField
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Shows screen to create new ad.
 *
 * Opened with "extra_from" (where the user came from, for analytics) to post a new ad, or with
 * "extra_id_ad_for_update" to edit an own ad. The form is read into NewAdForm on submit; the
 * presenter checks it, asks for phone confirmation where needed, waits for the photo uploads and
 * saves the ad, then the success screen (or the subscription paywall) follows.
 */
class NewAdActivity : BasePhoneConfirmationActivity(), NewAdView, PhoneMaskView, LocalPhotoListener,
    SpecificationSelectListener {

    /**
     * Moxy keeps this presenter across configuration changes, and openAdPending relies on that to
     * skip reopening the ad after recreation.
     */
    @InjectPresenter
    lateinit var mPresenter: BaseNewAdPresenter

    @InjectPresenter
    lateinit var phoneMaskPresenter: BasePhoneMaskPresenter

    /**
     * Builds a new subcomponent from the app component with NewAdModule and takes its presenter
     * from it.
     */
    @ProvidePresenter
    fun provideMPresenter(): BaseNewAdPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(NewAdModule()).newAdPresenter

    @ProvidePresenter
    fun providePhoneMaskPresenter(): BasePhoneMaskPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(PhoneMaskModule()).presenter()

    /**
     * Public so that makePhotoSelectedCallback can reach the presenter through only the activity
     * reference.
     */
    fun getNewAdPresenter(): BaseNewAdPresenter = mPresenter

    /** The form on screen; the presenter hands over the loaded, restored or returned one. */
    private var adForm: NewAdForm = NewAdDefaultFactory()
    /**
     * Set by showTitleActivity. It chooses the screen title, decides whether onPause keeps a
     * draft, and sets the new-or-edited flags sent to the success and billing screens.
     */
    private var isNewAd = true
    /** The ad is opened once per presenter: not again when the activity is recreated. */
    private var openAdPending = false
    /**
     * Non-null only while a mask is attached to the phone field; updateForm reads its formatted
     * value instead of the raw text.
     */
    private var phoneMaskWatcher: FormattedTextWatcher? = null
    /**
     * Built on the first call to showPhotoPicker and reused on every later call.
     */
    private var photoSourceDialog: AlertDialog? = null
    /**
     * Kept so that restoring another draft first dismisses the earlier prompt.
     */
    private var draftDialog: AlertDialog? = null

    /**
     * Every view below is looked up on first access, so none of them may be used before
     * setContentView in onCreate.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val photoList by lazy { findViewById<RecyclerView>(R.id.listSmallPhoto) }
    private val photoError by lazy { findViewById<TextView>(R.id.photoBlockError) }
    private val titleField by lazy { findViewById<EditText>(R.id.title) }
    private val titleError by lazy { findViewById<TextView>(R.id.titleError) }
    private val titleTemplate by lazy { findViewById<View>(R.id.title_template) }
    private val categoryBlock by lazy { findViewById<View>(R.id.categoryBlock) }
    private val categoryName by lazy { findViewById<TextView>(R.id.categoryName) }
    private val categoryError by lazy { findViewById<TextView>(R.id.categoryError) }
    private val specList by lazy { findViewById<RecyclerView>(R.id.specificationList) }
    private val specError by lazy { findViewById<TextView>(R.id.specificationError) }
    private val vinBlock by lazy { findViewById<View>(R.id.vinBlock) }
    private val vinField by lazy { findViewById<EditText>(R.id.vinEditText) }
    private val vinError by lazy { findViewById<TextView>(R.id.vinError) }
    private val priceBlock by lazy { findViewById<View>(R.id.priceBlock) }
    private val priceField by lazy { findViewById<EditText>(R.id.price) }
    private val priceError by lazy { findViewById<TextView>(R.id.priceError) }
    private val locationBlock by lazy { findViewById<View>(R.id.locationBlock) }
    private val locationName by lazy { findViewById<TextView>(R.id.locationName) }
    private val locationError by lazy { findViewById<TextView>(R.id.locationError) }
    private val descriptionField by lazy { findViewById<EditText>(R.id.description) }
    private val descriptionError by lazy { findViewById<TextView>(R.id.descriptionError) }
    private val contactBlock by lazy { findViewById<View>(R.id.contactBlock) }
    private val contactName by lazy { findViewById<TextView>(R.id.typeContactTextView) }
    private val contactError by lazy { findViewById<TextView>(R.id.contactError) }
    private val phoneField by lazy { findViewById<EditText>(R.id.new_ad_phone_text) }
    private val phoneError by lazy { findViewById<TextView>(R.id.phoneError) }
    private val onlyAppCheckbox by lazy { findViewById<CheckBox>(R.id.onSwapixCheckbox) }
    private val onlyAppError by lazy { findViewById<TextView>(R.id.onlySwapixError) }
    private val rulesLink by lazy { findViewById<View>(R.id.tvConfirmDescription) }
    private val publishButton by lazy { findViewById<Button>(R.id.publishButton) }
    private val loadingOverlay by lazy { findViewById<View>(R.id.progressLoadingContent) }

    /**
     * Its list holds the photos plus a null entry that stands for the add-photo tile; addPhoto and
     * removePhotoAt find that tile with indexOf(null) or a null check.
     */
    private val photoAdapter by lazy { LocalPhotoAdapter(ArrayList(), this) }
    private val specAdapter by lazy { SpecificationAdapter(ArrayList(), this) }
    /**
     * Created on its first show with signal level 0, then updated through onSignalLevelChanged.
     */
    private val uploadDialog: SignalProgressDialog by lazy { createProgressDialogWithSignalInfo(0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, whose session check may already call initData.
        openAdPending = savedInstanceState == null
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ad)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        photoList.adapter = photoAdapter
        // Adds the add tile straight away, so an empty form still shows a way to add photos.
        photoAdapter.addAddPhotoItem()
        specList.adapter = specAdapter
        // The overlay swallows touches while something loads.
        loadingOverlay.setOnTouchListener(NoOpTouchListener)

        // Each picker gets the current value so it can preselect it; the result comes back to
        // onActivityResult under the matching request code.
        categoryBlock.setOnClickListener {
            startActivityForResult(
                DataSelectionIntents.createIntent(this, DataSelectionType.CATEGORY, adForm.category.field.value, false),
                CATEGORY_REQUEST_CODE
            )
        }
        locationBlock.setOnClickListener {
            startActivityForResult(
                GeolocationIntents.newIntent(this, DataSelectionType.LOCATION, adForm.location.field.value),
                LOCATION_REQUEST_CODE
            )
        }
        contactBlock.setOnClickListener {
            startActivityForResult(
                DataSelectionIntents.createIntent(this, DataSelectionType.CONTACT, adForm.contact.field.value, false),
                CONTACT_REQUEST_CODE
            )
        }
        rulesLink.setOnClickListener { mPresenter.loadCurrentPage() }
    }

    /** Runs once the session check has passed. */
    override fun initData() {
        // After recreation, onCreate has set the flag to false, so a repeated session check does
        // not reload the ad over the form the presenter already holds.
        if (!openAdPending) return
        openAdPending = false
        mPresenter.onScreenOpened()
        // Without an ad id the value read is 0L, and without an origin it is an empty string;
        // openAd receives both unchanged.
        mPresenter.openAd(intent.getLongExtra(EXTRA_AD_ID, 0L), intent.getStringExtra(EXTRA_FROM) ?: "")
        phoneMaskPresenter.loadPhoneMask()
    }

    override fun onPause() {
        super.onPause()
        // A new ad that is not published yet is kept as a draft.
        if (isNewAd && !mPresenter.isPublished() && !isFinishingAfterPublish) {
            // Copies the views into adForm first, otherwise the draft would hold only what was
            // last copied.
            updateForm()
            mPresenter.saveDraft(adForm, false)
        }
    }

    /**
     * Set by finishAfterPublish just before the screen leaves for the success or billing screen,
     * so the pause that follows saves no draft.
     */
    private var isFinishingAfterPublish = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // The form contract of BaseActivity.

    override fun getForm(): NewAdForm = adForm

    /**
     * Each call returns a new empty list.
     */
    override fun getListEditTextForCheckEnableSubmitButton(): List<EditText> = EditTextListProvider()

    override fun getSubmitButtonForm(): Button = publishButton

    /**
     * Maps each validated field to the view that shows its error. The map is rebuilt from the
     * current adForm on every call, so it follows any form that showForm swaps in.
     */
    override fun getFieldMap(): Map<ValidatedField<*, *, *>, View> = mapOf<ValidatedField<*, *, *>, View>(
        adForm.photos to photoError,
        adForm.title to titleError,
        adForm.category to categoryError,
        adForm.specification to specError,
        adForm.vin to vinError,
        adForm.price to priceError,
        adForm.location to locationError,
        adForm.description to descriptionError,
        adForm.contact to contactError,
        adForm.phone to phoneError,
        adForm.onSwapixPublish to onlyAppError
    )

    override fun updateForm() {
        adForm.title.field.value = titleField.text.toString()
        adForm.price.field.value = priceField.text.toString()
        adForm.description.field.value = descriptionField.text.toString()
        // When a mask is attached, its formatted value is used; otherwise the raw text of the
        // field is used.
        adForm.phone.field.value = phoneMaskWatcher?.formattedValue ?: phoneField.text.toString()
        adForm.vin.field.value = vinField.text.toString()
        adForm.onSwapixPublish.field.value = onlyAppCheckbox.isChecked
        adForm.enabledPrice.field.value = mPresenter.isPriceEnabled()
        adForm.photos.field.value = photoAdapter.photosCopy
        // A new list, so later changes inside the adapter do not reach the form.
        adForm.specification.field.value = ArrayList(specAdapter.specifications)
    }

    override fun submitForm() {
        mPresenter.trackPublish(adForm, false)
        // First publish pass, with true; successConfirmPhone calls publish again with false once
        // the phone is confirmed.
        mPresenter.publish(adForm, true)
    }

    // NewAdView

    override fun setNewAdForm(form: NewAdForm, enableAllOptions: Boolean) {
        if (enableAllOptions) {
            // A draft was restored: the user decides whether to go on with it.
            mPresenter.trackModalShow()
            draftDialog?.dismiss()
            // Not cancelable, so the user has to choose either continue or discard.
            draftDialog = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setMessage(R.string.new_ad_draft_title)
                .setCancelable(false)
                .setPositiveButton(R.string.new_ad_draft_continue) { _, _ ->
                    mPresenter.onModalContinue(form)
                    showForm(form)
                }
                .setNegativeButton(R.string.new_ad_draft_discard) { _, _ ->
                    mPresenter.trackModalCancel()
                    // Discarding starts a blank form that keeps only the user details of the
                    // restored one.
                    val fresh = NewAdDefaultFactory()
                    fresh.fillFromUser(form.userModel)
                    showForm(fresh)
                }
                .create()
            // Shown through safeShowInActivity, which receives this activity along with the
            // dialog.
            draftDialog?.safeShowInActivity(this)
        } else {
            showForm(form)
        }
    }

    private fun showForm(form: NewAdForm) {
        // adForm is replaced before the views are filled, so getFieldMap and updateForm work on
        // the new form from here on. Null values show as empty text, an unchecked box, or the
        // not-selected label.
        adForm = form
        titleField.setText(form.title.field.value ?: "")
        priceField.setText(form.price.field.value ?: "")
        descriptionField.setText(form.description.field.value ?: "")
        phoneField.setText(form.phone.field.value ?: "")
        vinField.setText(form.vin.field.value ?: "")
        onlyAppCheckbox.isChecked = form.onSwapixPublish.field.value ?: false
        showCategoryName(form.category.field.value)
        locationName.text = form.location.field.value?.address ?: getString(R.string.new_ad_not_selected)
        showContact(form.contact.field.value)
        // When the form has no photos or no specifications, those lists on screen are left as they
        // were.
        form.photos.field.value?.let { showPhotos(it) }
        val specs = form.specification.field.value
        if (specs != null) showSpecifications(specs)
        // Price visibility comes from the presenter's flag, not from the form.
        refreshPrice()
    }

    private fun showCategoryName(category: CategoryModel?) {
        categoryName.text = category?.name ?: getString(R.string.new_ad_not_selected)
    }

    private fun showContact(contact: ContactType?) {
        contactName.text = if (contact != null) getString(contact.textValue) else getString(R.string.new_ad_not_selected)
    }

    /**
     * Both applyNewAdForm and replaceAdForm skip the draft prompt and show the form directly.
     */
    override fun applyNewAdForm(form: NewAdForm) = setNewAdForm(form, false)

    override fun replaceAdForm(form: NewAdForm) = setNewAdForm(form, false)

    /**
     * Resets to a blank form but carries over the current form's user details.
     */
    override fun clearForm() = showForm(NewAdDefaultFactory().also { it.fillFromUser(adForm.userModel) })

    override fun showAdForm(form: NewAdForm, success: Boolean, formModified: String) {
        showForm(form)
        if (!success) showValidationError()
    }

    override fun showAdFormError(form: NewAdForm, clearErrors: Boolean, formModified: String) {
        showForm(form)
        // When clearErrors is true, earlier errors are cleared before the new ones are shown.
        if (clearErrors) clearErrors()
        showValidationError()
    }

    override fun showCategoryModel(categoryModel: CategoryModel) {
        adForm.category.field.value = categoryModel
        showCategoryName(categoryModel)
        // Shows the spec list as soon as a category is chosen; showSpecifications hides it again
        // if the list that arrives is empty.
        setSpecsVisible(true)
    }

    override fun showSpecifications(specifications: List<SpecificationForSelectModel>) {
        // The adapter refills its own list, so it gets a copy.
        specAdapter.setSpecifications(ArrayList(specifications))
        setSpecsVisible(specifications.isNotEmpty())
    }

    override fun setSpecsVisible(visible: Boolean) {
        specList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun isEnabledVin(visible: Boolean) {
        vinBlock.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun isEnabledTemplateTitleAd(enabled: Boolean) {
        // With a title template the title is made from the specifications.
        titleTemplate.visibility = if (enabled) View.VISIBLE else View.GONE
        // The title cannot be typed while a template is active.
        titleField.isEnabled = !enabled
    }

    override fun refreshPrice() {
        // Follows the presenter's price flag, which updateForm also copies into enabledPrice.
        priceBlock.visibility = if (mPresenter.isPriceEnabled()) View.VISIBLE else View.GONE
    }

    override fun showTitleActivity(isNewAd: Boolean) {
        this.isNewAd = isNewAd
        setTitle(if (isNewAd) R.string.new_ad_title else R.string.new_ad_edit_title)
    }

    override fun goToPageSettings(page: PageModel) {
        val intent = Intent(this, SettingsPageDetailsActivity::class.java)
        intent.putExtra("extra_page_small_info", page)
        startActivity(intent)
    }

    override fun setPhoneMaskEnabled(enabled: Boolean) {
        // Turning the mask off detaches the watcher and its focus listener, so updateForm falls
        // back to the raw text. Turning it on only records the flag; setPhoneMask attaches a
        // watcher later.
        mPresenter.setPhoneMaskEnabled(enabled)
        if (!enabled) {
            phoneMaskWatcher?.let {
                phoneField.removeTextChangedListener(it)
                phoneField.onFocusChangeListener = null
            }
            phoneMaskWatcher = null
        }
    }

    override fun setPhoneMask(phoneMask: String) {
        // A mask that arrives after masking was disabled is ignored.
        if (!mPresenter.isPhoneMaskEnabled()) return
        // Any earlier watcher is removed first, so two masks never format the same text.
        phoneMaskWatcher?.let { phoneField.removeTextChangedListener(it) }
        val watcher = FormattedTextWatcher(phoneMask, false, phoneField, PhoneEditTextHelper(phoneField), null)
        phoneField.addTextChangedListener(watcher)
        // The same watcher also receives the field's focus changes.
        phoneField.onFocusChangeListener = watcher
        phoneMaskWatcher = watcher
    }

    override fun setPublishEnabled(enabled: Boolean) {
        publishButton.isEnabled = enabled
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Goes through the base class's submit toggle, unlike setPublishEnabled, which sets the
        // button directly.
        setSubmitEnabled(enabled)
    }

    // Photos

    override fun showPhotos(photos: List<LocalPhotoModel>) {
        // Replaces the whole list and then appends the add tile at the end again.
        val list = photoAdapter.photos
        list.clear()
        list.addAll(photos)
        photoAdapter.notifyDataSetChanged()
        photoAdapter.addAddPhotoItem()
    }

    override fun addPhoto(photo: LocalPhotoModel) {
        val list = photoAdapter.photos
        // indexOf compares with equals, so a photo equal to one already shown is updated in place
        // rather than added.
        val same = list.indexOf(photo)
        if (same >= 0) {
            // A photo sent again (a retry) replaces its slot.
            list[same] = photo
            photoAdapter.notifyItemChanged(same)
            return
        }
        // The photo goes before the add slot, which is put back while there is room.
        val addSlot = list.indexOf(null)
        // Example: [A, B, null] becomes [A, B], then [A, B, C], and addAddPhotoItem runs last.
        if (addSlot >= 0) {
            list.removeAt(addSlot)
            photoAdapter.notifyItemRemoved(addSlot)
        }
        list.add(photo)
        photoAdapter.notifyItemInserted(list.size - 1)
        photoAdapter.addAddPhotoItem()
    }

    /** An upload progressed or ended (hasError false) or failed (true). */
    override fun addPhotoWithFlag(photo: LocalPhotoModel, hasError: Boolean) {
        // A failed upload gets a null payload and any other update gets a new PhotoPayload;
        // updatePhoto receives one or the other.
        photoAdapter.updatePhoto(photo, if (hasError) null else PhotoPayload())
    }

    override fun showPhotoError(errorText: String?) {
        photoError.text = errorText
        // Hidden when the text is null or empty, so passing null clears the error.
        photoError.visibility = if (errorText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showPhotoUploadFailed() {
        showDialog(getString(R.string.new_ad_validation_error_photo_upload))
    }

    override fun showImagePickError() {
        showDialog(getString(R.string.common_error_select_picture))
    }

    override fun showPhotoPicker() {
        // Needs both storage and camera access. If either is missing, both are requested, and
        // onRequestPermissionsResult calls this method again once all are granted.
        if (!isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
            !isPermissionGranted(this, Manifest.permission.CAMERA)
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE
            )
            return
        }
        if (photoSourceDialog == null) {
            photoSourceDialog = createPlacePickerDialog(this, ::selectPhotoSource)
        }
        photoSourceDialog?.safeShowInActivity(this)
    }

    private fun selectPhotoSource(source: PlaceSource) {
        when (source) {
            // If the camera or gallery cannot be opened, the error callback shows the message in a
            // dialog.
            PlaceSource.TAKE_FROM_CAMERA -> PhotoHelper.openCamera(this, CAMERA_REQUEST_CODE) { showDialog(it) }
            PlaceSource.TAKE_FROM_GALLERY -> PhotoHelper.openGallery(this, GALLERY_REQUEST_CODE) { showDialog(it) }
        }
        // The dialog closes after either choice.
        photoSourceDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result, such as one from an interrupted request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
                showPhotoPicker()
            } else {
                showDialog(getString(R.string.new_ad_error_grand_permissions))
            }
        }
    }

    override fun onAddPhotoClicked() = showPhotoPicker()

    override fun onPhotoRemoved(photoItem: LocalPhotoModel) = mPresenter.removePhoto(photoItem)

    override fun onPhotoRefreshed(photoItem: LocalPhotoModel) {
        // A photo without a path is sent as an empty string.
        mPresenter.onPhotoPathSelected(photoItem.photo ?: "")
    }

    override fun onPhotoClicked(photoItem: LocalPhotoModel) {
        val intent = Intent(this, PreviewPhotoActivity::class.java)
        intent.putExtra("SELECTED_PHOTO", photoItem)
        startActivity(intent)
    }

    override fun onSpecificationSelected(specification: SpecificationForSelectModel) {
        startActivityForResult(
            DataSelectionIntents.createIntent(this, DataSelectionType.SPECIFICATION, specification, false),
            SPECIFICATION_REQUEST_CODE
        )
    }

    // Loading and upload progress

    override fun showLoadingState(loading: Boolean) {
        // The presenter is updated first, so its loading flag matches the overlay.
        mPresenter.setLoading(loading)
        loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * showLoading and hideLoading all route through showLoadingState.
     */
    override fun showLoading(show: Boolean) = showLoadingState(show)

    override fun showLoading() = showLoadingState(true)

    override fun hideLoading() = showLoadingState(false)

    override fun showProgressDialog(visible: Boolean) {
        if (visible) {
            uploadDialog.safeShowInActivity(this)
            // The dialog shows the network signal while the photos upload.
            NetworkUtils.checkConnectionState(this, mPresenter)
        } else {
            // Signal listening stops before the dialog closes, and dismiss is only called while
            // the dialog is showing.
            mPresenter.stopSignalListening()
            if (uploadDialog.isShowing) uploadDialog.dismiss()
        }
    }

    /** The network signal level (0 when disconnected) while the photos upload. */
    override fun onSignalLevelChanged(level: Int) {
        uploadDialog.setSignalLevel(level)
    }

    override fun removePhotoAt(index: Int) {
        val list = photoAdapter.photos
        // Indexes out of range and the add tile are ignored, so only real photos are removed; the
        // add tile is then put back.
        if (index in list.indices && list[index] != null) {
            list.removeAt(index)
            photoAdapter.notifyItemRemoved(index)
            photoAdapter.addAddPhotoItem()
        }
    }

    override fun showMessage(message: String) = showDialog(message)

    // Publishing

    override fun successConfirmPhone() {
        // The form is valid and the phone confirmed: save it once the photos are uploaded.
        mPresenter.publish(adForm, false)
    }

    /**
     * Both confirmation callbacks lead to the same second publish pass.
     */
    override fun onPhoneConfirmed() = successConfirmPhone()

    /** The phone is still not confirmed: the form stays as it is. */
    override fun phoneNotConfirmed() = showLoadingState(false)

    /**
     * Opening the confirmation screen goes through the base activity's openConfirmPhone.
     */
    override fun goToConfirmPhone() = openConfirmPhone()

    override fun goToDoneActivity(form: NewAdForm) {
        // Must run before finish, so the onPause it triggers saves no draft.
        finishAfterPublish()
        // The saved ad's id and the promo flag come back in the external values (AdService).
        goToSuccessAddNewAdActivity(
            isNewAd, form.id.field.externalValue ?: 0L, null, null, !isNewAd,
            form.hasPaidService.field.value ?: false, form.paymentSupported.field.externalValue ?: true
        )
        finish()
    }

    /** The ad needs a subscription: the paywall opens, and hands over to sell faster from there. */
    override fun showBillingScreen(form: NewAdForm, isDraft: Boolean, subSkuIdType: String) {
        finishAfterPublish()
        // Hands the billing screen the ad id, whether the ad is new or edited, its paid-service
        // flag, and an action type that matches isNewAd.
        val intent = Intent(this, GooglePlayBillingActivity::class.java)
            .putExtra("extra_sku_id_type", subSkuIdType)
            .putExtra("extra_is_exist_profile", true)
            .putExtra("extra_billing_screen_type", 3)
            .putExtra("param_extra_ad_id", form.id.field.value ?: 0L)
            .putExtra("param_extra_is_new_ad", isNewAd)
            .putExtra("param_is_ad_updated", !isNewAd)
            .putExtra("param_has_paid_service", form.hasPaidService.field.value ?: false)
            .putExtra("param_extra_action_type", if (isNewAd) AdAction.CREATE_AD else AdAction.EDIT_AD)
        startActivity(intent)
        finish()
    }

    private fun finishAfterPublish() {
        mPresenter.setPublished(true)
        isFinishingAfterPublish = true
    }

    // Results of the pickers

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker goes straight to the base class and leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            // The category is shown at once, the presenter is told through both onCategorySelected
            // and setCategory, and the VIN setting is loaded only when the category has an id.
            CATEGORY_REQUEST_CODE -> data?.getParcelableExtra<CategoryModel>("extra_selected_val_parcelable")?.let { category ->
                adForm.category.field.value = category
                showCategoryName(category)
                mPresenter.onCategorySelected(category)
                mPresenter.setCategory(category)
                category.id?.let { mPresenter.loadVin(it) }
            }
            LOCATION_REQUEST_CODE -> data?.getParcelableExtra<GeoLocationModel>("extra_geo_data")?.let { location ->
                adForm.location.field.value = location
                locationName.text = location.address ?: getString(R.string.new_ad_not_selected)
            }
            CONTACT_REQUEST_CODE -> (data?.getSerializableExtra("extra_selected_val_serializable") as? ContactType)?.let { contact ->
                adForm.contact.field.value = contact
                showContact(contact)
            }
            // The chosen specification goes only to the presenter; this screen does not touch the
            // form here.
            SPECIFICATION_REQUEST_CODE -> data?.getParcelableExtra<SpecificationForSelectModel>("extra_selected_val_parcelable")?.let {
                mPresenter.selectSpec(it)
            }
            // The gallery returns a content URI, which is turned into a file path before it
            // reaches the presenter.
            GALLERY_REQUEST_CODE -> data?.data?.let { mPresenter.onImagePicked(PhotoHelper.getPathFromUri(this, it)) }
            // The camera result is not read from data; the newest photo is found by scanning, and
            // nothing happens if none is found.
            CAMERA_REQUEST_CODE -> PhotoHelper.scanLastPhoto(this)?.let { mPresenter.onPhotoPathSelected(it) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_AD_ID = "extra_id_ad_for_update"
        /**
         * Codes 31 to 37 have to stay distinct, because onActivityResult and
         * onRequestPermissionsResult tell results apart only by these codes.
         */
        private const val CATEGORY_REQUEST_CODE = 31
        private const val LOCATION_REQUEST_CODE = 32
        private const val CONTACT_REQUEST_CODE = 33
        private const val SPECIFICATION_REQUEST_CODE = 34
        private const val GALLERY_REQUEST_CODE = 35
        private const val CAMERA_REQUEST_CODE = 36
        private const val PERMISSION_REQUEST_CODE = 37

        private val EditTextListProvider: () -> List<EditText> = { emptyList<EditText>() }
        /**
         * Each call returns a new blank form, so separate screens never share field state.
         */
        private val NewAdDefaultFactory: () -> NewAdForm = { NewAdForm() }

        /**
         * Builds a callback for one photo view: it clears the photo's error text, shows the photo
         * in that view, and sends its path, or an empty string, to the activity's presenter.
         */
        fun makePhotoSelectedCallback(
            activity: NewAdActivity,
            localPhotoView: LocalPhotoView
        ): (LocalPhotoModel) -> Unit {
            return { photo: LocalPhotoModel ->
                photo.errorText = null
                localPhotoView.setLocalPhoto(photo)
                activity.getNewAdPresenter().onPhotoPathSelected(photo.photo ?: "")
            }
        }

        // Consumes every touch event
        val NoOpTouchListener = object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // Returning true marks each event as handled, so the views under the overlay get
                // no taps while it is visible.
                return true
            }
        }
        val PurchaseUpdateListener = object : PurchasesUpdatedListener {

            override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
                //do nothing
            }
        }
    }
}
