/*
 * Contract the ad selection screen calls to load all selections or one by id, to open a category,
 * and to toggle an ad's favorite state.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.AdModel;

public abstract class AdPushSelectionPresenter extends BasePresenter<AdSelectionView> {

    public abstract void loadSelection(long selectionId);

    public abstract void loadSelections();

    public abstract void openCategory(Long categoryId);

    public abstract void toggleFavorite(AdModel adModel);
}
