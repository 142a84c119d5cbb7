/*
 * Declares one entry point that takes a CustomerSatisfactionCongratsActivity whose members are to
 * be injected.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

public interface CustomerSatisfactionCongratsActivity_GeneratedInjector {
  void injectCustomerSatisfactionCongratsActivity(
      CustomerSatisfactionCongratsActivity customerSatisfactionCongratsActivity);
}
