/*
 * Gives a screen's ImmersionBar to the code that configures it.
 */
package com.solroto.base.base;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen that owns an ImmersionBar.
 */
public interface ImmersionBarHost {
    ImmersionBar getImmersionBar();
}
