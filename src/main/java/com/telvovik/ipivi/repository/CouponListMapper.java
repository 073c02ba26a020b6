/*
 * Turns the user-coupons HTTP response into a list of CouponModel, or throws. The checks run in a
 * fixed order: HTTP status, presence of any body, the body's success flag via ResponseValidator,
 * then an error body. Only then is each CouponDto in data mapped through CouponMapper, keeping
 * list order. INSTANCE carries no state and is reused by every CouponRepository.getCoupons call.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CouponDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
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

final class  CouponListMapper implements Function<Response<ListResponse<CouponDto, BasicError>>, List<CouponModel>> {
  public static final CouponListMapper INSTANCE = new CouponListMapper();

  @Override
  public final List<CouponModel> apply(Response<ListResponse<CouponDto, BasicError>> response) throws Exception {
    ArrayList<CouponModel> result;
    // A non-2xx code is passed to the error handler by number; if that returns, the remaining
    // checks still run.
    if (!response.isSuccessful()) {
      ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
    }

    // RuntimeException only when neither a body nor an error body exists.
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
      // Gson needs the full parameterized type, built at runtime, to produce
      // BaseResponse<BasicError> with its typed error list.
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
        // collectionSizeOrDefault returns the list's size for a collection, so three coupons give
        // an initial capacity of 3; the 10 applies only to non-collection iterables.
        result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

        // Unlike the add-coupon mapper, an empty data list is accepted here and yields an empty
        // result list.
        for (CouponDto item : data) {
          result.add(CouponMapper.toCouponModel(item));
        }

        return result;
      }
    }

    // Reached when the body or its data list is null after the error checks.
    throw new MessageException("Response body is null");
  }
}
