package com.telvovik.ipivi.di.sellfaster;

import com.telvovik.ipivi.ui.sell_faster.SellFasterPresenter;

/**
 * Entry point for code that needs a SellFasterPresenter.
 */
public interface SellFasterComponent {

    SellFasterPresenter getSellFasterPresenter();


}
