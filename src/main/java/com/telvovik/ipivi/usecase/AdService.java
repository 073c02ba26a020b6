/*
 * Coordinates the new-ad workflow over RxJava chains. A form is stored locally as a draft, checked
 * against a phone-number pattern from settings, and then sent to the server. A form without an id
 * is created there; a form with an id is compared with the server copy and updated only if it
 * differs. publishAd runs the authorization check, phone validation, promo flag lookup and
 * create-or-update in that order, each step starting only after the previous Single succeeds. The
 * NewAdForm is shared state along the chain: later steps write the id, photos, paid,
 * payment-supported and changed flags into it and emit the same instance.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.local.database.entity.NewAdEntity;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.VinModel;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.mapper.AdMappingKt;
import com.telvovik.ipivi.mapper.NewAdDraft;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;
import com.telvovik.ipivi.util2.BuildFlavorKt;
import com.telvovik.ipivi.validation.ValueHolder;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Business logic for working with new ad object
 */
public final class AdService implements AdEditService {

    private final AdRepository adRepository;
    private final CategoryRepository categoryRepository;
    private final LocationRepository locationRepository;
    /**
     * Only its authorization check is used, as the first gate of publishAd.
     */
    private final AuthRepository sessionKeeperService;
    /**
     * Supplies the phone-number pattern used by updateAd and the promo flag written into the form
     * during publishAd.
     */
    private final SettingsRepository settingsAppKeeperService;
    /**
     * Read only by getVinInfo, to learn whether a VIN is mandatory.
     */
    private final RemoteConfigSource fbRemoteConfigService;

    public AdService(
            AdRepository adRepository,
            CategoryRepository categoryRepository,
            LocationRepository locationRepository,
            AuthRepository sessionKeeperService,
            SettingsRepository settingsAppKeeperService,
            RemoteConfigSource fbRemoteConfigService
    ) {
        this.adRepository = adRepository;
        this.categoryRepository = categoryRepository;
        this.locationRepository = locationRepository;
        this.sessionKeeperService = sessionKeeperService;
        this.settingsAppKeeperService = settingsAppKeeperService;
        this.fbRemoteConfigService = fbRemoteConfigService;
    }

    @Override
    public Completable saveAd(NewAdForm newAdForm, boolean setClear) {
        NewAdEntity body = AdMappingKt.toAdEntity(newAdForm);

        // When setClear is true, the stored draft is wiped instead of saved, and the form's
        // contents are discarded.
        if (setClear) {
            return adRepository.clearNewAd();
        } else {
            return adRepository.saveNewAd(body);
        }
    }

