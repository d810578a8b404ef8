/*
 * Shows how many quizzes the server returns, with a link to the full quiz list. setUp creates a
 * presenter and asks it for quizzes, passing the stored token, the language code and a fixed 20.
 * The reply arrives through onGetQuizzesResponse, which writes the size of the returned list into
 * the count view. A click on the view-more control starts QuizzesActivity.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.QuizzesActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.QuizzesView;
import com.rendarex.islamicfiqh.presenter.QuizzesPresenter;
import com.rendarex.islamicfiqh.remote.QuizzesResponse;

import retrofit2.Response;

public class QuizzesDialog extends BaseDialog implements QuizzesView {

    private static final String TAG = QuizzesDialog.class.getSimpleName();
    @BindView(R.id.mQuizzesCountTextView)
    TextView mQuizzesCountTextView;

    /**
     * Created in setUp, with this dialog as the view that receives onGetQuizzesResponse.
     */
    QuizzesPresenter presenter;

    public QuizzesDialog() {
    }

    public static QuizzesDialog newInstance() {
        QuizzesDialog fragment = new QuizzesDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_quizzes, container, false);
    }

    @Override
    protected void setUp(View view) {
        presenter = new QuizzesPresenter(this);
        // The count shown later is the size of whatever list comes back for this request.
        presenter.getQuizzes(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()), 20);
    }

    @OnClick(R.id.mViewMoreTextView)
    public void viewMoreClicked() {
        // Opens the activity on top of the current one; the dialog itself is not dismissed here.
        startActivity(new Intent(getActivity(), QuizzesActivity.class));
    }

    @Override
    public void onGetQuizzesResponse(Response<QuizzesResponse> response) {
        // Example: a body with 5 quizzes sets the text to "5". A null response, a null body, a
        // null list or an empty list leaves the layout's text unchanged, so "0" is never written.
        if (response != null && response.body() != null && response.body().getQuizzes() != null && !response.body().getQuizzes().isEmpty()) {
            mQuizzesCountTextView.setText(response.body().getQuizzes().size() + "");
        }
    }
}
