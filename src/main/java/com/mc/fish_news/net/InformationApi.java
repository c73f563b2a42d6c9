/*
 * Retrofit endpoints in suspend form: each takes a Continuation and returns Object, resolving to a
 * Res of MetaBean categories by type, or one MetaBean by id.
 */
package com.mc.fish_news.net;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InformationApi
{
    @GET("fishing-money/information/category")
    Object fetchCategories
        (@Query("type") int type, Continuation<? super Res<List<MetaBean>>> continuation);
    
    @GET("fishing-money/information/content")
    Object fetchContent
        (@Query("id") int id, Continuation<? super Res<MetaBean>> continuation);
}
