/*
 * Declares the one method that injects dependencies into a BubbleLotteryActivity.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

public interface BubbleLotteryActivity_GeneratedInjector {
  void injectBubbleLotteryActivity(BubbleLotteryActivity unsafeCast);
}
