/*
 * A message row; status and created_at are strings, so any check of read state or ordering by time
 * works on text unless the caller parses them.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 消息
 */
public class MessageBean {

    private String id;
    private String status;                      //2 未读
    private String title;
    private String content;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
