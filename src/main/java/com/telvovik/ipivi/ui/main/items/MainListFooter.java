package com.telvovik.ipivi.ui.main.items;

/**
 * Has no members and does not extend MainListItem.
 */
public interface MainListFooter {
// marker interface
}
