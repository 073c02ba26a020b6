package com.telvovik.ipivi.ui.success_add_new_ad;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.PageModel;

/**
 * Presenter of the screen shown once an ad is published, updated or promoted. It loads the terms
 * pages that the screen links to.
 */
public abstract class SuccessAddNewAdPresenter extends BasePresenter<SuccessAddNewAdView> {

    /**
     * Opens the page of a term that was tapped in the terms block.
     */
    public abstract void onTermClicked(PageModel page);
}
