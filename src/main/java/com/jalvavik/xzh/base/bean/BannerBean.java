/*
 * One banner: the image to show, plus a nested BindDTO whose type and value say what a tap opens.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    private String image;
    private BindDTO bind;                       //点击跳转

    public String getImage() {
        return image;
    }

    public BindDTO getBind() {
        return bind;
    }

    public static class BindDTO {

        private String type;                    //outlink 外链
        private String value;                   //外链地址

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
