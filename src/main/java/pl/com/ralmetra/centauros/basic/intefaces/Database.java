/*
 * Declares one operation that closes an underlying database connection.
 */
package pl.com.ralmetra.centauros.basic.intefaces;

public interface Database {

    void closeConnection();
}
