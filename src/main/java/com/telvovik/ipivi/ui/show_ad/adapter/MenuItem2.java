/*
 * A method-less type shared by the text, description, divider and empty menu entries.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

public interface MenuItem2 {
}
