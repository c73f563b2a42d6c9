package com.mc.fish_news.net;

import java.util.List;

import kotlin.coroutines.Continuation;

import http.Endpoint;
import http.QueryParam;

/**
 * Each method is a Kotlin suspend function; it returns Object because it may return the coroutine
 * suspension marker.
 */
public interface InformationApi
{
    @Endpoint("fishing-money/information/category")
    Object fetchCategories
        (@QueryParam("type") int type, Continuation<? super Res<List<MetaBean>>> continuation);
    
    @Endpoint("fishing-money/information/content")
    Object fetchContent
        (@QueryParam("id") int id, Continuation<? super Res<MetaBean>> continuation);
}
