/*
 * Builds the messenger's network clients and declares its HTTP endpoints. Factory.buildUrl picks
 * the server address, taken from the backend.url system property when that is set and from fixed
 * hosts otherwise. createClient passes the socket form of that address to Centrifuge.newClient,
 * and createApi wraps a configured OkHttp client in Retrofit for a base URL the caller gives. The
 * endpoint methods are POST calls relative to that base URL, and each returns an RxJava Single of
 * the raw Retrofit Response, so callers check the HTTP status themselves. Factory holds no state
 * and is reached through the interface constant factory.
 */
package com.telvovik.ipivi.api;

import com.telvovik.ipivi.network.geocode.interceptor.ConnectionCheckInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.LanguageInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.UserAgentInterceptor;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.data.remote.dto.DialogDto;
import com.telvovik.ipivi.data.remote.dto.DialogListResponse;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.GetBlockedUserResponse;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.data.remote.dto.ListMessagesResponse;
import com.telvovik.ipivi.data.remote.dto.MessengerResponse;
import com.telvovik.ipivi.data.remote.dto.UnreadDialogsCountDto;
import com.telvovik.ipivi.data.services.centrifuge.Centrifuge;
import com.telvovik.ipivi.data.services.centrifuge.Client;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

/** Retrofit interface for making http API calls. */
public interface MessengerRestService {
  /**
   * Holds no fields that change, and the private constructor makes INSTANCE the only instance.
   */
  final class Factory {
    static final Factory INSTANCE = new Factory();

    private Factory() {}

    /**
     * Creates sockets client for start listening data from server.
     */
    public final Client createClient() {
      // The socket address comes from buildUrl(true), so setting backend.url moves the socket to
      // the same server as the REST calls.
      Client client = Centrifuge.newClient(buildUrl(true), false);
      // Throws at once if newClient returned null, instead of handing a null client to callers;
      // the string is only the text of that failure.
      Intrinsics.checkExpressionValueIsNotNull(
          client, "Centrifuge.newClient(\n  \u2026       BuildConfig.DEBUG)");
      return client;
    }

    /**
     * Creates the REST service with Retrofit.
     */
    public final MessengerRestService createApi(ConditionChecker internetConnectionService, String baseUrl) {
      // Both arguments must be non-null, and these checks throw before any client is built.
      Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
      Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
      okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

      // Read and write each allow 120 seconds of inactivity per socket operation, while the
      // connect timeout stays at OkHttp's default.
      builder.readTimeout(120L, TimeUnit.SECONDS);
      builder.writeTimeout(120L, TimeUnit.SECONDS);

      // Application interceptors run in the order they are added, so ConnectionCheckInterceptor
      // handles each request before LanguageInterceptor and UserAgentInterceptor and can end the
      // chain before they run.
      builder.addInterceptor(new ConnectionCheckInterceptor(internetConnectionService));
      builder.addInterceptor(new LanguageInterceptor());
      builder.addInterceptor(new UserAgentInterceptor());

      // Two specs are allowed: CLEARTEXT, so plain http base URLs work, since OkHttp rejects them
      // when it is absent, and a TLS spec for https.
      okhttp3.ConnectionSpec[] connectionSpecs = new okhttp3.ConnectionSpec[2];
      connectionSpecs[0] = okhttp3.ConnectionSpec.CLEARTEXT;

      okhttp3.ConnectionSpec.Builder specBuilder = new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS);
      // Starting from MODERN_TLS, these calls widen the spec to whatever TLS versions and cipher
      // suites the platform has enabled, instead of the fixed modern subset.
      specBuilder.allEnabledTlsVersions();
      specBuilder.allEnabledCipherSuites();

      okhttp3.ConnectionSpec spec = specBuilder.build();
      connectionSpecs[1] = spec;

      builder.connectionSpecs(CollectionsKt.listOf(connectionSpecs));
      OkHttpClient client = builder.build();

      retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
      retrofitBuilder.baseUrl(baseUrl);
      retrofitBuilder.client(client);
      // Gson maps JSON bodies to the DTO types. Because the Rx adapter wraps Response<T>, HTTP
      // error codes arrive as successful emissions, and only I/O and conversion failures reach
      // onError.
      retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
      retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

      retrofit2.Retrofit retrofit = retrofitBuilder.build();

      // Retrofit returns a dynamic proxy driven by the method annotations, and an annotation error
      // on a method surfaces when that method is first called.
      Object create = retrofit.create(MessengerRestService.class);
      Intrinsics.checkExpressionValueIsNotNull(
          create, "retrofit.create(APIMesse\u2026rRestService::class.java)");
      return (MessengerRestService) create;
    }

    /**
     * Builds the messenger url for the current build type, either for the web socket or for http.
     */
    public final String buildUrl(boolean isWebSocket) {
      // The backend.url system property, when set, points REST and socket at that server instead.
      String backendUrl = System.getProperty("backend.url");
      if (backendUrl != null) {
        return isWebSocket ? backendUrl.replaceFirst("^http", "ws") + "messenger/ws-c" : backendUrl + "messenger/";
      }
      // Build type of this build.
      String buildType = "release";

      // Any build type other than debug falls through to the host assembled below.
      if (Intrinsics.areEqual((Object) buildType, (Object) "debug")) {
        return isWebSocket ? "wss://messenger.test.app.example/ws-c" : "https://messenger.test.app.example/";
      }

      String customUrl;
      StringBuilder sb = new StringBuilder();

      // The scheme comes first, then the shared host with its trailing '/'. Only the socket form
      // gets the ws-c path, so the REST form ends in '/' as Retrofit needs.
      sb.append(isWebSocket ? "wss://" : "https://");
      sb.append("messenger.pl.app.example/");

      customUrl = sb.toString();

      if (isWebSocket) {
        customUrl = customUrl + "ws-c";
      }

      return customUrl;
    }

