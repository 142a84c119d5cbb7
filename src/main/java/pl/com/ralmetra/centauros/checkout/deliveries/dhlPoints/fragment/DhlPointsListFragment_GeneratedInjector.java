/*
 * Declares the method Hilt calls to fill the injected members of a DhlPointsListFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment;

public interface DhlPointsListFragment_GeneratedInjector {
  void injectDhlPointsListFragment(DhlPointsListFragment dhlPointsListFragment);
}
