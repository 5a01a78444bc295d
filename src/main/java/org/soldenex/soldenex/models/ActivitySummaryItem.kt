/*
 * Lets summary items of any type expose a mutable flag for whether their step is enabled.
 */
package org.soldenex.soldenex.models

interface ActivitySummaryItem {
    var stepEnabled : Boolean
}
