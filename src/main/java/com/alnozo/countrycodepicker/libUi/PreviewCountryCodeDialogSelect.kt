package com.alnozo.countrycodepicker.libUi

import com.alnozo.countrycodepicker.libData.CountryCode

/**
 * No-op selection callback used by the dialog preview.
 */

internal object PreviewCountryCodeDialogSelect:(CountryCode)->Unit{
    /**
     * Ignores the selection, since a preview only needs a callback of this type.
     */
    override fun invoke(it: CountryCode) {
    }
}
