/*
 * Receives contact data, plus BaseView's error and empty states.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.ContactBean;

public interface ContactView extends BaseView {
    void getContact(ContactBean data);
}
