package com.torvelia.news

import android.app.Application

/**
 * Application class. Keeps the running instance so that code without a context of its own
 * (preferences, the local database) can reach the application context.
 */
class ApplicationInitializer : Application() {

    companion object {
        /**
         * Set in onCreate, before any activity, service or receiver is created; reading it earlier
         * throws.
         */
        lateinit var instance: ApplicationInitializer
            /**
             * Only onCreate assigns it, so other code can read the running instance but never
             * replace it.
             */
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
