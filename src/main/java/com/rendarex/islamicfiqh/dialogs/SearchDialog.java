/*
 * Lets the user pick a section and enter text, then opens SearchActivity with both. setUp fills
 * the spinner with a prompt entry followed by the section names from a string array. An optional
 * "category" argument locks the spinner on that section. searchClicked checks the selection and
 * the text in that order, and starts the activity only when both are set.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.SearchActivity;
import com.rendarex.islamicfiqh.adapters.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchDialog extends BaseDialog {

    private static final String TAG = SearchDialog.class.getSimpleName();
    @BindView(R.id.section_spinner)
    Spinner sectionSpinner;
    @BindView(R.id.search_editText)
    EditText searchEditText;
    /**
     * Replaced in setSpinnerSectionData by the "category" argument, which is null when that key is
     * absent.
     */
    String category = "";


    public SearchDialog() {
    }

    public static SearchDialog newInstance(Bundle bundle) {
        // The bundle must not be null, since setSpinnerSectionData reads "category" from
        // getArguments().
        SearchDialog fragment = new SearchDialog();

        fragment.setArguments(bundle);

        return fragment;
    }

    public static SearchDialog newInstance() {
        SearchDialog fragment = new SearchDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_search, container, false);
    }

    @Override
    protected void setUp(View view) {
        setSpinnerSectionData();
    }

    /**
     * Index 0 holds the prompt string, and real section names start at index 1.
     */
    ArrayList<String> sections = new ArrayList<>();

    private void setSpinnerSectionData() {
        // The no-argument newInstance gives an empty bundle, so category becomes null and the
        // spinner stays editable.
        category = getArguments().getString("category");
        sections.add(getString(R.string.section));
        sections.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.search_sections)));
        sectionSpinner.setAdapter(new SpinnerAdapter(sections, getActivity()));
        // With a category, the spinner is disabled and loses its background, so the user cannot
        // change the section.
        if (category != null) {
            sectionSpinner.setBackground(null);
            sectionSpinner.setEnabled(false);
            // The category must equal one of the section strings exactly for indexOf to find its
            // position.
            sectionSpinner.setSelection(sections.indexOf(category));
        }

    }

    @OnClick(R.id.mSearchLnr)
    public void searchClicked() {
        String searchText = searchEditText.getText().toString();
        // Position 0 is the prompt, so any value below 1 means no real section is chosen. This
        // check runs first: position 0 with text "x" shows the toast, not the field error.
        if (sectionSpinner.getSelectedItemPosition() < 1) {
            showToast(getString(R.string.empty_section));
        } else if (searchText.isEmpty()) {
            searchEditText.setError(getString(R.string.empty_search));
        } else {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The section is sent as its displayed string, not as an index.
            intent.putExtra("search_section", (String) sectionSpinner.getSelectedItem());
            intent.putExtra("search_text", searchText);
            startActivity(intent);
        }
    }

}
