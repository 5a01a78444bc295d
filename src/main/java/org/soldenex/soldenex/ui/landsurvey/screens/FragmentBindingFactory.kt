/*
 * Holds the generated binding's bind function as a value that binds the camera fragment layout to
 * an existing view.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import org.soldenex.soldenex.databinding.FragmentLandSurveyCameraBinding

internal val bindFragmentLandSurveyCamera = FragmentLandSurveyCameraBinding::bind
