/*
 * Binding-variable id table; its one entry, _all, is 0.
 */
package pl.com.ralmetra.centauros;

public class BR {
  public static final int _all = 0;
}
