/*
 * Contract for a token-based rate limiter: tryConsume reports with a boolean whether tokens could
 * be taken, while consume signals refusal by throwing RateLimitException. Two fixed
 * implementations are provided. ALWAYS_TRUE admits every request and ALWAYS_FALSE refuses every
 * one, whatever token count is asked for.
 */
package io.toro.martini.throttling;

public interface RateLimitAlgorithm {

    /**
     * Admits everything: both tryConsume forms return true, both consume forms return without
     * throwing, and resetLimit does nothing.
     */
    RateLimitAlgorithm ALWAYS_TRUE = new RateLimitAlgorithm() {
        @Override
        public long getCapacity() {
            return Long.MAX_VALUE;
        }

        @Override
        public long getCurrentAvailableToken() {
            return Long.MAX_VALUE;
        }

        @Override
        public boolean tryConsume() {
            return true;
        }

        @Override
        public boolean tryConsume(final long numTokens) {
            return true;
        }

        @Override
        public void consume(final long numTokens) throws RateLimitException {

        }

        @Override
        public void consume() throws RateLimitException {

        }

        @Override
        public void resetLimit() {
        }
    };

    /**
     * Refuses everything: both tryConsume forms return false, both consume forms throw
     * RateLimitException, and resetLimit does nothing.
     */
    RateLimitAlgorithm ALWAYS_FALSE = new RateLimitAlgorithm() {
        @Override
        public long getCapacity() {
            return Long.MAX_VALUE;
        }

        @Override
        public long getCurrentAvailableToken() {
            return Long.MAX_VALUE;
        }

        @Override
        public boolean tryConsume() {
            return false;
        }

        @Override
        public boolean tryConsume(final long numTokens) {
            return false;
        }

        @Override
        public void consume(final long numTokens) throws RateLimitException {
            throw new RateLimitException("Always false rate limiter");
        }

        @Override
        public void consume() throws RateLimitException {
            throw new RateLimitException("Always false rate limiter");
        }

        @Override
        public void resetLimit() {
        }
    };

    long getCapacity();

    long getCurrentAvailableToken();

    boolean tryConsume();

    boolean tryConsume(long numTokens);

    void consume(long numTokens) throws RateLimitException;

    void consume() throws RateLimitException;

    void resetLimit();
}
