/*
 * Exception whose message is whatever string was given when it was constructed.
 */
package com.jalmetro.filemanager.exceptions

class ShellCommandInvalidException(override val message: String?) : Exception()
