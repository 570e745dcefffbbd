/*
 * Feeds JSON replies, parsed by Gson into ApiResponse, through ResponseHandler and checks the
 * first event the DatabaseTest.Recorder callback records for each.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torvelia.news.application.network.ApiResponse;
import com.torvelia.news.application.util.ResponseHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which an API response reaches the repository callback. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    private static Object handle(String json) {
        DatabaseTest.Recorder recorder = new DatabaseTest.Recorder();
        // Single quotes become double quotes before Gson parses, so the test strings need no
        // escaping.
        ResponseHandler.INSTANCE.handleResponse(recorder, new Gson().fromJson(json.replace('\'', '"'), ApiResponse.class));
        // Only the first recorded event is checked; a recorder with no events would throw
        // IndexOutOfBoundsException here.
        return recorder.events.get(0);
    }

    @Test
    public void responsesReachTheCallbackByStatusAndData() {
        assertEquals("error Key missing", handle("{'status':'error','message':'Key missing'}"));
        assertEquals("error 3", handle("{'status':'ok'}"));
        // A null entry among the articles gives the same event as a reply with no articles at all.
        assertEquals("error 3", handle("{'status':'ok','articles':[null,'Late']}"));
        assertEquals(List.of("Source"), handle("{'status':'ok','sources':['Source']}"));
        // With both lists present, the articles are what reaches the callback, not the sources.
        assertEquals(List.of("Article"), handle("{'status':'ok','articles':['Article'],'sources':['Source']}"));
    }
}
