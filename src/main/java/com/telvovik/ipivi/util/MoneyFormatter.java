/*
 * Formats a numeric value as a price string. The number is rendered with a dot as the decimal
 * separator and a comma for grouping, whatever the device locale. The currency and the number are
 * then placed into the currencyFormat string resource. Any exception, such as a value
 * DecimalFormat cannot format or a mismatched format string, is logged and yields an empty string.
 */
package com.telvovik.ipivi.util;

import android.content.Context;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;

public final class MoneyFormatter {
  public static final MoneyFormatter.Companion Companion = new MoneyFormatter.Companion();
  /** The same companion, under the name the payment screen uses. */
  public static final MoneyFormatter.Companion INSTANCE = Companion;

  public static final class Companion {
    private final <T> String formatNumber(T value) {
      DecimalFormat decimalFormat = new DecimalFormat();
      // Starts from the locale's symbols but overrides both separators, so 1234.5 prints with "."
      // and "," on every device.
      DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
      decimalFormatSymbols.setDecimalSeparator('.');
      decimalFormatSymbols.setGroupingSeparator(',');
      decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
      String formatted = decimalFormat.format(value);
      return formatted;
    }

    public final <T> String formatMoney(Context context, T value) {
      String result;
      try {
        String formatResult = context.getResources().getString(R.string.currencyFormat);
        String currencyResult = context.getResources().getString(R.string.currency);
        // The currency is the first format argument and the number the second, so currencyFormat
        // must consume them in that order.
        Object[] args = new Object[]{currencyResult, this.formatNumber(value)};
        result = String.format(formatResult, Arrays.copyOf(args, args.length));
      } catch (Exception e) {
        CommonUtilsKt.logErrorWithMessage(this, "Error while formatting money: " + value, e);
        result = "";
      }

      return result;
    }

    /**
     * formatMoney under the name the payment screen calls.
     */
    public final <T> String create(Context context, T value) {
      return formatMoney(context, value);
    }

    private Companion() {
    }
  }
}
