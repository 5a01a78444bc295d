/*
 * Exposes the generated binding's bind function as a reusable function object that turns a View
 * into its binding.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.view.View
import org.soldenex.soldenex.databinding.FragmentTreeMeasurementCameraBinding

internal object TreeMeasurementCameraBinder : (View) -> FragmentTreeMeasurementCameraBinding by FragmentTreeMeasurementCameraBinding::bind
