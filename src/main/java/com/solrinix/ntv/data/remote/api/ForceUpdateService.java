package com.solrinix.ntv.data.remote.api;

import com.solrinix.ntv.data.remote.apimodel.forceupdate.ForceUpdateResponseModel;
import com.solrinix.ntv.data.remote.apimodel.forceupdate.LiveStreamInfoModel;

import java.util.List;

import kotlin.coroutines.c_2;

import qi.f_2;

/**
 * Paths are bare file names, resolved against the base URL this service is built with.
 */
public interface ForceUpdateService {
    @f_2(value = "forceupdate_ntv.json")
    Object getForceUpdateInfo(c_2<? super ForceUpdateResponseModel> continuation);

    @f_2(value = "livestream.json")
    Object getLiveStreamInfo(c_2<? super List<LiveStreamInfoModel>> continuation);
}
