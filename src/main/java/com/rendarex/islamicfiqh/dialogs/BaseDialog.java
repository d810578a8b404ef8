/*
 * Base for the app's dialog fragments. It builds a titleless window at 90% of the visible screen
 * that an outside touch does not close. Once the subclass's layout is created, it binds the
 * annotated views and then calls the subclass's setUp. Subclasses supply the layout in
 * onCreateView and their start-up work in setUp, and they get toast-based error display through
 * the view interface.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rendarex.islamicfiqh.interfaces.BaseViewInterface;

public abstract class BaseDialog extends DialogFragment implements BaseViewInterface {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        dialog.setCanceledOnTouchOutside(false);
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Size the dialog to 90% of the visible display area: a 1080x1920 frame gives 972x1728. The
        // size is the window's, so it holds when DialogFragment replaces rl with the fragment's view.
        dialog.getWindow().setLayout((int) (rect.width() * 0.9F), (int) (rect.height() * 0.9F));

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setUp, because the subclasses' setUp code uses the bound views
        // right away.
        ButterKnife.bind(this, view);
        setUp(view);
    }

    protected abstract void setUp(View view);


    /**
     * Dialogs have no progress indicator, so these calls do nothing.
     */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void displayError(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void show(FragmentManager fragmentManager, String nameOfTag) {
        // A fragment already under the same tag is removed in the same transaction that adds the
        // new dialog, so showing it again leaves only one copy. The back-stack entry lets Back
        // undo the whole step.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(nameOfTag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft, nameOfTag);
    }
}
