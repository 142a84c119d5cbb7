/*
 * Declares one no-argument save operation that each implementing class defines.
 */
package pl.com.ralmetra.centauros.basic.intefaces;

public interface Helper {
    void save();
}
