/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.telvovik.ipivi.ui.main.items;

public interface MainListItem {
}
