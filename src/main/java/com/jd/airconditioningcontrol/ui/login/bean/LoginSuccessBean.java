package com.jd.airconditioningcontrol.ui.login.bean;

import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to sending the login code; only Code and Error are read.
 */
public class LoginSuccessBean extends BaseBean {
}
