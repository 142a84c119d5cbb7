/*
 * Declares one entry point that takes a CustomerSatisfactionActivity for member injection.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

public interface CustomerSatisfactionActivity_GeneratedInjector {
  void injectCustomerSatisfactionActivity(CustomerSatisfactionActivity customerSatisfactionActivity);
}
