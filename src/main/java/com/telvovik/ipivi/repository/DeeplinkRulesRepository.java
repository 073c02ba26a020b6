/*
 * Fetches deeplink rules from DeeplinkRulesService and converts the emitted DTO into a
 * DeeplinkRulesModel through DeeplinkRulesModelFunction. No status or body checks run here, unlike
 * the coupon calls.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.DeeplinkRulesModel;

import com.telvovik.ipivi.api.DeeplinkRulesService;

public final class DeeplinkRulesRepository {
  private final DeeplinkRulesService deeplinkRulesRestService;

  public DeeplinkRulesRepository(DeeplinkRulesService deeplinkRulesRestService) {
    super();
    this.deeplinkRulesRestService = deeplinkRulesRestService;
  }

  public final io.reactivex.Single<DeeplinkRulesModel> getDeeplinkRules() {
    io.reactivex.Single<DeeplinkRulesModel> single = deeplinkRulesRestService.getDeeplinkRules().map(DeeplinkRulesModelFunction.INSTANCE);
    return single;
  }
}
