/*
 * Two payment choices, credit card or Google Pay, with no attached data.
 */
package com.telvovik.ipivi.ui.sell_faster.enums;

public enum PaymentMethod {
    CREDIT_CARD,
    GOOGLE_PAY
}
