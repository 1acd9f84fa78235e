/*
 * Pure string formatting with no shared state. replaceComma groups digits by thousands, through
 * DecimalFormat for an int and by hand for numeric text. phoneNumberHyphenAdd chooses a split from
 * the digit count and the prefix.
 */
package kr.co.talteren.android.utils;

import java.text.DecimalFormat;

/**
 * Number display: thousands separators and hyphenated phone numbers.
 */
public class TalterenNumberUtil {

    public static String replaceComma(int number) {
        // The pattern groups every three digits and keeps a lone zero: 0 -> "0", -1234567 ->
        // "-1,234,567". The separator symbol comes from the default locale.
        return new DecimalFormat("#,##0").format(number);
    }

    /**
     * "12000" -> "12,000" (a sign and decimals are kept: "-1234.5" -> "-1,234.5"); other text comes back as given.
     */
    public static String replaceComma(String number) {
        if (number == null) {
            return "";
        }
        String s = number.trim();
        if (!s.matches("[-+]?\\d+(\\.\\d+)?")) {
            return number;
        }
        // A plus sign is dropped and a minus is kept, so "+500" becomes "500".
        String sign = s.startsWith("-") ? "-" : "";
        if (s.startsWith("-") || s.startsWith("+")) {
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String whole = dot < 0 ? s : s.substring(0, dot);
        String fraction = dot < 0 ? "" : s.substring(dot);
        // Leading zeros go but one digit always stays: "007" -> "7", "000" -> "0".
        whole = whole.replaceFirst("^0+(?=\\d)", "");
        StringBuilder sb = new StringBuilder(whole);
        // Commas go in from the right, every three digits. For "1234567", i is 4 and then 1, which
        // gives "1234,567" and then "1,234,567".
        for (int i = whole.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        return sign + sb + fraction;
    }

    /**
     * Korean phone number with hyphens: 01012345678 -> 010-1234-5678, 0212345678 -> 02-1234-5678,
     * 15881234 -> 1588-1234. With mask the middle group is shown as '*'. Input it cannot split comes back as given.
     */
    public static String phoneNumberHyphenAdd(String phone, boolean mask) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        String[] parts;
        int len = digits.length();
        // The branches run in this order so that 02 numbers (9 or 10 digits) split after two
        // digits before the general 0-prefixed rule can split them after three. Eight digits
        // without a leading 0 give two parts, which is why masking leaves them whole.
        if (len == 8 && !digits.startsWith("0")) {
            parts = new String[]{digits.substring(0, 4), digits.substring(4)};
        } else if (digits.startsWith("02") && (len == 9 || len == 10)) {
            parts = new String[]{"02", digits.substring(2, len - 4), digits.substring(len - 4)};
        } else if (digits.startsWith("0") && (len == 10 || len == 11)) {
            parts = new String[]{digits.substring(0, 3), digits.substring(3, len - 4), digits.substring(len - 4)};
        } else {
            return phone;
        }
        if (mask && parts.length == 3) {
            parts[1] = parts[1].replaceAll(".", "*");
        }
        return String.join("-", parts);
    }
}
