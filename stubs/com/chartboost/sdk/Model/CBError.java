/*
 * Stand-in for the Chartboost SDK, an ad service that is not served here: why an ad failed.
 */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        INTERNET_UNAVAILABLE,
        NO_AD_FOUND
    }
}
