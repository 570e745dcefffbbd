/*
 * Reverse-geocodes the LatLng in the intent's "location" extra and reports a country code through
 * the ResultReceiver in the "receiver" extra. IntentService runs onHandleIntent on a worker
 * thread. It asks Geocoder for at most one address and sends the first non-blank country code,
 * lowercased, to deliverAddress. deliverAddress puts it under "address" with result code 1. If
 * geocoding fails or finds no usable code, nothing is sent.
 */
package com.torvelia.news.application.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/*IntentService using the Geocoder to translate coordinates to the country code of the address,
* which is sent back through the ResultReceiver*/

public class FetchUserAddress extends IntentService {

    /**
     * Replaced from each intent; when the extra is absent it is null and delivery is skipped.
     */
    private ResultReceiver resultReceiver;

    public FetchUserAddress() {
        super(FetchUserAddress.class.getSimpleName());

    }

    private final void deliverAddress(String address) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        if (this.resultReceiver != null) {
            this.resultReceiver.send(1, bundle);
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Geocoder geocoder = new Geocoder((Context) this, Locale.getDefault());
        Parcelable locationExtra = intent.getParcelableExtra("location");
        LatLng location = (LatLng) locationExtra;
        this.resultReceiver = (ResultReceiver) intent.getParcelableExtra("receiver");
        List<Address> nearbyAddresses = null;

        try {
            // I/O failures and invalid coordinates are swallowed, which leaves the list null and
            // sends no result.
            nearbyAddresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
        } catch (IOException|IllegalArgumentException ignored) {
        }

        if (nearbyAddresses != null && !nearbyAddresses.isEmpty()) {
            Iterator iterator = nearbyAddresses.iterator();
            while(iterator.hasNext()) {
                Address temp;
                temp = (Address) iterator.next();
                if (temp.getCountryCode() != null) {
                    String countryCode = temp.getCountryCode();
                    if (!StringsKt.isBlank((CharSequence) countryCode) && temp.getCountryCode() != null) {
                        countryCode = temp.getCountryCode();
                        if (!StringsKt.isBlank((CharSequence) countryCode)) {
                            // Locale.ROOT keeps the result independent of the device language, so
                            // "US" becomes "us".
                            String lowerCountryCode = temp.getCountryCode().toLowerCase(Locale.ROOT);
                            this.deliverAddress(lowerCountryCode);
                            return;
                        }
                    }
                }
            }
        }

    }

}
