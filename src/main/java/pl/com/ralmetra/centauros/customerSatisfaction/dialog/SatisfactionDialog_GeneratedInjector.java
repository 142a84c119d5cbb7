/*
 * Declares one method that accepts a SatisfactionDialog so a dependency graph can fill in its
 * injected members.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dialog;

public interface SatisfactionDialog_GeneratedInjector {
  void injectSatisfactionDialog(SatisfactionDialog satisfactionDialog);
}
