/*
 * Holds a push-message reply: a status code and a field named list, not data, holding messages
 * with id, title, time and content as text.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Push-message list (wx app_push_list / app_push_delete). */
public class MessageEntity {

    private int rescode;
    private List<ListBean> list;

    public int getRescode() { return rescode; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, title, time, content;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getTime() { return time; }
        public String getContent() { return content; }
    }
}
