/*
 * A callback that receives either a chosen contact option, as a ContactType, or a chosen page.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import com.telvovik.ipivi.data.model.PageModel;

public interface ContactActionListener {
    void onContactSelected(ContactType contactType);

    void onPageSelected(PageModel pageModel);
}
