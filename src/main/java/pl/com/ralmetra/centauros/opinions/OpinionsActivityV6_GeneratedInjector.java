/*
 * Injection hook that fills the dependencies of an OpinionsActivityV6 instance.
 */
package pl.com.ralmetra.centauros.opinions;

public interface OpinionsActivityV6_GeneratedInjector {
  void injectOpinionsActivityV6(OpinionsActivityV6 opinionsActivityV6);
}
