package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

import com.google.gson.annotations.SerializedName;

/**
 * One track of the tracks search, as Gson reads it from the JSON.
 */
public class TrackLa {
    @SerializedName("title")
    private String title;

    /**
     * The annotation values are the JSON keys; a field can be renamed, but a changed key stops
     * that value from being read.
     */
    @SerializedName("stream_url")
    private String streamURL;

    /**
     * The artwork_url key is read into avatarURL.
     */
    @SerializedName("artwork_url")
    private String avatarURL;

    public String getTitle() {
        return title;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public String getAvatarURL() {
        return avatarURL;
    }
}
