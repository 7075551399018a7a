package app.optimization;

import routes.Route;

import java.util.List;

/**
 * An optimization answer: its code, the waypoints and the trips through them.
 */
public abstract class OptimizationResponse {

    public abstract String code();

    public abstract List<OptimizationWaypoint> waypoints();

    public abstract List<Route> trips();
}
