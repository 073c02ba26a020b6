/*
 * Turns the server's banner lists, keyed by numeric position, into display models grouped by
 * BannerType. toBannersByType walks the map, converts each key, and converts each banner with
 * toBannerModel. A LinkedHashMap keeps the server's key order.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.advertising.AdMobBannerModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.data.remote.dto.BannerDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BannerMapper {
    /**
     * Groups the banners of advertising/list-active-banners by their position. A position the app
     * does not know is dropped. A banner with an AdMob unit id becomes an AdMobBannerModel, any
     * other one the app's own image banner; missing strings become "".
     */
    public static final Map<BannerType, List<BaseBannerModel>> toBannersByType(Map<Long, List<BannerDto>> banners) {
        Map<BannerType, List<BaseBannerModel>> result = new LinkedHashMap<>();
        for (Map.Entry<Long, List<BannerDto>> entry : banners.entrySet()) {
            BannerType type = BannerType.Companion.convertFromServerValue(entry.getKey());
            // Unknown positions and null lists are skipped, so the result may have fewer keys than
            // the input; an empty list still yields an entry with an empty list.
            if (type == null || entry.getValue() == null) {
                continue;
            }
            List<BaseBannerModel> models = new ArrayList<>();
            for (BannerDto dto : entry.getValue()) {
                models.add(toBannerModel(type, dto));
            }
            // If two server keys convert to the same BannerType, the later list replaces the
            // earlier one.
            result.put(type, models);
        }
        return result;
    }

    public static final BaseBannerModel toBannerModel(BannerType type, BannerDto dto) {
        String advertisingId = dto.getAdvertisingId();
        // An empty unit id is treated like a missing one and falls through to the image banner.
        if (advertisingId != null && advertisingId.length() > 0) {
            return new AdMobBannerModel(type, advertisingId);
        }
        String image = dto.getImage();
        String url = dto.getUrl();
        return new SwapixBannerModel(type, dto.getId(), image != null ? image : "", url != null ? url : "");
    }
}
