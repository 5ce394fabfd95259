/*
 * Reads and writes OptimizationResponse objects as JSON objects with the keys "code", "waypoints"
 * and "trips", building an OptimizationResponseImpl from the keys present. The nested adapter
 * keeps one delegate per field type in a volatile field, created on first use by either read or
 * writeResponse and then shared by both. Reading accepts the keys in any order and leaves absent
 * or null-valued fields as null; writing always emits all three keys in the fixed order code,
 * waypoints, trips.
 */
package optimization;

import bm.a_2;
import bm.b_2;
import bm.c_2;
import com.google.gson.o_2;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;

import trip.Trip;

final class OptimizationResponseImpl extends OptimizationResponseValue {

  /**
   * Arguments pass to OptimizationResponseValue in order: the String becomes the code, then the
   * waypoint list, then the trip list.
   */
  OptimizationResponseImpl(
      String waypoints,
      List<OptimizationWaypoint> routes,
      List<Trip> legs) {
    super(waypoints, routes, legs);
  }

  /**
   * This TypeAdapter read and writes Java objects to JSON.
   */
  public static final class OptimizationResponseTypeAdapter extends o_2 {

    /**
     * Delegates are filled in lazily; volatile makes a delegate stored by one thread visible to
     * others, and with no lock two threads racing on first use may each call gson, the later store
     * winning.
     */
    private volatile o_2 codeAdapter;
    private volatile o_2 waypointsAdapter;
    private volatile o_2 tripsAdapter;

    private final com.google.gson.d_2 gson;

    public OptimizationResponseTypeAdapter(com.google.gson.d_2 gson) {
      this.gson = gson;
    }

    /**
     * Read and convert a json object to an Java object.
     *
     * @param in the input to read from
     * @return OptimizationResponse object
     */
    @Override
    public OptimizationResponse read(a_2 in)
        throws MalformedJsonException, MalformedURLException, UnknownHostException, IOException {
      // A top-level b_2.NULL yields null instead of a response, after in.l1() is called on it.
      if (in.p1() == b_2.NULL) {
        in.l1();
        return null;
      }
      in.c();
      String code = null;
      List<OptimizationWaypoint> waypoints = null;
      List<Trip> trips = null;
      // Loops over the object's entries; a repeated key overwrites the value read earlier.
      while (in.B0()) {
        String name = in.j1();
        // A null value is passed to in.l1() and skipped, so that field stays null in the result.
        if (in.p1() == b_2.NULL) {
          in.l1();
          continue;
        }
        switch (name) {
          case "code":
            // The volatile field is copied into a local so it is read once; the delegate from
            // gson.q is stored on first use and reused by later reads and by writeResponse.
            o_2 codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
              codeAdapter = this.codeAdapter = gson.q(String.class);
            }
            code = (String) codeAdapter.read(in);
            break;
          case "waypoints":
            o_2 waypointsAdapter = this.waypointsAdapter;
            if (waypointsAdapter == null) {
              waypointsAdapter = this.waypointsAdapter = gson.p(
                TypeToken.getParameterized(List.class, OptimizationWaypoint.class)
              );
            }
            waypoints = (List<OptimizationWaypoint>) waypointsAdapter.read(in);
            break;
          case "trips":
            o_2 tripsAdapter = this.tripsAdapter;
            if (tripsAdapter == null) {
              tripsAdapter = this.tripsAdapter = gson.p(
                TypeToken.getParameterized(List.class, Trip.class)
              );
            }
            trips = (List<Trip>) tripsAdapter.read(in);
            break;
          // Any other key goes to in.z1() and contributes nothing to the result.
          default:
            in.z1();
        }
      }
      in.N();
      // Example: an object holding only "trips" gives code null, waypoints null and the trips read
      // by tripsAdapter.
      return new OptimizationResponseImpl(code, waypoints, trips);
    }

    /**
     * Write an OptimizationResponse object as json
     *
     * @param out The JsonWriter object
     * @param value The OptimizationResponse object to write
     */
    public void writeResponse(c_2 out, OptimizationResponse value) throws IOException {
      // A null response is written through out.N0() with no object around it.
      if (value == null) {
        out.N0();
        return;
      }
      out.m();
      out.E0("code");
      // A null field still gets its key, followed by out.N0(), so all three keys always appear in
      // the output.
      if (value.getCode() == null) {
        out.N0();
      } else {
        o_2 codeAdapter = this.codeAdapter;
        if (codeAdapter == null) {
          codeAdapter = this.codeAdapter = gson.q(String.class);
        }
        codeAdapter.write(out, value.getCode());
      }
      out.E0("waypoints");
      if (value.getWaypoints() == null) {
        out.N0();
      } else {
        o_2 waypointsAdapter = this.waypointsAdapter;
        if (waypointsAdapter == null) {
          waypointsAdapter = this.waypointsAdapter = gson.p(
            TypeToken.getParameterized(List.class, OptimizationWaypoint.class)
          );
        }
        waypointsAdapter.write(out, value.getWaypoints());
      }
      out.E0("trips");
      if (value.getTrips() == null) {
        out.N0();
      } else {
        o_2 tripsAdapter = this.tripsAdapter;
        if (tripsAdapter == null) {
          tripsAdapter = this.tripsAdapter = gson.p(
            TypeToken.getParameterized(List.class, Trip.class)
          );
        }
        tripsAdapter.write(out, value.getTrips());
      }
      out.N();
    }

    @Override
    public void write(c_2 out, Object value) throws IOException {
      // Casts the untyped value; a null reaches writeResponse, while anything other than an
      // OptimizationResponse throws ClassCastException.
      writeResponse(out, (OptimizationResponse) value);
    }
  }
}
