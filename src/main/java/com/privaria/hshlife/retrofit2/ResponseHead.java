package com.privaria.hshlife.retrofit2;

/**
 * The gateway's JSON envelope: {"code": 200, "msg": "...", "data": {...}}.
 * code 200 is success; any other code is a service error whose text is in msg.
 */
public class ResponseHead<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
