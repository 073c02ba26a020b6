/*
 * Clickable text span tied to one PageModel; a tap sends that page and the activity's current
 * screen type to selectPageWithPrice on the object getErrorDisplayer2 returns.
 */
package com.telvovik.ipivi.ui.billing;

import android.text.style.ClickableSpan;
import android.view.View;

import com.telvovik.ipivi.data.model.PageModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageLinkSpan extends ClickableSpan {
    PageLinkSpan(PageModel page, GooglePlayBillingActivity activity, DefaultConstructorMarker marker) {
        this.page = page;
        this.activity = activity;
    }
    final PageModel page;
    final GooglePlayBillingActivity activity;
    @Override
    public void onClick(View widget) {
        // The screen type is read at click time, not stored when the span is made.
        this.activity.getErrorDisplayer2().selectPageWithPrice(this.page, GooglePlayBillingActivity.getScreenType(this.activity));

    }
}
