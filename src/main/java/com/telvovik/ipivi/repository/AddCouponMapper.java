/*
 * Converts the HTTP response of the add-coupon call into a single CouponModel, or throws. apply
 * first checks the status code, then whether any body is present, then the body's own success flag
 * through ResponseValidator, then any error body. Only after these checks does it map the first
 * element of data through CouponMapper. INSTANCE holds no state, so one shared object serves every
 * CouponRepository.addCoupon call.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CouponDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;

import java.lang.reflect.Type;
import java.util.List;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.CouponMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;
import okhttp3.ResponseBody;
import com.telvovik.ipivi.util2.ResponseValidator;

final class AddCouponMapper implements Function<Response<ListResponse<CouponDto, BasicError>>, CouponModel> {
  public static final AddCouponMapper INSTANCE = new AddCouponMapper();

  @Override
  public final CouponModel apply(Response<ListResponse<CouponDto, BasicError>> response) throws Exception {
    // A non-2xx code is handed to the error handler by its number; if that call returns, the later
    // checks still run.
    if (!response.isSuccessful()) {
      ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
    }

    // Throws only when both bodies are absent; with either one present the flow continues.
    if (response.body() == null && response.errorBody() == null) {
      throw new RuntimeException("Response body is null");
    }

    if (response.body() != null) {
      BaseResponse body = response.body();
      if (body != null) {
        ResponseValidator.requireSuccess(body);
      }
    }

    // the error body is parsed and its error is handed to the error handler
    if (response.errorBody() != null) {
      // The type is built at runtime because Gson needs the full parameterized
      // BaseResponse<BasicError> to fill the typed error list.
      Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
      ResponseBody errorBody = response.errorBody();
      Object errorObject = new Gson().fromJson(errorBody != null ? errorBody.string() : null, rt);
      BaseResponse<BasicError> errorResponse = (BaseResponse<BasicError>) errorObject;
      List<BasicError> error = errorResponse.getError();
      ErrorHandler2.INSTANCE.throwForErrorList(error);
    }

    ListResponse<CouponDto, BasicError> listResponse = response.body();
    if (listResponse != null) {
      List<CouponDto> data = listResponse.getData();
      if (data != null) {
        // Rejected explicitly because first would otherwise throw NoSuchElementException on an
        // empty list.
        if (data.isEmpty()) {
          throw new MessageException("[data] element is empty");
        }

        // Only the first coupon is used; any further elements in data are ignored.
        CouponModel coupon = CouponMapper.toCouponModel(CollectionsKt.first(data));
        return coupon;
      }
    }

    // Reached when the body or its data list is null, for example after an error body whose error
    // list did not cause a throw.
    throw new MessageException("Response body is null");
  }
}
