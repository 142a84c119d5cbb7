/*
 * Declares the call the dependency graph uses to fill a LotteryWebViewActivity's injected fields.
 */
package pl.com.ralmetra.centauros.game;

public interface LotteryWebViewActivity_GeneratedInjector {
  void injectLotteryWebViewActivity(LotteryWebViewActivity lotteryWebViewActivity);
}
