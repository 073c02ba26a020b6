/*
 * Names one extra characteristic and whether it must be filled, as Gson reads it.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность Дополнительной характеристики
 *
 * @property[name] - Название характеристики
 * @property[required] - Обязательность (TRUE - да)
 */
public final class AdditionalAttributesDto {

    @SerializedName("name")
    private String name;

    @SerializedName("required")
    private Boolean required;

    public final String getName() {
        return name;
    }

    public final Boolean getRequired() {
        return required;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRequired(Boolean required) {
        this.required = required;
    }

    /**
     * Ends with a newline, so a list of these prints one entry per line. required prints as null
     * when its key was absent.
     */
    public String toString() {
        return "AdditionalAttributesDto(name=" + name + ", required=" + required + ")\n";
    }
}
