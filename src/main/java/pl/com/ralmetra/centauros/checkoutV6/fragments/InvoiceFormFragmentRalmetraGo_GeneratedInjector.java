package pl.com.ralmetra.centauros.checkoutV6.fragments;

/**
 * Implemented by the component that injects the fields of InvoiceFormFragmentRalmetraGo.
 */
public interface InvoiceFormFragmentRalmetraGo_GeneratedInjector {
  void injectInvoiceFormFragmentRalmetraGo(
      InvoiceFormFragmentRalmetraGo invoiceFormFragmentRalmetraGo);
}
