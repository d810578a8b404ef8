/*
 * Displays a certificate image full screen. It loads the URL passed in the "certificate_url"
 * intent extra, and the action bar's up button closes the screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.photoImageView)
    ImageView certificationImageView;

    String certificateUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_certfication;
    }

    @Override
    protected void init() {
        // A missing extra leaves the URL null, which is then handed to the image loader as is.
        certificateUrl = getIntent().getStringExtra("certificate_url");

        CustomPicasso.picasso(this).load(certificateUrl).into(certificationImageView);

        // Shows a plain up button with no title or shadow over the image.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button simply finishes, returning to whichever screen opened this one instead
            // of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
