package com.talrinia.networking.humbucker

/**
 * Wraps the causing exception unchanged as its cause, with no message of its own.
 */
class JsChallengeInitializationException(initialThrowable: Exception) : Exception(initialThrowable)
