/*
 * Holds a certificate URL taken from its arguments. When the view button is pressed, it opens
 * CertificationActivity with that URL under the same key. No views are bound as fields, and the
 * button click is the only interaction.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.CertificationActivity;
import com.rendarex.islamicfiqh.control.IntentParams;

public class CertificationDialog extends BaseDialog {
    private static final String TAG = CertificationDialog.class.getSimpleName();
    /**
     * Set in setUp and read only by viewClicked.
     */
    String cert_url;

    @Override
    protected void setUp(View view) {
        // Read once in setUp. With newInstance() the Bundle is empty, so the URL is null and is
        // passed on unchanged.
        cert_url=getArguments().getString(IntentParams.CERTIFICATE_URL);
    }

    public static CertificationDialog newInstance(Bundle args) {
        CertificationDialog frag = new CertificationDialog();
        frag.setArguments(args);
        return frag;
    }

    public static CertificationDialog newInstance() {
        CertificationDialog frag = new CertificationDialog();
        frag.setArguments(new Bundle());
        return frag;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_certification, viewGroup, false);
    }

    @OnClick(R.id.mViewButton)
    public void viewClicked() {
        Intent intent=new Intent(getActivity(),CertificationActivity.class);
        intent.putExtra(IntentParams.CERTIFICATE_URL,cert_url);
        startActivity(intent);
    }
}
