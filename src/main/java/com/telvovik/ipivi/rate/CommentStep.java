/*
 * Sole step key given to the rating comment's validated field constructor.
 */
package com.telvovik.ipivi.rate;

public enum CommentStep {
    COMMENT
}
