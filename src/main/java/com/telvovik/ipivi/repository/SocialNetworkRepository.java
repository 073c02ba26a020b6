/*
 * Loads social network settings and logs in through a social network using ApiService.
 * fetchSocialNetworks maps the getSocialInfo reply inline with the same status, body and
 * error-body checks as LoginUserMapper, and stores the Facebook client id in SettingsRepository as
 * it maps. loginWithSocialNetwork builds its request with SocialLoginKt.createSocialNetworkRequest
 * and maps the reply through LoginUserMapper.INSTANCE. The anonymous mapper reaches settingsStore
 * through the static access$getSettingsStore$p accessor.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.util2.SocialLoginKt;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.remote.dto.SocialNetworkSettingsDto;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.SocialNetworkMapper;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialNetworkRepository {
    private final ApiService restService;

    /**
     * In the shown code, only the fetchSocialNetworks mapper writes to this store, through
     * setFbClientId.
     */
    private final SettingsRepository settingsStore;

    public SocialNetworkRepository(ApiService restService, SettingsRepository settingsStore) {
        Intrinsics.checkParameterIsNotNull(restService, "restService");
        Intrinsics.checkParameterIsNotNull(settingsStore, "settingsStore");
        this.restService = restService;
        this.settingsStore = settingsStore;
    }

    /**
     * Maps the getSocialInfo reply to SocialNetworkModel values, one per entry of the Map taken
     * from data. A FACEBOOK model's client id is passed to settingsStore.setFbClientId while
     * mapping, so this call also changes settings.
     */
    public final Single<List<SocialNetworkModel>> fetchSocialNetworks() {
        // The mapping runs only when the Single is subscribed and the reply arrives, so the
        // settings write happens then, not when this method is called.
        Single single = this.restService.getSocialInfo().map(new Function() {
            public final List<SocialNetworkModel> apply(Response response) {
                try {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    if (!response.isSuccessful()) {
                        ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
                    }
                    // Neither body nor error body present ends in the RuntimeException below. A
                    // present body with null data ends in MessageException.
                    if (response.body() != null || response.errorBody() != null) {
                        boolean isEmpty = true;
                        if (response.body() != null) {
                            ResponseValidator.requireSuccess((BaseResponse) response.body());
                        }
                        if (response.errorBody() != null) {
                            TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                            Intrinsics.checkExpressionValueIsNotNull((Object) typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                            ResponseBody errorBody = response.errorBody();
                            // Reading the error body can throw the checked IOException, which the
                            // catch passes to rethrow unchanged.
                            Object errorResponse = new Gson().fromJson(errorBody != null ? errorBody.string() : null,
                                    (Type) typeToken.getType());
                            Intrinsics.checkExpressionValueIsNotNull(errorResponse, "Gson().fromJson<BaseResp\u2026rrorBody()?.string(), rt)");
                            ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) errorResponse).getError());
                            // Reached only if throwForErrorList returns; throw null then raises a
                            // NullPointerException.
                            throw null;
                        }
                        ListResponse listResponse = (ListResponse) response.body();
                        if (listResponse != null) {
                            List data = listResponse.getData();
                            if (data != null) {
                                // An empty data list yields an empty result list rather than an
                                // error, unlike LoginUserMapper, which throws
                                // AuthorizationException in that case.
                                if (!data.isEmpty()) {
                                    isEmpty = false;
                                }
                                if (!isEmpty) {
                                    // Only the first element of data is read. It is cast to a Map
                                    // whose keys are cast to String and whose values are cast to
                                    // SocialNetworkSettingsDto.
                                    Map map = (Map) CollectionsKt.first(data);
                                    ArrayList arrayList = new ArrayList(map.size());
                                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                        // Each map entry becomes exactly one list slot. A null
                                        // result from toSocialNetworkFromPair is still added, so
                                        // the list can contain nulls.
                                        SocialNetworkModel socialNetworkModel = SocialNetworkMapper.toSocialNetworkFromPair(new Pair<>((String) entry.getKey(), (SocialNetworkSettingsDto) entry
                                                .getValue()));
                                        // If several entries map to FACEBOOK, each one overwrites
                                        // the client id, so the last one in the map's iteration
                                        // order wins.
                                        if (socialNetworkModel != null && socialNetworkModel.getSocialNetwork() == SocialNetwork.FACEBOOK) {
                                            SocialNetworkRepository.access$getSettingsStore$p(SocialNetworkRepository.this).setFbClientId(
                                                    socialNetworkModel.getClientId());
                                        }
                                        arrayList.add(socialNetworkModel);
                                    }
                                    return CollectionsKt.toList((Iterable) arrayList);
                                }
                                return CollectionsKt.emptyList();
                            }
                        }
                        throw new MessageException("Response body is null");
                    }
                    throw new RuntimeException("Response body is null");
                } catch (Throwable throwable) {
                    // Every Throwable thrown above, checked or not, leaves the mapper unchanged,
                    // and RxJava turns it into an error signal on the Single.
                    throw rethrow(throwable);
                }
            }

            @Override
            public Object apply(Object response) {
                return apply((Response) response);
            }

            // Rethrows checked exceptions (such as reading the error body) without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "restService\n            …odel>()\n                }");
        return single;
    }

    /**
     * Both arguments must be non-null. The reply goes through LoginUserMapper, so success yields
     * the first returned user and an empty user list fails with AuthorizationException.
     */
    public final Single<UserModel> loginWithSocialNetwork(SocialNetwork socialNetwork, String socialNetworkToken) {
        Intrinsics.checkParameterIsNotNull(socialNetwork, "socialNetwork");
        Intrinsics.checkParameterIsNotNull(socialNetworkToken, "socialNetworkToken");
        Single single = this.restService.socialLogin(SocialLoginKt.createSocialNetworkRequest(socialNetwork, socialNetworkToken))
                .map(LoginUserMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "restService.loginWithSoc\u2026ption()\n                }");
        return single;
    }

    /**
     * Static accessor that lets the anonymous Function in fetchSocialNetworks read the private
     * settingsStore field.
     */
    public static final SettingsRepository access$getSettingsStore$p(SocialNetworkRepository $this) {
        return $this.settingsStore;
    }
}
