package com.solrinix.ntv.data.remote.api;

import com.solrinix.ntv.data.remote.apimodel.content.TwitterEmbed;

import kotlin.coroutines.c_2;

import qi.f_2;
import qi.t_2;

public interface TwitterService {
    /**
     * An absolute URL, so this call does not depend on any configured base URL.
     */
    @f_2(value = "https://publish.x.com/oembed")
    Object getTwitterEmbed(@t_2(value = "query") String query, c_2<? super TwitterEmbed> continuation);
}
