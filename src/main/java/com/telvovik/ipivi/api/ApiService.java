/*
 * Declares the REST calls of an ads backend and the factory that turns them into a working client.
 * Each abstract method maps one endpoint to a Single of the raw Retrofit Response, which wraps a
 * ListResponse with a payload type and an error type; the request runs only when a caller
 * subscribes. Companion.createService builds an OkHttp client with six interceptors, a Gson
 * instance with custom deserializers for chosen response types, and the RxJava 2 call adapter, all
 * bound to the URL from getBaseUrl. Companion also keeps a process-wide token override, and
 * getToken falls back from it to the stored user's token. DefaultImpls fills in default argument
 * values for three calls.
 */
package com.telvovik.ipivi.api;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.network.geocode.interceptor.AuthorizationInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.ConnectionCheckInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.LanguageInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.LocationExpandInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.TokenInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.UserAgentInterceptor;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.model.billing.CheckSubscriptionRequest;
import com.telvovik.ipivi.data.remote.deserializer.AdsAttributeDeserializer;
import com.telvovik.ipivi.data.remote.deserializer.DeeplinkDeserializer;
import com.telvovik.ipivi.data.remote.deserializer.PartnersDeserializer;
import com.telvovik.ipivi.data.remote.deserializer.TordaRiaSignDeserializer;
import com.telvovik.ipivi.data.remote.dto.AdDeclineReasonDto;
import com.telvovik.ipivi.data.remote.dto.AdDto;
import com.telvovik.ipivi.data.remote.dto.AdFullInfoDto;
import com.telvovik.ipivi.data.remote.dto.AdSelectionGroupDto;
import com.telvovik.ipivi.data.remote.dto.AddCouponRequest;
import com.telvovik.ipivi.data.remote.dto.AddTitleTemplateDto;
import com.telvovik.ipivi.data.remote.dto.AdditionalAttributesDto;
import com.telvovik.ipivi.data.remote.dto.AttributesAdDto;
import com.telvovik.ipivi.data.remote.dto.BannerDto;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.BooleanStatusDto;
import com.telvovik.ipivi.data.remote.dto.CarVerticalPartnersDto;
import com.telvovik.ipivi.data.remote.dto.CategoryDto;
import com.telvovik.ipivi.data.remote.dto.ChangeEmailRequest;
import com.telvovik.ipivi.data.remote.dto.ChangeEmailResponse;
import com.telvovik.ipivi.data.remote.dto.ChangePasswordRequest;
import com.telvovik.ipivi.data.remote.dto.ChangePasswordResponse;
import com.telvovik.ipivi.data.remote.dto.CheckStatusResponse;
import com.telvovik.ipivi.data.remote.dto.CheckVerifyCodeRequest;
import com.telvovik.ipivi.data.remote.dto.ComplaintDto;
import com.telvovik.ipivi.data.remote.dto.ConfirmEmailResponse;
import com.telvovik.ipivi.data.remote.dto.CouponDto;
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest;
import com.telvovik.ipivi.data.remote.dto.CreateImageResponse;
import com.telvovik.ipivi.data.remote.dto.FavoriteDto;
import com.telvovik.ipivi.data.remote.dto.FavoriteRequest;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.FirebaseDto;
import com.telvovik.ipivi.data.remote.dto.FirebaseRequest;
import com.telvovik.ipivi.data.remote.dto.GetActiveServiceResponse;
import com.telvovik.ipivi.data.remote.dto.InitializePaymentService;
import com.telvovik.ipivi.data.remote.dto.InitializeTordaRiaResponse;
import com.telvovik.ipivi.data.remote.dto.InitializePaystackResponse;
import com.telvovik.ipivi.data.remote.dto.LinkDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LocationDto;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.PageDetailsDto;
import com.telvovik.ipivi.data.remote.dto.PageDto;
import com.telvovik.ipivi.data.remote.dto.PasswordRecoveryRequest;
import com.telvovik.ipivi.data.remote.dto.PasswordRecoveryResponse;
import com.telvovik.ipivi.data.remote.dto.TordaRiaSignRequest;
import com.telvovik.ipivi.data.remote.dto.RegisterRequest;
import com.telvovik.ipivi.data.remote.dto.RemoveFirebaseTokenRequest;
import com.telvovik.ipivi.data.remote.dto.SearchAdsRequest;
import com.telvovik.ipivi.data.remote.dto.SellRequest;
import com.telvovik.ipivi.data.remote.dto.SellResponse;
import com.telvovik.ipivi.data.remote.dto.SellWithPaystackRequest;
import com.telvovik.ipivi.data.remote.dto.SendVerifyCodeRequest;
import com.telvovik.ipivi.data.remote.dto.ServiceDto;
import com.telvovik.ipivi.data.remote.dto.SetLanguageRequest;
import com.telvovik.ipivi.data.remote.dto.SetLanguageResponse;
import com.telvovik.ipivi.data.remote.dto.SettingsDto;
import com.telvovik.ipivi.data.remote.dto.SmsVerificationStatusDto;
import com.telvovik.ipivi.data.remote.dto.SocialNetworkLoginRequest;
import com.telvovik.ipivi.data.remote.dto.SocialNetworkSettingsDto;
import com.telvovik.ipivi.data.remote.dto.SpecificationDto;
import com.telvovik.ipivi.data.remote.dto.UpdateStateAdRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchDto;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchRequest;
import com.telvovik.ipivi.data.remote.dto.search_hints.SearchHintDto;
import com.telvovik.ipivi.data.remote.dto.sliders.MainSliderDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns Single<Response<...>> rather than a Single of the body. A non-2xx status
 * therefore still arrives through onSuccess, with the status and error body on the Response; only
 * I/O failures and failures to parse a success body reach onError. With the adapter from
 * RxJava2CallAdapterFactory.create(), each subscription runs the call synchronously on the
 * subscribing thread, so callers choose the thread with subscribeOn.
 */
