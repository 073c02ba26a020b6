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

import j.s.i_2;
import j.w.d.j_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import n.q.a.h_2;
import n.s.k_2;
import n.s.n_2;
import n.s.p;
import n.s.q;

import okhttp3.OkHttpClient;
import okhttp3.a0;
import okhttp3.w;

/** Retrofit interface for making http API calls. */
public interface MessengerRestService {
  final class Factory {
    static final Factory INSTANCE = new Factory();

    private Factory() {}

    /**
     * Creates sockets client for start listening data from server.
     */
    public final Client createClient() {
      // The socket client uses the wss variant of buildUrl, which ends in the ws-c path.
      Client client = Centrifuge.newClient(buildUrl(true), false);
      j_2.a(
          client, "Centrifuge.newClient(\n  \u2026       BuildConfig.DEBUG)");
      return client;
    }

    /**
     * Creates the REST service with Retrofit.
     */
    public final MessengerRestService createApi(ConditionChecker internetConnectionService, String baseUrl) {
      j_2.b(internetConnectionService, "internetConnectionService");
      j_2.b(baseUrl, "baseUrl");
      okhttp3.OkHttpClient.b_2 builder = new okhttp3.OkHttpClient.b_2();

      // Two settings of 120 seconds each, shared by every call made through this client.
      builder.b(120L, TimeUnit.SECONDS);
      builder.c(120L, TimeUnit.SECONDS);

      // Every request from this client passes through these three interceptors.
      builder.a(new ConnectionCheckInterceptor(internetConnectionService));
      builder.a(new LanguageInterceptor());
      builder.a(new UserAgentInterceptor());

      // Exactly two specs: slot 0 takes a preset, and slot 1 takes the one built below.
      okhttp3.k_2[] connectionSpecs = new okhttp3.k_2[2];
      connectionSpecs[0] = okhttp3.k_2.h;

      okhttp3.k_2.a_2 specBuilder = new okhttp3.k_2.a_2(okhttp3.k_2.g);
      specBuilder.b();
      specBuilder.a();

      okhttp3.k_2 spec = specBuilder.c();
      connectionSpecs[1] = spec;

      builder.a(i_2.c(connectionSpecs));
      OkHttpClient client = builder.a();

      n.n_2.b_2 retrofitBuilder = new n.n_2.b_2();
      // Relative paths such as dialogs/list resolve against this URL, so it must end with a slash,
      // as buildUrl(false) does.
      retrofitBuilder.a(baseUrl);
      retrofitBuilder.a(client);
      retrofitBuilder.a(n.r.a.a_2.a());
      retrofitBuilder.a(h_2.a());

      n.n_2 retrofit = retrofitBuilder.a();

      Object create = retrofit.a(MessengerRestService.class);
      j_2.a(
          create, "retrofit.create(APIMesse\u2026rRestService::class.java)");
      // The cast matches the interface class that was given to create.
      return (MessengerRestService) create;
    }

    /**
     * Builds the messenger url for the current build type, either for the web socket or for http.
     */
    public final String buildUrl(boolean isWebSocket) {
      // Build type of this build.
      String buildType = "release";

      if (j_2.a((Object) buildType, (Object) "debug")) {
        return isWebSocket ? "wss://messenger.test.app.example/ws-c" : "https://messenger.test.app.example/";
      }

      String customUrl;
      StringBuilder sb = new StringBuilder();

      // Example: true gives the wss scheme, then the host, then ws-c; false gives https ending in
      // the slash alone.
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
      // Same as buildUrl(false): the https form, ending in a slash.
      return buildUrl(false);
    }
  }

  /**
   * Interface fields are implicitly static and final, so this is the single shared Factory.
   */
  Factory factory = Factory.INSTANCE;

  /**
   * Gets dialogs for list.
   */
  @n.s.e_2
  @n_2("dialogs/list")
  h.a.m_2<n.m_2<DialogListResponse>> getDialogsList(@n.s.c_2("token") String token);

  /**
   * Searches dialogs by text.
   */
  @n.s.e_2
  @n_2("dialogs/search")
  h.a.m_2<n.m_2<List<DialogDto>>> searchDialogs(
      @n.s.c_2("token") String token,
      @n.s.c_2("text") String text,
      @n.s.c_2("page") int page);

