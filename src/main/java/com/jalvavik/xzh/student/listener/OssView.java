/*
 * Callback through which an implementer receives a loaded OssParamBean.
 */
package com.jalvavik.xzh.student.listener;

import com.jalvavik.xzh.base.bean.OssParamBean;

public interface OssView {

    void ossInfo(OssParamBean data);
}
