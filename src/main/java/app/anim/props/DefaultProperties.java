/*
 * Gives SpringAnimation a property that reads and writes the float held by a FloatValueHolder
 * target.
 */
package app.anim.props;

import androidx.dynamicanimation.animation.FloatValueHolder;

import app.anim.core.SpringAnimation;

/**
 * The property a SpringAnimation animates: the value of its FloatValueHolder target.
 */
public final class DefaultProperties {

  public static final SpringAnimation.FloatProperty DEFAULT_PROPERTY =
      new SpringAnimation.FloatProperty("FloatValueHolder") {
        @Override
        public float getValue(Object object) {
          // The cast is unchecked, so a target of any other type throws ClassCastException here
          // and in setValue.
          return ((FloatValueHolder) object).getValue();
        }

        @Override
        public void setValue(Object object, float value) {
          ((FloatValueHolder) object).setValue(value);
        }
      };

  private DefaultProperties() {}
}
