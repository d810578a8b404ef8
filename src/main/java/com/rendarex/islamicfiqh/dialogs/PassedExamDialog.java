/*
 * Shows how many passed exams the presenter returns and a percentage read from the
 * "success_percentage" argument. setUp finds the views, links "view more" to PassedExamsActivity,
 * requests the passed exams with the stored authorization token and language code, then reads the
 * percentage. The presenter answers through onGetPassedExamsResponse, which writes the size of the
 * returned list into the count view. The arguments bundle must be non-null, as setUp reads it
 * without a check.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.PassedExamsActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PassedExamsView;
import com.rendarex.islamicfiqh.presenter.PassedExamsPresenter;
import com.rendarex.islamicfiqh.remote.PassedExamsResponse;

import retrofit2.Response;

/**
 * Shows how many exams the user passed and the success percentage passed in the arguments, with a
 * link to the full list of passed exams.
 */
public class PassedExamDialog extends BaseDialog implements PassedExamsView {
    private int percentage = 0;
    TextView mPassedExamsCountTextView;
    TextView mPercentageTextView;
    PassedExamsPresenter presenter;

    @Override
    protected void setUp(View view) {
        mPassedExamsCountTextView = view.findViewById(R.id.mPassedExamsCountTextView);
        mPercentageTextView = view.findViewById(R.id.mPercentageTextView);
        view.findViewById(R.id.mViewMoreTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMoreClicked();
            }
        });

        presenter = new PassedExamsPresenter(this);
        // The count shown later is only the size of the list that this one request returns; 20 is
        // passed to the presenter as it stands.
        presenter.getPassedExams(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()), 20);

        // A missing key gives 0, so the view shows "0%"; a value of 85 shows "85%".
        percentage = getArguments().getInt("success_percentage", 0);
        mPercentageTextView.setText(percentage + "%");
    }

    public static PassedExamDialog newInstance(Bundle args) {
        PassedExamDialog frag = new PassedExamDialog();
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_passed_exams, viewGroup, false);
    }

    /**
     * Opens the full passed exams screen.
     */
    public void viewMoreClicked() {
        startActivity(new Intent(getActivity(), PassedExamsActivity.class));
    }

    @Override
    public void onGetPassedExamsResponse(Response<PassedExamsResponse> response) {
        // The count is the size of the returned list; with no list the inflated "0" stays.
        if (response != null && response.body() != null && response.body().getExams() != null) {
            // An empty list writes "0"; a list of 7 exams writes "7".
            mPassedExamsCountTextView.setText(response.body().getExams().size() + "");
        }
    }
}
