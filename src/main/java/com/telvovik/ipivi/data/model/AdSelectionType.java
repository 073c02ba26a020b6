/*
 * Kinds of ad selection; AdSelectionGroupModel starts with MOST_POPULAR.
 */
package com.telvovik.ipivi.data.model;

public enum AdSelectionType {
    CATEGORY,
    MOST_POPULAR,
    ;
}
