package com.jd.airconditioningcontrol.ui.home.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to a zone command (switch, temperature, rename); only Code and Error are read.
 */
public class ZoneDeviceBean extends BaseBean {
}
