package mediation.core.internal.base.breaker;

/** Stand-in for the GroMore core's request circuit breaker; it never trips here. */
public class RequestCircuitBreaker {
    private static final RequestCircuitBreaker INSTANCE = new RequestCircuitBreaker();

    public static RequestCircuitBreaker getInstance() {
        return INSTANCE;
    }

    public boolean isTripped() {
        return false;
    }
}
