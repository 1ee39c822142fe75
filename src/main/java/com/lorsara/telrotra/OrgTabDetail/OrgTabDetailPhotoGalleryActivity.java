/*
 * Shows photos full screen in a swipeable pager. The "uriList" extra is decoded into bitmaps up
 * front and handed to FullscreenPhotoPagerAdapter. The pager then opens at the "index" extra, with
 * a dot indicator that PageChangeListener keeps in step with the current page.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

import base.BaseActivity2;
import app.ui.adapter.FullscreenPhotoPagerAdapter;

import indicator.PageChangeListener;

import my.util.EzmUtils;

public class OrgTabDetailPhotoGalleryActivity extends BaseActivity2 {
    public ViewPager viewPager;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_org_tab_detail_photo_gallery);
        Intent iin = getIntent();
        Bundle b = iin.getExtras();
        if (b == null) {
            return;
        }
        // Bundle.getInt returns 0 when "index" is missing, so the first photo is shown.
        int index = b.getInt("index");
        ArrayList<Uri> uriList = new ArrayList<>();
        if (iin.hasExtra("uriList"))
            uriList.addAll((ArrayList<Uri>) iin.getSerializableExtra("uriList"));
        // Every URI is decoded on the main thread before the pager is set up. Each result is added
        // as returned, so bitmap positions match uriList positions.
        for (Uri uri : uriList) {
            Bitmap bitmap = EzmUtils.ConvertUriToBitmap(this, uri);
            bitmaps.add(bitmap);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager_photo);
        FullscreenPhotoPagerAdapter adapter = new FullscreenPhotoPagerAdapter(this, bitmaps);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        //Indicator(圓點為主)
        ViewPagerIndicator indicator = (ViewPagerIndicator) findViewById(R.id.CirclePageindicator);
        ViewPager viewPager1 = viewPager;
        // The count is read back from the adapter just attached and given to the indicator before
        // the listener starts tracking pages.
        int size = viewPager1.getAdapter().getCount();
        indicator.B = size;
        indicator.O = false;
        PageChangeListener p = new PageChangeListener(indicator);
        viewPager1.addOnPageChangeListener(p);
    }
}
