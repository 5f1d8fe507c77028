/*
 * Mutable holder pairing a title with a lyric URL string, set by the constructor and read or
 * replaced through getters and setters.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

public class LyricKekiri {
    String title;
    String lyricurl;

    public LyricKekiri(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricurl() {
        return lyricurl;
    }

    public void setLyricurl(String lyricurl) {
        this.lyricurl = lyricurl;
    }
}
