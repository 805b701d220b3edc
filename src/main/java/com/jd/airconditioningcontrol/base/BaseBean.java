/*
 * Models the shared part of a server reply: an integer Code and a nested ErrorBean holding a
 * Message text. Until set, Code is 0 and Error is null, so check Error before reading its Message.
 */
package com.jd.airconditioningcontrol.base;

public class BaseBean {

    private int Code;
    private ErrorBean Error;

    public ErrorBean getError() {
        return Error;
    }

    public void setError(ErrorBean Error) {
        this.Error = Error;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public static class ErrorBean {

        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
