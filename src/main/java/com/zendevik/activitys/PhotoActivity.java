/*
 * Full-screen preview of images picked elsewhere. onCreate copies ImageSelection's static bitmap
 * and path caches into this activity's lists and builds one black-backed ImageView page per
 * bitmap. It hands those pages to PhotoPagerAdapter and opens at the page given by the "ID" extra.
 * The close, delete and save buttons and the page listener are separate objects, each given this
 * activity.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendevik.R;
import com.zendevik.bitmap.ImageSelection;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

    RelativeLayout overlay;
    ViewPager viewPager;
    PhotoPagerAdapter photoAdapter;
    int pageIndex;
    // 图片Id
    public int currentIndex;
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> paths = new ArrayList<String>();
    public List<String> descriptions = new ArrayList<String>();
    ArrayList<View> pageViews = null;

    private OnPageChangeListener pageChangeListener = new PhotoPageListener(this);

    /**
     * Creates the page list on first use, so with no bitmaps it stays null and PhotoPagerAdapter
     * receives null.
     */
    private void addPage(Bitmap bitmap) {
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }
        ImageView img = new ImageView(this);
        // An opaque black background fills any area the bitmap leaves uncovered.
        img.setBackgroundColor(0xff000000);
        img.setImageBitmap(bitmap);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(img);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);
        overlay = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        // A translucent dark tint over the overlay layout.
        overlay.setBackgroundColor(0x70000000);

        // Copies into new lists, so adding or removing entries here leaves the cache lists
        // unchanged, although the bitmaps and paths themselves are shared.
        for (int i = 0; i < ImageSelection.bitmapCache.size(); i++) {
            bitmaps.add(ImageSelection.bitmapCache.get(i));
        }


        for (int i = 0; i < ImageSelection.pathCache.size(); i++) {
            paths.add(ImageSelection.pathCache.get(i));
        }


        currentIndex = ImageSelection.bitmapCount;
        Button close = (Button) findViewById(R.id.photo_bt_exit);
        close.setOnClickListener(new PhotoCloseClickListener(this));

        Button delete = (Button) findViewById(R.id.photo_bt_del);
        delete.setOnClickListener(new PhotoDeleteClickListener(this));

        Button save = (Button) findViewById(R.id.photo_bt_enter);
        save.setOnClickListener(new PhotoSaveClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.vp_photo);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // Pages are built in cache order, so page i shows bitmaps.get(i).
        for (int i = 0; i < bitmaps.size(); i++) {
            addPage(bitmaps.get(i));
        }

        photoAdapter = new PhotoPagerAdapter(this, pageViews);
        viewPager.setAdapter(photoAdapter);

        Intent intent = getIntent();
        int id = intent.getIntExtra("ID", 0);
        // The extra defaults to 0, the first page; ViewPager clamps an index past the last page to
        // the last page.
        viewPager.setCurrentItem(id); 
    }
}
