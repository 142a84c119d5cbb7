/*
 * Declares one method that injects dependencies into a DiscountWidget instance.
 */
package pl.com.ralmetra.centauros.widget;

public interface DiscountWidget_GeneratedInjector {
  void injectDiscountWidget(DiscountWidget discountWidget);
}
