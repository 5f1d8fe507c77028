package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

/**
 * Holder for one video's image, text and URL; getters and setters use the constructor names, not
 * the field names.
 */
public class VideoLalalala {

    String img_videojok;
    String txt_videojok;
    String url_videojok;

    /**
     * Argument order is image, text, URL; swapping them silently mislabels the item.
     */
    public VideoLalalala(String img_video, String txt_video, String url_video) {
        this.img_videojok = img_video;
        this.txt_videojok = txt_video;
        this.url_videojok = url_video;
    }

    public String getImg_video() {
        return img_videojok;
    }

    public void setImg_video(String img_video) {
        this.img_videojok = img_video;
    }

    public String getTxt_video() {
        return txt_videojok;
    }

    public void setTxt_video(String txt_video) {
        this.txt_videojok = txt_video;
    }

    public String getUrl_video() {
        return url_videojok;
    }

    public void setUrl_video(String url_video) {
        this.url_videojok = url_video;
    }
}
