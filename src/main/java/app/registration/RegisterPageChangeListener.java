/*
 * Resumes and pauses the QR code camera as the pager of the main registration fragment changes
 * page. Page 0 resumes the camera of the fragment's prefixPage, and page 1 pauses it; any other
 * position leaves the camera as it is. The scroll callbacks are left empty.
 */
package app.registration;

import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.Registration.RegisterMainViewFragment;

import app.registration2.RegisterQrcodeFragment;

public final class RegisterPageChangeListener implements ViewPager.OnPageChangeListener {
    public final RegisterMainViewFragment fragment;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public RegisterPageChangeListener(RegisterMainViewFragment registerMainViewFragment) {
        this.fragment = registerMainViewFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            // The cast throws ClassCastException if prefixPage holds anything other than a
            // RegisterQrcodeFragment.
            RegisterQrcodeFragment registerQrcodeFragment = (RegisterQrcodeFragment) this.fragment.prefixPage.getValue();
            registerQrcodeFragment.resumeCamera();
        } else if (position == 1) {
            RegisterQrcodeFragment registerQrcodeFragment2 = (RegisterQrcodeFragment) this.fragment.prefixPage.getValue();
            registerQrcodeFragment2.pauseCamera();
        }
    }
}
