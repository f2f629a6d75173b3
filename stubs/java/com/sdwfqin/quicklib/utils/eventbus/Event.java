/* Small working version of quicklib's eventbus Event for this build: an event code with an optional payload. */
package com.sdwfqin.quicklib.utils.eventbus;

public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Event{code=" + code + ", data=" + data + '}';
    }
}
