/*
 * Extends the base listing with detail fields that Gson fills from the same JSON object, so one
 * parse yields both the inherited fields and these. The subclass only adds fields and accessors
 * and overrides nothing. The inherited final accessors still serve the shared keys.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Сущность объявления с расширенной моделью для загрузки с Сервера
 */
public final class AdFullInfoDto extends AdDto {

    // Активность
    @SerializedName("active_on_site")
    private Long activeOnSite;

    // Телефон продавца
    @SerializedName("customer_phone")
    private String customerPhone;

    // Фото продавца
    @SerializedName("customer_photo")
    private String customerPhoto;

    // Описание
    @SerializedName("description")
    private String description;

    // Рекомендация
    @SerializedName("favorite_suggestion")
    private boolean favoriteSuggestion;

    // Ссылка на Фейсбук
    @SerializedName("fb_link")
    private String fbLink;

    // Характеристика
    @SerializedName("filters")
    private List<SpecificationInAdDto> specifications;

    /**
     * This url is kept apart from the inherited remote_url, and both are stored exactly as
     * received.
     */
    @SerializedName("url")
    private String url;

    /**
     * The active_on_site value is boxed, so it reads as null when the key is absent.
     */
    public final Long getActiveOnSite() {
        return activeOnSite;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    public final String getCustomerPhoto() {
        return customerPhoto;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * This field is primitive, unlike most here, so a missing favorite_suggestion key yields false
     * and can't be told apart from an explicit false.
     */
    public final boolean getFavoriteSuggestion() {
        return favoriteSuggestion;
    }

    public final String getFbLink() {
        return fbLink;
    }

    /**
     * Read from the filters key; it returns null when that key is absent.
     */
    public final List<SpecificationInAdDto> getSpecifications() {
        return specifications;
    }

    public final String getUrl() {
        return url;
    }

    public final void setActiveOnSite(Long activeOnSite) {
        this.activeOnSite = activeOnSite;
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

    public final void setFavoriteSuggestion(boolean favoriteSuggestion) {
        this.favoriteSuggestion = favoriteSuggestion;
    }

    public final void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getSpecifications.
     */
    public final void setSpecifications(List<SpecificationInAdDto> specifications) {
        this.specifications = specifications;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
