package pl.com.ralmetra.centauros.basic;

/**
 * Implemented by the component that fills the injected fields of a BaseFragmentVB.
 */
public interface BaseFragmentVB_GeneratedInjector {
  void injectBaseFragmentVB(BaseFragmentVB unused);
}
