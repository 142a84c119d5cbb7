/*
 * Declares the one method that injects dependencies into a BubbleLotteryIntroDialog.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

public interface BubbleLotteryIntroDialog_GeneratedInjector {
  void injectBubbleLotteryIntroDialog(BubbleLotteryIntroDialog unsafeCast);
}
