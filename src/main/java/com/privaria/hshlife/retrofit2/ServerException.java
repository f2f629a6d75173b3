/*
 * Runtime exception that carries a server-supplied status code alongside its message.
 */
package com.privaria.hshlife.retrofit2;

/**
 * <服务器异常情况>
 */
public class ServerException extends RuntimeException {

    public int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
