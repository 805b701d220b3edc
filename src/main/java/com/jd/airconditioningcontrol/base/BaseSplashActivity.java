package com.jd.airconditioningcontrol.base;

/**
 * Base of the splash screens; the same contract as BaseActivity.
 */
public abstract class BaseSplashActivity extends BaseActivity {
}
