// Stand-in for the Alerter library (not served): a banner with a title and a text on the given
// colour, laid over the top of the activity's decor view, running its click listener when tapped
// and removed after its duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {

    private final Activity activity;
    private String title;
    private String text;
    private int backgroundColorRes;
    private long duration;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    /** Takes a colour resource id. */
    public Alerter setBackgroundColor(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding * 2, padding, padding);
        if (backgroundColorRes != 0)
            banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(16);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        banner.addView(titleView);
        banner.addView(textView);
        banner.setOnClickListener(onClickListener);
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Without a setDuration call the duration stays 0, so this stub removes the banner almost
        // at once. Alerter instead uses a default display time, and it slides the banner in and
        // out, which this stub does not.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(banner);
            }
        }, duration);
    }
}
