package com.talrinia.pm.custom_package.domain;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.ApiResult;

import java.util.List;

import com.google.gson.JsonObject;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Domain-facing contract; getRules needs a language while the API service call takes none.
 */
public interface CustomPackageRepository {
    Object getRules(LanguageEnum language, Continuation<? super ApiResult<? extends List<CustomPackageRule>>> $continuation);

    /**
     * Takes the same credits and duration as the API call but yields a flow of results rather than
     * a raw response.
     */
    Object getCalculatedPrice(long total_credits, Integer duration_in_months, Continuation<? super Flow<? extends ApiResult<? extends JsonObject>>> $continuation);
}