    @Override
    public Single<NewAdForm> publishAd(final NewAdForm form, final boolean isPremium, final boolean isHighlight, final boolean isRenew) {
        // The Boolean from the authorization check is not inspected, so only an error from that
        // check stops publishing.
        Single single = sessionKeeperService.checkAuthorization().flatMap(new Function<Boolean, Single<NewAdForm>>() {
            @Override
            public Single<NewAdForm> apply(Boolean it) {
                // Phone validation runs next; a FormException from updateAd ends the chain before
                // any server call.
                return updateAd(form, isPremium, isHighlight, isRenew).flatMap(new Function<NewAdForm, Single<NewAdForm>>() {
                    @Override
                    public Single<NewAdForm> apply(final NewAdForm validForm) {
                        return settingsAppKeeperService.isPromoEnabled().flatMap(new Function<Boolean, Single<NewAdForm>>() {

                            @Override
                            public Single<NewAdForm> apply(Boolean isPaymentSupported) {
                                // The promo setting is recorded on the form before the create or
                                // update body is built from it.
                                validForm.getPaymentSupportedField().getValueHolder().setExternalValue(isPaymentSupported);

                                Long supportedField = validForm.getIdField().getValueHolder().getExternalValue();
                                // A null id counts as 0, which selects creation; any non-zero id
                                // loads that ad and edits it. For example, null or 0 calls
                                // createAd, while 42 fetches ad 42 first.
                                long adId = supportedField != null ? supportedField : 0L;
                                Single single = (adId != 0 ? (Single<NewAdForm>) adRepository.getAdFullInfo(adId).flatMap(new Function<AdFullInfoModel, Single<NewAdForm>>() {

                                    @Override
                                    public final Single<NewAdForm> apply(AdFullInfoModel it) {
                                        // The server's paid flag is copied onto the form before
                                        // the comparison and update.
                                        validForm.getPaidField().getValueHolder().setExternalValue(it.isPaid());
                                        return updateExistingAd(validForm, it, isPremium, isHighlight, isRenew);
                                    }
                                }) : (Single<NewAdForm>) adRepository.createAd(AdMappingKt.buildAddUpdateAdBody(validForm, isPremium, isHighlight, isRenew)).flatMap(new Function<AdModel, Single<NewAdForm>>() {
                                    @Override
                                    public final Single<NewAdForm> apply(AdModel newAd) {
                                        // The server-assigned id is written back, so publishing
                                        // the same form again takes the update branch and does not
                                        // create a second ad.
                                        validForm.getIdField().getValueHolder().setExternalValue(newAd.getId());
                                        ValueHolder valueHolder = validForm.getPhotosField().getValueHolder();
                                        List<PhotoModel> photos = newAd.getPhotos();
                                        // The returned photos are copied into a mutable list; a
                                        // null list from the server leaves the field null.
                                        valueHolder.setExternalValue(photos != null ? CollectionsKt.toMutableList((Collection) photos) : null);
                                        // A successful creation always marks the form as changed.
                                        validForm.getChangedField().getValueHolder().setExternalValue(true);
                                        return Single.just(validForm);
                                    }
                                }).onErrorResumeNext(new Function<Throwable, Single<NewAdForm>>() {

                                    // This handler is attached only to the create branch; errors
                                    // from the update path are converted inside updateExistingAd.
                                    @Override
                                    public final Single<NewAdForm> apply(Throwable e) {
                                        return Single.error(AdMappingKt.mapError(validForm, e));
                                    }
                                }));
                                return single;
                            }
                        });
                    }
                });
            }
        });
        return single;
    }

    @Override
    public Single<NewAdForm> updateAd(final NewAdForm form, final boolean isPremium, final boolean isHighlight, final boolean isRenew) {
        // The pattern is fetched first, and the check runs only when the inner Single is
        // subscribed. The same form is emitted on success, and a failure becomes a FormException
        // carrying the form.
        Single single = settingsAppKeeperService.getPhoneNumberRegexp().flatMap(new Function<String, Single<NewAdForm>>() {
            @Override
            public Single<NewAdForm> apply(final String phoneRegex) {
                return Single.create((SingleOnSubscribe) new SingleOnSubscribe() {
                    @Override
                    public final void subscribe(SingleEmitter it) {
                        // The form itself judges validity from the pattern and the three promotion
                        // flags.
                        if (form.isPhoneValid(phoneRegex, isPremium, isHighlight, isRenew)) {
                            it.onSuccess(form);
                        } else {
                            it.onError(new FormException(form));
                        }
                    }
                });
            }
        });
        return single;
    }

    @Override
    public Single<NewAdDraft> getAdParams() {
        Single single = adRepository.getNewAdEntities().map(new Function<List<NewAdEntity>, NewAdDraft>() {
            @Override
            public final NewAdDraft apply(List<NewAdEntity> it) {
                // An empty table yields a draft built from fixed default arguments; otherwise only
                // the first stored entity is mapped, and any others are ignored.
                return it.isEmpty() ? new NewAdDraft(null, false, 3, null) : AdMappingKt.toClientForm(CollectionsKt.first(it));
            }
        });
        return single;
    }

    @Override
    public Single<LocationModel> getLocation(Long locationId) {
        return locationRepository.getLocationById(locationId);
    }