    /**
     * Builds the http messenger url for the current build type.
     */
    public final String buildUrl() {
      // Returns the REST address, which ends in '/' and so can be passed to createApi as baseUrl.
      return buildUrl(false);
    }
  }

  /**
   * Interface fields are implicitly public static final, so callers reach the singleton as
   * MessengerRestService.factory.
   */
  Factory factory = Factory.INSTANCE;

  /**
   * Gets dialogs for list.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialogs/list")
  io.reactivex.Single<retrofit2.Response<DialogListResponse>> getDialogsList(@retrofit2.http.Field("token") String token);

  /**
   * Searches dialogs by text.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialogs/search")
  io.reactivex.Single<retrofit2.Response<List<DialogDto>>> searchDialogs(
      @retrofit2.http.Field("token") String token,
      @retrofit2.http.Field("text") String text,
      @retrofit2.http.Field("page") int page);

  /**
   * Gets dialogs history.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialogs/history")
  io.reactivex.Single<retrofit2.Response<DialogListResponse>> getDialogsHistory(
      @retrofit2.http.Field("token") String token,
      @retrofit2.http.Field("earliestDialogDate") Long earliestDialogDate);

  /**
   * Gets dialog messages.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialog/get")
  io.reactivex.Single<retrofit2.Response<DialogsMessagesDto>> getDialog(@retrofit2.http.Field("adId") long adId,
                                   @retrofit2.http.Field("userId") long userId,
                                   @retrofit2.http.Field("token") String token);

  /**
   * Marks dialog as read.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialog/read")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> markDialogRead(
      @retrofit2.http.Field("messageId") Integer messageId,
      @retrofit2.http.Field("token") String token);

  /**
   *  Gets messages for specified dialog.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialog/history")
  io.reactivex.Single<retrofit2.Response<ListMessagesResponse>> getMessagesHistory(
      @retrofit2.http.Field("id") int id,
      @retrofit2.http.Field("earliestMessageId") int earliestMessageId,
      @retrofit2.http.Field("token") String token);

  /**
   * Form-encoded body with text, dialogId and token; Retrofit leaves out a field whose value is
   * null, so a null text or token is simply not sent.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialog/send")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> sendMessage(
      @retrofit2.http.Field("text") String text,
      @retrofit2.http.Field("dialogId") int dialogId,
      @retrofit2.http.Field("token") String token);

  /**
   * Unlike the form-encoded calls there is no token parameter. Every named value travels in the
   * map, with each key used as a part name, and the file part supplies its own headers and name.
   */
  @Multipart
  @POST("dialog/send-image")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> sendImage(
      @PartMap Map<String, RequestBody> map,
      @Part MultipartBody.Part file);

  /**
   * Each map entry becomes one form field, and Retrofit throws IllegalArgumentException if the map
   * is null or holds a null key or value.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialog/delete")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> deleteDialog(@retrofit2.http.FieldMap Map<String, String> fields);

  /**
   * Retrofit repeats the field once per array element, so {3, 7} is sent as
   * dialogsId[]=3&dialogsId[]=7 with the brackets URL-encoded, and null elements are skipped.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("users/block")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> blockUsers(
      @retrofit2.http.Field("dialogsId[]") Long[] dialogsId,
      @retrofit2.http.Field("token") String token);

  /**
   * Form fields come only from the map, under the same non-null rules as deleteDialog.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("users/unblock")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> unblockUser(@retrofit2.http.FieldMap Map<String, String> fields);

  /**
   * Sends only the token field.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("users/unblock-all")
  io.reactivex.Single<retrofit2.Response<MessengerResponse>> unblockAllUsers(@retrofit2.http.Field("token") String token);

  /**
   * Sends only the token field; the count is parsed into UnreadDialogsCountDto.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("dialogs/unread-count")
  io.reactivex.Single<retrofit2.Response<UnreadDialogsCountDto>> getUnreadDialogsCount(
      @retrofit2.http.Field("token") String token);

  /**
   * lastUserId and earliestBlockingDate are boxed Longs, and passing null leaves that field out of
   * the form entirely.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("users/blocked-users-history")
  io.reactivex.Single<retrofit2.Response<GetBlockedUserResponse>> getBlockedUsersHistory(
      @retrofit2.http.Field("token") String token,
      @retrofit2.http.Field("lastUserId") Long lastUserId,
      @retrofit2.http.Field("earliestBlockingDate") Long earliestBlockingDate);

  /**
   * userId is a primitive long, so it is always sent, unlike the nullable Long fields elsewhere.
   */
  @retrofit2.http.FormUrlEncoded
  @POST("users/is-user-blocked")
  io.reactivex.Single<retrofit2.Response<IsUserBlockedResponse>> isUserBlocked(
      @retrofit2.http.Field("token") String token,
      @retrofit2.http.Field("userId") long userId);
}
