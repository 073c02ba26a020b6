/*
 * Wraps the email address that Gson sends under "email".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PasswordRecoveryRequest {
    @SerializedName("email")
    private String email;

    /**
     * Bit 1 of mask forces the email to null. The no-argument constructor passes 1, so it starts
     * null and is set later through setEmail.
     */
    public PasswordRecoveryRequest(String email, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : email);
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public PasswordRecoveryRequest(String email) {
        this.email = email;
    }

    public PasswordRecoveryRequest() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }
}
