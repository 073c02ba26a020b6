/*
 * Holds a list of deeplink rule strings and decides whether a URI is excluded by them.
 * isBlacklisted walks the rules in order and only considers those starting with "NOT " in any
 * letter case. It strips that prefix, turns the rest into a regex with convertToRegex, and tests
 * the regex against the whole URI string. Rules without the prefix have no effect here.
 */
package com.telvovik.ipivi.data.model;

import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DeeplinkRulesModel {
    public static final String ANY_CHAR = "*";
    public static final String ANY_CHAR_MULTIPLE_REGEX = ".*";
    public static final String NEGATIVE_PREFIX = "NOT ";
    public static final Companion Companion = new Companion(null);
    private List<String> rules;

    public DeeplinkRulesModel() {
        // Mask 1 sets the only default bit, so rules starts as an empty list rather than null.
        this(null, 1, null);
    }

    public DeeplinkRulesModel(List<String> rules) {
        this.rules = rules;
    }

    // Applies default values for the arguments whose bit is set in mask
    public DeeplinkRulesModel(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<String> getRules() {
        return rules;
    }

    public final void setRules(List<String> rules) {
        this.rules = rules;
    }

    // A URI is blacklisted when it matches any rule prefixed with NEGATIVE_PREFIX
    public final boolean isBlacklisted(Uri uri) {
        // rules must not be null; a null list passed to setRules or the one-argument constructor
        // makes this loop throw NullPointerException.
        for (String rule : rules) {
            if (StringsKt.startsWith(rule, NEGATIVE_PREFIX, true)) {
                String regularRule = rule.substring(NEGATIVE_PREFIX.length());
                if (convertToRegex(regularRule).matches(uri.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Turns a '*' wildcard rule into a regex that allows any leading text
    private final Regex convertToRegex(String rule) {
        // Only '*' is rewritten; any other regex character in a rule, such as '.', keeps its regex
        // meaning.
        String newRule = StringsKt.replace(rule, ANY_CHAR, ANY_CHAR_MULTIPLE_REGEX, false);
        if (!StringsKt.startsWith(newRule, ANY_CHAR_MULTIPLE_REGEX, false)) {
            newRule = ANY_CHAR_MULTIPLE_REGEX + newRule;
        }
        return new Regex(newRule);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
