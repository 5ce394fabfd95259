package com.talrinia.locations;

import okhttp3.ResponseBody;

import qw.d_2;

import sw.f_2;
import sw.t_2;

public interface TobleroneService {
    /**
     * Sends the id and include values as the query parameters filter[id] and include on the
     * locations path.
     */
    @f_2("locations")
    d_2<ResponseBody> getNeighbourhoodForLocation(@t_2("filter[id]") String id, @t_2("include") String include);
}
