/*
 * Passes an untyped image model through Landscapist's GlideImage and scales it with
 * ContentScale.Inside unless the caller picks another scale.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import org.soldenex.soldenex.R

@Composable
fun SoldenexImageView(
    image: Any,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Inside,
    previewPlaceholder: Int? = null
) {
    val imageOptions = ImageOptions(
        contentScale = contentScale,
    )
    // When no preview placeholder is given, ic_whole_field becomes the drawable shown in Compose
    // previews.
    GlideImage(
        modifier = modifier,
        imageModel = { image },
        imageOptions = imageOptions,
        previewPlaceholder = previewPlaceholder ?: R.drawable.ic_whole_field
    )

}
