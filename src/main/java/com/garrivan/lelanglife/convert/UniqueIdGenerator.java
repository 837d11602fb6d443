/*
 * Returns a new random UUID string, 36 characters with hyphens, on each call.
 */
package com.garrivan.lelanglife.convert;

import java.util.UUID;

public class UniqueIdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
