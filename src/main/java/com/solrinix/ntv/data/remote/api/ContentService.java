package com.solrinix.ntv.data.remote.api;

import com.solrinix.ntv.data.remote.apimodel.broadcast.ApiBroadcastDay;
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategoryList;
import com.solrinix.ntv.data.remote.apimodel.content.ApiContent;
import com.solrinix.ntv.data.remote.apimodel.content.ApiContentList;
import com.solrinix.ntv.data.remote.apimodel.content.ApiSearch;
import com.solrinix.ntv.data.remote.apimodel.content.ApiSurvey;
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest;
import com.solrinix.ntv.data.remote.apimodel.main.Resource;
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramItem;
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramList;

import java.util.List;

import kotlin.coroutines.c_2;

import qi.a_2;
import qi.f_2;
import qi.o_2;
import qi.s;
import qi.t_2;

public interface ContentService {
    /**
     * Requests the categories path and yields an ApiCategoryList.
     */
    @f_2(value = "categories")
    Object getFavoriteList(c_2<? super ApiCategoryList> continuation);

    /**
     * Unlike the other calls here, this result arrives wrapped in Resource.
     */
    @f_2(value = "contents")
    Object getContents(c_2<? super Resource<ApiContentList>> continuation);

    @f_2(value = "contents/{id}")
    Object getContentDetail(@s(value = "id") String id, c_2<? super ApiContent> continuation);

    @o_2("surveys/{id}/vote")
    Object voteSurvey(@s("id") String id, @a_2 List<SurveyRequest> answers, c_2<? super ApiSurvey> continuation);

    /**
     * Fixed to the first 50 results, newest first; %20 is an escaped space inside the sort value.
     */
    @f_2(value = "search?skip=0&limit=50&indexes=content&sort=sys.created_at%20desc")
    Object search(@t_2(encoded = true, value = "keyword") String keyword, c_2<? super ApiSearch> continuation);

    @f_2(value = "epg/weekly")
    Object getWeeklyBroadcast(c_2<? super List<ApiBroadcastDay>> continuation);

    @f_2(value = "programs/{id}")
    Object getProgram(@s("id") String id, c_2<? super ApiProgramItem> continuation);

    @f_2(value = "programs")
    Object getPrograms(c_2<? super ApiProgramList> continuation);

    /**
     * Only these three content types are requested, so ArticleNews and PressAdvert never come
     * back; at most 24 items, newest first.
     */
    @f_2(value = "contents?contentType=TextNews,PhotoGallery,VideoNews&skip=0&limit=24&sort=sys.created_at%20desc")
    Object getMyCategoryContents(@t_2("categories") String categories, c_2<? super ApiContentList> continuation);
}
