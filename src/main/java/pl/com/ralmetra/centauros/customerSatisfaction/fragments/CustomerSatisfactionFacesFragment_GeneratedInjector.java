/*
 * Declares one method that accepts a CustomerSatisfactionFacesFragment so a dependency graph can
 * fill in its injected members.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments;

public interface CustomerSatisfactionFacesFragment_GeneratedInjector {
  void injectCustomerSatisfactionFacesFragment(
      CustomerSatisfactionFacesFragment customerSatisfactionFacesFragment);
}
