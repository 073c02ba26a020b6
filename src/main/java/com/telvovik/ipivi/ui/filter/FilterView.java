/*
 * Declares the screen operations a filter caller can invoke: returning a result, switching
 * category, filling content from a ResultSpecSync, toggling loading, showing chosen location ids
 * and opening search, plus a static helper that fills in default arguments for setContent.
 */
package com.telvovik.ipivi.ui.filter;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;

import java.util.List;

public interface FilterView extends BaseView {

    void closeActivityWithResult();

    void changeCategory(CategoryModel category, ResultSpecSync sync);

    void setContent(ResultSpecSync sync, boolean resetLocationIfChangeCountry);

    void showLoading(boolean show);

    void showSelectedIdLocations(List<Integer> locationIds);

    void goToSearchActivity();

    // Default-argument bridge for setContent: mask bit 1 means a null sync, bit 2 means true for the flag.
    public final class DefaultImpls {
        /**
         * A non-null xo always throws; otherwise, for example, i = 3 calls setContent(null, true)
         * whatever values were passed.
         */
        public static void setContent$default(FilterView view, ResultSpecSync sync, boolean resetLocationIfChangeCountry, int i, Object xo) {
            if (xo != null) {
                throw (new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setContent"));
            }
            view.setContent((i & 1) != 0 ? null : sync, (i & 2) != 0 ? true : resetLocationIfChangeCountry);
        }
    }
}
