/*
 * Declares one method that injects dependencies into a given OrlenListFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment;

public interface OrlenListFragment_GeneratedInjector {
  void injectOrlenListFragment(OrlenListFragment orlenListFragment);
}