  /**
   * Gets dialogs history.
   */
  @n.s.e_2
  @n_2("dialogs/history")
  h.a.m_2<n.m_2<DialogListResponse>> getDialogsHistory(
      @n.s.c_2("token") String token,
      @n.s.c_2("earliestDialogDate") Long earliestDialogDate);

  /**
   * Gets dialog messages.
   */
  @n.s.e_2
  @n_2("dialog/get")
  h.a.m_2<n.m_2<DialogsMessagesDto>> getDialog(@n.s.c_2("adId") long adId,
                                   @n.s.c_2("userId") long userId,
                                   @n.s.c_2("token") String token);

  /**
   * Marks dialog as read.
   */
  @n.s.e_2
  @n_2("dialog/read")
  h.a.m_2<n.m_2<MessengerResponse>> markDialogRead(
      @n.s.c_2("messageId") Integer messageId,
      @n.s.c_2("token") String token);

  /**
   *  Gets messages for specified dialog.
   */
  @n.s.e_2
  @n_2("dialog/history")
  h.a.m_2<n.m_2<ListMessagesResponse>> getMessagesHistory(
      @n.s.c_2("id") int id,
      @n.s.c_2("earliestMessageId") int earliestMessageId,
      @n.s.c_2("token") String token);

  /**
   * Targets the dialog by its int id, unlike getDialog, which takes ad and user ids.
   */
  @n.s.e_2
  @n_2("dialog/send")
  h.a.m_2<n.m_2<MessengerResponse>> sendMessage(
      @n.s.c_2("text") String text,
      @n.s.c_2("dialogId") int dialogId,
      @n.s.c_2("token") String token);

  /**
   * No token parameter here, so any token has to travel as one of the map parts.
   */
  @k_2
  @n_2("dialog/send-image")
  h.a.m_2<n.m_2<MessengerResponse>> sendImage(
      @q Map<String, a0> map,
      @p w.b_2 file);

  /**
   * Field names come entirely from the caller's map; none are fixed in this signature.
   */
  @n.s.e_2
  @n_2("dialog/delete")
  h.a.m_2<n.m_2<MessengerResponse>> deleteDialog(@n.s.d_2 Map<String, String> fields);

  /**
   * Takes an array of dialog ids under one bracketed name, so several users go in one call.
   */
  @n.s.e_2
  @n_2("users/block")
  h.a.m_2<n.m_2<MessengerResponse>> blockUsers(
      @n.s.c_2("dialogsId[]") Long[] dialogsId,
      @n.s.c_2("token") String token);

  /**
   * Like deleteDialog, every field name and value comes from the caller's map.
   */
  @n.s.e_2
  @n_2("users/unblock")
  h.a.m_2<n.m_2<MessengerResponse>> unblockUser(@n.s.d_2 Map<String, String> fields);

  @n.s.e_2
  @n_2("users/unblock-all")
  h.a.m_2<n.m_2<MessengerResponse>> unblockAllUsers(@n.s.c_2("token") String token);

  @n.s.e_2
  @n_2("dialogs/unread-count")
  h.a.m_2<n.m_2<UnreadDialogsCountDto>> getUnreadDialogsCount(
      @n.s.c_2("token") String token);

  /**
   * Both cursors are boxed Long, so either may be passed as null.
   */
  @n.s.e_2
  @n_2("users/blocked-users-history")
  h.a.m_2<n.m_2<GetBlockedUserResponse>> getBlockedUsersHistory(
      @n.s.c_2("token") String token,
      @n.s.c_2("lastUserId") Long lastUserId,
      @n.s.c_2("earliestBlockingDate") Long earliestBlockingDate);

  /**
   * userId is a primitive long here, so it can never be null.
   */
  @n.s.e_2
  @n_2("users/is-user-blocked")
  h.a.m_2<n.m_2<IsUserBlockedResponse>> isUserBlocked(
      @n.s.c_2("token") String token,
      @n.s.c_2("userId") long userId);
}
