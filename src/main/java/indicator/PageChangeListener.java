package indicator;

import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerIndicator indicator;
    public int lastPosition;

    public PageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
        // -1 marks that no scroll offset has been seen yet.
        this.lastPosition = -1;
    }

    public void onPageScrollStateChanged(int i) {
    }
    public void onPageScrolled(int i, float f, int i2) {
        ViewPagerIndicator viewPagerIndicator = this.indicator;
        if (viewPagerIndicator.P) {
            boolean z = viewPagerIndicator.N;
            int i3 = this.lastPosition;
            // Direction changes only when the pixel offset crosses a 10-pixel bucket; smaller
            // jitter keeps the previous direction in z.
            if (i3 / 10 > i2 / 10) {
                z = false;
            } else if (i3 / 10 < i2 / 10) {
                z = true;
            }
            int i4 = viewPagerIndicator.B;
            if (i4 > 0 && !viewPagerIndicator.O) {
                viewPagerIndicator.c(i % i4, f, z);
            } else if (i4 > 0 && viewPagerIndicator.O) {
                // In loop mode the first and last pages are copies of the real ends.
                int i5 = 0;
                // Example with B=3: adapter positions 0..4 map to 2, 0, 1, 2, 0.
                if (i == 0) {
                    i5 = i4 - 1;
                } else if (i != i4 + 1) {
                    i5 = i - 1;
                }
                viewPagerIndicator.c(i5, f, z);
            }
            this.lastPosition = i2;
        }
    }

    public void onPageSelected(int i) {
        ViewPagerIndicator viewPagerIndicator = this.indicator;
        // This runs only when P is false, the opposite of onPageScrolled, so only one of the two
        // updates the indicator.
        if (!viewPagerIndicator.P) {
            int i2 = viewPagerIndicator.B;
            if (i2 > 0 && !viewPagerIndicator.O) {
                viewPagerIndicator.c(i % i2, 0.0f, false);
            } else if (i2 > 0 && viewPagerIndicator.O) {
                int i3;
                if (i == 0) {
                    i3 = i2 - 1;
                } else if (i == i2 + 1) {
                    i3 = 0;
                } else {
                    i3 = i - 1;
                }
                viewPagerIndicator.c(i3, 0.0f, false);
            }
        }
    }
}
