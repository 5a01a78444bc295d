package com.alnozo.countrycodepicker.libUi

import com.alnozo.countrycodepicker.libData.CountryCode

/**
 * No-op selection callback used by the dialog preview without icon and with reduced padding.
 */

internal object PreviewCountryCodeDialogNoIconReducedPaddingSelect:(CountryCode)->Unit{
    /**
     * Ignores the selection, since a preview only needs a callback of this type.
     */
    override fun invoke(it: CountryCode) {
    }
}
