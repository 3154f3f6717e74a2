/*
 * Callback for code that must wait until the Cocos engine loads.
 */
package vulcan.pop.bubble.main;

public interface OnCocosLoadListener {
    public void onCocosLoaded();
}
