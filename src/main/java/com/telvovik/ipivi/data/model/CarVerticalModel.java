/*
 * Mutable holder for a vehicle's VIN, its verification state, an image URL and two affiliate link
 * strings. All of them start as null and are set through setters without checks. It implements
 * MenuItem2, so it can be passed wherever that type is expected.
 */
package com.telvovik.ipivi.data.model;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2;

public final class CarVerticalModel implements MenuItem2 {
    private String vin;
    /**
     * A boxed Boolean, so null means the state was never set, which is distinct from false.
     */
    private Boolean verified;
    private String urlImage;
    private String affiliateLinkType1;
    private String affiliateLinkType2;

    public final String getAffiliateLinkType1() {
        return this.affiliateLinkType1;
    }

    public final String getAffiliateLinkType2() {
        return this.affiliateLinkType2;
    }

    public final String getUrlImage() {
        return this.urlImage;
    }

    public final Boolean getVerified() {
        return this.verified;
    }

    public final String getVin() {
        return this.vin;
    }

    public final void setAffiliateLinkType1(String affiliateLinkType1) {
        this.affiliateLinkType1 = affiliateLinkType1;
    }

    public final void setAffiliateLinkType2(String affiliateLinkType2) {
        this.affiliateLinkType2 = affiliateLinkType2;
    }

    public final void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public final void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public String toString() {
        // Renders all five fields, and null values print as the word null.
        return "CarVerticalModel(vin=" + this.vin + ", verified=" + this.verified + ", urlImage=" + this.urlImage + ", affiliateLinkType1=" + this.affiliateLinkType1 + ", affiliateLinkType2=" + this.affiliateLinkType2 + " )";
    }
}
