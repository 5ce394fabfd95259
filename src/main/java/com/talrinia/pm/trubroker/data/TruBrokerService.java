/*
 * Declares three Retrofit GET endpoints for point history, the leaderboard and point-earning info.
 * Each uses the Java form of a Kotlin suspend function, with a trailing Continuation and an Object
 * return. Each sends a JSON Content-Type header and returns the whole Response, so callers can
 * check the status before reading the body.
 */
package com.talrinia.pm.trubroker.data;

import com.talrinia.pm.trubroker.data.dto.LeaderBoardResponseDto;
import com.talrinia.pm.trubroker.data.dto.TruPointsHistoryResponseDto;
import com.talrinia.pm.trubroker.data.dto.TruPointsResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TruBrokerService {

    /**
     * For id 7 and currentPage 2 the request goes to
     * /api/users/7/trubroker/tru_point_activities/?page=2.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/users/{id}/trubroker/tru_point_activities/")
    Object getAgentPointHistory(@Path("id") int id,
                                @Query("page") int currentPage,
                                final Continuation<? super Response<TruPointsHistoryResponseDto>> continuation);

    @Headers("Content-Type: application/json")
    @GET("/api/users/trubroker/leader_board")
    Object getLeaderBoard(final Continuation<? super Response<LeaderBoardResponseDto>> continuation);

    @Headers("Content-Type: application/json")
    @GET("/api/tru_points")
    Object getHowToEarnTruPointsInfo(final Continuation<? super Response<TruPointsResponseDto>> continuation);

}
