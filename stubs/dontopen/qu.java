// Stand-in for the image slider library's pager, under the obfuscated name Start_Activity calls;
// only its page listener is used.
package dontopen;

public class qu {
    /** Told as the slider moves from page to page. */
    public interface f {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
