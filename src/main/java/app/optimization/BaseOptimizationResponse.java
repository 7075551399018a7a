/*
 * Value holder for an optimization response: a status code, the waypoint list and the trip list,
 * returned through the accessors that OptimizationResponse declares. The constructor stores the
 * references as passed. equals, hashCode and toString are all built from these three fields, so
 * two responses holding equal fields are equal and hash alike.
 */
package app.optimization;

import app.optimization.OptimizationResponse;
import app.optimization.OptimizationWaypoint;

import routes.Route;

import java.util.List;

public abstract class BaseOptimizationResponse extends OptimizationResponse {
    public final String code;
    public final List<OptimizationWaypoint> waypoints;
    public final List<Route> trips;

    public BaseOptimizationResponse(String code, List<OptimizationWaypoint> waypoints, List<Route> trips) {
        this.code = code;
        this.waypoints = waypoints;
        this.trips = trips;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public List<OptimizationWaypoint> waypoints() {
        return waypoints;
    }

    @Override
    public List<Route> trips() {
        return trips;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OptimizationResponse) {
            OptimizationResponse that = (OptimizationResponse) obj;
            // Compares against any OptimizationResponse through its accessors, not just this
            // subclass. A null field matches only a null on the other side.
            return (this.code == null ? that.code() == null : this.code.equals(that.code()))
                    && (this.waypoints == null ? that.waypoints() == null : this.waypoints.equals(that.waypoints()))
                    && (this.trips == null ? that.trips() == null : this.trips.equals(that.trips()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declared order: multiply by 1000003, then XOR the next field's hash,
        // with 0 for null. With all fields null the result is 1*1000003*1000003*1000003, wrapping
        // on int overflow. Reordering these steps changes every hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= (waypoints == null) ? 0 : waypoints.hashCode();
        h$ *= 1000003;
        h$ ^= (trips == null) ? 0 : trips.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "OptimizationResponse{"
            + "code=" + code + ", "
            + "waypoints=" + waypoints + ", "
            + "trips=" + trips
        + "}";
    }
}
