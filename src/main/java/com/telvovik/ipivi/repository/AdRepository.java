/*
 * Turns ApiService replies into RxJava Singles of app models. Each reply is unpacked through
 * requireData and often first, then converted with AdMapper or the static mappers. Every search
 * variant ends in the private searchAds(SearchAdsRequest), which maps the reply with an
 * AdListMapper bound to this repository. Failures thrown by requireData, first or ErrorHandler2
 * fail the returned Single, except in getSimilarAds(adId, perPage). Data on the device goes
 * through AdDao, NewAdSummaryDao and SettingsRepository. The writes run only when their
 * Completable is subscribed to, while getHiddenAdIds blocks its caller.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.local.database.entity.NewAdEntity;
import com.telvovik.ipivi.data.model.AdDeclineReason;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.data.model.VinModel;
import com.telvovik.ipivi.data.model.filter.SortBy;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import com.telvovik.ipivi.data.remote.dto.AddTitleTemplateDto;
import com.telvovik.ipivi.data.remote.dto.AdDto;
import com.telvovik.ipivi.data.remote.dto.AdSelectionGroupDto;
import com.telvovik.ipivi.data.remote.dto.AdditionalAttributesDto;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CarVerticalPartnersDto;
import com.telvovik.ipivi.data.remote.dto.CreateImageResponse;
import com.telvovik.ipivi.data.remote.dto.FavoriteDto;
import com.telvovik.ipivi.data.remote.dto.FavoriteRequest;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.LinkDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.SearchAdsRequest;
import com.telvovik.ipivi.data.remote.dto.SearchDto;
import com.telvovik.ipivi.data.remote.dto.UpdateStateAdRequest;
import com.telvovik.ipivi.data.remote.dto.partners.BaseCarVerticalPartnersDto;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.AdMapper;
import com.telvovik.ipivi.mapper.DeclineReasonMappers;
import com.telvovik.ipivi.mapper.LocationMapper;
import com.telvovik.ipivi.mapper.SearchHintMappers;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Ads on the server (feeds, search, own and seller ads, favourites, details, publishing, photo
 * upload, state changes) and the ad data kept on the device: the new-ad draft and the locations
 * selected for search.
 */
public final class AdRepository {

    /** Similar ads are asked for in pages of this size unless the caller gives one. */
    private static final int SIMILAR_ADS_PER_PAGE = 6;

    private final ApiService remoteApi;
    private final AdMapper adConverter;
    /**
     * Holds the stored location selection. hideAds replaces its rows, and getHiddenAdIds and
     * getAdsCount read them.
     */
    private final NewAdSummaryDao selectedIdLocationDao;
    /**
     * Used only by hideAds, which sets setUserUsingChoiceLocationsExist(true).
     */
    private final SettingsRepository settingsAppKeeper;
    /**
     * Holds the new-ad draft, used by getNewAdEntities, saveNewAd and clearNewAd.
     */
    private final AdDao adDao;
    /**
     * updateAdState calls it when an ad is marked sold.
     */
    private final ShareAppService shareAppService;

    public AdRepository(ApiService remoteApi, AdMapper adConverter, NewAdSummaryDao selectedIdLocationDao, SettingsRepository settingsAppKeeper, AdDao adDao, ShareAppService shareAppService) {
        this.remoteApi = remoteApi;
        this.adConverter = adConverter;
        this.selectedIdLocationDao = selectedIdLocationDao;
        this.settingsAppKeeper = settingsAppKeeper;
        this.adDao = adDao;
        this.shareAppService = shareAppService;
    }

    /** Read by AdListMapper, which converts each listed ad with this repository's mapper. */
    public static AdMapper access$getAdConverter$p(AdRepository adRepository) {
        // Returns the field itself, so the mapper uses the same converter this repository was
        // built with.
        return adRepository.adConverter;
    }

    // ---- Ad lists -------------------------------------------------------------------------

    /** One page of the main feed: every ad, newest first. */
    public final Single<AdListModel> getTopAds(int page) {
        // page goes straight into the request, and the null search means no filters or locations.
        // The trailing "location" is passed as given.
        return searchAds(new SearchAdsRequest(page, null, SortBy.SORT_BY_DATE_OF_PUBLICATION.getServerValue(), null, "location"));
    }

