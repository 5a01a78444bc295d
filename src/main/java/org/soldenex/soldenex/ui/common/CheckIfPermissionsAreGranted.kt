package org.soldenex.soldenex.ui.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True only when every one of the given permissions is granted.
 */
fun checkIfPermissionsAreGranted(context: Context, permissions: List<String>): Boolean =
    permissions.all {
        // An empty list gives true, because all holds when there are no elements.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
