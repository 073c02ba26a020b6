/*
 * Pairs a banner model with its load state, and only the state can change afterwards, through
 * setState. The constructor is private, so instances come only from the shared Companion, whose
 * two of overloads differ in where the model comes from.
 */
package com.telvovik.ipivi.ui.adapter.banner.state;

import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

public final class BannerState {

    public static final Companion Companion = new Companion();
    private BaseBannerModel banner;
    private BannerLoadState state;

    private BannerState(BaseBannerModel baseBannerModel, BannerLoadState state) {
        this.banner = baseBannerModel;
        this.state = state;
    }

    public final BaseBannerModel getBanner() {
        return this.banner;
    }

    public final void setState(BannerLoadState bannerLoadState) {
        this.state = bannerLoadState;
    }

    public final BannerLoadState getState() {
        return this.state;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new BaseBannerModel from just the type, so the state always holds a non-null
         * model.
         */
        public final BannerState of(BannerType type) {
            return new BannerState(new BaseBannerModel(type), BannerLoadState.NONE);
        }

        public final BannerState of(BaseBannerModel model) {
            return new BannerState(model, BannerLoadState.LOADED);
        }
    }
}
