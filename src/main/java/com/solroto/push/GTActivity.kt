/*
 * Finishes in onCreate without setting any content, so opening it shows nothing.
 */
package com.solroto.push

import android.app.Activity
import android.os.Bundle

/**
 * The activity the push SDK opens to wake the app; it has nothing to show and closes at once.
 */
class GTActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
