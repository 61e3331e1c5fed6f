/*
 * Three callbacks: a view ready, a view removed, and a loaded list of AdInfo.
 */
package com.ui.contract;

import android.view.View;

import com.ui.ad.AdInfo;

import java.util.List;

/**
 * Callbacks of the ad loader. Ads are not rebuilt, so nothing calls them.
 */
public interface AdListener {

    void onAdViewReady(View view);

    void onAdViewRemoved(View view);

    void onAdListLoaded(List<AdInfo> adList);
}
