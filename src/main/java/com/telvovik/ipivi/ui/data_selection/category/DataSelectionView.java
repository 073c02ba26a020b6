/*
 * Declares what a category selection screen must support: toggling a load indicator and showing a
 * category list at a given position. A static helper fills in a default position of 0 when the
 * caller's mask marks the position as omitted.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

public interface DataSelectionView extends BaseView {

    void showLoadProgress(boolean show);

    void setContent(List<CategoryModel> categories, int position);

    final class DefaultImpls {
        // Uses position 0 when bit 2 of the mask marks it as omitted.
        public static void setContent$default(DataSelectionView view, List list, int position, int mask, Object handler) {
            // A non-null handler is rejected, so the helper only ever forwards to the view's own
            // setContent.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setContent");
            }
            view.setContent(list, (mask & 2) != 0 ? 0 : position);
        }
    }
}
