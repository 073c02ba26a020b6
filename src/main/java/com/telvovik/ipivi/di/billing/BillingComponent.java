/*
 * The implementing component decides how and how often the presenter is built.
 */
package com.telvovik.ipivi.di.billing;

import com.telvovik.ipivi.ui.billing.BillingPresenter;

/**
 * Gives holders of the graph the billing presenter.
 */
public interface BillingComponent {
    BillingPresenter presenter();
}
