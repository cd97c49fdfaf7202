// Replaces the GuffCore library's WeightedRandomFloat: a choice with chance weight / total.
package com.teltavel.guffcore.utility;

import java.util.List;
import java.util.Random;

public class WeightedRandomFloat {
    /**
     * Null for an empty list or a total weight of 0.
     */
    public static <T> WeightedRandomObject<T> getRandomItem(Random random, List<WeightedRandomObject<T>> list) {
        float total = 0;
        for (WeightedRandomObject<T> entry : list) {
            total += entry.weight;
        }
        float pick = random.nextFloat() * total;
        WeightedRandomObject<T> chosen = null;
        for (WeightedRandomObject<T> entry : list) {
            if (entry.weight > 0) {
                chosen = entry;
                pick -= entry.weight;
                if (pick < 0) {
                    break;
                }
            }
        }
        return chosen;
    }
}
