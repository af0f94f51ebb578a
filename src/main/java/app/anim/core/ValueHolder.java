/*
 * Base for properties that read and write a float on a target while carrying a values object
 * tagged by valueType. Only valueType 1 treats values as a list, exposed through getValues and
 * toString. Any other type yields an empty list and the plain Object string.
 */
package app.anim.core;

import app.anim.values.AnimationValue;

import app.anim.values.ValueSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValueHolder implements ValueSource {

    public final Object values;
    public final int valueType;

    @Override public final String toString() {
        switch (valueType) {
        case 1:
            StringBuilder sb = new StringBuilder();
            final List<?> values = (List<?>) this.values;
            // An empty list prints as an empty string rather than as values=[].
            if (!values.isEmpty()) {
                sb.append("values=");
                sb.append(Arrays.toString(values.toArray()));
            }
            return sb.toString();
        }
        return super.toString();
    }
    
    public ValueHolder(Object values, int valueType) {
        this.valueType = valueType;
        this.values = values;
    }

    public abstract float getValue(Object target);

    public abstract void setValue(Object target, float value);

    @Override public final List<?> getValues() {
        return valueType == 1 ? (List<?>) values : Collections.emptyList();
    }

   @Override
   public final boolean isNoOp() {
       Object values = getValues();
       // A no-op when the list is empty, or when it holds one AnimationValue that reports itself
       // empty. A list of two or more entries is never a no-op.
       return ((List<?>) values).isEmpty() || ((List<?>) values).size() == 1 &&
           ((AnimationValue) ((List<?>) values).get(0)).isEmpty();
   }

}
