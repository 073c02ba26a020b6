/*
 * Declares the single method through which a caller obtains a SpecificationPresenter.
 */
package com.telvovik.ipivi.di.selection2;

import com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenter;

public interface SpecificationSelectionComponent {
    SpecificationPresenter specificationPresenter();
}
