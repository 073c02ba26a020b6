/*
 * Mutable holder for a VIN string and a required flag. Its field-name constants hold the same
 * "vin" and "vinVerified" names that AdsAttributeDeserializer matches.
 */
package com.telvovik.ipivi.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VinModel {
    public static final String VIN_FIELD = "vin";
    public static final String VIN_VERIFIED_FIELD = "vinVerified";

    public static final Companion Companion = new Companion(null);

    /**
     * Starts as an empty string rather than null, so getVin returns non-null until setVin is given
     * null.
     */
    private String vin = "";
    private boolean required;

    public final boolean getRequired() {
        return this.required;
    }

    public final String getVin() {
        return this.vin;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "VinModel(vin=" + this.vin + ", required=" + this.required + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
