/*
 * Stateless RxJava mapping function that passes a DeeplinkRulesDto to DeeplinkRulesMapper and
 * returns the resulting model. DeeplinkRulesRepository reuses its single INSTANCE.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.DeeplinkRulesModel;
import com.telvovik.ipivi.data.remote.dto.DeeplinkRulesDto;

import io.reactivex.functions.Function;

final class DeeplinkRulesModelFunction implements Function<DeeplinkRulesDto, DeeplinkRulesModel> {
  public static final DeeplinkRulesModelFunction INSTANCE = new DeeplinkRulesModelFunction();

  @Override
  public final DeeplinkRulesModel apply(DeeplinkRulesDto it) {
    return com.telvovik.ipivi.mapper.DeeplinkRulesMapper.toDeeplinkRulesModel(it);
  }
}
