/*
 * Wraps the server's deeplink rules in the app model, passing the rules value through unchanged
 * with no null default.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.DeeplinkRulesModel;
import com.telvovik.ipivi.data.remote.dto.DeeplinkRulesDto;

public final class DeeplinkRulesMapper {
    public static final DeeplinkRulesModel toDeeplinkRulesModel(DeeplinkRulesDto $this$toModel) {
        DeeplinkRulesModel deeplinkRulesModel = new DeeplinkRulesModel(null, 1, null);
        deeplinkRulesModel.setRules($this$toModel.getRules());
        return deeplinkRulesModel;
    }
}
