// Stand-in for the private image preview library (com.lorsato.widget.imagepreview), which is not
// published. It does the preview for real: a full-screen dialog pages through the images (the
// app's loader gives each page its file), shows "n/total", and a download button hands the
// current image to the loader.
package com.lorsato.widget.imagepreview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewConfig {
    private static final ImagePreviewConfig INSTANCE = new ImagePreviewConfig();

    private boolean showDownloadButton = true;
    private IPreviewImageLoader loader;
    private final List<String> urls = new ArrayList<>();
    private int index;

    private ImagePreviewConfig() {
    }

    public static ImagePreviewConfig getInstance() {
        return INSTANCE;
    }

    public ImagePreviewConfig setShowDownloadButton(boolean show) {
        showDownloadButton = show;
        return this;
    }

    public ImagePreviewConfig setPreviewImageLoader(IPreviewImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public ImagePreviewConfig setImageUrlList(List<String> list) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    public ImagePreviewConfig setIndex(int index) {
        this.index = index;
        return this;
    }

    public void start(Activity activity) {
        final List<String> list = new ArrayList<>(urls);
        final IPreviewImageLoader imageLoader = loader;
        final Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(activity);
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> d.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (imageLoader != null) {
                    imageLoader.loadImage(container.getContext(), list.get(position), position, (file, i) -> {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (bitmap != null) image.setImageBitmap(bitmap);
                    });
                }
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + list.size());
            }
        });
        int start = Math.max(0, Math.min(index, list.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + list.size());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (showDownloadButton) {
            TextView download = new TextView(activity);
            download.setText("\u2193");
            download.setTextColor(Color.WHITE);
            download.setTextSize(24);
            download.setPadding(40, 20, 40, 40);
            download.setOnClickListener(v -> {
                if (imageLoader != null && !list.isEmpty()) {
                    imageLoader.downloadImage(activity, list.get(pager.getCurrentItem()));
                }
            });
            root.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        d.setContentView(root);
        d.setOnDismissListener(di -> {
            if (imageLoader != null) imageLoader.onDismiss();
        });
        d.show();
    }
}
