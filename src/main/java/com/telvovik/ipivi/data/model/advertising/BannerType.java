/*
 * Catalogue of ad banner placements, each tying a numeric server id to a banner size, a step
 * array, an order and two flags. Callers turn a server id into a placement with
 * Companion.convertFromServerValue. They then read its SizeBanners to size the view and use
 * getStepByIndex to space successive banners in a list.
 */
package com.telvovik.ipivi.data.model.advertising;

import com.telvovik.ipivi.util2.CommonUtilsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public enum BannerType {
    /**
     * Arguments are serverValue, size, step array, order, required and requiredEvenCount. The
     * server ids 200 to 208 are all distinct, so each id maps to at most one constant.
     */
    SHOW_AD_SIMILAR_AND_CATEGORY(200, SizeBanners.WIDE, new int[]{5, 9}, 2, true, false),
    SEARCH_RESULT(201, SizeBanners.WIDE, new int[]{5, 9}, 2, true, false),
    MAIN_LIST_AD(202, SizeBanners.WIDE, new int[]{5, 9}, 2, true, false),
    MAIN_CATEGORY_SLIDER(203, SizeBanners.BIG, new int[]{2}, 1, false, false),
    AD_BY_CATEGORY_SMALL(204, SizeBanners.SMALL, new int[]{9}, 1, false, true),
    SHOW_AD_SIMILAR_SMALL(205, SizeBanners.SMALL, new int[]{9}, 1, false, true),
    FAVORITE_SMALL(206, SizeBanners.SMALL, new int[]{9}, 1, false, true),
    SEARCH_RESULT_SMALL(207, SizeBanners.SMALL, new int[]{9}, 1, false, true),
    MAIN_LIST_AD_SMALL(208, SizeBanners.SMALL, new int[]{9}, 1, false, true);

    public static final Companion Companion = new Companion(null);

    private final long serverValue;
    private final SizeBanners sizeBanners;
    private final int [] stepForBanner;
    private final int order;
    private final boolean required;
    private final boolean requiredEvenCount;

    BannerType(long serverValue, SizeBanners sizeBanners, int[] stepForBanner, int order, boolean required, boolean requiredEvenCount) {
        this.serverValue = serverValue;
        this.sizeBanners = sizeBanners;
        this.stepForBanner = stepForBanner;
        this.order = order;
        this.required = required;
        this.requiredEvenCount = requiredEvenCount;
    }

    public final int getOrder() {
        return this.order;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public final boolean getRequiredEvenCount() {
        return this.requiredEvenCount;
    }

    public final long getServerValue() {
        return this.serverValue;
    }

    public final SizeBanners getSizeBanners() {
        return this.sizeBanners;
    }

    /**
     * Returns the step for the given banner index and reuses the last step once the array runs
     * out. With steps {5, 9}, index 0 gives 5, index 1 gives 9 and index 4 gives 9. A negative
     * index is out of range and throws.
     */
    public final int getStepByIndex(int index) {
        int[] steps = this.stepForBanner;
        if (index < steps.length) {
            return steps[index];
        }
        return ArraysKt.last(steps);
    }

    /**
     * Hands out the enum's own array, so writing into it changes the steps for every user of that
     * constant.
     */
    public final int[] getStepForBanner() {
        return this.stepForBanner;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Scans all constants for a matching server id and returns the last match, which is the
         * only match because ids are unique. A null value matches nothing, so it logs and returns
         * null, as an unknown id such as 300 does.
         */
        public final BannerType convertFromServerValue(Long value) {
            Iterable arrayList = new ArrayList();
            for (BannerType bannerType : BannerType.values()) {
                boolean matches = false;

                long serverValue = bannerType.getServerValue();
                if (value != null) {
                    if (serverValue == value) {
                        matches = true;
                    }
                }
                if (matches) {
                    ((Collection) arrayList).add(bannerType);
                }
            }
            if (!((Collection) arrayList).isEmpty()) {
                return (BannerType) CollectionsKt.last((List) arrayList);
            }
            CommonUtilsKt.logDebug((Object) this, "Banners position " + value + " not found");
            return null;
        }
    }
}
