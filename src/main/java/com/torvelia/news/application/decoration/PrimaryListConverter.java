package com.torvelia.news.application.decoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.news.application.model.NewsApiResponse;

import java.lang.reflect.Type;
import java.util.List;

/* two helper functions that store
this list as a JSON string and convert
that string back into a list of
NewsApiResponse objects */
public final class PrimaryListConverter {

    public final String toJson(List<NewsApiResponse> list) {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic List element type that erasure would otherwise
        // lose for Gson.
        Type type = new PrimaryToJsonType().getType();
        return gson.toJson(list, type);
    }

    /**
     * Returns whatever Gson yields for the given string, parsed as a list of NewsApiResponse.
     */
    public final List<NewsApiResponse> fromJson(String json) {
        Gson gson = new Gson();
        Type type = new PrimaryFromJsonType().getType();
        return gson.fromJson(json, type);
    }

    private static class PrimaryToJsonType extends TypeToken<List<NewsApiResponse>> {
    }


    private static class PrimaryFromJsonType extends TypeToken<List<NewsApiResponse>> {
    }
}
