package com.talrinia.networking.elastic_search;

import com.talrinia.networking.elastic_search.models.EsSortScriptResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import qy.d_2;

import x00.g0_2;

import z00.a_2;
import z00.f_2;
import z00.k_2;
import z00.o_2;
import z00.y_2;

public interface ElasticSearchApi {

    /**
     * The ndjson content type fits a multi-line request body, one JSON document per line.
     */
    @k_2("Content-Type: application/x-ndjson")
    @o_2(" ")
    Object searchForResults(@a_2 RequestBody requestBody, d_2<? super g0_2<ResponseBody>> continuation);

    /**
     * The full request path comes from the caller through the path argument.
     */
    @f_2
    Object getSortScript(@y_2 String path, d_2<? super g0_2<EsSortScriptResponse>> continuation);

}
