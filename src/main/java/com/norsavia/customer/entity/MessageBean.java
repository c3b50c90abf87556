/*
 * Serializable holder for a message's text, path, seconds count and time.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {
    public String msg;
    public String path;
    public int second;
    public long time;
}
