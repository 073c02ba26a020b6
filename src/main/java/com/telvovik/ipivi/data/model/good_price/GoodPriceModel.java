/*
 * A class with no members that implements MenuItem2.
 */
package com.telvovik.ipivi.data.model.good_price;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2;

public final class GoodPriceModel implements MenuItem2 {
}
