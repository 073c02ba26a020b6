/*
 * Drives the screen for creating or editing an ad. It loads an empty or restored form, or an
 * existing ad, keeps the chosen specification answers, follows photo uploads and signal strength,
 * and pushes every result to the view state. Each subscription is an RxJava Single or stream run
 * through toPerformOnIO and kept in one CompositeDisposable, which onPause clears. openAd must run
 * first, because the adId it stores later decides whether a save counts as an edit or a new ad.
 * Publishing goes from publish to proceedPublish, then to validateForm or to holdFormForUpload; a
 * held form is saved by validateAndSave once observePhotoUploads sees the uploads go idle.
 */
package com.telvovik.ipivi.ui.new_ad

import android.app.Application
import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.telvovik.ipivi.error.FileException
import com.telvovik.ipivi.error.FormException
import com.telvovik.ipivi.mapper.NewAdDraft as ClientFormCompletedModel
import com.telvovik.ipivi.service2.PhotoLoadState
import com.telvovik.ipivi.service2.PhotoUploadManager
import com.telvovik.ipivi.analytics.AnalyticsService
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.GeoLocationModel
import com.telvovik.ipivi.data.model.LocalPhotoModel
import com.telvovik.ipivi.data.model.LocationModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.UserModel
import com.telvovik.ipivi.data.model.VinModel
import com.telvovik.ipivi.data.model.filter.ResultSpecSync
import com.telvovik.ipivi.ui.new_ad.exception.NewAdFormException as NewAdSaveException
import com.telvovik.ipivi.ui.new_ad.model.NewAdFormWithSpecifications as NewAdData
import com.telvovik.ipivi.usecase.AdEditService
import com.telvovik.ipivi.usecase.PageListUseCase
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase
import com.telvovik.ipivi.usecase.PhoneInfoUseCase
import com.telvovik.ipivi.usecase.ProfileInteractor
import com.telvovik.ipivi.usecase.SpecificationRepository
import com.telvovik.ipivi.util.PhotoHelper.INSTANCE as ImageSelectorHelper
import com.telvovik.ipivi.util.Language
import com.telvovik.ipivi.util2.logErrorWithMessage
import com.telvovik.ipivi.util2.logInfo
import com.telvovik.ipivi.util2.longOrDefault
import com.telvovik.ipivi.util2.toPerformOnIO
import com.telvovik.ipivi.util3.NetworkUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import kotlin.properties.Delegates
import java.io.File

