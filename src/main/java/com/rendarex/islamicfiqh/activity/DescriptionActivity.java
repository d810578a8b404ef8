/*
 * Shows a title and description passed in the starting intent as formatted HTML in Lato type, with
 * a close button that ends the screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.utils.Utils;

public class DescriptionActivity extends BaseActivity {



  @BindView(R.id.title_textView)
  TextView title_textView;
  @BindView(R.id.desc_textView)
  TextView desc_textView;
  Typeface text_font;
  String title = "";
  String desc = "";
  @BindView(R.id.close_imageView)
  ImageView close_imageView;

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_description;
  }

  @Override
  protected void init() {
    // The font is loaded from the app's assets, and creation fails if fonts/Lato-Regular.ttf is
    // absent there.
    text_font = Typeface.createFromAsset(getAssets(),"fonts/Lato-Regular.ttf");
    title_textView.setTypeface(text_font);
    desc_textView.setTypeface(text_font);
    if (getIntent() != null) {
      // getStringExtra returns null when a key is absent, so the empty defaults of title and desc
      // are kept only when there is no intent at all.
      desc = getIntent().getStringExtra("description");
      title = getIntent().getStringExtra("title");
      title_textView.setText(Utils.fromHtml(title));
      desc_textView.setText(Utils.fromHtml(desc));
    }
  }

  @OnClick(R.id.close_imageView)
  public void closeClicked(View view) {
    finish();
  }
}
