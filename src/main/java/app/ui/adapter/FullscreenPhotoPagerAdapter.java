/*
 * Shows a list of bitmaps full screen in a ViewPager, one zoomable image per page, and shows a
 * default drawable for a null entry. instantiateItem inflates a page, adds it to the pager and
 * returns the view itself as the page key. isViewFromObject matches on that identity, and
 * destroyItem removes the same view. previewImage always points to the most recently created page,
 * which may be a preloaded neighbor rather than the one on screen.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import my.util.TouchImageView;

public final class FullscreenPhotoPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Bitmap> bitmaps;
    public TouchImageView previewImage;

    public FullscreenPhotoPagerAdapter(Activity activity, ArrayList<Bitmap> arrayList) {
        this.activity = activity;
        this.bitmaps = arrayList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        ((ViewPager) viewGroup).removeView((RelativeLayout) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        this.bitmaps.size();
        return this.bitmaps.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        View pageView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.item_device_fullscreenphoto, viewGroup, false);
        this.previewImage = (TouchImageView) pageView.findViewById(R.id.imagePreview);
        Bitmap bitmap = this.bitmaps.get(position);
        if (bitmap == null) {
            this.previewImage.setImageResource(R.drawable.photo_default);
        } else {
            this.previewImage.setImageBitmap(bitmap);
        }
        viewGroup.addView(pageView);
        return pageView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // A page matches only its own view instance, the one instantiateItem returned.
        return view == ((RelativeLayout) obj);
    }
}
