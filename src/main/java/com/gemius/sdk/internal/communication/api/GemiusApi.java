package com.gemius.sdk.internal.communication.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GemiusApi {

    /**
     * The absolute URL here replaces any base URL configured on Retrofit.
     */
    @GET("https://pro.hit.gemius.pl/gdprdata.js")
    Call<String> decodeTcString(@Query("gdpr_consent") String tcStringForDecoding, @Query("gdpr") int gdpr);

}
