// Stand-in for the Paystack Android SDK (see co.paystack.android.PaystackSdk): a payment card and
// its checks. The number passes the Luhn check with 12 to 19 digits; the expiry (a two-digit year
// counts from 2000) is this month or later; the CVC has 3 or 4 digits.
package co.paystack.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cvc;

    public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
        this.number = number == null ? "" : number.replaceAll("\\s", "");
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc == null ? "" : cvc.trim();
    }

    public boolean isValid() {
        return validNumber() && validExpiryDate() && validCVC();
    }

    public boolean validNumber() {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public boolean validExpiryDate() {
        if (expiryMonth == null || expiryYear == null || expiryMonth < 1 || expiryMonth > 12) {
            return false;
        }
        int year = expiryYear < 100 ? expiryYear + 2000 : expiryYear;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && expiryMonth >= now.get(Calendar.MONTH) + 1);
    }

    public boolean validCVC() {
        return cvc.matches("\\d{3,4}");
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public String getCvc() {
        return cvc;
    }

    public String getLast4digits() {
        return number.length() < 4 ? number : number.substring(number.length() - 4);
    }

    /** The card's brand, from its first digits. */
    public String getType() {
        // Only Visa, MasterCard, American Express and Verve are told apart. The real SDK's Card
        // also names brands such as Discover, JCB and Diners Club, which come out as Unknown here.
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        }
        if (number.matches("3[47].*")) {
            return "American Express";
        }
        if (number.matches("506[01].*|507[89].*|6500.*")) {
            return "Verve";
        }
        return "Unknown";
    }
}
