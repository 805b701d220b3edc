package com.jd.airconditioningcontrol.ui.login.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to saving the push registration id; only Code and Error are read.
 */
public class JpushIdBean extends BaseBean {
}
