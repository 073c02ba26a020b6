/*
 * Resolves a URL into a domain model by calling the deeplink info endpoint and converting the
 * first element of the response's data list. getInfoByUrl only builds the Single. The conversion
 * runs in its map step once the response arrives. Ads go through the injected AdMapper, while
 * categories and users go through static mappers.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.AdDto;
import com.telvovik.ipivi.data.remote.dto.CategoryDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import java.util.List;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.mapper.AdMapper;
import com.telvovik.ipivi.mapper.CategoryMapper;
import com.telvovik.ipivi.mapper.UserModelMapper;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;

public final class AdInfoRepository {
  private final ApiService remoteApi;
  /**
   * Used only for the AdDto branch; category and user items are converted by static mappers
   * instead.
   */
  private final AdMapper adConverter;

  public AdInfoRepository(ApiService remoteApi, AdMapper adConverter) {
    super();
    this.remoteApi = remoteApi;
    this.adConverter = adConverter;
  }

  /**
   * The emitted object's type follows the runtime class of the first data item, so subscribers
   * must check its type themselves.
   */
  public final io.reactivex.Single<Object> getInfoByUrl(String stringUrl) {
    io.reactivex.Single<Object> single =

            remoteApi.getDeeplinkInfo(stringUrl).map(new Function() {
              // Typed worker for the map step; a missing body, a null data list or an empty data
              // list all leave item null, and so does an unrecognised item class.
              public Object apply(Response it) {
                ListResponse listResponse = (ListResponse)it.body();
                List data;
                Object item;
                if (listResponse != null) {
                  data = listResponse.getData();
                  // firstOrNull returns null for an empty list, so an empty data array ends in the
                  // same null result as a missing body.
                  item = data != null ? CollectionsKt.firstOrNull(data) : null;
                } else {
                  item = null;
                }

                // the first item decides which model the link resolves to
                Object result;
                if (item instanceof AdDto) {
                  result = AdInfoRepository.this.adConverter.toAdModel((AdDto)item);
                } else if (item instanceof CategoryDto) {
                  result = CategoryMapper.toCategoryModelFromDto((CategoryDto)item);
                } else {
                  result = item instanceof UserDto ? UserModelMapper.toUserModel((UserDto)item) : null;
                }

                return result;
              }

              // Bridge required by the raw Function interface: casts the input to Response and
              // delegates to the typed overload.
              @Override
              public Object apply(Object o) {
                return this.apply((Response)o);
              }
            });
    return single;
  }
}
