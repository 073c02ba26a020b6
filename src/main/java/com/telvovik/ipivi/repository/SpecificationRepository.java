/*
 * Specification data kept in a local SpecificationDao cache that is refreshed from ApiService,
 * plus a separate list of selected location ids stored through NewAdSummaryDao. Remote reads run
 * through updateSpecification, which checks the response, replaces the matching cached rows and
 * inserts the new ones; fetchSpecifications then reads back from the cache, so callers always
 * receive DAO rows and not the raw response. Search and the getCached methods read only the cache
 * and never call the server. Location selections are replaced as a whole, and
 * getSelectedIdLocations seeds an empty selection from the signed-in user's location.
 */
package com.telvovik.ipivi.repository;

import android.text.TextUtils;

import com.telvovik.ipivi.core.exception.EmptyBodyException;
import com.telvovik.ipivi.mapper.LocationMapper;
import com.telvovik.ipivi.mapper.SpecificationMapper;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;
import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.local.database.entity.PendingItemEntity;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.SpecificationDto;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class SpecificationRepository {
    private final ApiService remoteApi;
    private final SpecificationDao specificationDao;
    /**
     * Holds IdCountEntity rows for the selected locations, not specification rows.
     */
    private final NewAdSummaryDao selectedIdLocationDao;
    private final AuthRepository sessionKeeperService;
    private final SettingsRepository settingsAppKeeperService;

    static {
        new Companion();
    }

    public SpecificationRepository(
            ApiService remoteApi,
            SpecificationDao specificationDao,
            NewAdSummaryDao selectedIdLocationDao,
            AuthRepository sessionKeeperService,
            SettingsRepository settingsAppKeeperService
    ) {
        this.remoteApi = remoteApi;
        this.specificationDao = specificationDao;
        this.selectedIdLocationDao = selectedIdLocationDao;
        this.sessionKeeperService = sessionKeeperService;
        this.settingsAppKeeperService = settingsAppKeeperService;
    }

    /**
     * Emits true once the cache for this category and parent has been rewritten; every failure
     * path ends the Single with an error instead, so callers never see false.
     */
    private Single<Boolean> updateSpecification(final long categoryId, final long parentId, final int level) {
        Single<Boolean> single = this.remoteApi.getSpecifications(categoryId, Long.valueOf(parentId)).map(new Function<Response, Boolean>() {
            @Override
            public Boolean apply(Response response) throws Exception {
                if (!response.isSuccessful()) {
                    ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
                }
                if (!response.isSuccessful()) {
                    ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
                }
                // A response with neither a body nor an error body is rejected before any cast is
                // attempted.
                if (response.body() == null && response.errorBody() == null) {
                    throw new RuntimeException("Response body is null");
                }
                if (response.body() != null) {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse != null) {
                        ResponseValidator.requireSuccess(baseResponse);
                    }
                }
                if (response.errorBody() != null) {
                    // The server's error body is parsed and passed on to the error handler
                    Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                    ResponseBody errorBody = response.errorBody();
                    BaseResponse<BasicError> errorResponse = new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
                    ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                    // If throwForErrorList returns normally, throwing null raises a
                    // NullPointerException, so this branch never reaches the cache writes below.
                    throw null;
                }
                // The same body that passed the BaseResponse check is read here as a ListResponse.
                ListResponse listResponse = (ListResponse) response.body();
                if (listResponse != null) {
                    List data = listResponse.getData();
                    if (data != null) {
                        // A request with parentId 0 clears the rows stored for this category under
                        // parent 1 before the insert.
                        if (parentId == 0L) {
                            SpecificationRepository.this.specificationDao.deleteByCategoryAndParent(categoryId, 1);
                        } else {
                            // For a child request, each returned id is removed first so that the
                            // insert does not meet an older copy, and the rows under this parent
                            // are cleared as well.
                            Iterator iterator = data.iterator();
                            while (iterator.hasNext()) {
                                Long id = ((SpecificationDto) iterator.next()).getId();
                                if (id != null) {
                                    SpecificationRepository.this.specificationDao.deleteById(id.longValue());
                                    SpecificationRepository.this.specificationDao.deleteByCategoryAndParent(categoryId, parentId);
                                }
                            }
                        }
                        // The level is stored with each entity so that the depth of the tree is
                        // kept in the cache.
                        List<PendingItemEntity> entities = SpecificationMapper.toEntities(data, categoryId, parentId, level);
                        SpecificationRepository.this.specificationDao.insertList(entities);
                        return true;
                    }
                }
                // Reached when the body or its data list is null.
                throw new EmptyBodyException("Response body is null");
            }
        });
        return single;
    }

    public final Completable resetSelectedIdLocations() {
        // fromAction defers the DAO work until the Completable is subscribed, so building it
        // touches no data.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                SpecificationRepository.this.selectedIdLocationDao.delete(SpecificationRepository.this.selectedIdLocationDao.getAll());
            }
        });
        return completable;
    }

    public final Completable saveSelectedIdLocations(final List<IdCountEntity> list) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The delete runs before the insert so that the result holds exactly the given
                // list with no older rows left beside it.
                SpecificationRepository.this.selectedIdLocationDao.delete(SpecificationRepository.this.selectedIdLocationDao.getAll());
                SpecificationRepository.this.selectedIdLocationDao.insertList(list);
            }
        });
        return completable;
    }

    /**
     * If the refresh fails, the error reaches the subscriber and the cache is not read; on success
     * the freshly written rows are read back for the same category and parent.
     */
    public final Single<List<SpecificationForSelectModel>> fetchSpecifications(long categoryId, long parentId, int level) {
        final long category = categoryId;
        final long parent = parentId;
        Single<List<SpecificationForSelectModel>> single = updateSpecification(category, parent, level).map(new Function<Boolean, List<SpecificationForSelectModel>>() {
            @Override
            public final List<SpecificationForSelectModel> apply(Boolean updated) {
                // The sequence maps lazily, and toList forces one SelectModelMapper call per row.
                return SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(SpecificationRepository.this.specificationDao.getByCategoryAndParent(category, parent)), SelectModelMapper.INSTANCE));
            }
        });
        return single;
    }

    public final Single<List<SpecificationModel>> searchSpecifications(long parentId, final String query) {
        final long parent = parentId;
        // Single.create runs the DAO read on whichever scheduler the subscriber picks; no request
        // is sent.
        Single<List<SpecificationModel>> single = Single.create(new SingleOnSubscribe<List<SpecificationModel>>() {
            @Override
            public final void subscribe(SingleEmitter<List<SpecificationModel>> emitter) {
                Iterable<PendingItemEntity> entities = SpecificationRepository.this.specificationDao.getByParentId(parent);
                // The list is sized to the collection size when the DAO returns a Collection, or
                // to 10 otherwise.
                ArrayList<SpecificationModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
                Iterator<PendingItemEntity> it = entities.iterator();
                while (it.hasNext()) {
                    models.add(SpecificationMapper.toSpecificationModel(it.next()));
                }
                List<SpecificationModel> resultList = models;
                // TextUtils.isEmpty is true for both null and "", so either query returns every
                // row under the parent unfiltered.
                if (!TextUtils.isEmpty(query)) {
                    List<SpecificationModel> filtered = new ArrayList<>();
                    Iterator<SpecificationModel> it2 = models.iterator();
                    while (it2.hasNext()) {
                        SpecificationModel next = it2.next();
                        CharSequence name = next.getName();
                        // The match is a case-insensitive substring test, so the query "ram" keeps
                        // a row named "RAM 8 GB"; rows with a null name are always dropped.
                        if (name != null ? StringsKt.contains(name, (CharSequence) String.valueOf(query), true) : false) {
                            filtered.add(next);
                        }
                    }
                    resultList = filtered;
                }
                emitter.onSuccess(resultList);
            }
        });
        return single;
    }

    /**
     * Bit 2 of mask marks the query argument as omitted, which turns it into null and so disables
     * filtering; the parentId is always passed through.
     */
    public static /* synthetic */ Single searchSpecifications$default(SpecificationRepository specificationRepository, long parentId, String query, int mask, Object marker) {
        if ((mask & 2) != 0) {
            query = null;
        }
        return specificationRepository.searchSpecifications(parentId, query);
    }

    public final Single<List<IdCountEntity>> getSelectedIdLocations() {
        // The stored selection is read first, and only an empty selection can lead to a write.
        Single<List<IdCountEntity>> single = this.selectedIdLocationDao.observeAll().flatMap(new Function<List<IdCountEntity>, Single<List<IdCountEntity>>>() {
            @Override
            public final Single<List<IdCountEntity>> apply(List<IdCountEntity> list) {
                // Seeding happens only when nothing is stored, a user is signed in, and the
                // settings flag isUserUsingChoiceLocationsExist is false.
                if (list.isEmpty() && SpecificationRepository.this.sessionKeeperService.getUser() != null && !SpecificationRepository.this.settingsAppKeeperService.isUserUsingChoiceLocationsExist()) {
                    UserModel user = SpecificationRepository.this.sessionKeeperService.getUser();
                    if ((user != null ? user.getLocation() : null) != null) {
                        // The user is fetched again before each check rather than kept in a local
                        // variable.
                        user = SpecificationRepository.this.sessionKeeperService.getUser();
                        if ((user != null ? user.getToken() : null) != null) {
                            user = SpecificationRepository.this.sessionKeeperService.getUser();
                            LocationModel location;
                            int locationId;
                            if (user != null && (location = user.getLocation()) != null) {
                                // The long id is narrowed to int, so an id above Integer.MAX_VALUE
                                // would wrap.
                                locationId = (int) location.getId();
                            } else {
                                locationId = 1;
                            }
                            // An id of 1 is never seeded. For example, an empty selection and a
                            // user with location 42 and a token inserts the pair for 42 and then
                            // emits the reloaded list.
                            if (locationId != 1) {
                                SpecificationRepository.this.selectedIdLocationDao.insert(new IdCountEntity[]{LocationMapper.toLocationIdPair(locationId)});
                                return SpecificationRepository.this.selectedIdLocationDao.observeAll();
                            }
                        }
                        return Single.just(list);
                    }
                }
                return Single.just(list);
            }
        });
        return single;
    }

    /**
     * Runs synchronously on the calling thread and returns only the top-level rows, those with
     * parent 0, cached for the category.
     */
    public final List<SpecificationForSelectModel> getCachedSpecificationsFor(long categoryId) {
        Iterable<PendingItemEntity> entities = this.specificationDao.getByCategoryAndParent(categoryId, 0L);
        ArrayList<SpecificationForSelectModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        Iterator<PendingItemEntity> it = entities.iterator();
        while (it.hasNext()) {
            arrayList.add(SpecificationMapper.toSelectModel(it.next()));
        }
        return arrayList;
    }

    /**
     * Unlike getCachedSpecificationsFor, this filters by parent alone, so rows from any category
     * that share this parentId are returned.
     */
    public final List<SpecificationForSelectModel> getCachedSpecifications(long parentId) {
        Iterable<PendingItemEntity> entities = this.specificationDao.getByParentId(parentId);
        ArrayList<SpecificationForSelectModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        Iterator<PendingItemEntity> it = entities.iterator();
        while (it.hasNext()) {
            arrayList.add(SpecificationMapper.toSelectModel(it.next()));
        }
        return arrayList;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
