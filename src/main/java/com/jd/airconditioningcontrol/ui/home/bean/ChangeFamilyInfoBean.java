package com.jd.airconditioningcontrol.ui.home.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to a family change (name, address, image); only Code and Error are read.
 */
public class ChangeFamilyInfoBean extends BaseBean {
}
