/*
 * Maps a user input to its response text, or an empty string when null.
 */
package org.soldenex.soldenex.util

import org.soldenex.soldenex.db.models.UserInputEntity

internal object UserResponseText : (UserInputEntity) -> CharSequence {
  override fun invoke(userInput: UserInputEntity): CharSequence = userInput.userResponse ?: ""
}
