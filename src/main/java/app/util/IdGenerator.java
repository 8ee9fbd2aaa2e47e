/*
 * Static helpers for random text ids: UUID strings, and alphanumeric strings of a fixed or random
 * length.
 */
package app.util;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class IdGenerator {

    /**
     * A shared source for character picks that can be replaced, and a SecureRandom by default.
     */
    public static Random random = new SecureRandom();

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String randomString(final int length) {
        StringBuilder stringBuilder = new StringBuilder();

        final String symbols = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        // Draws from the 62 symbols until the length is reached, so a zero or negative length
        // returns an empty string.
        while (stringBuilder.length() < length) { // length of the random string
            int index = random.nextInt(symbols.length());
            stringBuilder.append(symbols.charAt(index));
        }
        return stringBuilder.toString();
    }

    public static String randomStringBetween
            (
                    final int min,
                    final int max
            ) {
        if (min < max) {
            // The upper bound of nextInt is exclusive, so max + 1 makes max reachable: min 4 and
            // max 6 give length 4, 5 or 6. When min >= max, the length is simply min.
            return randomString(ThreadLocalRandom.current().nextInt(min, max + 1));
        } else {
            return randomString(min);
        }
    }
}
