package com.jd.airconditioningcontrol.ui.home.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to an air-conditioner command sent from the home page; only Code and Error are read.
 */
public class HomeAirInstructBean extends BaseBean {
}
