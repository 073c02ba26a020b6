/*
 * Pairs a type string with a partner links payload.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.telvovik.ipivi.data.remote.dto.partners.BasePartnersDto;

/**
 * Контейнер партнерской нагрузки по автоломам из CarVertical
 *
 * @property[type] - Тип нагрузки
 * @property[links] - Нагрузка
 */
public final class CarVerticalPartnersDto {

    /**
     * These fields have no annotations, so Gson uses the field names links and type as JSON keys,
     * and renaming a field changes its key.
     */
    private BasePartnersDto links;

    private String type;

    public final BasePartnersDto getLinks() {
        return links;
    }

    public final String getType() {
        return type;
    }

    public final void setLinks(BasePartnersDto links) {
        this.links = links;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Delegates to the links object's own toString for the payload part.
        return "CarVerticalPartnersDto(type=" + type + ", links=" + links + ")";
    }
}
