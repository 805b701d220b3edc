/*
 * Receives request results: onSuccess gets the action code and the raw body text.
 */
package com.jd.airconditioningcontrol.api;

public interface HttpCallBack {

    void showLoadingDialog();

    void onSuccess(int what, String result);

    void showErrorMessage(String error);


}
