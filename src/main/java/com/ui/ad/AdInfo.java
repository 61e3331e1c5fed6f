package com.ui.ad;

/**
 * An ad. Ads are not rebuilt.
 */
public class AdInfo {
}
