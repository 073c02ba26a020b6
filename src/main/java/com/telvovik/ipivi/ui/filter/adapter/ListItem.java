/*
 * Empty marker interface, with no methods, that DividerItem implements.
 */
package com.telvovik.ipivi.ui.filter.adapter;

public interface ListItem{

}
