/*
 * Holds one day column: date text, long and short names, id and column number.
 */
package pl.com.ralmetra.centauros.delivery.model;

public class Column {
    String date;
    String longName;
    String shortName;
    int id;
    int columnNum;
}
