/*
 * Declares the single method a Dagger component implements to set the injected fields of an
 * InvoiceFormFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

public interface InvoiceFormFragment_GeneratedInjector {
  void injectInvoiceFormFragment(InvoiceFormFragment invoiceFormFragment);
}