public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so this is the single shared Companion,
     * assigned when the interface is first initialized.
     */
    Companion COMPANION = Companion.INSTANCE;

    /** The same Companion under the name its callers use. */
    Companion provider = COMPANION;

    /**
     * Retrofit adds the Include-Authorization header as a fixed header only on methods that carry
     * this annotation. Adding it to an endpoint, or removing it, changes what the interceptor
     * chain sees for that request.
     */
    @GET("system/settings")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SettingsDto, BasicError>>> getSettings();

    @GET("main-slider")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<MainSliderDto, BasicError>>> getMainSlider();

    /**
     * When timeStamp is null, Retrofit leaves out the If-Modified-Since header and the request is
     * unconditional. A non-null value is sent verbatim, and a 304 reply reaches onSuccess with a
     * null body.
     */
    @GET("category/index")
    Single<Response<ListResponse<CategoryDto, BasicError>>> getCategories(@Header("If-Modified-Since") String timeStamp);

    /**
     * parentId is a boxed Long so it can be null, in which case the parent_id query parameter is
     * omitted. idCategory fills the path and is always present.
     */
    @GET("filters/category/{idCategory}")
    Single<Response<ListResponse<SpecificationDto, BasicError>>> getSpecifications(@Path("idCategory") long idCategory, @Query("parent_id") Long parentId);

    /**
     * Uses the same conditional-request rule as getCategories: a null timeStamp drops the header,
     * and a 304 gives a Response with no body.
     */
    @GET("location/index")
    Single<Response<ListResponse<LocationDto, BasicError>>> getLocations(@Header("If-Modified-Since") String timeStamp);

    @GET("system/sms-verification-status")
    Single<Response<ListResponse<SmsVerificationStatusDto, BasicError>>> getSmsVerificationStatus();

    /**
     * Retrofit URL-encodes the name value, and a null query leaves the parameter out.
     */
    @GET("ad/search/hints")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SearchHintDto, BasicError>>> searchHints(@Query("name") String query);

    /**
     * The request object is serialized to JSON by the Gson instance built in createService, so any
     * registered adapters apply to it too.
     */
    @Headers("Include-Authorization: true")
    @POST("ad/index")
    Single<Response<ListResponse<AdDto, BasicError>>> searchAds(@Body SearchAdsRequest query);

    /**
     * page is a primitive int, so the page parameter is always sent; there is no way to omit it.
     */
    @GET("ad/my-inactive")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdDto, BasicError>>> getMyInactiveAds(@Query("page") int page);

    @GET("promo/user-promo-coupon")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<CouponDto, BasicError>>> getUserPromoCoupons();

    @Headers("Include-Authorization: true")
    @POST("promo/user-promo-coupon/create")
    Single<Response<ListResponse<CouponDto, BasicError>>> addUserCoupon(@Body AddCouponRequest addCouponRequest);

    @Headers("Include-Authorization: true")
    @POST("billing/google-play/activate-test-subscription")
    Single<Response<ListResponse<Object, BasicError>>> activateTestSubscription(@Body CheckSubscriptionRequest checkSubscriptionRequest);

    /**
     * Each map entry is sent as one form field. Retrofit throws while building the request if any
     * key or value is null, so callers must remove empty entries first. Errors here are typed as
     * FieldError rather than BasicError.
     */
    @FormUrlEncoded
    @Headers("Include-Authorization: true")
    @POST("advert/create")
    Single<Response<ListResponse<AdDto, FieldError>>> createAd(@FieldMap Map<String, String> createAdParams);

    @GET("user/view/{userId}")
    Single<Response<ListResponse<UserDto, BasicError>>> getUser(@Path("userId") long userId);

    @Headers("Include-Authorization: true")
    @Multipart
    @POST("user/update")
    Single<Response<ListResponse<UserDto, FieldError>>> updateUser(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * This call carries no Include-Authorization marker, unlike the account calls that follow a
     * login.
     */
    @POST("user/login")
    Single<Response<ListResponse<UserDto, FieldError>>> login(@Body LoginRequest loginRequest);

    @POST("social/auth")
    Single<Response<ListResponse<UserDto, BasicError>>> socialLogin(@Body SocialNetworkLoginRequest loginRequest);

    @POST("user/register")
    Single<Response<ListResponse<UserDto, FieldError>>> register(@Body RegisterRequest registerRequest);

    @POST("user/reset-password")
    Single<Response<ListResponse<PasswordRecoveryResponse, BasicError>>> resetPassword(@Body PasswordRecoveryRequest passwordRecoveryRequest);

    @GET("ad/my-active")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdDto, BasicError>>> getMyActiveAds(@Query("page") int page);

    @GET("ad/seller-active/{id_user}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdDto, BasicError>>> getSellerActiveAds(@Path("id_user") long sellerID, @Query("page") int page);

    @GET("ad/seller-inactive/{id_user}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdDto, BasicError>>> getSellerInactiveAds(@Path("id_user") long sellerID, @Query("page") int page);

    @Headers("Include-Authorization: true")
    @POST("user/change-email")
    Single<Response<ListResponse<ChangeEmailResponse, FieldError>>> changeEmail(@Body ChangeEmailRequest changeEmailRequest);

    @Headers("Include-Authorization: true")
    @POST("user/send-confirm-email")
    Single<Response<ListResponse<ConfirmEmailResponse, BasicError>>> sendConfirmEmail();

    @Headers("Include-Authorization: true")
    @PUT("user/set-language")
    Single<Response<ListResponse<SetLanguageResponse, BasicError>>> setLanguage(@Body SetLanguageRequest setLanguageRequest);

    @Headers("Include-Authorization: true")
    @POST("user/change-password")
    Single<Response<ListResponse<ChangePasswordResponse, FieldError>>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Gson reads the JSON object keys of the payload map as Long, so a non-numeric key fails
     * parsing. allTypes is a single query value, so several positions must already be joined into
     * one string. A null categoryId drops that parameter.
     */
    @GET("advertising/list-active-banners")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Map<Long, List<BannerDto>>, BasicError>>> getActiveBanners(@Query("positions") String allTypes,
            @Query("categoryId") Long categoryId);

    /**
     * Takes one named part only, so it is the caller who sets the part name and content type.
     */
    @POST("image/upload")
    @Headers("Include-Authorization: true")
    @Multipart
    Single<Response<ListResponse<CreateImageResponse, FieldError>>> uploadImage(@Part MultipartBody.Part file);

    /**
     * The declared ListResponse<Object, BasicError> is the exact type bound to
     * DeeplinkDeserializer in createService, so this body is built by that deserializer and not by
     * Gson reflection.
     */
    @GET("deeplink/info")
    Single<Response<ListResponse<Object, BasicError>>> getDeeplinkInfo(@Query("url") String url);

    /**
     * The body is parsed by PartnersDeserializer, the only adapter registered for this exact type.
     * getPartnerLinks$default passes a null timeStamp, which drops the header.
     */
    @GET("ad/partners/index")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<CarVerticalPartnersDto, BasicError>>> getPartnerLinks(@Header("If-Modified-Since") String timeStamp,
            @Query("id") int adID);

    /**
     * getAdditionalAttributes$default can supply a null timeStamp, giving an unconditional request
     * for the category.
     */
    @GET("ad/additional-attributes")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdditionalAttributesDto, BasicError>>> getAdditionalAttributes(
            @Header("If-Modified-Since") String timeStamp,
            @Query("category_id") long categoryId);

    @Headers("Include-Authorization: true")
    @POST("firebase/set-token")
    Single<Response<ListResponse<FirebaseDto, FieldError>>> setFirebaseToken(@Body FirebaseRequest setFirebaseTokenRequest);

    /**
     * This DELETE has no body. Its Object payload type also routes parsing through
     * DeeplinkDeserializer.
     */
    @DELETE("favorite-search/delete/{id}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Object, BasicError>>> deleteFavoriteSearch(@Path("id") long id);

    @Headers("Include-Authorization: true")
    @POST("firebase/remove-token")
    Single<Response<ListResponse<BooleanStatusDto, BasicError>>> removeFirebaseToken(@Body RemoveFirebaseTokenRequest setFirebaseTokenRequest);

    /**
     * version goes into the query as v. A null value omits it.
     */
    @GET("system/check-version")
    Single<Response<ListResponse<CheckStatusResponse, BasicError>>> checkVersion(@Query("v") String version);

    @POST("sms/send-verify")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SmsVerificationStatusDto, BasicError>>> sendSmsVerification(@Body SendVerifyCodeRequest sendSmsVerificationRequest);

    @POST("sms/check-verify")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SmsVerificationStatusDto, BasicError>>> checkSmsVerification(@Body CheckVerifyCodeRequest checkSmsVerificationRequest);

    /**
     * Like createAd, the map must hold no null keys or values. The Unit payload means callers use
     * only the status and error parts.
     */
    @FormUrlEncoded
    @POST("advert/edit/{id}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Unit, BasicError>>> editAd(@Path("id") long adId, @FieldMap Map<String, String> editAdParams);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "ad/delete/{id}", hasBody = true)
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Object, BasicError>>> deleteAd(
            @Path("id") long adId,
            @Field("reason_type") int reasonType,
            @Field("reason_message") String reasonMessage);

    /**
     * Unlike deleteAd, the new state travels as a JSON body on a PUT.
     */
    @Headers("Include-Authorization: true")
    @PUT("ad/set-state/{id}")
    Single<Response<ListResponse<Unit, BasicError>>> setAdState(@Path("id") long id, @Body UpdateStateAdRequest state);

    @GET("ad/link/{id}")
    Single<Response<ListResponse<LinkDto, BasicError>>> getAdLink(@Path("id") long id);

    @GET("ad/get-reject/{id}")
    Single<Response<ListResponse<AdDeclineReasonDto, BasicError>>> getAdDeclineReason(@Path("id") long adId);

    @GET("favorite/index")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<FavoriteDto, BasicError>>> getFavorites(@Query("page") int page);

    /**
     * The ad id fills the path, and the marker header is sent so the same endpoint serves callers
     * with or without a session.
     */
    @GET("ad/view/{ad_id}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdFullInfoDto, BasicError>>> getAdFullInfo(@Path("ad_id") long adId);

    @POST("favorite/create")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<FavoriteDto, BasicError>>> createFavorite(@Body FavoriteRequest createFavoriteRequest);

    @DELETE("favorite/delete/{id}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Object, BasicError>>> deleteFavorite(@Path("id") long favoriteId);

    @GET("ad/paid-services/{ad_id}")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<GetActiveServiceResponse, BasicError>>> getActiveServices(
            @Path("ad_id") long adId);

    @GET("advert-selection/news?expand=adverts")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdSelectionGroupDto, BasicError>>> getNewsSelectionGroups();

    /**
     * {id} sits in the path before the question mark, which is the only place Retrofit accepts a
     * replacement block. A placeholder inside the fixed query part would be rejected.
     */
    @GET("advert-selection/view/{id}?expand=adverts,category")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AdSelectionGroupDto, BasicError>>> getSelectionGroup(@Path("id") long selectionID);

    /**
     * A null promoCoupon leaves the parameter out. This is one of the billing calls without the
     * Include-Authorization marker.
     */
    @GET("billing/get-services/{ad_id}")
    Single<Response<ListResponse<ServiceDto, BasicError>>> getPaidServices(
            @Path("ad_id") long adId,
            @Query("promoCoupon") String promoCoupon);

    @POST("billing/paystack/initialize")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<InitializePaystackResponse, BasicError>>> initializePaystackPayment(@Body InitializePaymentService request);

    @POST("billing/paystack/sell")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SellResponse, BasicError>>> sellWithPaystack(@Body SellWithPaystackRequest request);

    @POST("billing/sell")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<SellResponse, BasicError>>> sellServices(@Body SellRequest request);

    /**
     * The parameter name per-page is sent with its hyphen as written. getSimilarAd$default fills
     * in page as 1 but never perPage.
     */
    @GET("ad/similar/{ad_id}")
    Single<Response<ListResponse<AdDto, BasicError>>> getSimilarAd(@Path("ad_id") long adId, @Query("page") int page, @Query("per-page") int perPage);

    @GET("category/{id}/titleTemplate")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<AddTitleTemplateDto, BasicError>>> getTitleTemplates(@Path("id") long id);

    @Headers("Include-Authorization: true")
    @POST("billing/tordaria/initialize")
    Single<Response<ListResponse<InitializeTordaRiaResponse, BasicError>>> initializeTordaRia(@Body InitializePaymentService request);

    /**
     * The String payload type matches the adapter registered for TordaRiaSignDeserializer, so that
     * deserializer, not Gson's default string handling, builds the result.
     */
    @POST("billing/tordaria/sign")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<String, BasicError>>> signTordaRia(@Body TordaRiaSignRequest request);

    @GET("complaint/index")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<ComplaintDto, BasicError>>> getComplaints(@Header("If-Modified-Since") String timeStamp);

    @POST("complaint/create")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<Unit, BasicError>>> createComplaint(@Body CreateComplaintRequest request);

    @GET("page/index")
    Single<Response<ListResponse<PageDto, BasicError>>> getPages(@Header("If-Modified-Since") String timeStamp);

    @GET("page/view/{id}")
    Single<Response<ListResponse<PageDetailsDto, BasicError>>> getPageDetails(@Path("id") long id);

    /**
     * The payload is keyed by string, one settings object per JSON key.
     */
    @GET("social/info")
    Single<Response<ListResponse<Map<String, SocialNetworkSettingsDto>, BasicError>>> getSocialInfo();

    @POST("favorite-search/create")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<FavoriteSearchDto, BasicError>>> createFavoriteSearch(@Body FavoriteSearchRequest request);

    @GET("favorite-search/index")
    @Headers("Include-Authorization: true")
    Single<Response<ListResponse<FavoriteSearchDto, BasicError>>> getFavoriteSearches(@Query("page") int page);

    @POST("advertising/click/{id}")
    Single<Response<ListResponse<Unit, BasicError>>> registerBannerClick(@Path("id") long id);

    /** Helpers that apply the default argument values of the service methods. */
    final class DefaultImpls {
        /**
         * mask marks which arguments the caller left to their defaults. Only the bit worth 2 is
         * checked here, and it replaces page with 1. For example, mask 2 with page 7 requests page
         * 1, while mask 0 keeps page 7. adId and perPage are always passed on unchanged.
         */
        public static Single getSimilarAd$default(ApiService service, long adId, int page, int perPage, int mask, Object marker) {
            // Plain callers pass a null marker. Any other value ends the call with an exception
            // before a request is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSimilarAd");
            }
            return service.getSimilarAd(adId, (mask & 2) != 0 ? 1 : page, perPage);
        }

        /**
         * Bit 1 of mask swaps timeStamp for null, so Retrofit sends no If-Modified-Since header.
         * Mask 1 with a timestamp string still sends none; adID is always used as given.
         */
        public static Single getPartnerLinks$default(ApiService service, String timeStamp, int adID, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPartnerLinks");
            }
            return service.getPartnerLinks((mask & 1) != 0 ? null : timeStamp, adID);
        }

        /**
         * Follows the same rule as getPartnerLinks$default: bit 1 makes the request unconditional,
         * and categoryId is always passed on.
         */
        public static Single getAdditionalAttributes$default(ApiService service, String timeStamp, long categoryId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdditionalAttributes");
            }
            return service.getAdditionalAttributes((mask & 1) != 0 ? null : timeStamp, categoryId);
        }
    }

    /**
     * A singleton that holds the client factory, the base URL logic and the static token override
     * shared by the whole process.
     */
    final class Companion {
        // When set, used instead of the stored user's token
        private static String token;
        /**
         * Created eagerly when Companion is initialized. The private constructor keeps it the only
         * instance, and both COMPANION and provider refer to it.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}

        /**
         * Builds a new OkHttpClient, Gson and Retrofit on every call, so each returned service has
         * its own connection pool and dispatcher. Callers that want these shared must keep and
         * reuse one service. Nothing is sent here; requests start only when a returned Single is
         * subscribed.
         */
        public final ApiService createService(ConditionChecker internetConnectionService, String baseUrl,
                                              AuthRepository sessionKeeperService) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Both timeouts are 120 seconds and limit each wait between reads or writes, not the
            // whole call. The connect timeout is not set and keeps OkHttp's default.
            httpClient.readTimeout(120L, TimeUnit.SECONDS);
            httpClient.writeTimeout(120L, TimeUnit.SECONDS);

            // Application interceptors handle requests in the order they are added and responses
            // in reverse order. ConnectionCheckInterceptor sees each request first and can end it
            // before the others run. TokenInterceptor, added last, sees the request after every
            // other interceptor has changed it, and sees the response first.
            httpClient.addInterceptor(new ConnectionCheckInterceptor(internetConnectionService));
            httpClient.addInterceptor(new UserAgentInterceptor());
            httpClient.addInterceptor(new AuthorizationInterceptor());
            httpClient.addInterceptor(new LanguageInterceptor());
            httpClient.addInterceptor(new LocationExpandInterceptor());
            // Only this interceptor receives the AuthRepository passed to createService.
            httpClient.addInterceptor(new TokenInterceptor(sessionKeeperService));
            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // The anonymous TypeToken subclass records the full generic type. Gson matches
            // adapters on that exact type, so this deserializer parses all five endpoints that
            // declare it: activateTestSubscription, getDeeplinkInfo, deleteFavoriteSearch,
            // deleteAd and deleteFavorite.
            gsonBuilder.registerTypeAdapter(new TypeToken<ListResponse<Object, BasicError>>() {}.getType(), new DeeplinkDeserializer());
            // Only signTordaRia declares ListResponse<String, BasicError>, so this adapter
            // applies to that call alone unless another endpoint adopts the same type.
            gsonBuilder.registerTypeAdapter(new TypeToken<ListResponse<String, BasicError>>() {}.getType(), new TordaRiaSignDeserializer());
            // getPartnerLinks is the only endpoint that declares this type, so the adapter affects
            // that call alone.
            gsonBuilder.registerTypeAdapter(new TypeToken<ListResponse<CarVerticalPartnersDto, BasicError>>() {}.getType(), new PartnersDeserializer());
            // Applies wherever a value of exactly List<AttributesAdDto> is parsed, including
            // fields nested inside other DTOs. A field declared with another collection type would
            // not use it.
            gsonBuilder.registerTypeAdapter(new TypeToken<List<AttributesAdDto>>() {}.getType(), new AdsAttributeDeserializer());
            // The resulting Gson cannot be changed, so every adapter must be registered before
            // this call.
            Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit throws IllegalArgumentException unless the base URL ends in a slash.
            // Relative paths without a leading slash resolve beneath it, so a base ending in v3/
            // plus ad/index gives v3/ad/index.
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.client(client);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            // Lets the interface return Single. Without this factory, Retrofit would reject every
            // method on its first call.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // Retrofit's default is to check annotations lazily, so a wrongly annotated method
            // fails only when it is first invoked, not here.
            return retrofitBuilder.build().create(ApiService.class);
        }

        /**
         * Returns the base URL for createService. Every branch ends the result in a slash, which
         * Retrofit requires.
         */
        public final String getBaseUrl() {
            // The backend.url system property, when set, points the API at that server instead.
            String backendUrl = System.getProperty("backend.url");
            // The property value has v3/ appended directly, with no separator, so it must end in a
            // slash. For example, a value ending in host/ becomes host/v3/.
            if (backendUrl != null) {
                return backendUrl + "v3/";
            }
            if ("release".equals("debug")) {
                return "https://api.test.classifieds.example/v3/";
            }
            // The pieces are joined in order, and the result ends in /v3/, matching the form of
            // the other branches.
            return new StringBuilder().append("https://").append("api.pl.classifieds.example").toString() + "/v3/";
        }

        /**
         * Static, so one call changes the token for every caller in the process. Passing null
         * restores the fallback to the stored user's token.
         */
        public static void setToken(String newToken) {
            token = newToken;
        }

        /**
         * Reads the preference through the application singleton on every call, with no caching. A
         * changed language is seen at once, but the application instance must already exist.
         */
        public final String getLanguage() {
            return AdvertisementPlatformApp.Companion.getInstance().getPreferencesManager().getLanguage();
        }

        /**
         * The override wins whenever it is set. For example, after setToken with a value, a
         * logged-in user's own token is ignored until setToken(null). With no override and no
         * stored user, the result is null, and a stored user whose token is null also gives null.
         */
        public static String getToken() {
            String currentToken = token;
            if (currentToken == null) {
                UserModel model = AdvertisementPlatformApp.Companion.getInstance().getUserStorage().getUser();
                if (model != null) {
                    currentToken = model.getToken();
                } else {
                    currentToken = null;
                }
            }
            return currentToken;
        }
    }
}
