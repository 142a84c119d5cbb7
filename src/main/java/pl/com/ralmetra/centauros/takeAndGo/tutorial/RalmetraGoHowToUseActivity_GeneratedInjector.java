package pl.com.ralmetra.centauros.takeAndGo.tutorial;

/**
 * A Hilt component implements this to fill RalmetraGoHowToUseActivity's injected fields.
 */
public interface RalmetraGoHowToUseActivity_GeneratedInjector {
  void injectRalmetraGoHowToUseActivity(RalmetraGoHowToUseActivity ralmetraGoHowToUseActivity);
}
