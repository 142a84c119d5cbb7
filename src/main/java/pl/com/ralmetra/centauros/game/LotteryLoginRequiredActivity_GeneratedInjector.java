package pl.com.ralmetra.centauros.game;

/**
 * Fills the injected fields of the given LotteryLoginRequiredActivity instance.
 */
public interface LotteryLoginRequiredActivity_GeneratedInjector {
  void injectLotteryLoginRequiredActivity(LotteryLoginRequiredActivity lotteryLoginRequiredActivity);
}
