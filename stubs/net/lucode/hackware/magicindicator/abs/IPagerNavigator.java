// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0): not served by the registry; only the members this project calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it follows the pager's page events. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
