/*
 * Carries a duration, a path, a timestamp and a text message as public fields that any code can
 * read or write directly. It can go through Java serialization.
 */
package com.privaria.hshlife.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape; adding or changing
 * fields changes that id and stops older serialized instances from loading.
 */
public class MessageModel implements Serializable {

    public int second;
    public String path;
    public long time;
    public String msg;
}
