/*
 * Fixes the order of a page's setup in onCreateView: inflate getLayoutId, bind the views with
 * ButterKnife, let addPresenters fill the list, and attach this fragment to each presenter. It
 * then calls initStatusBar, initView, initListener and initData in turn. onDestroyView undoes this
 * by detaching the presenters and unbinding the views. Subclasses must supply getLayoutId and
 * initData; the other hooks do nothing by default.
 */
package com.welnebex.clean.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates its layout, binds its views, attaches its presenters, then sets itself up.
 */
public abstract class BaseMvpFragment extends Fragment {

    public Unbinder unbinder;
    public final List<BasePresenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initData();

    public void addPresenters(List<BasePresenter> modules) {
    }

    public void initStatusBar() {
    }

    public void initView(View rootView) {
    }

    public void initListener(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Cleared before each fill, because onCreateView runs again when the view is rebuilt from
        // the back stack, and the list would otherwise hold each presenter twice.
        presenters.clear();
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initStatusBar();
        initView(rootView);
        initListener(rootView);
        // initData runs last, so by then the views are bound and the presenters hold their view.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Asked first when back is pressed; true keeps the page.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void goBack() {
        if (getActivity() != null) {
            // Going through the activity gives this page's own onBackPressed the first say.
            getActivity().onBackPressed();
        }
    }

    public void closeFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
