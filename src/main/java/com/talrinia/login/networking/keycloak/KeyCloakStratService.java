package com.talrinia.login.networking.keycloak;

import com.google.gson.JsonArray;

import qy.d_2;

import x00.g0_2;

import z00.f_2;
import z00.k_2;
import z00.t_2;

/**
 * Profile lookup on a separate service; the format=full query is fixed in the path.
 */
public interface KeyCloakStratService {

    /**
     * externalIDs is added next to the fixed query, and the call returns a JSON array of matching
     * users.
     */
    @f_2("api/users/search/?format=full")
    @k_2("Content-Type: application/json")
    Object fetchUserProfile(@t_2("externalIDs") String externalIDs,
                            d_2<? super g0_2<JsonArray>> continuation);

}
