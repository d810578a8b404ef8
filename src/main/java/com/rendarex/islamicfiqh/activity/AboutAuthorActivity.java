/*
 * Shows one author's page in two stages: the author decoded from the launching intent fills the
 * views at once, then AuthorPresenter fetches that author by id and, on success, replaces the
 * field and repaints through the same showAuthor. Sharing uses whatever author the field holds
 * when the user taps, so after a successful load it shares the fetched data. A failed load ends in
 * a toast and leaves the intent's author on screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.IntentParams;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.interfaces.AuthorViewInterface;
import com.rendarex.islamicfiqh.model.Author;
import com.rendarex.islamicfiqh.presenter.AuthorPresenter;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import retrofit2.Response;

/**
 * About one author. The extra "author" holds the author as JSON, which is shown at once; the
 * author's full data is then loaded by id and shown in its place. The author can be shared.
 */
public class AboutAuthorActivity extends BaseActivity implements AuthorViewInterface {

    ImageView back_imageView;
    ImageView author_imageView;
    TextView authorName_textView;
    TextView authorWebsite_textView;
    TextView authorDescription_textView;
    TextView shareAuthor_textView;

    Author author;
    AuthorPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_author;
    }

    @Override
    protected void init() {
        back_imageView = (ImageView) findViewById(R.id.back_imageView);
        author_imageView = (ImageView) findViewById(R.id.author_imageView);
        authorName_textView = (TextView) findViewById(R.id.authorName_textView);
        authorWebsite_textView = (TextView) findViewById(R.id.authorWebsite_textView);
        authorDescription_textView = (TextView) findViewById(R.id.authorDescription_textView);
        shareAuthor_textView = (TextView) findViewById(R.id.shareAuthor_textView);

        back_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shareAuthor_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharingControl.shareAuthor(context, author);
            }
        });

        // Gson returns null for a missing extra, so an absent "author" reaches the check below
        // instead of throwing.
        author = new Gson().fromJson(getIntent().getStringExtra(IntentParams.AUTHOR), Author.class);
        // Without an author there is nothing to show.
        if (author == null) {
            finish();
            return;
        }
        showAuthor();

        presenter = new AuthorPresenter(this);
        // The id comes from the intent's author, and the reply arrives in onSuccess or
        // displayError.
        presenter.getAuthorData(context, author.getId());
    }

    /**
     * Runs for the intent's author and again for the fetched one, so each view must be set or
     * reset on every call. An empty website hides its row, but an empty image leaves the picture
     * that is already shown.
     */
    private void showAuthor() {
        authorName_textView.setText(author.getTitle());
        authorDescription_textView.setText(Utils.fromHtml(author.getDescription()));
        String website = author.getWebsite();
        if (website != null && website.length() > 0) {
            authorWebsite_textView.setText(website);
            authorWebsite_textView.setVisibility(View.VISIBLE);
        } else {
            authorWebsite_textView.setVisibility(View.GONE);
        }
        String image = author.getMedium_thumbnail();
        if (image != null && image.length() > 0) {
            CustomPicasso.picasso(this).load(image).into(author_imageView);
        }
    }

    @Override
    public void onSuccess(Response<LinkedTreeMap<String, Author>> response) {
        // A null body makes get throw a NullPointerException, which the catch below turns into the
        // same server-error toast as a missing "data" entry.
        try {
            // A failed response has a null body, and the author is under "data".
            Author data = response.body().get("data");
            if (data == null) {
                throw new IllegalStateException("No author in the response");
            }
            author = data;
            showAuthor();
        } catch (Exception e) {
            Crashlytics.logException(e);
            showToast(getString(R.string.serverError));
        }
    }

    /**
     * Overrides BaseActivity's toast of the raw text and ignores error. It shows the server-error
     * message when a network is up and the no-connection message otherwise.
     */
    @Override
    public void displayError(String error) {
        if (isNetworkAvailable()) {
            showToast(getString(R.string.serverError));
        } else {
            showToast(getString(R.string.noConnectionMsg));
        }
    }
}
