/*
 * Injection hook that fills the dependencies of an OpinionsFragmentV6 instance.
 */
package pl.com.ralmetra.centauros.opinions.fragments;

public interface OpinionsFragmentV6_GeneratedInjector {
  void injectOpinionsFragmentV6(OpinionsFragmentV6 opinionsFragmentV6);
}
