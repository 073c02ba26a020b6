/*
 * Receives the specification row that the user tapped in SpecificationAdapter.
 */
package com.telvovik.ipivi.ui.new_ad.media;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

public interface SpecificationSelectListener {
    void onSpecificationSelected(SpecificationForSelectModel specification);
}
