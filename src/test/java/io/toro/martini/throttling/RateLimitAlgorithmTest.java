/*
 * Pins the two constant limiters: ALWAYS_TRUE grants any request through both the boolean and the
 * throwing methods, while ALWAYS_FALSE answers false and throws RateLimitException with a fixed
 * message.
 */
package io.toro.martini.throttling;

import static io.toro.martini.throttling.RateLimitAlgorithm.ALWAYS_FALSE;
import static io.toro.martini.throttling.RateLimitAlgorithm.ALWAYS_TRUE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RateLimitAlgorithmTest {

    @Test
    void alwaysTruePassesEveryRequest() throws RateLimitException {
        assertTrue(ALWAYS_TRUE.tryConsume());
        // Long.MAX_VALUE is the largest amount a long can ask for, showing the grant ignores the
        // size of the request.
        assertTrue(ALWAYS_TRUE.tryConsume(Long.MAX_VALUE));
        ALWAYS_TRUE.consume();
        ALWAYS_TRUE.consume(Long.MAX_VALUE);
    }

    @Test
    void alwaysFalseRefusesEveryRequest() {
        assertFalse(ALWAYS_FALSE.tryConsume());
        assertFalse(ALWAYS_FALSE.tryConsume(1L));
        // assertThrows returns the thrown exception, so its message is checked in the same
        // statement for both the default and the sized call.
        assertEquals("Always false rate limiter",
                assertThrows(RateLimitException.class, ALWAYS_FALSE::consume).getMessage());
        assertEquals("Always false rate limiter",
                assertThrows(RateLimitException.class, () -> ALWAYS_FALSE.consume(1L)).getMessage());
    }
}
