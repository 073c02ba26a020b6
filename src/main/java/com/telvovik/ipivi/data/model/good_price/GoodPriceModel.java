package com.telvovik.ipivi.data.model.good_price;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem;

/**
 * Has no fields or methods. It only serves as a MenuItem entry.
 */
public final class GoodPriceModel implements MenuItem {
}
