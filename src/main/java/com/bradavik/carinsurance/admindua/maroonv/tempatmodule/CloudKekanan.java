/*
 * Builds one Retrofit client, with Gson decoding, against the SoundCloud API, and shares the
 * single ServiceLa made from it through getService. It also holds the client id that ServiceLa's
 * request path embeds, and a YouTube playlist-items URL ending in playlistId=.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudKekanan implements Serializable {
    private static final Retrofit RETROFIT;
    private static final ServiceLa SERVICE;

    /**
     * Read only once, by the static block below; reassigning it afterwards leaves the built client
     * unchanged.
     */
    private static String API_URL = "https://api.soundcloud.com";

    public static final String CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";

    public static final String YT_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=";


    //build the retrofit client and the service from it
    static {
        RETROFIT = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SERVICE = RETROFIT.create(ServiceLa.class);
    }

    //shared service instance
    public static ServiceLa getService() {
        return SERVICE;
    }
}
