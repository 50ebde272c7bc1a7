// Stand-in for Anko (org.jetbrains.anko, not served here): the context helper that the app calls
package org.jetbrains.anko

import android.content.Context
import android.content.res.Configuration

val Context.configuration: Configuration
    get() = resources.configuration
