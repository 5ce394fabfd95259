/*
 * Exception that carries only the message handed to Exception.
 */
package com.talrinia.common.model

class ApiException(message: String) : Exception(message)
