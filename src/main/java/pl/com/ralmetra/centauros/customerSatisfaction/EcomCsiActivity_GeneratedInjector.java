/*
 * Declares one entry point that takes an EcomCsiActivity for member injection.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

public interface EcomCsiActivity_GeneratedInjector {
  void injectEcomCsiActivity(EcomCsiActivity ecomCsiActivity);
}
