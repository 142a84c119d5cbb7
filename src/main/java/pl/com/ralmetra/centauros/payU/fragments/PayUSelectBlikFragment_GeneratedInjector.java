package pl.com.ralmetra.centauros.payU.fragments;

/**
 * The Hilt component implements this to fill the fragment's injected members once it is attached.
 */
public interface PayUSelectBlikFragment_GeneratedInjector {
  void injectPayUSelectBlikFragment(PayUSelectBlikFragment payUSelectBlikFragment);
}
