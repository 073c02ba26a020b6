/*
 * Wraps payment and service calls on ApiService in RxJava Singles, then maps each Retrofit
 * Response through a stateless singleton mapper into an app-level value: a service list, the first
 * active service group, a sell outcome as a boolean, gateway initialization data, or a signature
 * string. Each mapper runs the same sequence: hand non-successful status codes to ErrorHandler2,
 * reject a reply with neither body, pass the parsed envelope to ResponseValidator, parse any error
 * body with Gson and hand its errors to ErrorHandler2, and only then read the data list. Apart
 * from the service list, every mapper uses only the first element of data. The repository keeps no
 * state besides the API service, so its calls may be made in any order.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.PaymentMappingKt;
import com.telvovik.ipivi.mapper.ServiceMapper;
import com.telvovik.ipivi.data.model.TordaRiaInfoForPay;
import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.GetActiveServiceResponse;
import com.telvovik.ipivi.data.remote.dto.InitializePaymentService;
import com.telvovik.ipivi.data.remote.dto.InitializeTordaRiaResponse;
import com.telvovik.ipivi.data.remote.dto.InitializePaystackResponse;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.TordaRiaSignRequest;
import com.telvovik.ipivi.data.remote.dto.SellRequest;
import com.telvovik.ipivi.data.remote.dto.SellResponse;
import com.telvovik.ipivi.data.remote.dto.SellWithPaystackRequest;
import com.telvovik.ipivi.data.remote.dto.ServiceDto;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PaymentRepository {

    /**
     * The only state; every request goes straight through it, and no results are cached between
     * calls.
     */
    private final ApiService remoteApi;

    static {
        // Creates and discards a Companion instance when the class loads; Companion has no
        // members, so this sets up no shared state.
        new Companion(null);
    }

    public PaymentRepository(ApiService remoteApi) {
        this.remoteApi = remoteApi;
    }

    // Default-argument bridge: bit 2 of the mask means the filter was omitted.
    public static Single fetchServices$default(PaymentRepository repository, long id, String filter, int mask, Object handler) {
        // Picks the filter from the default mask: with mask 2, 2 & 2 = 2 ≠ 0, so filter becomes
        // null; with mask 0 the caller's filter is passed through unchanged.
        return repository.fetchServices(id, (mask & 2) != 0 ? null : filter);
    }

    public final Single<String> signTordaRia(int value, String stringToSign, long id) {
        // Sends value, stringToSign and id in that order in a TordaRiaSignRequest; SignatureMapper
        // then emits the first string of the reply's data list.
        Single<String> d2 = this.remoteApi.signTordaRia(new TordaRiaSignRequest(value, stringToSign, id)).map(SignatureMapper.INSTANCE);
        return d2;
    }

    public final Single<ActiveServiceGroup> getActiveServices(long id) {
        // Only the first GetActiveServiceResponse in the reply is turned into the emitted
        // ActiveServiceGroup; any later entries are ignored.
        Single<ActiveServiceGroup> d2 = this.remoteApi.getActiveServices(id).map(ActiveServicesMapper.INSTANCE);
        return d2;
    }

    public final Single<List<ServiceModel>> fetchServices(long id, String filter) {
        // filter may be null, which is what the default bridge passes; ServiceListMapper maps
        // every returned ServiceDto, not just the first.
        Single<List<ServiceModel>> d2 = this.remoteApi.getPaidServices(id, filter).map(ServiceListMapper.INSTANCE);
        return d2;
    }

    // Default-argument bridge: bit 8 of the mask means the payment id was omitted.
    public static Single sellServicesWithPaystack$default(PaymentRepository repository, long id, List services, String payToken, Long paymentId, int mask, Object handler) {
        // Same mask scheme with bit 8: mask 8 gives 8 & 8 = 8 ≠ 0, so paymentId becomes null; any
        // mask without that bit passes the caller's paymentId through.
        return repository.sellServicesWithPaystack(id, services, payToken, (mask & 8) != 0 ? null : paymentId);
    }

    public final Single<Boolean> sellServices(long id, List<ServiceModel> services, String stripeToken) {
        // Converts the services to the buy format before building the request, and reduces the
        // reply to true only when the first SellResponse has status 1.
        Single<Boolean> d2 = this.remoteApi.sellServices(new SellRequest(id, stripeToken, ServiceMapper.toBuyFormat(services))).map(SellResponseMapper.INSTANCE);
        return d2;
    }

    public final Single<Boolean> sellServicesWithPaystack(long id, List<ServiceModel> services, String payToken, Long paymentId) {
        // Same reduction to a boolean as sellServices, but the request carries payToken and a
        // possibly null paymentId instead of a stripe token.
        Single<Boolean> d2 = this.remoteApi.sellWithPaystack(new SellWithPaystackRequest(id, ServiceMapper.toBuyFormat(services), payToken, paymentId)).map(SellWithPaystackResponseMapper.INSTANCE);
        return d2;
    }

    public final Single<TordaRiaInfoForPay> initializeTordaRia(long id, List<ServiceModel> services, String currency) {
        // Builds the same InitializePaymentService payload as initializePaystack; only the
        // endpoint and the mapper applied to the reply differ.
        Single<TordaRiaInfoForPay> d2 = this.remoteApi.initializeTordaRia(new InitializePaymentService(id, ServiceMapper.toBuyFormat(services), currency)).map(TordaRiaInfoMapper.INSTANCE);
        return d2;
    }

    public final Single<PaystackDataForPayModel> initializePaystack(long id, List<ServiceModel> services, String currency) {
        // Emits the Paystack data built from the first element of the reply's data list.
        Single<PaystackDataForPayModel> d2 = this.remoteApi.initializePaystackPayment(new InitializePaymentService(id, ServiceMapper.toBuyFormat(services), currency)).map(PaystackDataMapper.INSTANCE);
        return d2;
    }

    /**
     * Has no fields or methods; the marker constructor simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Unlike the other mappers, this one checks for an absent error body first and returns every
     * element of data as a ServiceModel, in reply order.
     */
    static final class ServiceListMapper implements Function<Response<ListResponse<ServiceDto, BasicError>>, List<ServiceModel>> {
        public static final ServiceListMapper INSTANCE = new ServiceListMapper();

        ServiceListMapper() {
        }

        @Override
        public final List<ServiceModel> apply(Response<ListResponse<ServiceDto, BasicError>> apiResponse) throws IOException, MessageException {
            // Non-2xx codes go to ErrorHandler2; the checks below run only if that call returns.
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            // A reply with neither a body nor an error body, for example a successful reply with
            // no content, fails here before any parsing.
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<ServiceDto, BasicError> body = apiResponse.body();
                if (body != null) {
                    // The envelope is validated before its data is read, so a failure reported
                    // inside a 2xx body stops the mapping here.
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() == null) {
                ListResponse<ServiceDto, BasicError> listResponse = apiResponse.body();
                if (listResponse != null) {
                    Iterable<ServiceDto> iterable = listResponse.getData();
                    if (iterable != null) {
                        // Presizes the list to the collection's size when data is a Collection,
                        // and to 10 otherwise; an empty data list yields an empty result, not an
                        // error.
                        ArrayList<ServiceModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ServiceDto serviceDto : iterable) {
                            arrayList.add(ServiceMapper.toServiceModel(serviceDto));
                        }
                        return arrayList;
                    }
                }
                // Reached when the body or its data list is null, so a null list is reported as an
                // error rather than treated as empty.
                throw new MessageException("Response body is null");
            }
            // The error body is parsed as BaseResponse<BasicError> so that its error entries can
            // be handed to ErrorHandler2.
            Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = apiResponse.errorBody();
            // string() reads the whole error stream, so the error body is consumed at this point.
            ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, type)).getError());
            // Runs only if throwForErrorList returns; throw null then raises a
            // NullPointerException, so the method never ends without a result or an exception.
            throw null;
        }
    }

    /**
     * Emits a single ActiveServiceGroup built from the first element of data, after the shared
     * status, null and envelope checks.
     */
    static final class ActiveServicesMapper implements Function<Response<ListResponse<GetActiveServiceResponse, BasicError>>, ActiveServiceGroup> {
        public static final ActiveServicesMapper INSTANCE = new ActiveServicesMapper();

        ActiveServicesMapper() {
        }

        public final ActiveServiceGroup apply(Response<ListResponse<GetActiveServiceResponse, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<GetActiveServiceResponse, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            // Handles the error-body branch before touching data; in Retrofit an error body comes
            // only with a non-successful status, so this runs only when the status handler
            // returned.
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                // Raises a NullPointerException if throwForErrorList returns, so control never
                // reaches the data branch with an error body present.
                throw null;
            }
            ListResponse<GetActiveServiceResponse, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<GetActiveServiceResponse> list = listResponse.getData();
                // A null data list and an empty one produce different messages, which lets callers
                // tell the two cases apart.
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    // Any elements after the first are ignored.
                    return ServiceMapper.toActiveServiceGroup(CollectionsKt.first(list));
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }
    }

    /**
     * Reduces a sell reply to a boolean; mapSellResult does the work and apply only boxes its
     * result for RxJava.
     */
    static final class SellResponseMapper implements Function<Response<ListResponse<SellResponse, BasicError>>, Boolean> {
        public static final SellResponseMapper INSTANCE = new SellResponseMapper();

        SellResponseMapper() {
        }

        /**
         * Exceptions are raised only for transport, envelope or shape problems; a well-formed
         * reply whose status is not 1 returns false instead of failing.
         */
        public final boolean mapSellResult(Response<ListResponse<SellResponse, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<SellResponse, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                throw null;
            }
            ListResponse<SellResponse, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<SellResponse> list = listResponse.getData();
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    SellResponse sellResponse = CollectionsKt.first(list);
                    Integer status = sellResponse.getStatus();
                    // For example, status 1 gives true, while status 0, 2 or a missing status
                    // gives false.
                    if (status != null && status.intValue() == 1) {
                        return true;
                    }
                    return false;
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }

        @Override
        public Boolean apply(Response<ListResponse<SellResponse, BasicError>> apiResponse) throws IOException, MessageException {
            // Boxes the primitive result, since RxJava's Function must return an object.
            return Boolean.valueOf(mapSellResult(apiResponse));
        }
    }

    /**
     * Applies the same rules as SellResponseMapper to the Paystack sell reply; the logic is kept
     * in a separate class.
     */
    static final class SellWithPaystackResponseMapper implements Function<Response<ListResponse<SellResponse, BasicError>>, Boolean> {
        public static final SellWithPaystackResponseMapper INSTANCE = new SellWithPaystackResponseMapper();

        SellWithPaystackResponseMapper() {
        }

        /**
         * Throws on transport, envelope or empty-data problems, and otherwise returns whether the
         * first SellResponse reports status 1.
         */
        public final boolean mapSellWithPaystackResult(Response<ListResponse<SellResponse, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<SellResponse, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                throw null;
            }
            ListResponse<SellResponse, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<SellResponse> list = listResponse.getData();
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    SellResponse sellResponse = CollectionsKt.first(list);
                    Integer status = sellResponse.getStatus();
                    // As in SellResponseMapper, only the value 1 counts as success; a null status
                    // returns false rather than throwing.
                    if (status != null && status.intValue() == 1) {
                        return true;
                    }
                    return false;
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }

        @Override
        public Boolean apply(Response<ListResponse<SellResponse, BasicError>> apiResponse) throws IOException, MessageException {
            // Boxes the primitive result for RxJava.
            return Boolean.valueOf(mapSellWithPaystackResult(apiResponse));
        }
    }

    /**
     * Turns the Paystack initialization reply into a PaystackDataForPayModel, using the shared
     * validation sequence.
     */
    static final class PaystackDataMapper implements Function<Response<ListResponse<InitializePaystackResponse, BasicError>>, PaystackDataForPayModel> {
        public static final PaystackDataMapper INSTANCE = new PaystackDataMapper();

        PaystackDataMapper() {
        }

        public final PaystackDataForPayModel apply(Response<ListResponse<InitializePaystackResponse, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<InitializePaystackResponse, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                // Raises a NullPointerException if the error handler returns.
                throw null;
            }
            ListResponse<InitializePaystackResponse, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<InitializePaystackResponse> list = listResponse.getData();
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    // ServiceMapper.toPaystackData converts only the first element; any later ones
                    // are dropped.
                    return ServiceMapper.toPaystackData(CollectionsKt.first(list));
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }
    }

    /**
     * Same checks as PaystackDataMapper. The element from i_2.d is converted with
     * toTordaRiaInfo.
     */
    static final class TordaRiaInfoMapper implements Function<Response<ListResponse<InitializeTordaRiaResponse, BasicError>>, TordaRiaInfoForPay> {
        public static final TordaRiaInfoMapper INSTANCE = new TordaRiaInfoMapper();

        TordaRiaInfoMapper() {
        }

        /**
         * Non-successful statuses, a missing body, failed validation, error bodies, and null or
         * empty data all end in an exception rather than a null result.
         */
        public final TordaRiaInfoForPay apply(Response<ListResponse<InitializeTordaRiaResponse, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<InitializeTordaRiaResponse, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                throw null;
            }
            ListResponse<InitializeTordaRiaResponse, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<InitializeTordaRiaResponse> list = listResponse.getData();
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    InitializeTordaRiaResponse initializeTordaRiaResponse = CollectionsKt.first(list);
                    // Conversion goes through PaymentMappingKt rather than ServiceMapper, unlike
                    // the Paystack path.
                    return PaymentMappingKt.toTordaRiaInfo(initializeTordaRiaResponse);
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }
    }

    /**
     * Returns the first string in the signature reply's data list unchanged, after the shared
     * validation sequence.
     */
    static final class SignatureMapper implements Function<Response<ListResponse<String, BasicError>>, String> {
        public static final SignatureMapper INSTANCE = new SignatureMapper();

        SignatureMapper() {
        }

        public final String apply(Response<ListResponse<String, BasicError>> apiResponse) throws IOException, MessageException {
            if (!apiResponse.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(apiResponse.code());
            }
            if (apiResponse.body() == null && apiResponse.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            } else if (apiResponse.body() != null) {
                ListResponse<String, BasicError> body = apiResponse.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (apiResponse.errorBody() != null) {
                Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
                String errorJson = null;
                ResponseBody errorBody = apiResponse.errorBody();
                if (errorBody != null) {
                    errorJson = errorBody.string();
                }
                ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) new Gson().fromJson(errorJson, type)).getError());
                // Raises a NullPointerException if throwForErrorList returns.
                throw null;
            }
            ListResponse<String, BasicError> listResponse = apiResponse.body();
            if (listResponse != null) {
                List<String> list = listResponse.getData();
                if (list == null) {
                    throw new MessageException("Response body is null");
                } else if (list.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                } else {
                    // Returns the first string exactly as received, with no trimming or further
                    // checks, and ignores any later entries.
                    return CollectionsKt.first(list);
                }
            } else {
                throw new MessageException("Response body is null");
            }
        }
    }
}
