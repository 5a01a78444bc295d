/*
 * Captures List<Int> as a runtime Type for Gson to deserialize update requests.
 */
package org.soldenex.soldenex.domain.preferences

import com.google.gson.reflect.TypeToken

class UpdateRequestsListType : TypeToken<List<Int>>()
