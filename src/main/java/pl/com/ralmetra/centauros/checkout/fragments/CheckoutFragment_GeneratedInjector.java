package pl.com.ralmetra.centauros.checkout.fragments;

public interface CheckoutFragment_GeneratedInjector {
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
