/*
 * Mutable holder that gathers what the ad screen shows: full ad info, category, location, similar
 * ads, seller profile, three flags, banners by type and keywords, filled piece by piece through
 * setters and read through getters. Object fields stay null until set, while banners and keywords
 * start as empty collections, so reading them early gives an empty map or list rather than null.
 * Several getters are second names for the same field, so one setter changes what both of them
 * return.
 */
package com.telvovik.ipivi.ui.show_ad.model;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public final class CompositeShowAdModel {
    private AdFullInfoModel adFullInfo;
    private CategoryModel category;
    private GeoLocationModel location;
    private SimilarAds similarAd;
    private ProfileAdModel profileAd;
    private boolean verified;
    private boolean promoted;
    private boolean featured;
    /**
     * Declared with wildcards so callers can pass maps holding lists of any banner subtype;
     * getBanners narrows the type back.
     */
    private Map<BannerType, ? extends List<? extends BaseBannerModel>> banners = MapsKt.emptyMap();
    private List<String> keywords = CollectionsKt.emptyList();

    public final AdFullInfoModel getAdFullInfo() {
        return adFullInfo;
    }

    public final void setAdFullInfo(AdFullInfoModel adFullInfo) {
        this.adFullInfo = adFullInfo;
    }

    public final void setCategory(CategoryModel category) {
        this.category = category;
    }

    public final void setLocation(GeoLocationModel location) {
        this.location = location;
    }

    public final void setProfileAd(ProfileAdModel profileAd) {
        this.profileAd = profileAd;
    }

    public final void setSimilarAd(SimilarAds similarAd) {
        this.similarAd = similarAd;
    }

    public final void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    /**
     * Stores the caller's map itself, without copying, so later changes to that map show through
     * here.
     */
    public final void setBanners(Map<BannerType, ? extends List<? extends BaseBannerModel>> banners) {
        this.banners = banners;
    }

    // The value is ignored
    public final void setUnusedFlag(boolean unusedFlag) {}

    public final CategoryModel getCategory() {
        return category;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final List<String> getKeywords() {
        return keywords;
    }

    public final void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public final GeoLocationModel getLocation() {
        return location;
    }

    public final void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public final boolean isFeatured() {
        return featured;
    }

    public final SimilarAds getSimilarAd() {
        return similarAd;
    }

    public final Map<BannerType, List<BaseBannerModel>> getBanners() {
        // The raw Map cast turns the wildcard type into a concrete one without any runtime check
        // and returns the same stored instance, not a copy.
        return (Map<BannerType, List<BaseBannerModel>>) (Map) banners;
    }

    public final ProfileAdModel getProfileAd() {
        return profileAd;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final boolean isPromoted() {
        return promoted;
    }

    /** The names the ad screen reads these parts under. */
    public final AdFullInfoModel getAd() {
        // Returns the same reference as getAdFullInfo.
        return adFullInfo;
    }

    public final ProfileAdModel getProfile() {
        // Returns the same reference as getProfileAd.
        return profileAd;
    }

    public final SimilarAds getSimilarAds() {
        // Returns the same reference as getSimilarAd.
        return similarAd;
    }

    /** The use case sets promoted when the ad belongs to the signed-in user. */
    public final boolean isOwner() {
        // Reads the promoted field, so isOwner and isPromoted always agree; setPromoted is the
        // only way to change either.
        return promoted;
    }

    /** The use case sets featured from the promotion setting. */
    public final boolean isPremium() {
        // Reads the featured field, so isPremium and isFeatured always agree and both change only
        // through setFeatured.
        return featured;
    }

    @Override
    public String toString() {
        // Prints only the ad, category, location and similar ads; the profile, flags, banners and
        // keywords are left out of the text.
        return "CompositeShowAdModel(adFullInfo=" + adFullInfo + ", category=" + category + ", location=" + location + ", similarAd=" + similarAd + ")";
    }
}
