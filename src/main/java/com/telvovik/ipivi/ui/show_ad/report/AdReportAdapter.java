package com.telvovik.ipivi.ui.show_ad.report;

import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.choice.OnItemSelectedListener;
import com.telvovik.ipivi.choice.SingleChoiceAdapter;

/**
 * An adapter which renders a list of {@link ComplaintModel}
 * items inside a {@link ShowAdReportFragment}.
 */
public final class AdReportAdapter extends SingleChoiceAdapter<ComplaintModel> {

    /**
     * Each complaint is listed under its name.
     */
    @Override
    public String getLabel(ComplaintModel item) {
        return item.getName();
    }

    public AdReportAdapter() {
        // This adapter has no selection listener, so picking an item does not enable saving or
        // show the extra field.
        this(null);
    }

    public AdReportAdapter(OnItemSelectedListener<ComplaintModel> listener) {
        // the first argument is left to its default value
        super(null, listener, 1, null);
    }

}
