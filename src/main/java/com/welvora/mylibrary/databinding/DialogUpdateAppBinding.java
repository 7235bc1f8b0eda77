/*
 * Binds the dialog_update_app layout, a ConstraintLayout whose seven children are an icon, a
 * button row, a progress bar and four text views, to final typed fields. inflate creates the root
 * and hands it to bind. bind looks up each child in order and throws at the first missing one,
 * naming its ID. An instance therefore exists only when all seven children are present.
 */
package com.welvora.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvora.mylibrary.R;

public final class DialogUpdateAppBinding implements ViewBinding {
    public final ImageView icBookmark;
    public final LinearLayout llButton;
    public final ProgressBar progressBar;
    /**
     * Private; getRoot returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvNo;
    public final TextView tvOk;
    public final TextView tvTitle;

    /**
     * bind is the only caller, and it calls this only after all seven lookups succeeded.
     */
    private DialogUpdateAppBinding(ConstraintLayout rootView, ImageView icBookmark, LinearLayout llButton, ProgressBar progressBar, TextView tvContent, TextView tvNo, TextView tvOk, TextView tvTitle) {
        this.rootView = rootView;
        this.icBookmark = icBookmark;
        this.llButton = llButton;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogUpdateAppBinding inflate(LayoutInflater inflater) {
        // The root comes back detached, with only the layout params declared in its XML.
        return inflate(inflater, null, false);
    }

    public static DialogUpdateAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the dialog root rather than parent. The parent
        // must be non-null whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpdateAppBinding bind(View rootView) {
        // The checks run ic_bookmark, ll_button, progress_bar, tv_content, tv_no, tv_ok, tv_title,
        // and id is updated before each one. If tv_no is absent, id holds R.id.tv_no when control
        // leaves the nesting.
        int id = R.id.ic_bookmark;
        ImageView icBookmark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_bookmark);
        if (icBookmark != null) {
            id = R.id.ll_button;
            LinearLayout llButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_button);
            if (llButton != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_no;
                        TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no);
                        if (tvNo != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                            if (tvOk != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Casting the root to ConstraintLayout throws
                                    // ClassCastException for any other root type.
                                    return new DialogUpdateAppBinding((ConstraintLayout) rootView, icBookmark, llButton, progressBar, tvContent, tvNo, tvOk, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup, and reports the resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
