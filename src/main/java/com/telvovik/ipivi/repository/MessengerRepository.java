/*
 * Wraps the messenger REST service in RxJava Singles. Most calls pass the current API token, check
 * the Retrofit response with ResponseValidator, and then map it to models or to true. The history
 * and dialog calls turn message DTOs into models through toMessageModels. The image upload works
 * differently: it sends the token inside a form-field map built by buildDialogParams, next to the
 * image part.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.mapper.AdMappingKt;
import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.ListMessagesResponse;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ResponseValidator;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessengerRepository {
  private final MessengerRestService messengerApi;

  public MessengerRepository(MessengerRestService messengerApi) {
    this.messengerApi = messengerApi;
  }

  public final Single<List<MessageModel>> getDialogHistory(int userId, int limit) {
    // Validation runs first. Once it passes, a missing body still succeeds with no messages
    // instead of failing.
    Single history = this.messengerApi.getMessagesHistory(userId, limit, ApiService.Companion.getToken()).map((Function)(new Function() {
      public Object apply(Object value) {
        return this.apply((Response)value);
      }

      public final List<MessageModel> apply(Response response) {
        ResponseValidator.verifyMessengerResponse(response);
        ListMessagesResponse body = (ListMessagesResponse)response.body();
        return MessengerRepository.this.toMessageModels(body != null ? body.getMessages() : null);
      }
    }));
    return history;
  }

  public final Single<Pair<DialogsMessagesModel, List<MessageModel>>> getDialogMessages(long userId, long adId) {
    Single dialog = this.messengerApi.getDialog(userId, adId, ApiService.Companion.getToken()).map((Function)(new Function() {
      public Object apply(Object value) {
        return this.apply((Response)value);
      }

      // When the body is null, the pair's first value is null and its second is an empty list, so
      // callers must handle a null dialog model.
      public final Pair<DialogsMessagesModel, List<MessageModel>> apply(Response response) {
        ResponseValidator.verifyMessengerResponse(response);
        DialogsMessagesDto body = (DialogsMessagesDto)response.body();
        List<MessageModel> messages = MessengerRepository.this.toMessageModels(body != null ? body.getMessages() : null);
        DialogsMessagesDto dto = (DialogsMessagesDto)response.body();
        return new Pair<>(dto != null ? MessageMapperKt.toDialogsMessagesModel(dto) : null, messages);
      }
    }));
    return dialog;
  }

  public final Single<Boolean> markMessageRead(Integer smsId) {
    // The result is true once validation passes. The smsId may be null and is passed to the
    // service unchanged.
    Single result = this.messengerApi.markDialogRead(smsId, ApiService.Companion.getToken()).map((Function)MarkMessageMapper.INSTANCE);
    return result;
  }

  public final Single<Boolean> sendMessage(String test, int recipientId) {
    Single result = this.messengerApi.sendMessage(test, recipientId, ApiService.Companion.getToken()).map((Function)SendMessageMapper.INSTANCE);
    return result;
  }

  public final Single<Boolean> sendImage(String url, int dialogId) {
    // The token goes in the form fields from buildDialogParams, not as a separate argument.
    Single result = this.messengerApi.sendImage(this.buildDialogParams(dialogId), AdMappingKt.createImagePart$default(url, null, 2, null)).map((Function)SendImageMapper.INSTANCE);
    return result;
  }

  public final Single<Boolean> blockUsers(Long[] ids) {
    Single result = this.messengerApi.blockUsers(ids, ApiService.Companion.getToken()).map((Function)BlockUserMapper.INSTANCE);
    return result;
  }

  /**
   * Builds the multipart text fields in a LinkedHashMap, so dialogId comes before token in
   * iteration order.
   */
  private final Map<String, RequestBody> buildDialogParams(int dialogId) {
    Map<String, RequestBody> params = new LinkedHashMap<>();
    params.put("dialogId", CommonUtilsKt.toFormRequestBody(String.valueOf(dialogId)));
    String token = ApiService.Companion.getToken();
    // A missing token becomes an empty string, so the token field is always present. For example,
    // dialogId 42 with no token gives the fields dialogId="42" and token="".
    if (token == null) {
      token = "";
    }

    params.put("token", CommonUtilsKt.toFormRequestBody(token));
    return params;
  }

  /**
   * Maps message DTOs to models; a null list gives an empty list.
   */
  private final List<MessageModel> toMessageModels(List<MessageDto> messages) {
    List models;
    if (messages != null) {
      // collectionSizeOrDefault returns the list's own size here, so a list of three messages
      // allocates a capacity of three.
      Collection converted = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10)));
      Iterator<MessageDto> iterator = messages.iterator();

      while(iterator.hasNext()) {
        MessageDto dto = iterator.next();
        MessageModel model = MessageMapperKt.toMessageModel(dto);
        converted.add(model);
      }

      // toMutableList copies the converted items into a new list, so the result does not share
      // storage with the input.
      List convertedList = CollectionsKt.toMutableList(converted);
      if (convertedList != null) {
        models = convertedList;
        return models;
      }
    }

    models = (List)(new ArrayList());
    return models;
  }
}
