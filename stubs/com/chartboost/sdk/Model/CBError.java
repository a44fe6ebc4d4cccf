// Stand-in for the Chartboost SDK (no ad service behind it): just enough for ADManager to run.
package com.chartboost.sdk.Model;

public class CBError {
    /** Why an impression failed to cache. The stand-in never fails, so it names no reason. */
    public enum CBImpressionError {
    }
}
