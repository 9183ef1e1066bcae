/*
 * Gives fragments a lazy first load. onCreateView inflates getLayoutId, binds with ButterKnife and
 * calls initViews. lazyFetchData then runs once per created view, and only after onActivityCreated
 * has marked the view ready and the user-visible hint is true. onDestroyView clears both flags, so
 * a rebuilt view loads again.
 */
package com.misarix.healthdoctor_gs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：填充 getLayoutId()，initViews() 找控件，第一次显示时 lazyFetchData() 取数据
 */
public abstract class GlhBaseFragment extends Fragment {
    protected View mView;
    protected Activity _mActivity;
    private boolean viewReady;
    private boolean fetched;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        _mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        // Views are bound into mView before initViews, so initViews can use them.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view counts as ready only from here on; a visibility hint that comes earlier does
        // nothing until this call.
        viewReady = true;
        fetchIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists or after it has loaded, and fetchIfShown
        // ignores both cases.
        fetchIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes the next created view load its data again when it is shown.
        viewReady = false;
        fetched = false;
    }

    // A ViewPager builds the pages next to the shown one early; they load only once they are shown.
    private void fetchIfShown() {
        // fetched is set before lazyFetchData, so a nested call back into this method cannot start
        // a second load.
        if (viewReady && !fetched && getUserVisibleHint()) {
            fetched = true;
            lazyFetchData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void lazyFetchData();
}
