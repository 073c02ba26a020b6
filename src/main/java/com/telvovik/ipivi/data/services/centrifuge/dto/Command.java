/*
 * Fields are public and mutable. The constructor sets only method, so id stays 0 and params stays
 * null until they are assigned.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto;

import com.telvovik.ipivi.data.services.centrifuge.MethodType;
import com.telvovik.ipivi.data.services.centrifuge.dto.params.Params;

import com.google.gson.annotations.SerializedName;

/**
 * One upstream command: its id, the lowercased method name and its params.
 */
public class Command {

    @SerializedName("id")
    public int id;

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    public Params params;

    public Command(MethodType method) {
        // Uses the enum constant's declared name, lowercased with the default locale.
        this.method = method.name().toLowerCase();
    }
}
