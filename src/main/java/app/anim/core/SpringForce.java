package app.anim.core;

/**
 * This class implements a spring force to be used in physics based spring
 * animations.
 */
public final class SpringForce {

    private static final double DEFAULT_DAMPING_RATIO = 0.5;
    private static final double DEFAULT_STIFFNESS = 1500;

    private static final double UNSET = Double.MAX_VALUE;

    // Multiples of unity of the damping of a spring determine its oscillatory
    // behavior.
    public double dampingRatio = DEFAULT_DAMPING_RATIO;

    // Natural frequency, in radian/sec, is the frequency of the harmonic
    // oscillator in the absence of damping.
    // Larger stiffness value indicates stiffer springs, which means it would
    // oscillate faster.
    public double naturalFrequency = Math.sqrt(DEFAULT_STIFFNESS);

    // Whether or not the spring is initialized. These values need to be
    // calculated
    // before we know the system(i.e. sping force).
    public boolean initialized = false;

    public double finalPosition = UNSET;

    public double valueThreshold;
    public double velocityThreshold;

    public double dampedFrequency;
    public double positiveRoot;
    public double negativeRoot;

    public final SpringAnimation.State outputState = new SpringAnimation.State();

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce() {
    }

    /**
     * Updates the state of the spring. This function takes the time elapsed
     * since the previous frame, and the current state of the spring system,
     * to calculate and return the spring's next state.
     *
     * @param lastDisplacementFromFinalPosition the current position of the
     *                                          spring
     */
    public final SpringAnimation.State updateState(long timeElapsed, double
        lastDisplacementFromFinalPosition, double lastVelocity) {
        if (!initialized) {
            if (finalPosition == UNSET) {
                throw new IllegalStateException("Error: Final position of the"
                    + " spring must be set before the animation starts");
            }
            if (dampingRatio > 1) {
                // Over damping
                positiveRoot = (naturalFrequency * Math
                    .sqrt(dampingRatio * dampingRatio - 1))
                    - dampingRatio * naturalFrequency;
                negativeRoot = (-dampingRatio * naturalFrequency - naturalFrequency * Math
                    .sqrt(dampingRatio * dampingRatio - 1));
            } else if (0 <= dampingRatio && dampingRatio < 1) {
                // Under damping
                dampedFrequency = naturalFrequency * Math
                    .sqrt(1 - dampingRatio * dampingRatio);
            }
            initialized = true;
        }

        final double deltaT = timeElapsed / 1000.0;
        final double currentPosition = lastDisplacementFromFinalPosition
            - finalPosition;

        double currentVelocity;
        double displacement;
        if (dampingRatio > 1) {
            // Over-damping
            final double coeffA =
                currentPosition - ((negativeRoot * currentPosition -
                    lastVelocity) / (negativeRoot - positiveRoot));
            final double coeffB =
                (negativeRoot * currentPosition - lastVelocity) / (negativeRoot
                    - positiveRoot);
            final double expTerms = (coeffA * Math
                .pow(Math.E, negativeRoot * deltaT) + coeffB * Math
                .pow(Math.E, positiveRoot * deltaT));
            final double velocityCoeffA = coeffA * negativeRoot;
            final double velocityCoeffB = coeffB * positiveRoot;
            currentVelocity = (velocityCoeffA * Math
                .pow(Math.E, negativeRoot * deltaT) + velocityCoeffB * Math
                .pow(Math.E, positiveRoot * deltaT));
            displacement = expTerms;
        } else if (dampingRatio == 1) { // critically damping
            final double coeffA = currentPosition;
            final double coeffB = lastVelocity + naturalFrequency *
                currentPosition;
            final double expTerms = (coeffA + coeffB * deltaT) * Math
                .pow(Math.E, -naturalFrequency * deltaT);
            currentVelocity = expTerms * -naturalFrequency + coeffB * Math
                .pow(Math.E, -naturalFrequency * deltaT);
            displacement = expTerms;
        } else {
            // Underdamping
            final double dampedSpring = Math.pow(Math.E, -dampingRatio *
                naturalFrequency * deltaT);
            final double multSin = lastVelocity / (dampedFrequency) +
                dampingRatio * naturalFrequency * currentPosition / (dampedFrequency);
            double multCos = currentPosition;
            displacement = dampedSpring * (multCos * Math
                .cos(dampedFrequency * deltaT) + multSin * Math
                .sin(dampedFrequency * deltaT));
            currentVelocity = -displacement * naturalFrequency * dampingRatio +
                dampedSpring * (-dampedFrequency * multCos * Math
                    .sin(dampedFrequency * deltaT) + dampedFrequency *
                    multSin * Math.cos(dampedFrequency * deltaT));
        }

        outputState.position = (float) (displacement + finalPosition);
        outputState.velocity = (float) (currentVelocity);

        return outputState;
    }

}
