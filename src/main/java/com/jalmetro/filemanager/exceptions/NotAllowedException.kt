/*
 * An Exception subclass with no message or cause; callers tell it apart only by type.
 */
package com.jalmetro.filemanager.exceptions

class NotAllowedException : Exception()
