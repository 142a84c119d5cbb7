/*
 * Formats prices as Polish złoty text, either through the pl-PL currency NumberFormat or through
 * fixed patterns that append "zł" by hand. String inputs may use a comma or a dot as the decimal
 * separator, and a comma is turned into a dot before BigDecimal parsing. formatHtml splits the
 * amount so the fractional part is drawn as a small superscript.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyUtils {

    /**
     * Public and non-final, so any change to this instance or its settings affects every format
     * call below.
     */
    public static NumberFormat polishFormat = NumberFormat.getCurrencyInstance(new Locale("pl", "PL"));

    public static String format(BigDecimal bigDecimal) {
        return polishFormat.format(bigDecimal);
    }

    public static String format(double value) {
        return polishFormat.format(BigDecimal.valueOf(value));
    }

    public static String format(String value) {
        // "12,5" becomes 12.5 and is formatted as pl-PL currency text. A non-numeric string throws
        // NumberFormatException.
        return polishFormat.format(new BigDecimal(value.replace(",", ".")));
    }

    public static Spanned formatHtml(String value) {
        DecimalFormat dec = new DecimalFormat("########.00", new DecimalFormatSymbols(new Locale("pl", "PL")));
        // The pattern always keeps two decimals with a comma separator, so 7 gives "7,00" and the
        // split yields two parts.
        String inputString = dec.format(new BigDecimal(value.replace(",", ".")));
        String[] partString = inputString.split(",");
        String formatted = String.format("%s<sup><small>%s</small></sup>%s", partString[0], partString[1], "zł");
        return Html.fromHtml(formatted);
    }

    public static Spanned formatHtml(double value) {
        DecimalFormat dec = new DecimalFormat("########.00", new DecimalFormatSymbols(new Locale("pl", "PL")));
        String inputString = dec.format(value);
        // Polish symbols write "," as the decimal separator. 12.5 gives "12,50",
        // rendered as 12 with superscript 50 and zł.
        String[] partString = inputString.split(",");
        String formatted = String.format("%s<sup><small>%s</small></sup>%s", partString[0], partString[1], "zł");
        return Html.fromHtml(formatted);
    }

    public static String formatRemoveCurrency(String value) {
        // Keeps only digits, commas and dots, then turns commas into dots, so "12,99 zł" gives
        // "12.99".
        return value.replaceAll("([^0-9,.])", "").replace(",", ".");
    }

    public static String getPrice(Double price) {
        // Uses the default locale's symbols, so the separator may be a dot or a comma. The replace
        // below makes it a comma either way, so 3.5 gives "3,50 zł".
        DecimalFormat df = new DecimalFormat("#0.00");
        String tempPrice = df.format(price);
        tempPrice = String.format("%s zł", tempPrice);
        tempPrice = tempPrice.replace(".", ",");
        return tempPrice;
    }

    public static String getPriceInteger(Double price) {
        // Rounds with DecimalFormat's default HALF_EVEN mode, so 2.5 gives "2 zł" and 3.5 gives "4
        // zł".
        DecimalFormat df = new DecimalFormat("#0");
        String tempPrice = df.format(price);
        tempPrice = String.format("%s zł", tempPrice);
        return tempPrice;
    }

    public static String getDiscountPrice(Double discountPrice, Boolean isDiscount) {
        String tempPrice;
        DecimalFormat df = new DecimalFormat("#0.00");
        // isDiscount only adds a leading minus: 5.0 gives "-5,00 zł" when true and "5,00 zł" when
        // false. A null Boolean throws on unboxing.
        if (!isDiscount) {
            tempPrice = df.format(discountPrice);
            tempPrice = String.format("%s zł", tempPrice);
            tempPrice = tempPrice.replace(".", ",");
        } else {
            tempPrice = df.format(discountPrice);
            tempPrice = String.format("-%s zł", tempPrice);
            tempPrice = tempPrice.replace(".", ",");
        }
        return tempPrice;
    }
}
