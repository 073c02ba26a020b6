/*
 * Holds the data behind a main screen (wide and small banner lists, sliders, categories, ads and
 * an int position) and moves it through a Parcel. writeToParcel and the Parcel constructor must
 * handle fields in the same order: categories, ads, position, wide banners, small banners,
 * sliders. Banner lists are written as a count followed by each item through writeParcelable, so
 * each banner keeps its own concrete class. The other lists use typed lists with a single creator.
 * getBannersByType groups the non-empty banner lists under their BannerType.
 */
package com.telvovik.ipivi.ui.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CompositeMainScreenModel implements Parcelable {
    /**
     * Reported under BannerType.MAIN_LIST_AD by getBannersByType; smallBannersList below goes
     * under MAIN_LIST_AD_SMALL.
     */
    private List<? extends BaseBannerModel> wideBannersList;
    private List<? extends BaseBannerModel> smallBannersList;
    private List<MainSliderModel> mainSlidersList;
    private List<CategoryModel> categoriesList;
    private List<? extends AdModel> adsList;

    /**
     * Carried through the parcel but otherwise only read and written through its getter and
     * setter.
     */
    private int position;

    public CompositeMainScreenModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read without the matching write
     * shifts every later field and misreads them.
     */
    public CompositeMainScreenModel(Parcel parcel) {
        this();
        this.categoriesList = parcel.createTypedArrayList(CategoryModel.CREATOR);
        this.adsList = parcel.createTypedArrayList(AdModel.CREATOR);
        this.position = parcel.readInt();
        this.wideBannersList = readBannerList(parcel);
        this.smallBannersList = readBannerList(parcel);
        this.mainSlidersList = parcel.createTypedArrayList(MainSliderModel.CREATOR);
    }

    /**
     * Reads a count, then that many parcelables, dropping any that come back null. For example, a
     * count of 3 with one null entry yields 2 banners. A count of 0 or below yields an empty list,
     * never null, so a null list that was written as 0 comes back as an empty list.
     */
    private List<BaseBannerModel> readBannerList(Parcel parcel) {
        int size = parcel.readInt();
        List<BaseBannerModel> list = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // The class loader of BaseBannerModel is used to resolve the concrete banner class
                // that writeParcelable recorded.
                BaseBannerModel banner = (BaseBannerModel) parcel.readParcelable(BaseBannerModel.class.getClassLoader());
                if (banner != null) {
                    list.add(banner);
                }
            }
        }
        return list;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMainSlidersList(List<MainSliderModel> mainSlidersList) {
        this.mainSlidersList = mainSlidersList;
    }

    public List<MainSliderModel> getMainSlidersList() {
        return mainSlidersList;
    }

    public void setCategoriesList(List<CategoryModel> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public List<CategoryModel> getCategoriesList() {
        return categoriesList;
    }

    public void setWideBannersList(List<? extends BaseBannerModel> wideBannersList) {
        this.wideBannersList = wideBannersList;
    }

    public void setSmallBannersList(List<? extends BaseBannerModel> smallBannersList) {
        this.smallBannersList = smallBannersList;
    }

    public void setAdsList(List<? extends AdModel> adsList) {
        this.adsList = adsList;
    }

    /**
     * Returns the stored list itself, cast to the AdModel element type, so changes made through it
     * change this model.
     */
    public List<AdModel> getAdsList() {
        return (List<AdModel>) adsList;
    }

    /**
     * LinkedHashMap keeps insertion order, so wide banners come before small ones. Null or empty
     * lists are left out. For example, an empty wide list and a small list of 2 give a map with
     * the single MAIN_LIST_AD_SMALL entry, and two empty lists give an empty map.
     */
    public Map<BannerType, List<BaseBannerModel>> getBannersByType() {
        Map<BannerType, List<BaseBannerModel>> map = new LinkedHashMap<>();
        if (wideBannersList != null && !wideBannersList.isEmpty()) {
            map.put(BannerType.MAIN_LIST_AD, (List<BaseBannerModel>) wideBannersList);
        }
        if (smallBannersList != null && !smallBannersList.isEmpty()) {
            map.put(BannerType.MAIN_LIST_AD_SMALL, (List<BaseBannerModel>) smallBannersList);
        }
        return map;
    }

    @Override
    public String toString() {
        // Only the banner and slider lists appear; categories, ads and position are not printed.
        return "CompositeMainScreenModel(wideBannersList=" + wideBannersList
            + ", smallBannersList=" + smallBannersList + ", mainSlidersList=" + mainSlidersList
            + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Android's writeTypedList writes -1 for a null list, which createTypedArrayList reads
        // back as null. Null typed lists therefore survive the round trip, unlike the banner
        // lists.
        parcel.writeTypedList(categoriesList);
        parcel.writeTypedList(adsList);
        parcel.writeInt(position);
        // A null banner list is written as size 0 with no items, which readBannerList turns into
        // an empty list.
        parcel.writeInt(wideBannersList != null ? wideBannersList.size() : 0);
        if (wideBannersList != null) {
            for (BaseBannerModel wideBannersModel : wideBannersList) {
                parcel.writeParcelable(wideBannersModel, i);
            }
        }
        parcel.writeInt(smallBannersList != null ? smallBannersList.size() : 0);
        if (smallBannersList != null) {
            for (BaseBannerModel smallBannersModel : smallBannersList) {
                parcel.writeParcelable(smallBannersModel, i);
            }
        }
        parcel.writeTypedList(mainSlidersList);
    }

    /**
     * Parcelable requires this public static CREATOR; the marker-taking constructor only delegates
     * to the private one.
     */
    public static final CompositeMainScreenModelCreator CREATOR = new CompositeMainScreenModelCreator(null);

    public static final class CompositeMainScreenModelCreator implements Creator<CompositeMainScreenModel> {
        private CompositeMainScreenModelCreator() {
        }

        public CompositeMainScreenModelCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CompositeMainScreenModel createFromParcel(Parcel parcel) {
            return new CompositeMainScreenModel(parcel);
        }

        @Override
        public CompositeMainScreenModel[] newArray(int i) {
            return new CompositeMainScreenModel[i];
        }
    }
}
