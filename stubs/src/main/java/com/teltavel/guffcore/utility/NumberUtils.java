// Replaces the GuffCore library's NumberUtils.
package com.teltavel.guffcore.utility;

import java.util.Random;

public class NumberUtils {
    public static int randomNextSign(Random random) {
        return random.nextBoolean() ? 1 : -1;
    }
}
