package pl.com.ralmetra.centauros.checkout.forms.fragments;

public interface PayPoFormCheckoutFragment_GeneratedInjector {
  void injectPayPoFormCheckoutFragment(PayPoFormCheckoutFragment payPoFormCheckoutFragment);
}
