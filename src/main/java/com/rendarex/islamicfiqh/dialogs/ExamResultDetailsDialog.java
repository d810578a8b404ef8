/*
 * Shows the result of one exam in a dialog. setUp reads the exam id and the ended-time flag from
 * the fragment arguments. It then asks a new presenter for the result, passing the stored
 * authorization token and language code. The presenter answers through
 * onGetExamResultDetailsResponse, which writes counts and points into the bound text views, loads
 * at most one badge and one gift thumbnail, and may swap the reward layout for the fail image. The
 * view fields it writes are assigned by the matching ViewBinding class, so the callback relies on
 * that binding having run.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.ExamResultDetailsView;
import com.rendarex.islamicfiqh.presenter.ExamResultDetailsPresenter;
import com.rendarex.islamicfiqh.remote.ExamResultResponse;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import retrofit2.Response;

/**
 * Inflates dialog_result_details and binds its result views. The presenter loads the result of
 * the exam given as "exam_id"; "ended_time" marks an exam whose time ran out.
 */
public class ExamResultDetailsDialog extends BaseDialog implements ExamResultDetailsView {

    private static final String TAG = ExamResultDetailsDialog.class.getSimpleName();

    @BindView(R.id.mQuestionNumTextView)
    TextView mQuestionsNumberTextView;
    @BindView(R.id.mQuizPointsTextView)
    TextView mQuizPointsTextView;
    @BindView(R.id.mPointsTextView)
    TextView mPointsTextView;
    @BindView(R.id.mTotalPointsTextView)
    TextView mTotalPointsTextView;
    @BindView(R.id.mGiftImageView)
    CircularImageView mGiftImageView;
    @BindView(R.id.mBadgeImageView)
    CircularImageView mBadgeImageView;
    @BindView(R.id.mSuccessLayout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.mFailImageView)
    ImageView mFailImageView;
    /**
     * Created anew on each setUp call, with this dialog as the view that receives the response
     * callback.
     */
    ExamResultDetailsPresenter presenter;
    /**
     * Stays -1 when the arguments carry no "exam_id", and that value is still sent to the
     * presenter unchanged.
     */
    int exam_id;
    /**
     * Stays false unless the bundle sets it; when true it forces the fail view even if the server
     * reports success.
     */
    boolean ended_time;

    public ExamResultDetailsDialog() {
    }

    public static ExamResultDetailsDialog newInstance() {
        // An empty bundle still gives setUp non-null arguments, so it reads exam_id -1 and
        // ended_time false.
        ExamResultDetailsDialog fragment = new ExamResultDetailsDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The caller's bundle carries "exam_id" (int) and, from the failed screen, "ended_time".
     */
    public static ExamResultDetailsDialog newInstance(Bundle bundle) {
        ExamResultDetailsDialog fragment = new ExamResultDetailsDialog();
        // The bundle is stored as given; setUp calls getInt on getArguments(), so passing null
        // here would fail there.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_result_details, container, false);
    }

    @Override
    protected void setUp(View view) {
        presenter = new ExamResultDetailsPresenter(this);
        exam_id = getArguments().getInt("exam_id", -1);
        ended_time = getArguments().getBoolean("ended_time", false);

        // The result does not come back from this call; it arrives through
        // onGetExamResultDetailsResponse.
        presenter.getExamResultDetails(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()), exam_id);
    }

    @Override
    public void onGetExamResultDetailsResponse(Response<ExamResultResponse> response) {
        // With a null response or body (Retrofit's body() is null for a non-2xx reply), nothing is
        // written, so every view keeps its layout default.
        if (response != null && response.body() != null) {
            ExamResultResponse result = response.body();
            mQuestionsNumberTextView.setText(String.valueOf(result.getQuestion_count()));
            mQuizPointsTextView.setText(String.valueOf(result.getExam_degree()));
            mPointsTextView.setText(result.getYour_degree());
            mTotalPointsTextView.setText(String.valueOf(result.getTotal_points()));
            // Only the first badge and the first gift are shown; a missing one hides its image.
            if (result.getBadges() != null && !result.getBadges().isEmpty()) {
                // Picasso fetches the thumbnail and fills the view when it arrives, so the image
                // can appear after the text.
                CustomPicasso.picasso(getActivity()).load(result.getBadges().get(0).getMedium_thumb()).into(mBadgeImageView);
            } else {
                mBadgeImageView.setVisibility(View.GONE);
            }
            if (result.getGifts() != null && !result.getGifts().isEmpty()) {
                CustomPicasso.picasso(getActivity()).load(result.getGifts().get(0).getMedium_thumb()).into(mGiftImageView);
            } else {
                mGiftImageView.setVisibility(View.GONE);
            }
            // A failed exam, or one whose time ran out, shows the fail image instead of the rewards.
            if (result.getIs_successful() == 0 || ended_time) {
                mFailImageView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
            }
        }
    }
}
