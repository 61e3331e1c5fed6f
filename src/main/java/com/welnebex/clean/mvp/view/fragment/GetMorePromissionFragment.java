/*
 * A fragment whose buttons each trigger one action: opening the permission page and then closing,
 * asking the host activity to switch to a new PhoneAccelerationFragment, opening the system app
 * list, or just closing. GetMorePromissionFragment_ViewBinding attaches the listeners and sends
 * every bound view to onViewClicked, which picks the action by view id. The ad callbacks and
 * initData do nothing.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;
import com.ui.state.PermissionHelper;
import com.ui.ad.AdInfo;
import com.ui.contract.AdListener;

import java.util.List;

public class GetMorePromissionFragment extends BaseMvpFragment implements AdListener{


    @Override
    public int getLayoutId() {
        return R.layout.c5;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onAdViewReady(View view) {

    }

    /**
     * Ids j7 and m0 share one action, as do qr and lk. Any other id falls to default and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fw:
                closeFragment();
                break;
            case R.id.j7:
            case R.id.m0:
                PermissionHelper.openPermissionPage(getContext());
                closeFragment();
                break;
            case R.id.qr:
            case R.id.lk:
                addFragment(PhoneAccelerationFragment.newInstance());
                break;
            case R.id.lm:
                // Uses the fragment's own startActivity to open the system screen listing
                // installed applications; this requires the fragment to be attached.
                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdViewRemoved(View view) {

    }

    @Override
    public void onAdListLoaded(List<AdInfo> adList) {

    }

    /**
     * Only a BaseMvpActivity host can switch fragments. If the host is any other activity, or null
     * while detached, instanceof is false and the request is dropped without notice.
     */
    public void addFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

}
