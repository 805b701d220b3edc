package com.jd.airconditioningcontrol.ui.home.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Generic reply to a command or a change; only Code and Error are read.
 */
public class ChangeZoneDetailBean extends BaseBean {
}
