/*
 * Pairs a NewAdForm with a list of SpecificationForSelectModel, both set only by the constructor.
 * getForm returns the same reference as getFormData, and getSelectedSpecs the same list as
 * getSpecifications; the list is kept as passed, not copied, so later changes to it show through
 * both getters.
 */
package com.telvovik.ipivi.ui.new_ad.model;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;

import java.util.List;

public final class NewAdFormWithSpecifications {
    private NewAdForm formData;

    private List<SpecificationForSelectModel> specifications;

    public NewAdFormWithSpecifications(NewAdForm formData, List<SpecificationForSelectModel> specifications) {
        this.formData = formData;
        this.specifications = specifications;
    }

    public final NewAdForm getFormData() {
        return formData;
    }

    public final List<SpecificationForSelectModel> getSpecifications() {
        return specifications;
    }

    /**
     * The names the new-ad presenter reads them by.
     */
    public final NewAdForm getForm() {
        return formData;
    }

    public final List<SpecificationForSelectModel> getSelectedSpecs() {
        return specifications;
    }
}
