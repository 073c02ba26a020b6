/*
 * Converts the server's settings DTO into a SettingsModel through one static method.
 * PaymentMappingKt maps the payment gateway, and the nested widget is read directly, with nulls
 * checked at each level.
 */
package com.telvovik.ipivi.data.mapper;

import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.data.remote.dto.GatewaySettingsDto;
import com.telvovik.ipivi.data.remote.dto.PaymentGatewayDto;
import com.telvovik.ipivi.data.remote.dto.SettingsDto;
import com.telvovik.ipivi.mapper.PaymentMappingKt;

public final class SettingsDtoMapper {
    /**
     * Maps system/settings to the stored app settings. A missing highlight colour becomes "" and
     * a missing banners flag leaves advertising on, as in SettingsModel's defaults; the server
     * sends no phone regexp, so it stays null.
     */
    public static final SettingsModel toSettingsModel(SettingsDto dto) {
        String highlightColor = dto.getHighlightColor();
        // A boxed Boolean: null means the server left the flag out, which is not the same as
        // false.
        Boolean advertising = dto.isAdvertisingEnabled();
        PaymentGatewayDto gateway = dto.getPaymentGatewayInfo();
        // The gateway may be absent, so the widget is read only through a non-null gateway;
        // otherwise the last constructor argument is null.
        GatewaySettingsDto gatewaySettings = gateway != null ? gateway.getGatewaySettings() : null;
        return new SettingsModel(
                highlightColor != null ? highlightColor : "",
                PaymentMappingKt.toPaymentGatewayModel(gateway),
                dto.getPhoneNumberMask(),
                null,
                advertising != null ? advertising.booleanValue() : true,
                dto.getInviteFriendsLink(),
                dto.getFbClientId(),
                dto.getAdmobId(),
                gatewaySettings != null ? gatewaySettings.getPaymentWidget() : null);
    }
}
