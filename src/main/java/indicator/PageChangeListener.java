/*
 * Turns ViewPager callbacks into calls to the indicator's c method with a page index, an offset
 * and a direction. When the indicator's P flag is true, only onPageScrolled calls c, passing the
 * live offset. When P is false, only onPageSelected calls c, with offset 0 and direction false.
 * The O flag picks the index mapping: either position modulo B, or a shift that maps positions 0
 * and B + 1 onto the last and first pages.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerIndicator indicator;
    /**
     * Starts at -1. Because -1 / 10 is 0 in Java, a first callback below 10 pixels keeps the
     * indicator's N value.
     */
    public int lastOffsetPixels;

    public PageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
        this.lastOffsetPixels = -1;
    }

    public void onPageScrollStateChanged(int state) {
    }
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ViewPagerIndicator viewPagerIndicator = this.indicator;
        if (viewPagerIndicator.P) {
            boolean direction = viewPagerIndicator.N;
            int lastPixels = this.lastOffsetPixels;
            // Direction changes only when the pixel offset crosses a 10-pixel bucket; smaller
            // jitter keeps the previous direction.
            if (lastPixels / 10 > positionOffsetPixels / 10) {
                // Example: going from 57 to 43 pixels compares buckets 5 and 4 and gives false.
                // Going from 57 to 52 stays in bucket 5 and keeps N.
                direction = false;
            } else if (lastPixels / 10 < positionOffsetPixels / 10) {
                direction = true;
            }
            int pageCount = viewPagerIndicator.B;
            if (pageCount > 0 && !viewPagerIndicator.O) {
                // Example: with B = 4, position 6 maps to page 2.
                viewPagerIndicator.c(position % pageCount, positionOffset, direction);
            } else if (pageCount > 0 && viewPagerIndicator.O) {
                // In loop mode the first and last pages are copies of the real ends.
                int page = 0;
                if (position == 0) {
                    page = pageCount - 1;
                } else if (position != pageCount + 1) {
                    page = position - 1;
                }
                viewPagerIndicator.c(page, positionOffset, direction);
            }
            // Updated only inside the P branch, so it always holds the offset from the last scroll
            // callback that ran while P was true.
            this.lastOffsetPixels = positionOffsetPixels;
        }
    }

    public void onPageSelected(int position) {
        ViewPagerIndicator viewPagerIndicator = this.indicator;
        if (!viewPagerIndicator.P) {
            int pageCount = viewPagerIndicator.B;
            if (pageCount > 0 && !viewPagerIndicator.O) {
                viewPagerIndicator.c(position % pageCount, 0.0f, false);
            } else if (pageCount > 0 && viewPagerIndicator.O) {
                // Same mapping as in onPageScrolled, except that position B + 1 is handled by its
                // own test instead of by the initial value.
                int page;
                if (position == 0) {
                    page = pageCount - 1;
                } else if (position == pageCount + 1) {
                    page = 0;
                } else {
                    page = position - 1;
                }
                viewPagerIndicator.c(page, 0.0f, false);
            }
        }
    }
}
