// Replacement of MagicIndicator's IPagerNavigator API used by this app.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also has attach, detach and scroll-state callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
