/*
 * Shows the result of one quiz in a dialog. setUp reads "quiz_id" from the arguments and asks a
 * new presenter for the result, passing the stored token and language code. The presenter answers
 * through onGetQuizResultDetailsResponse, which fills the point views and shows the first badge
 * and first gift with their titles. A missing reward hides its image, its name and its success
 * text. Unlike the exam dialog, this one has no ended-time flag, so only the server's
 * is_successful value chooses the fail view.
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
import com.rendarex.islamicfiqh.interfaces.QuizResultDetailsView;
import com.rendarex.islamicfiqh.model.QuizResult;
import com.rendarex.islamicfiqh.presenter.QuizResultDetailsPresenter;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import retrofit2.Response;

public class QuizResultDetailsDialog extends BaseDialog implements QuizResultDetailsView {

    private static final String TAG = QuizResultDetailsDialog.class.getSimpleName();
    @BindView(R.id.mQuestionNumTextView)
    TextView mQuestionsNumberTextView;
    @BindView(R.id.mQuizPointsTextView)
    TextView mQuizPointsTextView;
    @BindView(R.id.mYourPointsTextView)
    TextView mYourPointsTextView;
    @BindView(R.id.mTotalPointsTextView)
    TextView mTotalPointsTextView;
    @BindView(R.id.mGiftImageView)
    CircularImageView mGiftImageView;
    @BindView(R.id.mBadgeImageView)
    CircularImageView mBadgeImageView;
    @BindView(R.id.mGiftName)
    TextView mGiftTextView;
    @BindView(R.id.mBadgeName)
    TextView mBadgeTextView;
    @BindView(R.id.mSuccessLayout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.mFailImageView)
    ImageView mFailImageView;
    @BindView(R.id.mSucessTv)
    TextView mSucessTv;
    @BindView(R.id.mBadgeSucessTv)
    TextView mBadgeSucessTv;
    /**
     * Created anew on each setUp call, with this dialog as the view that receives the response.
     */
    QuizResultDetailsPresenter presenter;
    /**
     * Stays -1 when the arguments carry no "quiz_id", and that value is still sent to the
     * presenter.
     */
    int quiz_id;

    public QuizResultDetailsDialog() {
    }

    public static QuizResultDetailsDialog newInstance() {
        // An empty bundle still gives setUp non-null arguments, so it reads quiz_id -1.
        QuizResultDetailsDialog fragment = new QuizResultDetailsDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static QuizResultDetailsDialog newInstance(Bundle bundle) {
        QuizResultDetailsDialog fragment = new QuizResultDetailsDialog();
        // setUp calls getInt on getArguments(), so the bundle passed here must not be null.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_quiz_result_details, container, false);
    }

    @Override
    protected void setUp(View view) {

        presenter=new QuizResultDetailsPresenter(this);
        quiz_id=getArguments().getInt("quiz_id",-1);

        // The result arrives through onGetQuizResultDetailsResponse, not as a return value.
        presenter.getQuizResultDetails(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()),quiz_id );
    }

    @Override
    public void onGetQuizResultDetailsResponse(Response<QuizResult> response) {
        // Prints to standard output on every callback, even when the response is null.
        System.out.println("response   "+response);
        // With a null response or a null body (a non-2xx Retrofit reply), the views keep their
        // layout defaults.
        if(response != null && response.body()!=null){
            QuizResult quizResult=response.body();
            System.out.println("count   "+quizResult.getQuestions_count());
            mQuestionsNumberTextView.setText(String.valueOf(quizResult.getQuestions_count()));
            mQuizPointsTextView.setText(String.valueOf(quizResult.getQuiz_total_point()));
            mYourPointsTextView.setText(String.valueOf(quizResult.getYour_points()));
            mTotalPointsTextView.setText(String.valueOf(quizResult.getUser_total_points()));
            // Only index 0 is used. When the list is null or empty, the badge image, its name and
            // mBadgeSucessTv are all hidden together.
            if(quizResult.getBadges()!=null && !quizResult.getBadges().isEmpty() )
            {
                CustomPicasso.picasso(getActivity()).load(quizResult.getBadges().get(0).getMedium_thumb()).into(mBadgeImageView);
                mBadgeTextView.setText(quizResult.getBadges().get(0).getTitle());
            }
            else
            {
                mBadgeTextView.setVisibility(View.GONE);
                mBadgeImageView.setVisibility(View.GONE);
                mBadgeSucessTv.setVisibility(View.GONE);
            }
            // The gift follows the same rule: the first item's thumbnail and title are shown,
            // otherwise the image, name and mSucessTv are hidden.
            if(quizResult.getGifts() != null && !quizResult.getGifts().isEmpty())
            {
                CustomPicasso.picasso(getActivity()).load(quizResult.getGifts().get(0).getMedium_thumb()).into(mGiftImageView);
                mGiftTextView.setText(quizResult.getGifts().get(0).getTitle());
            }
            else
            {
                mGiftTextView.setVisibility(View.GONE);
                mGiftImageView.setVisibility(View.GONE);
                mSucessTv.setVisibility(View.GONE);
            }
            // Only the value 0 counts as failure, and any other value leaves the success layout as
            // inflated. For example, 0 shows the fail image, while 1 leaves the success layout
            // visible.
            if(quizResult.getIs_successful()==0)
            {
                mFailImageView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);

            }

        }

    }
}
