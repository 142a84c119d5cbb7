/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package pl.com.ralmetra.centauros;

public class DataBindingTriggerClass {

}
