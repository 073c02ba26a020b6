/*
 * Links a specification id to either a numeric "value" or a "value_id", all read and written by
 * Gson.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class NewSpecificationDto {
    @SerializedName("specification_id")
    private Long specificationId;
    /**
     * Declared as Number so both integer and fractional JSON values fit. Callers convert it with
     * intValue() or doubleValue(), after checking for null.
     */
    @SerializedName("value")
    private Number value;
    @SerializedName("value_id")
    private Long valueId;

    public final Long getSpecificationId() {
        return this.specificationId;
    }

    public final void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public final Number getValue() {
        return this.value;
    }

    public final void setValue(Number value) {
        this.value = value;
    }

    public final Long getValueId() {
        return this.valueId;
    }

    public final void setValueId(Long valueId) {
        this.valueId = valueId;
    }
}
