package com.torvelia.news.application.decoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.news.application.model.Article;

import java.lang.reflect.Type;
import java.util.List;

/* two helper functions that store
this list as a JSON string and convert
that string back into a list of
Article objects */
public final class SecondaryListConverter {

    public final String toJson(List<Article> list) {
        Gson gson = new Gson();
        // A TypeToken subclass carries List<Article> so Gson serialises each element as an
        // Article.
        Type type = new SecondaryToJsonType().getType();
        return gson.toJson(list, type);
    }

    /**
     * Reads a JSON array back into a list of Article objects via the matching type token.
     */
    public final List<Article> fromJson(String json) {
        Gson gson = new Gson();
        Type type = new SecondaryFromJsonType().getType();
        return gson.fromJson(json, type);
    }

    private static class SecondaryToJsonType extends TypeToken<List<Article>> {
    }


    private static class SecondaryFromJsonType extends TypeToken<List<Article>> {
    }
}
