/*
 * Mutable bean of three strings, all set by the constructor and each replaceable through its
 * setter, while the getters return what is stored.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

/**
 * Holder for one video's image, text and URL.
 */
public class VideoLalalala {

    /**
     * These fields are package-private, so other classes in this package can read or assign them
     * without the accessors.
     */
    String img_video;
    String txt_video;
    String url_video;

    public VideoLalalala(String img_video, String txt_video, String url_video) {
        this.img_video = img_video;
        this.txt_video = txt_video;
        this.url_video = url_video;
    }

    public String getImg_video() {
        return img_video;
    }

    public void setImg_video(String img_video) {
        this.img_video = img_video;
    }

    public String getTxt_video() {
        return txt_video;
    }

    public void setTxt_video(String txt_video) {
        this.txt_video = txt_video;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }
}
