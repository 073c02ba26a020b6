/*
 * Wraps three SMS verification endpoints as Singles of Boolean: status lookup, sending a code and
 * checking a code. Each call's map step runs the same validation on the raw Response: HTTP status,
 * presence of a body, the body's success flag, then a parsed error body. It then takes the first
 * element of data as a SmsVerificationStatusDto. The emitted Boolean always comes from
 * verifiedFromDto, so sendVerifyCode and verifyCode also report the status field of their reply's
 * first item. Only the ApiService is held, and no state is shared between calls.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CheckVerifyCodeRequest;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.SendVerifyCodeRequest;
import com.telvovik.ipivi.data.remote.dto.SmsVerificationStatusDto;

import java.lang.reflect.Type;
import java.util.List;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;
import okhttp3.ResponseBody;
import com.telvovik.ipivi.util2.ResponseValidator;

public final class  SmsVerificationRepository {
  private final ApiService remoteApi;

  public SmsVerificationRepository(ApiService remoteApi) {
    super();
    this.remoteApi = remoteApi;
  }

  /**
   * Static accessor so the anonymous mapping functions below reach the private check through an
   * explicit repository reference.
   */
  public static final boolean verifiedFromDto(SmsVerificationRepository repository, SmsVerificationStatusDto source) {
    return repository.verifiedFromDto(source);
  }

  // a status of 1 marks the phone number as verified
  private final boolean verifiedFromDto(SmsVerificationStatusDto source) {
    Integer status = source.getStatus();
    // Status 1 gives true; 0, 2 or a missing status give false. The null check must come first
    // because comparing a null Integer with 1 would unbox it and throw.
    return status != null && status == 1;
  }

  /**
   * Reads the current verification state; emits true only when the first data item has status 1.
   */
  public final io.reactivex.Single<Boolean> getVerificationStatus() {
    io.reactivex.Single<Boolean> single = remoteApi
            .getSmsVerificationStatus()
            .map((Function)(new Function() {
              // Typed worker for the map step; throws MessageException when data is empty or when
              // the body or its data list is null.
              public final boolean apply(Response it) throws Exception {
                // If the status handler returns for a non-2xx code, the checks below still run.
                if (!it.isSuccessful()) {
                  ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
                }

                // RuntimeException only when both bodies are absent, distinct from the
                // MessageException thrown at the end.
                if (it.body() == null && it.errorBody() == null) {
                  throw new RuntimeException("Response body is null");
                }

                if (it.body() != null) {
                  BaseResponse body = (BaseResponse)it.body();
                  if (body != null) {
                    ResponseValidator.requireSuccess(body);
                  }
                }

                if (it.errorBody() != null) {
                  // Gson needs the full parameterized type to build BaseResponse<BasicError> with
                  // its typed error list.
                  Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                  // string() reads the whole error body as text for Gson to parse.
                  ResponseBody errorBody = it.errorBody();
                  Object errorObject = (new Gson()).fromJson(errorBody != null ? errorBody.string() : null, rt);
                  BaseResponse<BasicError> response = (BaseResponse<BasicError>)errorObject;
                  List<BasicError> error = response.getError();
                  ErrorHandler2.INSTANCE.throwForErrorList(error);
                }

                ListResponse listResponse = (ListResponse)it.body();
                if (listResponse != null) {
                  List data = listResponse.getData();
                  if (data != null) {
                    // Rejected explicitly because first throws NoSuchElementException on an empty
                    // list.
                    if (data.isEmpty()) {
                      throw new MessageException("[data] element is empty");
                    }

                    SmsVerificationRepository repository = SmsVerificationRepository.this;
                    SmsVerificationStatusDto status = (SmsVerificationStatusDto)CollectionsKt.first(data);
                    return SmsVerificationRepository.verifiedFromDto(repository, status);
                  }
                }

                // Reached when the body or its data list is null after the error checks.
                throw new MessageException("Response body is null");
              }

              @Override
              public Object apply(Object o) throws Exception {
                // Bridge for the raw Function interface: casts the input and boxes the primitive
                // result into the Boolean the Single emits.
                return this.apply((Response)o) ? Boolean.TRUE : Boolean.FALSE;
              }
            }));
    return single;
  }

  /**
   * Builds a request with only the phone number set. The emitted value comes from the status in
   * the reply, so status 1 gives true.
   */
  public final io.reactivex.Single<Boolean> sendVerifyCode(String phoneNumber) {
    ApiService api = this.remoteApi;
    SendVerifyCodeRequest request = new SendVerifyCodeRequest();
    request.setPhone(phoneNumber);
    io.reactivex.Single<Boolean> single = api.sendSmsVerification(request)
            .map(new Function() {
              // Same validation and extraction sequence as getVerificationStatus; the three copies
              // are independent, so a change to one does not reach the others.
              public final boolean apply(Response it) throws Exception {
                if (!it.isSuccessful()) {
                  ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
                }

                if (it.body() == null && it.errorBody() == null) {
                  throw new RuntimeException("Response body is null");
                }

                if (it.body() != null) {
                  BaseResponse body = (BaseResponse)it.body();
                  if (body != null) {
                    ResponseValidator.requireSuccess(body);
                  }
                }

                if (it.errorBody() != null) {
                  Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                  ResponseBody errorBody = it.errorBody();
                  Object errorObject = (new Gson()).fromJson(errorBody != null ? errorBody.string() : null, rt);
                  BaseResponse<BasicError> response = (BaseResponse<BasicError>)errorObject;
                  List<BasicError> error = response.getError();
                  ErrorHandler2.INSTANCE.throwForErrorList(error);
                }

                ListResponse listResponse = (ListResponse)it.body();
                if (listResponse != null) {
                  List data = listResponse.getData();
                  if (data != null) {
                    // An empty data list ends in MessageException rather than a default false.
                    if (data.isEmpty()) {
                      throw new MessageException("[data] element is empty");
                    }

                    SmsVerificationRepository repository = SmsVerificationRepository.this;
                    SmsVerificationStatusDto status = (SmsVerificationStatusDto)CollectionsKt.first(data);
                    // The reply's first item is read as a SmsVerificationStatusDto, whichever
                    // endpoint produced it.
                    return SmsVerificationRepository.verifiedFromDto(repository, status);
                  }
                }

                throw new MessageException("Response body is null");
              }

              @Override
              public Object apply(Object o) throws Exception {
                // Casts the input and boxes the result, as in getVerificationStatus.
                return this.apply((Response)o) ? Boolean.TRUE : Boolean.FALSE;
              }
            });
    return single;
  }

  /**
   * Sends both phone and code. Emits true when the reply's first data item has status 1, and false
   * for any other or missing status.
   */
  public final io.reactivex.Single<Boolean> verifyCode(String phoneNumber, String verifyCode) {
    ApiService api = this.remoteApi;
    CheckVerifyCodeRequest request = new CheckVerifyCodeRequest();
    request.setPhone(phoneNumber);
    request.setCode(verifyCode);
    io.reactivex.Single<Boolean> single = api.checkSmsVerification(request)
            .map(new Function() {
              // Same sequence of status, body, success-flag and error-body checks before the first
              // data item is read.
              public final boolean apply(Response it) throws Exception {
                if (!it.isSuccessful()) {
                  ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
                }

                if (it.body() == null && it.errorBody() == null) {
                  throw new RuntimeException("Response body is null");
                }

                if (it.body() != null) {
                  BaseResponse body = (BaseResponse)it.body();
                  if (body != null) {
                    ResponseValidator.requireSuccess(body);
                  }
                }

                // When the body was null, parsing the error body is the only remaining source of
                // an error from the server.
                if (it.errorBody() != null) {
                  Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                  ResponseBody errorBody = it.errorBody();
                  Object errorObject = (new Gson()).fromJson(errorBody != null ? errorBody.string() : null, rt);
                  BaseResponse<BasicError> response = (BaseResponse<BasicError>)errorObject;
                  List<BasicError> error = response.getError();
                  ErrorHandler2.INSTANCE.throwForErrorList(error);
                }

                ListResponse listResponse = (ListResponse)it.body();
                if (listResponse != null) {
                  List data = listResponse.getData();
                  if (data != null) {
                    if (data.isEmpty()) {
                      throw new MessageException("[data] element is empty");
                    }

                    SmsVerificationRepository repository = SmsVerificationRepository.this;
                    SmsVerificationStatusDto status = (SmsVerificationStatusDto)CollectionsKt.first(data);
                    return SmsVerificationRepository.verifiedFromDto(repository, status);
                  }
                }

                // Reached when the body or its data list is null and no earlier check threw.
                throw new MessageException("Response body is null");
              }

              @Override
              public Object apply(Object o) throws Exception {
                // Casts the input and boxes the primitive result for the Single.
                return this.apply((Response)o) ? Boolean.TRUE : Boolean.FALSE;
              }
            });
    return single;
  }
}
