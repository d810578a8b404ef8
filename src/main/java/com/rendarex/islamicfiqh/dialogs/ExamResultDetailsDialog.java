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

/**
 * Inflates dialog_result_details and binds its result views. It has no presenter and reads no
 * arguments.
 */
public class ResultDetailsDialog extends BaseDialog {

    private static final String TAG = ResultDetailsDialog.class.getSimpleName();

    @BindView(R.id.mQuestionNumTextView)
    TextView mQuestionsNumberTextView;
    @BindView(R.id.mQuizPointsTextView)
    TextView mQuizPointsTextView;
    /**
     * This id is mPointsTextView, where QuizResultDetailsDialog's layout uses mYourPointsTextView,
     * so the two layouts are not interchangeable.
     */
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

    public ResultDetailsDialog() {
    }

    /**
     * An empty bundle is set so getArguments() is non-null.
     */
    public static ResultDetailsDialog newInstance() {
        ResultDetailsDialog fragment = new ResultDetailsDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_result_details, container, false);
    }

    @Override
    protected void setUp(View view) {

    }
}
