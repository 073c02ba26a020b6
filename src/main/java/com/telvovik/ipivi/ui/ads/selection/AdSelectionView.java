/*
 * Declares the screen operations for ad selection: navigating to main or a category, toggling
 * loading, confirming a favorite, and showing grouped ads.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface AdSelectionView extends BaseView {

    void goToMain();

    void showSuccessAddToFavorite(AdModel ad);

    void showLoadingContent(boolean needShow);

    void goToCategory(long categoryGroupId);

    /**
     * Takes ads already grouped as AdSelectionGroupModel entries, not a flat AdModel list.
     */
    void fillAdsList(List<AdSelectionGroupModel> adsList);
}
