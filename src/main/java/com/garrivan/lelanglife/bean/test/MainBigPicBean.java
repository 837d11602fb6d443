/*
 * Pairs a picture source with an HTML source as two Strings, set together by the constructor and
 * changeable afterwards through setters.
 */
package com.garrivan.lelanglife.bean.test;

public class MainBigPicBean {
    private String picSrc;
    private String htmlSrc;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs
     * both values up front; null is accepted.
     */
    public MainBigPicBean(String picSrc, String htmlSrc) {
        this.picSrc = picSrc;
        this.htmlSrc = htmlSrc;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public String getHtmlSrc() {
        return htmlSrc;
    }

    public void setHtmlSrc(String htmlSrc) {
        this.htmlSrc = htmlSrc;
    }
}
