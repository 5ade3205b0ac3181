package com.solrinix.ntv.data.local.database.mypage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Write methods suspend through the Continuation parameter; reads return a Flow the caller
 * collects instead of a value.
 */
public interface MyPageRepo {
    Object insertItem(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Object updateItem(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Object deleteItem(MyPageItem myPageItem, Continuation<? super Unit> continuation);

    Flow<MyPageItem> getItem(String id);

    Flow<List<MyPageItem>> getAllItemsStream();
}
