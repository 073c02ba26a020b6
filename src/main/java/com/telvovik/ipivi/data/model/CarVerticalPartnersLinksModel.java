/*
 * Mutable holder for an image URL and two affiliate link strings, the same three values
 * CarVerticalModel carries but without the VIN and verification state. All three start as null,
 * and the setters store any value, including null. toString prints all three for logging.
 */
package com.telvovik.ipivi.data.model;

public final class CarVerticalPartnersLinksModel {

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

    public final void setAffiliateLinkType1(String affiliateLinkType1) {
        this.affiliateLinkType1 = affiliateLinkType1;
    }

    public final void setAffiliateLinkType2(String affiliateLinkType2) {
        this.affiliateLinkType2 = affiliateLinkType2;
    }

    public final void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String toString() {
        return "CarVerticalPartnersLinksModel(urlImage=" + this.urlImage + ", affiliateLinkType1=" + this.affiliateLinkType1 + ", affiliateLinkType2=" + this.affiliateLinkType2 + ")";
    }

}
