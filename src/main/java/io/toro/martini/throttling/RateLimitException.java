package io.toro.martini.throttling;

/**
 * Thrown by {@link RateLimitAlgorithm#consume()} when the limiter refuses the tokens asked for.
 */
public class RateLimitException extends Exception {

    /**
     * The message is returned unchanged by getMessage(), which the tests compare exactly.
     */
    public RateLimitException(final String message) {
        super(message);
    }
}
