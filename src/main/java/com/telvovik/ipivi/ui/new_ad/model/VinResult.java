/*
 * Pairs a VinModel with one boolean, both fixed at construction since no setters exist; isFlag and
 * getEnabledTitleTemplate read the same field and always return equal values.
 */
package com.telvovik.ipivi.ui.new_ad.model;

import com.telvovik.ipivi.data.model.VinModel;

public final class VinResult {
    private VinModel vinModel;
    private boolean flag;

    public VinResult(VinModel vinModel, boolean flag) {
        this.vinModel = vinModel;
        this.flag = flag;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final VinModel getVinModel() {
        return vinModel;
    }

    /**
     * The flag is whether the category's title template is on.
     */
    public final boolean getEnabledTitleTemplate() {
        return flag;
    }
}
