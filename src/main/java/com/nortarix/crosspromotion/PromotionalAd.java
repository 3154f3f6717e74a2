package com.nortarix.crosspromotion;

/**
 * A promotional ad for another of the studio's games.
 */
public class PromotionalAd {
}
