/*
 * Exposes the sell-faster presenter as the graph's entry point.
 */
package com.telvovik.ipivi.di.sellfaster;

import com.telvovik.ipivi.ui.sell_faster.SellFasterBasePresenter;

public interface SellFasterComponent {

    SellFasterBasePresenter presenter();


}
