package pl.com.ralmetra.centauros.checkout.forms.fragments;

public interface ContactDetailsFragment_GeneratedInjector {
  void injectContactDetailsFragment(ContactDetailsFragment contactDetailsFragment);
}