    public final Single<AdListModel> getAdsByCategory(long categoryId, int page) {
        SearchDto search = new SearchDto(null, categoryId, null, null, null, null, null);
        // Only categoryId is set; query, locations, prices, area and filter ids are null. So no
        // stored location selection is added here, unlike searchAds with withoutLocations false.
        return searchAds(new SearchAdsRequest(page, search, SortBy.SORT_BY_DATE_OF_PUBLICATION.getServerValue(), null, "location"));
    }

    /**
     * One page of the search. Null values are left out of the request. Without locations of its
     * own the search takes the stored location selection, unless withoutLocations asks for none.
     * publishAt has no field in the request and is not sent.
     */
    public final Single<AdListModel> searchAds(final int page, final String query, final Long categoryId, final int[] locationIds, final String minPrice, final String maxPrice, String sortBy, Integer publishAt, final List<String> filterIds, final Integer searchArea, final boolean withoutLocations) {
        // For example, a null sortBy gives the publication-date server value, so the default order
        // matches getTopAds.
        final String sort = sortBy != null ? sortBy : SortBy.SORT_BY_DATE_OF_PUBLICATION.getServerValue();
        // The stored selection is read from the database, so only once the search is subscribed to.
        return Single.fromCallable(() -> {
            List<Integer> locations = new ArrayList<>();
            // Ids given by the caller win. With locationIds {3, 7} the list is [3, 7] and the
            // stored selection is never read. An empty array counts as no ids given.
            if (locationIds != null && locationIds.length > 0) {
                for (int locationId : locationIds) {
                    locations.add(locationId);
                }
            } else if (!withoutLocations) {
                // getHiddenAdIds blocks the subscribing thread until its io read has finished.
                locations.addAll(getHiddenAdIds());
            }
            return locations;
        }).flatMap(locations -> {
            // An empty list becomes null. So withoutLocations true, or an empty stored selection,
            // sends no location filter rather than an empty one.
            SearchDto search = new SearchDto(query, categoryId, locations.isEmpty() ? null : locations, minPrice, maxPrice, searchArea, filterIds);
            return searchAds(new SearchAdsRequest(page, search, sort, null, "location"));
        });
    }

