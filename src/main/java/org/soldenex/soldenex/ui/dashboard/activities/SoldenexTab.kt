/*
 * Defines a tab by its title string resource and a nullable icon.
 */
package org.soldenex.soldenex.ui.dashboard.activities

interface SoldenexTab {
    var title: Int
    var icon: Int?
}
