/*
 * A menu entry with no data, so it is told apart only by its type.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

public final class DividerItem implements MenuItem2 {
}
