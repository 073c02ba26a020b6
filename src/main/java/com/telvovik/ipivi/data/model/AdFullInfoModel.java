/*
 * Extends AdModel with the details shown for a single ad: an active-on-site value, a decline
 * reason, the customer's phone and photo, a description, a link, a favourite-suggestion flag, a
 * specification list and a URL. Every field starts as null or false and is filled through setters
 * with no null checks, so any getter here except isFavoriteSuggestion may return null. It also
 * implements MenuItem2, so the same object can be passed wherever that type is expected.
 */
package com.telvovik.ipivi.data.model;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2;

import java.util.List;

public final class AdFullInfoModel extends AdModel implements MenuItem2 {
    /**
     * A boxed Long, so a missing value is null rather than 0.
     */
    private Long activeOnSite;
    private AdDeclineReason adDeclineReason;
    private String customerPhone;
    private String customerPhoto;
    private String description;
    private String fbLink;
    /**
     * A primitive that defaults to false; its setter is named setFavoriteSuggestion, without the
     * is prefix.
     */
    private boolean isFavoriteSuggestion;
    private List<SpecificationForSelectModel> specificationList;
    private String url;

    public final Long getActiveOnSite() {
        return this.activeOnSite;
    }

    public final AdDeclineReason getAdDeclineReason() {
        return this.adDeclineReason;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final String getCustomerPhoto() {
        return this.customerPhoto;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFbLink() {
        return this.fbLink;
    }

    public final List<SpecificationForSelectModel> getSpecificationList() {
        return this.specificationList;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isFavoriteSuggestion() {
        return this.isFavoriteSuggestion;
    }

    public final void setActiveOnSite(Long activeOnSite) {
        this.activeOnSite = activeOnSite;
    }

    public final void setAdDeclineReason(AdDeclineReason adDeclineReason) {
        this.adDeclineReason = adDeclineReason;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public final void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFavoriteSuggestion(boolean isFavoriteSuggestion) {
        this.isFavoriteSuggestion = isFavoriteSuggestion;
    }

    public final void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public final void setSpecificationList(List<SpecificationForSelectModel> specificationList) {
        this.specificationList = specificationList;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only the inherited id from getId() plus url and specificationList; all other fields
     * are left out of the text.
     */
    public String toString() {
        return "AdFullInfoModel(id=" + getId() + ", url=" + this.url + ", specificationList=" + this.specificationList + ")";
    }
}
