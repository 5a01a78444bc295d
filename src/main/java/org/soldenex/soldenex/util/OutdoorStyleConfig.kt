/*
 * Style builder hook that sets a 100 ms transition on the Mapbox style being built.
 */
package org.soldenex.soldenex.util

import com.mapbox.maps.TransitionOptions
import com.mapbox.maps.extension.style.StyleExtensionImpl

internal object OutdoorStyleConfig : (StyleExtensionImpl.Builder) -> Unit {
  override fun invoke(style: StyleExtensionImpl.Builder) {
    style.setTransition(
      TransitionOptions.Builder()
        .duration(100)
        .build()
    )
  }
}
