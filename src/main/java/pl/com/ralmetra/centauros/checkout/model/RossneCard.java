/*
 * Card record with a number and a numeric type; it has no accessors, so its fields can be reached
 * only from within this package.
 */
package pl.com.ralmetra.centauros.checkout.model;

public class RossneCard {
    String number;
    int type;
}
