/*
 * Retrofit interface whose one call searches tracks by the q parameter, returning up to 50 TrackLa
 * objects.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatmodule;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceLa {

    @GET("/tracks?client_id=" + CloudKekanan.CLIENT_ID + "&limit=50")
    Call<List<TrackLa>> getListTrack(@Query("q") String searchQuery);
}
