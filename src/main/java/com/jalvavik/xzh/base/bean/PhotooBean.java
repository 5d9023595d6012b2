/*
 * One class album entry: name, page link, creation time, the class it belongs to as a
 * CrmSclassDTO, and a list of preview image addresses.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 班级相册
 */
public class PhotooBean {

    private String name;
    private String link;                        //相册网页
    private String created_at;
    /**
     * Reuses CrmSclassDTO, so an album entry carries the same class fields used elsewhere.
     */
    private CrmSclassDTO crmSclass;
    private List<String> preview;               //预览图，最多 4 张

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CrmSclassDTO getCrmSclass() {
        return crmSclass;
    }

    public List<String> getPreview() {
        return preview;
    }
}
