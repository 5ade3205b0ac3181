package com.solrinix.ntv.data.local.database.mypage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are Kotlin suspend functions; from Java the Object result may be
 * the suspension marker.
 */
public interface MyPageItemDao {
    Object insert(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Object update(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Object delete(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Flow<MyPageItem> getItem(String id);

    Flow<List<MyPageItem>> getAllItems();
}
