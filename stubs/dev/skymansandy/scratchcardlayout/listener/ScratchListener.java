// Stand-in for ScratchCardLayout's listener (dev.skymansandy:scratchcardlayout, not served): the drop
// alert's scratch card hears when scratching starts, how far it has gone and when the card is revealed.
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {
    void onScratchStarted();

    void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent);

    void onScratchComplete();
}
