package pl.com.ralmetra.centauros.checkout.fragments;

public interface PaymentOnlineListFragment_GeneratedInjector {
  void injectPaymentOnlineListFragment(PaymentOnlineListFragment paymentOnlineListFragment);
}
