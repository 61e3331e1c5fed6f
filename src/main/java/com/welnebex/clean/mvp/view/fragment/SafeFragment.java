/*
 * Plays an asset-based Lottie animation. When the animation starts, it counts a percentage label
 * from 50 to 100 over two seconds and then hides the label. When the Lottie animation ends, the
 * fragment replaces itself with the finish page marked "safe", passing showType through.
 * onDestroyView detaches the listeners from both animators so their end callbacks do not run
 * against a torn-down view.
 */
package com.welnebex.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnebex.clean.base.BaseMvpActivity;
import com.welnebex.clean.base.BaseMvpFragment;
import com.superability.clean.expert.R;
import com.ui.mvp.BasePresenter;

import java.util.List;

public class SafeFragment extends BaseMvpFragment {

    public LottieAnimationView mLottieVirus;
    public TextView mTvValue;

    /**
     * Created inside the Lottie start callback, so it stays null until playback begins;
     * onDestroyView checks for that.
     */
    public ValueAnimator valueAnimator;

    /**
     * Comes from the "showType" argument; it stays 0 when no arguments were given or the key is
     * absent.
     */
    public int showType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void addPresenters(List<BasePresenter> modules) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
        }

        // The asset folder and animation file are set before playAnimation so the images and JSON
        // can be found when playback starts.
        mLottieVirus.setImageAssetsFolder("lottie_in_anti_virus");
        mLottieVirus.setAnimation("lottie_in_anti_virus.json");
        mLottieVirus.useHardwareAcceleration(true);
        mLottieVirus.enableMergePathsForKitKatAndAbove(true);
        mLottieVirus.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The host is cast to BaseMvpActivity directly to perform the replacement.
                BaseMvpActivity activity = (BaseMvpActivity) getActivity();
                FinishCleanFragment3 fragment = FinishCleanFragment3.newInstance(showType, "应用已安全", "safe", false, "safe", false);
                activity.replaceFragment(SafeFragment.this, fragment);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Accelerate-decelerate timing makes the label move slowly near 50% and 100% and
                // fastest around the middle, for example passing "75%" about halfway through.
                valueAnimator = ValueAnimator.ofInt(50, 100);
                valueAnimator.setDuration(2000);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(updated -> {
                    int value = (int) valueAnimator.getAnimatedValue();
                    mTvValue.setText(value + "%");
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The label disappears once the count reaches 100%.
                        mTvValue.setVisibility(View.GONE);
                    }
                });
                valueAnimator.start();
            }
        });
        mLottieVirus.playAnimation();
    }

    @Override
    public void onDestroyView() {
        // Guarded because the view may never have been bound.
        if (mLottieVirus != null) {
            mLottieVirus.removeAllAnimatorListeners();
        }

        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
        }

        // Listeners are removed before the framework tears down the view.
        super.onDestroyView();
    }
}
