/*
 * The banner sizes that BannerView and POFactory.getBannerView take; BANNER is the only one.
 */
package com.qq.e.ads.banner;

/**
 * The size asked of a banner.
 */
public enum ADSize {
    BANNER
}
