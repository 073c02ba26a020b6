/*
 * Empty ListItem implementation that carries no data; only its type sets it apart.
 */
package com.telvovik.ipivi.ui.filter.adapter;

public final class DividerItem implements ListItem {
}
