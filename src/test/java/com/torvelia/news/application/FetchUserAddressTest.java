/*
 * Checks the address-fetching intent service: given a location and a ResultReceiver, it sends back
 * a country code only when the geocoder yields one that isn't blank. GeocoderShadow replaces the
 * platform Geocoder through Robolectric's shadow config and answers from a static list that each
 * run sets. sent builds the intent, runs the service on the test thread and collects each result
 * as code:address.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.torvelia.news.application.service.FetchUserAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchUserAddressTest.GeocoderShadow.class)
public class FetchUserAddressTest {

    /** Geocoder answering with the addresses a test sets; like the platform's, at most maxResults of them. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        /**
         * Static so a test can set it before the service makes its own Geocoder. Every call to
         * sent overwrites it.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Capping at the list size keeps subList from failing when fewer addresses are set
            // than asked for. No addresses give an empty list.
            return addresses.subList(0, Math.min(maxResults, addresses.size()));
        }
    }

    static Address address(String countryCode) {
        Address address = new Address(Locale.ROOT);
        address.setCountryCode(countryCode);
        return address;
    }

    /** Runs the service for a location the geocoder answers with the addresses; returns what it sent back. */
    private static List<String> sent(Address... addresses) {
        GeocoderShadow.addresses = Arrays.asList(addresses);
        List<String> results = new ArrayList<>();
        Intent intent = new Intent().putExtra("location", new LatLng(52.5, 13.4))
                .putExtra("receiver", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        results.add(resultCode + ":" + resultData.getString("address"));
                    }
                });
        // handleIntent runs the service's work on the test thread, so nothing has to be awaited.
        Robolectric.buildIntentService(FetchUserAddress.class, intent).create().handleIntent();
        return results;
    }

    @Test
    public void sendsOnlyANonBlankCountryCode() {
        // Only a real code is sent, with result code 1. No address, a null code or a blank code
        // sends nothing at all.
        assertEquals(Arrays.asList("1:de"), sent(address("de")));
        assertEquals(Arrays.asList(), sent());
        assertEquals(Arrays.asList(), sent(address(null)));
        assertEquals(Arrays.asList(), sent(address(" ")));
    }
}