    private Single<AdListModel> searchAds(SearchAdsRequest request) {
        // Builds a new AdListMapper for each call, holding this repository so it can use
        // adConverter.
        return remoteApi.searchAds(request).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    public final Single<List<SearchHintsModel>> searchHints(final String query) {
        return remoteApi.searchHints(query).map(response -> {
            List<com.telvovik.ipivi.data.remote.dto.search_hints.SearchHintDto> data = requireData(response, BasicError.class);
            // Only the first hint DTO is converted, together with the query. An empty data list
            // gives an empty immutable list instead of an error.
            return data.isEmpty() ? Collections.<SearchHintsModel>emptyList() : SearchHintMappers.toSearchHints(data.get(0), query);
        });
    }

    /** The user's own published ads. */
    public final Single<AdListModel> getMyActiveAds(int page) {
        return remoteApi.getMyActiveAds(page).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    /** The user's own ads that are not published (inactive, sold, rejected, waiting). */
    public final Single<AdListModel> getMyInactiveAds(int page) {
        return remoteApi.getMyInactiveAds(page).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    public final Single<AdListModel> getActiveAdsByUser(int page, long userId) {
        return remoteApi.getSellerActiveAds(userId, page).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    public final Single<AdListModel> getInactiveAdsByUser(int page, long userId) {
        return remoteApi.getSellerInactiveAds(userId, page).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    public final Single<AdListModel> getSimilarAds(long adId, int page, int perPage) {
        return remoteApi.getSimilarAd(adId, page, perPage).map(new AdListMapper<AdDto, AdListModel>(this));
    }

    /**
     * The first page of similar ads. A failure does not fail the result: it comes as an empty
     * model with isErrorOccurred set, so the ad itself still shows.
     */
    public final Single<AdListModel> getSimilarAds(long adId, int perPage) {
        // Always asks for page 1. For example, a failed request gives AdListModel(0, null, true):
        // zero pages, no ads, error flag set.
        return getSimilarAds(adId, 1, perPage).onErrorReturn(error -> new AdListModel(0, null, true));
    }

    public final Single<List<AdSelectionGroupModel>> getAdSelectionGroups() {
        return remoteApi.getNewsSelectionGroups().map(response -> toSelectionGroups(requireData(response, BasicError.class)));
    }

    /** The selection with the given id (the id comes with the push that opens it). */
    public final Single<List<AdSelectionGroupModel>> getAdSelectionGroups(long selectionId) {
        return remoteApi.getSelectionGroup(selectionId).map(response -> toSelectionGroups(requireData(response, BasicError.class)));
    }

    /**
     * Keeps the server's order and count, one model per group, through toAdSelectionGroupModel.
     */
    private List<AdSelectionGroupModel> toSelectionGroups(List<AdSelectionGroupDto> groups) {
        List<AdSelectionGroupModel> models = new ArrayList<>(groups.size());
        for (AdSelectionGroupDto group : groups) {
            models.add(adConverter.toAdSelectionGroupModel(group));
        }
        return models;
    }

    // ---- Favourites -----------------------------------------------------------------------

    /** One page of the user's favourites; each ad carries its favourite id. */
    public final Single<AdListModel> getFavorite(int page) {
        return remoteApi.getFavorites(page).map(response -> {
            List<FavoriteDto> favorites = requireData(response, BasicError.class);
            List<AdModel> ads = new ArrayList<>(favorites.size());
            for (FavoriteDto favorite : favorites) {
                // Favourites without an ad are dropped, so a page may list fewer ads than the
                // server sent. The page count still comes from the header.
                if (favorite.getAd() != null) {
                    ads.add(toFavoriteAd(favorite));
                }
            }
            return new AdListModel(pageCount(response), ads, false);
        });
    }

    /** Adds the ad to the favourites and emits it as the server now has it. */
    public final Single<AdModel> toggleFavorite(long adId) {
        return remoteApi.createFavorite(new FavoriteRequest(adId)).map(response -> {
            List<FavoriteDto> favorites = requireData(response, BasicError.class);
            // Only the first favourite is used. An empty list, or a first entry without an ad, is
            // treated like a missing body.
            if (favorites.isEmpty() || favorites.get(0).getAd() == null) {
                throw new MessageException("Response body is null");
            }
            return toFavoriteAd(favorites.get(0));
        });
    }

    /**
     * Removes a favourite by its favourite id (not the ad id); true once the server accepts it. The
     * reply is judged by its HTTP status alone, as for saved searches: its body goes through
     * DeeplinkDeserializer, which keeps no success flag.
     */
    public final Single<Boolean> removeAdFromFavorites(long favoriteId) {
        return remoteApi.deleteFavorite(favoriteId).map(DeleteFavoriteMapper.INSTANCE::apply);
    }

    private AdModel toFavoriteAd(FavoriteDto favorite) {
        AdModel ad = adConverter.toAdModel(favorite.getAd());
        // The ad is marked as a favourite here whatever the DTO says. It also gets the favourite
        // id that removeAdFromFavorites needs.
        ad.setFavorite(true);
        ad.setFavoriteId(favorite.getIdFavorite());
        return ad;
    }

    // ---- One ad ---------------------------------------------------------------------------

    public final Single<AdFullInfoModel> getAdFullInfo(long adId) {
        // first throws MessageException when the list is empty or starts with null, so a missing
        // ad fails the Single instead of mapping null.
        return remoteApi.getAdFullInfo(adId).map(response -> adConverter.toFullInfoModel(first(requireData(response, BasicError.class))));
    }

    public final Single<AdDeclineReason> getAdDeclineReason(long adId) {
        return remoteApi.getAdDeclineReason(adId).map(response -> DeclineReasonMappers.toDeclineReason(first(requireData(response, BasicError.class))));
    }

    /** The link to share the ad with. */
    public final Single<String> getAdSource(long adId) {
        return remoteApi.getAdLink(adId).map(response -> {
            LinkDto link = first(requireData(response, BasicError.class));
            // A null url becomes an empty string, so subscribers never get null.
            return link.getUrl() != null ? link.getUrl() : "";
        });
    }

    /** Partner offers (car history checks) for the ad; empty links when the server has none. */
    public final Single<CarVerticalPartnersLinksModel> getPartnersLinks(int adId) {
        // The first argument is null; only the ad id is given.
        return remoteApi.getPartnerLinks(null, adId).map(response -> {
            CarVerticalPartnersLinksModel model = new CarVerticalPartnersLinksModel();
            for (CarVerticalPartnersDto partners : requireData(response, BasicError.class)) {
                // Entries whose links are not a BaseCarVerticalPartnersDto are skipped. When
                // several match, each one overwrites the model's fields, so the last one wins.
                if (partners.getLinks() instanceof BaseCarVerticalPartnersDto) {
                    BaseCarVerticalPartnersDto links = (BaseCarVerticalPartnersDto) partners.getLinks();
                    model.setUrlImage(links.getUrlImage());
                    model.setAffiliateLinkType1(links.getLinks1());
                    model.setAffiliateLinkType2(links.getLinks2());
                }
            }
            return model;
        });
    }

    /**
     * Whether a VIN is asked for in the category: the model's vin holds the attribute name when
     * the category has one, with the server's required flag.
     */
    public final Single<VinModel> getVin(long categoryId) {
        return remoteApi.getAdditionalAttributes(null, categoryId).map(response -> {
            VinModel vinModel = new VinModel();
            for (AdditionalAttributesDto attribute : requireData(response, BasicError.class)) {
                // vin stays unset when no attribute has this name, and a null required flag counts
                // as false.
                if (VinModel.VIN_FIELD.equals(attribute.getName())) {
                    vinModel.setVin(attribute.getName());
                    vinModel.setRequired(Boolean.TRUE.equals(attribute.getRequired()));
                }
            }
            return vinModel;
        });
    }

    /** Whether the category has a title template, which the new-ad form then fills from its fields. */
    public final Single<Boolean> hasTitleTemplates(long categoryId) {
        // the server answers for every category; its template_status tells whether the title is made from a template
        return remoteApi.getTitleTemplates(categoryId).map(response -> {
            List<AddTitleTemplateDto> templates = requireData(response, BasicError.class);
            // Only the first template's status counts. An empty list or a null status gives false.
            return !templates.isEmpty() && Boolean.TRUE.equals(templates.get(0).getTemplateStatus());
        });
    }

    // ---- Own ads --------------------------------------------------------------------------

    /** Sets the user status of an ad (UserStatus mask). Marking it sold is recorded for the share-app prompt. */
    public final Single<Boolean> updateAdState(long adId, final long state) {
        return remoteApi.setAdState(adId, new UpdateStateAdRequest(state)).map(response -> {
            // Called only for its checks; the data is ignored. If it throws, both the share-app
            // call and the true result are skipped.
            requireData(response, BasicError.class);
            // Compared against the sold mask as a whole value. A state that combines the sold mask
            // with other bits does not equal it and is not reported.
            if (state == UserStatus.STATUS_USER_SOLD.getMask()) {
                shareAppService.onAdSold();
            }
            return true;
        });
    }

    public final Single<Boolean> deleteAd(long adId) {
        // 0L and null stand for no reason and no message.
        return deleteAd(adId, 0L, null);
    }

    /**
     * Deletes an ad, with the reason the user picked and their comment when there are any; true once the server accepts
     * it. Like removeAdFromFavorites, the reply is judged by its HTTP status: its body goes through DeeplinkDeserializer.
     */
    public final Single<Boolean> deleteAd(long adId, long reasonType, String reasonMessage) {
        // reasonType is cast to int, so values outside the int range wrap before they are sent.
        return remoteApi.deleteAd(adId, (int) reasonType, reasonMessage).map(DeleteFavoriteMapper.INSTANCE::apply);
    }

    /** Publishes a new ad from the form fields and emits it as created. */
    public final Single<AdModel> createAd(Map<String, String> body) {
        // The error body is read as a BaseResponse of FieldError, unlike most calls here, which
        // use BasicError.
        return remoteApi.createAd(body).map(response -> adConverter.toAdModel(first(requireData(response, FieldError.class))));
    }

    public final Single<Boolean> updateAd(long adId, Map<String, String> body) {
        return remoteApi.editAd(adId, body).map(response -> {
            // Used only as a check: success gives true, and any failure is thrown from
            // requireData.
            requireData(response, BasicError.class);
            return true;
        });
    }

    /** Uploads one photo; emits the server's photo id and the image hash. */
    public final Single<Pair<Long, String>> uploadAdPhoto(MultipartBody.Part photo) {
        return remoteApi.uploadImage(photo).map(response -> {
            // Errors are also read as FieldError here, and only the first image in the reply is
            // used.
            CreateImageResponse image = first(requireData(response, FieldError.class));
            return new Pair<>(image.getId(), image.getHash());
        });
    }

    // ---- New-ad draft on the device -------------------------------------------------------

    public final Single<List<NewAdEntity>> getNewAdEntities() {
        return adDao.getAllAds();
    }

    /** Keeps the draft: it replaces any draft stored before. */
    public final Completable saveNewAd(final NewAdEntity newAd) {
        // Wrapped in fromAction so the replacement runs only on subscription, on whatever
        // scheduler the caller picks.
        return Completable.fromAction(() -> AdDao.AdReplaceHelper.replaceAd(adDao, newAd));
    }

    public final Completable clearNewAd() {
        return Completable.fromAction(adDao::deleteAll);
    }

    // ---- Locations selected for search ----------------------------------------------------

    /** Stores the locations the user picked for search, replacing the earlier choice. */
    public final Completable hideAds(final List<Integer> locationIds) {
        return Completable.fromAction(() -> {
            // Existing rows are deleted before the new ones go in, so afterwards the stored
            // selection equals locationIds. For example, [5, 9] leaves exactly two rows.
            selectedIdLocationDao.delete(selectedIdLocationDao.getAll());
            List<IdCountEntity> selection = new ArrayList<>(locationIds.size());
            for (Integer locationId : locationIds) {
                selection.add(LocationMapper.toLocationIdPair(locationId));
            }
            selectedIdLocationDao.insertList(selection);
            // The user has now chosen locations, so theirs is no longer seeded from the profile.
            settingsAppKeeper.setUserUsingChoiceLocationsExist(true);
        });
    }

    /**
     * The stored location selection. The search screen asks for it on the main thread, where Room
     * reads no database, so the read runs on an io thread and this waits for it.
     */
    public final List<Integer> getHiddenAdIds() {
        // A failed read comes out as an exception thrown from this method, not as an empty list.
        List<IdCountEntity> selection = Single.fromCallable(selectedIdLocationDao::getAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        List<Integer> locationIds = new ArrayList<>(selection.size());
        for (IdCountEntity entity : selection) {
            // Each entity's getCount value is taken as a location id, in the order the DAO returns
            // them.
            locationIds.add(entity.getCount());
        }
        return locationIds;
    }

    /** How many locations are selected for search. */
    public final Single<Integer> getAdsCount() {
        // Emits the number of stored rows, for example 3 after hideAds([1, 2, 3]).
        return selectedIdLocationDao.observeAll().map(List::size);
    }

    // ---- Responses ------------------------------------------------------------------------

    /**
     * The data of a response, checked as the mappers of this package check it: a failed status
     * goes to ErrorHandler2, an unsuccessful body or an error body is thrown from its error list.
     */
    private static <T, E> List<T> requireData(Response<ListResponse<T, E>> response, Class<E> errorType) throws IOException, MessageException {
        // A failed status goes to ErrorHandler2 first. If that call returns, the checks below
        // still run.
        if (!response.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
        }
        ListResponse<T, E> body = response.body();
        ResponseBody errorBody = response.errorBody();
        // With neither a body nor an error body, this throws a plain RuntimeException, not a
        // MessageException.
        if (body == null && errorBody == null) {
            throw new RuntimeException("Response body is null");
        }
        if (body != null) {
            // A parsed body is still checked by ResponseValidator before its data is returned.
            ResponseValidator.requireSuccess(body);
            return body.getData();
        }
        // errorType picks the DTO used for the error list, for example BasicError for reads and
        // FieldError for createAd and uploadAdPhoto.
        BaseResponse<E> errorResponse = new Gson().fromJson(errorBody.string(), TypeToken.getParameterized(BaseResponse.class, errorType).getType());
        if (errorResponse != null) {
            ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
        }
        // Reached when the error body parses to null, or when throwForErrorList returns without
        // throwing.
        throw new MessageException("Response body is null");
    }

    private static <T> T first(List<T> data) throws MessageException {
        if (data.isEmpty() || data.get(0) == null) {
            throw new MessageException("Response body is null");
        }
        return data.get(0);
    }

    /** The page count that list responses send in their x-pagination-page-count header. */
    private static int pageCount(Response<?> response) {
        String pages = response.headers().get("x-pagination-page-count");
        // A missing or empty header counts as one page. A non-numeric value makes parseInt throw
        // NumberFormatException, which fails the Single.
        return pages == null || pages.isEmpty() ? 1 : Integer.parseInt(pages);
    }
}
