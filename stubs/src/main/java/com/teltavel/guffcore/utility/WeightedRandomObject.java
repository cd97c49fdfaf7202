// Replaces the GuffCore library's WeightedRandomObject: an object with its weight.
package com.teltavel.guffcore.utility;

public class WeightedRandomObject<T> {
    public final float weight;
    public final T theObject;

    public WeightedRandomObject(float weight, T theObject) {
        this.weight = weight;
        this.theObject = theObject;
    }
}