class NewAdPresenterImpl(
    private val application: Application,
    private val adUseCase: AdEditService,
    private val specUseCase: SpecificationRepository,
    private val profileUseCase: ProfileInteractor,
    private val phoneEditingUseCase: PhoneInfoUseCase,
    private val phoneConfirmationRequiredUseCase: PhoneConfirmationUseCase,
    private val settingsUseCase: PageListUseCase,
    private val uploadPhotoAdService: PhotoUploadManager,
    private val analyticsService: AnalyticsService
) : BaseNewAdPresenter() {

    /**
     * Holds every subscription the presenter opens. clear() in onPause and clearDisposables
     * disposes them but leaves the container reusable, so later calls can still add to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Working set of the chosen specification answers. Loads and syncs replace its contents with
     * the server's result instead of merging, and selectSpec sends it along with each new answer.
     */
    private val selectedSpecs: MutableList<SpecificationForSelectModel> = ArrayList()

    /**
     * Delegates.observable runs the handler on every assignment, even when the value is unchanged.
     * So each mobile reading, each Wi-Fi level and the 0 from onDisconnected reaches the view.
     */
    var signalLevel: Int by Delegates.observable(0) { _, _, newValue ->
        this.viewState.onSignalLevelChanged(newValue)
    }
    /**
     * Created on first use, by startSignalListening or stopSignalListening.
     */
    private val mTelephonyManager: TelephonyManager by lazy {
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
    private val mPhoneStateListener: MobileSignalStateListener by lazy {
        MobileSignalStateListener()
    }

    /**
     * Set by openAd. validateAndSave treats null or 0 as a new ad and any other value as an edit.
     */
    private var adId: Long? = null
    private var category: CategoryModel? = null
    private var phoneNumber: String? = null

    /**
     * holdingForUpload and pendingForm are set together by holdFormForUpload and cleared together
     * by clearPendingSave. While they are set, an upload error with text abandons the save, and
     * the next idle state resumes it.
     */
    private var holdingForUpload = false

    private var pendingForm: NewAdForm? = null
    /**
     * Last id passed to isCategoryChanged; it starts at 0.
     */
    private var lastCategoryId = 0L

    /**
     * draftSaved turns true in onModalContinue and makes trackConfirm also send the draft event.
     * draftRestored is set once a stored form is restored and is passed to the view.
     * titleTemplateEnabled comes from loadVin and is sent with updateAd and publishAd.
     */
    private var draftSaved = false
    private var draftRestored = false
    private var titleTemplateEnabled = false

    private fun trackModalContinue() {
        analyticsService.trackEvent("ad_form_modal_continue", null)
    }

    private fun applyVin(model: VinModel) {
        // A non-empty VIN turns the phone flag on, and shows the VIN field, only if the flag was
        // off; the required flag then comes from the model. An empty VIN turns both flags off and
        // hides the field.
        val isVinFilled = model.vin.length > 0
        if (isVinFilled) {
            if (!isPhoneEnabled()) {
                setPhoneEnabled(true)
                this.viewState.setVinVisible(true)
            }
            setPhoneRequired(model.required)
        } else {
            setPhoneEnabled(false)
            setPhoneRequired(false)
            this.viewState.setVinVisible(false)
        }
    }

    // Validates the form right away or first waits for the photo uploads.
    private fun proceedPublish(form: NewAdForm, isDraft: Boolean, checkVin: Boolean) {
        // In both branches the checkVin flag is handed on as the callee's second argument.
        if (isDraft) {
            validateForm(form, checkVin)
        } else {
            holdFormForUpload(form, checkVin)
        }
    }

    private fun handleError(e: Throwable) {
        // A FormException carrying a NewAdForm only flags the errors in the view, and one carrying
        // any other form shows nothing. Every other error goes to the generic error display
        // without the blocking flag.
        if (e is FormException) {
            val form = e.form as? NewAdForm
            if (form != null) {
                this.viewState.showFormErrors()
            }
        } else {
            showError(this.viewState, e, false)
        }
    }

    private fun setLocalPhotos(photos: List<LocalPhotoModel>?) {
        // A null list becomes an empty one, so the upload service always gets a list.
        // toMutableList hands over a copy, so later changes to the caller's list don't reach the
        // service.
        uploadPhotoAdService.setPhotos(photos?.toMutableList() ?: ArrayList())
    }

    // Remembers the category and reports whether it differs from the previous one.
    private fun isCategoryChanged(categoryId: Long, isFilled: Boolean): Boolean {
        // Example: with lastCategoryId 0, (5, true) gives true and stores 5, and (5, true) again
        // gives false. (7, false) gives false but still stores 7, so a later (7, true) also gives
        // false.
        val changed = isFilled && lastCategoryId != categoryId
        lastCategoryId = categoryId
        return changed
    }

    private fun loadAdForm(id: Long): Single<NewAdData> {
        // Fetches the ad, then zip waits for its category, its location and the specification
        // sync. The form is built only when all three succeed, and any failure fails the whole
        // Single.
        return adUseCase.getAdDetails(id).flatMap { item ->
            Single.zip(
                adUseCase.getCategory(item.categoryId),
                adUseCase.getLocation(item.locationId),
                specUseCase.syncSpecificationsForAd(item),
                Function3<CategoryModel, LocationModel, ResultSpecSync, NewAdData> { categoryModel, locationModel, resultSpecSync ->
                    val form = NewAdForm()
                    form.statusAd.field.value = item.statusAd
                    form.id.field.value = item.id
                    form.photos.field.value = item.photos?.toMutableList()
                    form.name.field.value = item.name
                    val costSt = item.cost?.toString()
                    form.cost.field.value = costSt
                    // A missing cost gives null, which counts as having a price. Only cost text
                    // exactly "0" turns the price off; for example, cost 0 gives "0", so hasPrice
                    // is false and the price is disabled.
                    form.hasPrice.field.value = costSt != "0"
                    setPriceEnabled(costSt != "0")
                    form.category.field.value = categoryModel
                    // Coordinates are copied only when present; a missing one keeps
                    // GeoLocationModel's own default.
                    form.location.field.value = GeoLocationModel().apply {
                        address = item.address
                        item.latitude?.let { latitude = it.toDouble() }
                        item.longitude?.let { longitude = it.toDouble() }
                    }
                    form.vin.field.value = item.vin
                    form.verified.field.value = item.verified
                    form.description.field.value = item.description
                    form.specs.field.value = resultSpecSync.specList
                    // Building the form also hands the ad's existing photos to the upload service,
                    // so later additions and removals start from them.
                    setLocalPhotos(item.photos?.toMutableList() ?: ArrayList())
                    form.contactBy.field.value = item.contactBy
                    form.onlySwapix.field.value = item.onlySwapix
                    // The selected answers from the sync travel with the form; loadEditForm copies
                    // them into selectedSpecs.
                    NewAdData(form, resultSpecSync.selectedSpecList)
                })
        }
    }

    private fun trackCategoryChange(cid: Long, isFilled: Boolean) {
        // The event is sent only when isCategoryChanged sees a filled, new id; the id is recorded
        // either way.
        if (isCategoryChanged(cid, isFilled)) {
            analyticsService.sendEventWithUserId("ad_form_vin", mapOf("category_id" to cid))
        }
    }

    private fun trackConfirm(form: NewAdForm) {
        if (draftSaved) {
            trackConfirmDraft(form.id.field.value.longOrDefault())
        }
        // The category id, the category name and the language code are sent as map keys with empty
        // values. A missing category becomes the text "null" through toString on the nullable
        // value.
        analyticsService.sendEventWithUserId(
            "new_ad_confirm",
            mapOf(
                form.category.field.value?.id.toString() to "",
                form.category.field.value?.name.toString() to "",
                Language.current().code to ""
            )
        )
        analyticsService.sendEventWithUserId("fb_mobile_add_to_cart", null)
    }

    private fun addSpecs(selected: List<SpecificationForSelectModel>?) {
        if (selected != null) {
            selectedSpecs.addAll(selected)
        }
    }

    private fun loadEditForm(id: Long) {
        val disposable = Single.zip(
            profileUseCase.currentUser,
            loadAdForm(id),
            BiFunction<UserModel, NewAdData, NewAdData> { user, data ->
                phoneNumber = user.phone
                // The user's phone is also kept in phoneNumber, and fillFromUser gets true here,
                // unlike in loadInitialForm.
                data.form.fillFromUser(user, true)
                data
            })
            .toPerformOnIO()
            .doOnSubscribe { this.viewState.setLoading(true) }
            .doFinally { this.viewState.setLoading(false) }
            .subscribe({ data ->
                category = data.form.category.field.value
                // Clearing first makes the loaded ad's answers replace any answers from an earlier
                // form.
                selectedSpecs.clear()
                addSpecs(data.selectedSpecs)
                this.viewState.setNewAdForm(data.form)
            }, { e ->
                showError(this.viewState, e, true)
            })
        disposables.add(disposable)
    }

    private fun trackEditAd(localForm: NewAdForm) {
        analyticsService.sendEventWithUserId(
            "edit_ad", mapOf(
                localForm.category.field.value?.id.toString() to ""
            )
        )
    }

    private fun sendNewAdClick(walkPath: String) {
        // An empty walk path sends no event.
        if (walkPath.isNotEmpty()) {
            analyticsService.sendEventWithUserId("new_ad_click", mapOf("came_from" to walkPath))
        }
    }

    private fun trackConfirmDraft(adId: Long) {
        analyticsService.sendEventWithUserId("new_ad_confirm_draft", mapOf("ad_id" to adId))
    }

    private fun validateAndSave(form: NewAdForm) {
        // Stamps the id from openAd on the form, so an edit is saved under the existing ad's id.
        form.id.field.value = adId
        // createAd must succeed before publishAd runs. The phone, title-template and price flags
        // are read when the flatMap runs, not when the chain is built.
        val disposable = profileUseCase.createAd(form)
            .flatMap {
                adUseCase.publishAd(form, isPhoneEnabled(), titleTemplateEnabled, isPriceEnabled())
            }
            .toPerformOnIO()
            .doFinally { this.viewState.setProgressVisible(false) }
            .subscribe({ savedForm ->
                if (adId != null && adId != 0L) {
                    trackEditAd(form)
                } else {
                    saveDraft(form, true)
                    trackConfirm(form)
                }
                // A saved form that has sub-SKUs goes on to the paid-services step instead of the
                // saved screen.
                if (savedForm.hasSubSku.field.value == true) {
                    loadSubSkuAndShow(form, true)
                } else {
                    this.viewState.showAdSaved(form)
                }
            }, { e ->
                var exceptionToHandle = e
                // the form returned with the failure is shown again before the cause is handled
                if (exceptionToHandle is NewAdSaveException) {
                    this.viewState.setNewAdForm(exceptionToHandle.form)
                    exceptionToHandle = exceptionToHandle.originalError
                }
                handleError(exceptionToHandle)
            })
        disposables.add(disposable)
    }

    /**
     * Ends a held save and hides the progress shown by holdFormForUpload.
     */
    private fun clearPendingSave() {
        holdingForUpload = false
        pendingForm = null
        this.viewState.setProgressVisible(false)
    }

    private fun observePhotoUploads() {
        // Subscribed from attachView and disposed by onPause's clear, so upload events reach the
        // view only while this subscription lives. A held save can resume only through it.
        val disposable = uploadPhotoAdService.statusStream
            .toPerformOnIO()
            .subscribe({ event ->
                when (event) {
                    is PhotoLoadState.LoadedState -> {
                        this.viewState.updatePhoto(event.photo, false)
                    }

                    is PhotoLoadState.ErrorState -> {
                        val errorText = event.photo.errorText
                        // A held save is abandoned only when the failed photo carries error text;
                        // the photo is marked as failed either way.
                        if (!errorText.isNullOrEmpty() && holdingForUpload) {
                            this.viewState.showPhotoUploadFailed()
                            clearPendingSave()
                        }
                        // Decode failures also show the invalid-image message with the file's
                        // name.
                        if (event.error is FileException) {
                            logErrorWithMessage("Can't decode image", event.error)
                            this.viewState.showErrorInvalidImage(false, (event.error as FileException).fileName)
                        }
                        this.viewState.updatePhoto(event.photo, true)
                        this.viewState.setPhotoUploadError(uploadPhotoAdService.firstErrorText)
                    }

                    is PhotoLoadState.IdleState -> {
                        // all uploads finished: continue saving the form that waited for them
                        if (!uploadPhotoAdService.hasIncompletePhotos()) {
                            // The form is read into a local first, so clearPendingSave below can
                            // drop the field without touching the save already started.
                            val form = pendingForm
                            if (form != null) {
                                form.photos.field.value = uploadPhotoAdService.photos
                                validateAndSave(form)
                            }
                        }
                        this.viewState.setPhotoUploadError(uploadPhotoAdService.firstErrorText)
                        // Runs on every idle state, whether or not the save above started.
                        // Progress is hidden here and again when validateAndSave finishes.
                        clearPendingSave()
                    }
                }
            }, { e ->
                logErrorWithMessage("Error while sending photo to server: ", e)
            })
        disposables.add(disposable)
    }

    private fun requireCategoryId(): Long {
        // Throws IllegalStateException when there is no category or no id; callers check
        // category?.id first.
        return category?.id ?: throw IllegalStateException("Category Id can't be null")
    }

    private fun startSignalListening() {
        // Registers for signal-strength changes; stopSignalListening unregisters with LISTEN_NONE.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    private fun loadInitialForm() {
        val disposable = Single.zip(
            profileUseCase.currentUser,
            adUseCase.getAdParams(),
            BiFunction<UserModel, ClientFormCompletedModel, NewAdForm> { user, adForm ->
                val form = NewAdForm()
                form.fillFromUser(user)
                val clientForm = adForm.target
                // an unfinished form stored earlier is restored instead of the empty one
                if (clientForm == null || adForm.isEnabled) {
                    form
                } else {
                    // A stored form with no hasPrice value keeps the price enabled.
                    setPriceEnabled(clientForm.hasPrice.field.value ?: true)
                    clientForm.fillFromUser(user)
                    draftRestored = true
                    clientForm
                }
            })
            .toPerformOnIO()
            .doOnSubscribe { this.viewState.setLoading(true) }
            .doFinally { this.viewState.setLoading(false) }
            .subscribe({ form ->
                category = form.category.field.value
                selectedSpecs.clear()
                // The answers stored in the form seed selectedSpecs.
                addSpecs(form.specs.field.value)
                this.viewState.setNewAdForm(form, draftRestored)
            }, { e ->
                showError(this.viewState, e, true)
            })
        disposables.add(disposable)
    }

    override fun onDisconnected() {
        signalLevel = 0
    }

    override fun loadVin(adId: Long) {
        val disposable = Single.zip(
            adUseCase.getVinInfo(adId),
            adUseCase.isTitleTemplateEnabled(adId),
            VinTitleCombiner
        )
            .toPerformOnIO()
            .subscribe({ result ->
                trackCategoryChange(adId, result.vinModel.vin.length > 0)
                applyVin(result.vinModel)
                titleTemplateEnabled = result.enabledTitleTemplate
                this.viewState.setTitleTemplateEnabled(result.enabledTitleTemplate)
            }, { e ->
                showError(this.viewState, e, false)
            })
        disposables.add(disposable)
    }

    override fun openAd(id: Long, from: String) {
        // Id 0 opens an empty or restored form for a new ad; any other id loads that ad for
        // editing.
        val isNewAd = id == 0L
        adId = id
        this.viewState.setNewAdMode(isNewAd)
        if (isNewAd) {
            sendNewAdClick(from)
            loadInitialForm()
        } else {
            loadEditForm(id)
        }
    }

    override fun setCategory(categoryModel: CategoryModel) {
        this.category = categoryModel
        // Without a category id the specifications are hidden and nothing is loaded.
        if (this.category?.id == null) {
            this.viewState.setSpecsVisible(false)
            return
        }
        val disposable = specUseCase.loadSpecifications(requireCategoryId(), 0L, 0)
            .toPerformOnIO()
            .doOnSubscribe { this.viewState.setLoading(true) }
            .doFinally { this.viewState.setLoading(false) }
            .subscribe({ specs ->
                selectedSpecs.clear()
                this.viewState.setCategory(categoryModel)
                this.viewState.showSpecifications(specs?.toMutableList())
            }, { e ->
                showError(this.viewState, e, false)
            })
        disposables.add(disposable)
    }

    override fun removePhoto(localPhotoModel: LocalPhotoModel) {
        uploadPhotoAdService.removePhoto(localPhotoModel)
    }

    override fun selectSpec(specificationForSelectModel: SpecificationForSelectModel) {
        // An answer without a value is ignored.
        val value = specificationForSelectModel.value ?: return
        // The lookup relies on SpecificationForSelectModel's equals.
        val sameItemIndex = selectedSpecs.indexOf(specificationForSelectModel)
        val sameItem: SpecificationForSelectModel? = if (sameItemIndex >= 0) {
            selectedSpecs[sameItemIndex]
        } else {
            null
        }
        // the same answer is already selected
        if (sameItem?.value != null) {
            if (sameItem.value?.id == value.id) {
                return
            }
        }
        // Without a category id the selection is neither stored nor synced.
        if (category?.id != null) {
            if (sameItem != null) {
                selectedSpecs.remove(sameItem)
            }
            selectedSpecs.add(specificationForSelectModel)
            val disposable = specUseCase.syncSpecification(requireCategoryId(), value, selectedSpecs)
                .toPerformOnIO()
                .doOnSubscribe { this.viewState.setLoading(true) }
                .doFinally { this.viewState.setLoading(false) }
                .subscribe({ specSync ->
                    selectedSpecs.clear()
                    val selectedSpecList = specSync.selectedSpecList
                    if (selectedSpecList != null) {
                        selectedSpecs.addAll(selectedSpecList)
                    }
                    this.viewState.showSpecifications(specSync.specList)
                }, { e ->
                    showError(this.viewState, e, false)
                })
            disposables.add(disposable)
        }
    }

    override fun attachView(view: NewAdView) {
        super.attachView(view)
        // Each attach adds a new upload subscription; onPause's clear removes the previous one.
        observePhotoUploads()
        this.viewState.showPhotos(uploadPhotoAdService.photos)
        this.viewState.setPhotoUploadError(uploadPhotoAdService.firstErrorText)
    }

    override fun onModalContinue(newAdForm: NewAdForm) {
        // Hands the form's photos to the upload service and marks draftSaved, so a later confirm
        // also sends the draft event. The form is then stored with isDraft false.
        setLocalPhotos(newAdForm.photos.field.value)
        draftSaved = true
        trackModalContinue()
        saveDraft(newAdForm, false)
    }

    override fun trackPublish(newAdForm: NewAdForm, fromHeader: Boolean) {
        val value = if (fromHeader) "header" else "main"
        analyticsService.sendEventWithUserId(
            "ad_form_publish",
            mapOf(
                newAdForm.category.field.value?.id.toString() to "",
                value to ""
            )
        )
    }

    override fun showAdFormError(newAdForm: NewAdForm, isDraft: Boolean, subSkuIdType: String) {
        this.viewState.openPaidServices(newAdForm, isDraft, subSkuIdType)
    }

    override fun onImagePicked(file: File?) {
        if (file != null) {
            // The picked file is saved to the gallery first, and the resulting path goes through
            // onPhotoPathSelected. A null file only shows the pick error.
            val disposable = ImageSelectorHelper.saveImageToGallery(application, file)
                .toPerformOnIO()
                .subscribe({ photoPath ->
                    onPhotoPathSelected(photoPath)
                }, { e ->
                    showError(this.viewState, e, false)
                })
            disposables.add(disposable)
        } else {
            this.viewState.showImagePickError()
        }
    }

    override fun onWifiConnected() {
        // Mobile listening stops so that its readings can't overwrite the Wi-Fi level, which is
        // scaled to MAX_WIFI_SIGNAL_LEVEL.
        stopSignalListening()
        signalLevel = NetworkUtils.getWifiLevel(application, MAX_WIFI_SIGNAL_LEVEL)
    }

    override fun onCategorySelected(categoryModel: CategoryModel) {
        // Free-price categories turn the price off.
        setPriceEnabled(!categoryModel.freePrice)
        this.viewState.refreshPrice()
    }

    override fun saveDraft(newAdForm: NewAdForm, isDraft: Boolean) {
        // A failure is shown to the user; success is only logged.
        val disposable = adUseCase.saveAd(newAdForm, isDraft)
            .toPerformOnIO()
            .subscribe({
                logInfo("The new ad save into db")
            }, { e ->
                showError(this.viewState, e, false)
            })
        disposables.add(disposable)
    }

    override fun onPhotoPathSelected(path: String) {
        // The upload service starts on the path, and the view gets a local model with only the
        // path set.
        uploadPhotoAdService.addPhoto(path)
        val loadState = LocalPhotoModel().apply { photo = path }
        this.viewState.addPhoto(loadState)
    }

    override fun onMobileConnected() {
        startSignalListening()
    }

    override fun publish(form: NewAdForm, isDraft: Boolean) {
        // Phone not skipped and phone flag off gives checkVin false. Phone on with an empty VIN
        // resets the VIN field's state and also gives false. Phone on with a VIN, or phone
        // skipped, gives true.
        if (!isPhoneSkipped()) {
            if (!isPhoneEnabled()) {
                proceedPublish(form, isDraft, false)
                return
            }
            val vin = form.vin.field.value
            if (vin.isNullOrEmpty()) {
                form.vin.state.reset()
                proceedPublish(form, isDraft, false)
                return
            }
        }
        proceedPublish(form, isDraft, true)
    }

    fun loadSubSkuAndShow(newAdForm: NewAdForm, isDraft: Boolean) {
        // If the sub-SKU id can't be fetched, the user still gets the published or saved screen
        // that matches isDraft.
        val disposable = adUseCase.getAdDraftId()
            .toPerformOnIO()
            .subscribe({ subSkuIdType ->
                this.viewState.showPaidServices(newAdForm, isDraft, subSkuIdType)
            }, { e ->
                logErrorWithMessage("Error get subSkuIdType from remote config", e)
                if (isDraft) {
                    this.viewState.showAdPublished(newAdForm)
                } else {
                    this.viewState.showAdSaved(newAdForm)
                }
            })
        disposables.add(disposable)
    }

    /**
     * Holds the form until the photos are uploaded by the service;
     * the save continues once the uploads are idle.
     */
    fun holdFormForUpload(newAdForm: NewAdForm, isDraft: Boolean) {
        // retryFailedPhotos restarts failed uploads so that an idle state can arrive. The save
        // then resumes in observePhotoUploads, or stops on an upload error.
        setPhoneEnabled(isDraft)
        this.viewState.setProgressVisible(true)
        holdingForUpload = true
        pendingForm = newAdForm
        uploadPhotoAdService.retryFailedPhotos()
    }

    fun validateForm(newAdForm: NewAdForm, isDraft: Boolean) {
        // Updates the ad, saves the phone, then asks whether the phone must be confirmed. The
        // final boolean picks between phone confirmation and onFormValidated, and a failure at any
        // step goes to handleError.
        val disposable = adUseCase.updateAd(newAdForm, isDraft, titleTemplateEnabled, isPriceEnabled())
            .flatMap { phoneEditingUseCase.saveNewAdPhone(newAdForm) }
            .flatMap { phoneConfirmationRequiredUseCase.isPhoneConfirmationRequired() }
            .toPerformOnIO()
            .doOnSubscribe { this.viewState.setLoading(true) }
            .doFinally { this.viewState.setLoading(false) }
            .subscribe({ needInputPhone ->
                if (needInputPhone) {
                    this.viewState.openPhoneConfirmation()
                } else {
                    this.viewState.onFormValidated()
                }
            }, { e ->
                handleError(e)
            })
        disposables.add(disposable)
    }

    override fun clearDisposables() {
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Running uploads are cancelled only when the presenter is destroyed, not on pause.
        uploadPhotoAdService.cancelUploads()
    }

    override fun onPause() {
        // This also disposes the photo-upload observer; attachView subscribes it again.
        disposables.clear()
        this.viewState.setLoading(false)
        this.viewState.setProgressVisible(false)
    }

    override fun loadCurrentPage() {
        val disposable = settingsUseCase.getCurrentPage().toPerformOnIO()
            .doOnSubscribe { this.viewState.setProgressVisible(true) }
            .doFinally { this.viewState.setProgressVisible(false) }
            .subscribe({ nextScreen ->
                selectedSpecs.clear()
                this.viewState.setPage(nextScreen)
            }, { e ->
                showError(this.viewState, e, false)
            })
        disposables.add(disposable)
    }

    override fun loadNextPage() {
        val disposable = settingsUseCase.getNextPage().toPerformOnIO()
            .doOnSubscribe { this.viewState.setProgressVisible(true) }
            .doFinally { this.viewState.setProgressVisible(false) }
            .subscribe({ nextScreen ->
                selectedSpecs.clear()
                this.viewState.setPage(nextScreen)
            }, { e ->
                showError(this.viewState, e, false)
            })
        disposables.add(disposable)
    }

    override fun trackModalCancel() {
        analyticsService.trackEvent("ad_form_modal_cancel", null)
    }

    override fun trackModalShow() {
        analyticsService.trackEvent("ad_form_modal_show", null)
    }

    override fun onScreenOpened() {
        analyticsService.trackEvent("new_ad_open", null)
    }

    override fun stopSignalListening() {
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    private inner class MobileSignalStateListener : PhoneStateListener() {
        /**
         * An inner class, so it can assign the presenter's signalLevel, which pushes each reading
         * to the view.
         */
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            val level = NetworkUtils.getSignalLevel(signalStrength)
            signalLevel = level
        }
    }

    companion object {
        /**
         * Top of the scale for the Wi-Fi level in onWifiConnected.
         */
        private const val MAX_WIFI_SIGNAL_LEVEL = 5
    }
}
