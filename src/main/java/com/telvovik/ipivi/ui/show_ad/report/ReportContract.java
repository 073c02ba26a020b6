/*
 * Declares an empty interface for the report screen, with no members.
 */
package com.telvovik.ipivi.ui.show_ad.report;

public interface ReportContract {}
