/*
 * Settings screen with a quick-clean switch, a red-dot hint and entry points to the privacy
 * policy, user agreement, about page, system storage settings and mail feedback. The switch state
 * is kept in line with QuickCleanManager's enabled flag and the floating-window permission.
 * Turning it on without the permission stores false and opens the permission dialog activity. Both
 * setUserVisibleHint and onResume re-sync the switch and the dot, using the preference object and
 * presenter assigned in addPresenters.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.money.common.utils.thread.ThreadPool;
import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.welnebex.clean.mvp.view.activity.FloatPermissionDialogActivity;
import com.welnebex.clean.mvp.view.activity.SecurityPrivacyActivity;
import com.welnebex.clean.mvp.view.activity.UserPrivacyActivity;
import com.superability.clean.expert.R;
import com.ui.app.AppContext;
import com.ui.contract.QuickCleanView;
import com.ui.contract.SettingsView;
import com.ui.display.DensityUtil;
import com.ui.mvp.BasePresenter;
import com.ui.presenter.QuickCleanManager;
import com.ui.presenter.SettingsPresenter;
import com.ui.stats.StatisticsUtils;
import com.ui.utils.PermissionUtils;

import java.util.List;

public class SettingsPageFragment extends BaseMvpFragment implements View.OnClickListener, QuickCleanView, SettingsView {

    public ViewGroup mAdContainerView;

    /**
     * Initial red-dot state, read from the arguments in initView.
     */
    public boolean showRedDot;
    /**
     * Shared quick-clean preferences; the switch mirrors their enabled flag.
     */
    public QuickCleanManager quickCleanPrefs;
    /**
     * Provides shouldShowRedDot for onResume.
     */
    public SettingsPresenter redDotChecker;

    public ImageView ivBack;
    public RelativeLayout layoutQuickClean;
    public ImageView ivRedDot;
    public RelativeLayout layoutPrivatePolicy;
    public RelativeLayout layoutUserContract;
    public RelativeLayout layoutAbout;
    public Switch switchQuickClean;
    public TextView tvTitle;

    /**
     * Arguments are stored under "SETTINGSHOWREDOT" and "isShowBackBtn"; initView reads them back
     * with false and true as defaults.
     */
    public static SettingsPageFragment newInstance(boolean showRedDot, boolean isShowBackBtn) {
        Bundle args = new Bundle();
        args.putBoolean("SETTINGSHOWREDOT", showRedDot);
        args.putBoolean("isShowBackBtn", isShowBackBtn);
        SettingsPageFragment fragment = new SettingsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The switch is on only when both the preference and the permission hold. For example,
            // if the preference is true but the permission was revoked, the switch turns off and
            // false is written back.
            boolean enabled = quickCleanPrefs.isEnabled() && PermissionUtils.hasFloatPermission(getActivity());
            switchQuickClean.setChecked(enabled);
            handleSwitchStateChanged(enabled);
            StatisticsUtils.onStatisticsEvent("settingpageShow");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void addPresenters(List<BasePresenter> modules) {
        quickCleanPrefs = QuickCleanManager.getInstance(AppContext.getContext());
        redDotChecker = new SettingsPresenter(getActivity());
        modules.add(this.redDotChecker);
    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("设置");
        // Assumes the fragment was built through newInstance, because getArguments is used without
        // a null check.
        showRedDot = getArguments().getBoolean("SETTINGSHOWREDOT", false);
        // INVISIBLE keeps the dot's space here, while setRedDotVisible uses GONE.
        ivRedDot.setVisibility(showRedDot ? View.VISIBLE : View.INVISIBLE);
        boolean isShowBackBtn = getArguments().getBoolean("isShowBackBtn", true);
        ivBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);

        // Without the back button, the title is given an 18 dp left margin in its place.
        if (!isShowBackBtn) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dpToPx(18);
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initData() {
        // Clears the running flag every time data is initialised.
        quickCleanPrefs.setRunning(false);
        postUiTask();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.go:
                goBack();
                break;
            case R.id.oi:
                // This only flips the switch widget; the preference is written through
                // setQuickCleanEnabled.
                switchQuickClean.setChecked(!switchQuickClean.isChecked());
                break;
            default:
                break;
        }
    }

    // 跳转隐私政策页面
    public void jumpPrivatePolicyPage() {
        SecurityPrivacyActivity.startActivity(getActivity());
    }

    // 跳转用户协议页面
    public void jumpUserContractPage() {
        UserPrivacyActivity.startActivity(getActivity());
    }

    // 关于我们页面
    public void jumpAboutPage() {
        AboutUsFragment aboutUsFragment = AboutUsFragment.newInstance();
        BaseMvpActivity baseActivity = (BaseMvpActivity) getActivity();
        baseActivity.replaceFragment(this, aboutUsFragment);
    }

    /**
     * 跳转系统存储设置页面
     */
    public void onAppMemorySpaceAnalyzeClick() {
        // Opens the system's internal storage settings screen.
        Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        startActivity(intent);
    }

    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@support.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        // The chooser lets the user pick a mail app. The subject is preset and CC is empty.
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    /**
     * Three outcomes: checked with the permission stores true and hides the dot; checked without
     * it stores false and requests the permission; unchecked stores false.
     */
    public void handleSwitchStateChanged(boolean isChecked) {
        if (isChecked) {
            if (!PermissionUtils.hasFloatPermission(getActivity())) {
                setQuickCleanEnabled(false);
                requestFloatPermission();
            } else {
                setQuickCleanEnabled(true);
                setRedDotVisible(false);
            }
        } else {
            setQuickCleanEnabled(false);
        }
    }

    /**
     * Writes the preference first and then the widget, so the two agree.
     */
    public final void setQuickCleanEnabled(boolean enabled) {
        quickCleanPrefs.setEnabled(enabled);
        switchQuickClean.setChecked(enabled);
    }

    /**
     * Posts uiTask with no delay; cancelUiTask removes it in onDestroyView.
     */
    public final void postUiTask() {
        ThreadPool.runUITask(uiTask, 0);
    }

    public final void cancelUiTask() {
        ThreadPool.removeUITaskCallbacks(uiTask);
    }

    public void requestFloatPermission() {
        FloatPermissionDialogActivity.start(getContext());

    }

    public Runnable uiTask = () -> {
    };

    @Override
    public void onDestroyView() {
        cancelUiTask();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter sets the dot first, and the code below can override it.
        ivRedDot.setVisibility(redDotChecker.shouldShowRedDot() ? View.VISIBLE : View.INVISIBLE);
        StatisticsUtils.onStatisticsEvent("settingpageShow");
        // Without the permission, the switch is forced off and the presenter's dot state is left
        // as it is.
        if (!PermissionUtils.hasFloatPermission(getActivity())) {
            setQuickCleanEnabled(false);
            return;
        }
        if (!quickCleanPrefs.isEnabled()) {
            setQuickCleanEnabled(false);
        }
        // By this point, enabled equals the stored preference. For example, with the permission
        // granted and the preference true, the switch turns on and the dot is hidden with GONE.
        boolean enabled = quickCleanPrefs.isEnabled() && PermissionUtils.hasFloatPermission(getActivity());
        setQuickCleanEnabled(enabled);
        setRedDotVisible(!enabled);
    }

    public void setRedDotVisible(boolean visible) {
        // Guarded so the method is harmless before the view is bound or after it is unbound.
        if (ivRedDot == null) {
            return;
        }
        if (visible) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }
}
