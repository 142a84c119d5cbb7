package pl.com.ralmetra.centauros.game;

/**
 * Fills the injected fields of the given GameLoginRequiredActivity instance.
 */
public interface GameLoginRequiredActivity_GeneratedInjector {
  void injectGameLoginRequiredActivity(GameLoginRequiredActivity gameLoginRequiredActivity);
}
