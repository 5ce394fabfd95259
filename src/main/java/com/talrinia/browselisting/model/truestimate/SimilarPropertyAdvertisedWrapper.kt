package com.talrinia.browselisting.model.truestimate

import vl.c_2

/**
 * Unwraps the model nested under the "_source" key.
 */
class SimilarPropertyAdvertisedWrapper(
    @c_2("_source")
    val fields: SimilarPropertyAdvertisedModel,
)
