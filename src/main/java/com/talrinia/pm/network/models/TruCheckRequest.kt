package com.talrinia.pm.network.models

import vl.c_2

/**
 * Wraps the payload under the trucheck key that the request body expects.
 */
data class TruCheckRequest(
    @c_2("trucheck") val trucheck: TrucheckData?
)
