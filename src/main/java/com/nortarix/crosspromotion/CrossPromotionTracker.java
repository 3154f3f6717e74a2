package com.nortarix.crosspromotion;

/**
 * Told when a promotional ad of another game is dismissed.
 */
public interface CrossPromotionTracker {
    void adDissmissed(PromotionalAd ad);
}
