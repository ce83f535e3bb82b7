/*
 * Hand-written view binding for the fragment_my layout. inflate builds the view tree, and the
 * constructor looks up each named child once and exposes it as a final field. BaseFragment finds
 * inflate and getRoot by reflection, so their names and parameter types must stay as they are.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.android.R;

public final class FragmentMyBinding {
    private final LinearLayout rootView;
    public final LinearLayout appUpdate;
    public final TextView delLayout;
    public final TextView loginTv;
    public final LinearLayout modelLayout;
    public final TextView modelTv;
    public final TextView opinionLayout;
    public final TextView outLayout;
    public final TextView versionTv;
    public final TextView xieyiLayout;
    public final TextView yinsiLayout;

    /**
     * findViewById returns null for an id that is not in the layout, so such a field would be null
     * rather than failing here.
     */
    private FragmentMyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        appUpdate = rootView.findViewById(R.id.appUpdate);
        delLayout = rootView.findViewById(R.id.delLayout);
        loginTv = rootView.findViewById(R.id.loginTv);
        modelLayout = rootView.findViewById(R.id.modelLayout);
        modelTv = rootView.findViewById(R.id.modelTv);
        opinionLayout = rootView.findViewById(R.id.opinionLayout);
        outLayout = rootView.findViewById(R.id.outLayout);
        versionTv = rootView.findViewById(R.id.versionTv);
        xieyiLayout = rootView.findViewById(R.id.xieyiLayout);
        yinsiLayout = rootView.findViewById(R.id.yinsiLayout);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's own root; the
        // LinearLayout cast below relies on that.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // Because attaching happens by hand here, passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMyBinding((LinearLayout) root);
    }
}
