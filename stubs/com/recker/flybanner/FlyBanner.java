// Stand-in for the recker FlyBanner library: shows the given image URLs one after another
// (loaded with Picasso), switching every 3 seconds.
package com.recker.flybanner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A single ImageView is reused for every URL. setImagesUrl and onAttachedToWindow clear and repost
 * the self-reposting runnable, but only when there are two or more URLs. Detaching cancels the
 * runnable, so a hidden banner stops rotating.
 */
public class FlyBanner extends FrameLayout {

    private static final long INTERVAL = 3000;
    private final ImageView imageView;
    private final Handler handler = new Handler();
    private List<String> urls = new ArrayList<String>();
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % urls.size());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagesUrl(List<String> urls) {
        this.urls = urls;
        if (!urls.isEmpty()) {
            show(0);
        }
        schedule();
    }

    private void show(int position) {
        current = position;
        Picasso.with(getContext()).load(urls.get(position)).into(imageView);
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (urls.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