    @Override
    public Single<VinModel> getVinInfo(long id) {
        // Both sources are subscribed together and combined once each succeeds; if either fails,
        // the result fails.
        Single zip = Single.zip(adRepository.getVin(id), fbRemoteConfigService.isMandatoryVin(), new BiFunction<VinModel, Boolean, VinModel>() {

            @Override
            public VinModel apply(VinModel vinModel, Boolean required) {
                // The mandatory flag is applied only when the VIN is non-empty; an empty VIN keeps
                // whatever required value the model already has.
                if (vinModel.getVin().length() > 0) {
                    vinModel.setRequired(required);
                }
                return vinModel;
            }
        });
        return zip;
    }

    @Override
    public Single<AdFullInfoModel> getAdDetails(long adId) {
        return adRepository.getAdFullInfo(adId);
    }

    @Override
    public Single<CategoryModel> getCategory(Long categoryId) {
        return categoryRepository.getCategoryById(categoryId);
    }

    @Override
    public Single<Boolean> deleteAd(long adId) {
        return adRepository.deleteAd(adId);
    }

    @Override
    public Single<Boolean> isTitleTemplateEnabled(long categoryId) {
        return adRepository.hasTitleTemplates(categoryId);
    }

    @Override
    public Single<String> getAdDraftId() {
        // Picks one of two constant ids, depending on the build-flavor check.
        Single single = BuildFlavorKt.isSwapixPl() ? Single.fromCallable(new Callable<String>() {
            @Override
            public final String call() {
                return "promopl1";
            }
        }) : Single.fromCallable(new Callable<String>() {
            @Override
            public final String call() {
                return "promong2";
            }
        });
        return single;
    }

    /** Update if ad is edited */
    private final Single<NewAdForm> updateExistingAd(final NewAdForm newAdForm, AdFullInfoModel ad, boolean isPremium, boolean isHighlight, boolean isRenew) {
        // The update outcome is discarded: the same form is emitted whether or not a request was
        // sent, and its changed flag is set only when one was.
        Single single = updateBaseInfoAd(newAdForm, ad, isPremium, isHighlight, isRenew).map(new Function<Boolean, NewAdForm>() {
            @Override
            public final NewAdForm apply(Boolean it) {
                return newAdForm;
            }
        }).onErrorResumeNext(new Function<Throwable, Single<? extends NewAdForm>>() {
            @Override
            public final Single<NewAdForm> apply(Throwable it) {
                // Failures are converted by mapError, so the caller receives errors tied to this
                // form.
                return Single.error(AdMappingKt.mapError(newAdForm, it));
            }
        });
        return single;
    }

    private final Single<Boolean> updateBaseInfoAd(final NewAdForm form, AdFullInfoModel ad, boolean isPremium, boolean isHighlight, boolean isRenew) {
        // A request is sent only when the form differs from the server copy and carries an id;
        // otherwise false is emitted without a network call.
        boolean isChanged = AdMappingKt.isAdChanged(form, ad);
        Long optionalField = form.getIdField().getValueHolder().getExternalValue();
        if (isChanged && optionalField != null) {
            Map<String, String> body = AdMappingKt.buildAddUpdateAdBody(form, isPremium, isHighlight, isRenew);
            // The repository's Boolean is not inspected; success of the call alone marks the form
            // changed and yields true.
            Single single = adRepository.updateAd(optionalField.longValue(), body).map(new Function<Boolean, Boolean>() {
                @Override
                public final Boolean apply(Boolean it) {
                    markFormChanged(form, true);
                    return true;
                }
            });
            return single;
        }
        Single single = Single.just(false);
        return single;
    }

    private final void markFormChanged(NewAdForm form, boolean isChanged) {
        // A false argument leaves the flag untouched, so this method can set the changed flag but
        // never clear it.
        if (isChanged) {
            ValueHolder<Boolean, ?> valueHolder = form.getChangedField().getValueHolder();
            valueHolder.setExternalValue(true);
        }
    }
}
