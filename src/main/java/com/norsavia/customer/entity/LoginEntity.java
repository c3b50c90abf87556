/*
 * Holds a login or registration reply: status code, message, user id and token, each 0 or null if
 * unset.
 */
package com.norsavia.customer.entity;

/** Login and registration reply. */
public class LoginEntity {

    private int rescode;
    private String resmsg, user_id, token;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public String getUser_id() { return user_id; }
    public String getToken() { return token; }
}
