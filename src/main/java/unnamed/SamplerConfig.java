/*
 * Immutable value object that bundles a sampler type with minimum, maximum, mean and
 * standard-deviation values. The constructor stores each argument without checks, so nulls, or a
 * minimum above the maximum, are kept as given.
 */
package unnamed;

public class SamplerConfig {

    private final SamplerTypeValue type;

    /**
     * 最小值
     */
    private final SamplerValue minValue;

    /**
     * 最大值
     */
    private final SamplerValue maxValue;

    /**
     * 平均值
     */
    private final SamplerValue meanValue;

    private final SamplerValue stdDev;

    public SamplerConfig(SamplerTypeValue type, SamplerValue minValue, SamplerValue maxValue, SamplerValue meanValue, SamplerValue stdDev) {
        this.type = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.meanValue = meanValue;
        this.stdDev = stdDev;
    }

    public SamplerValue getMeanValue() {
        return meanValue;
    }

    public SamplerValue getMaxValue() {
        return maxValue;
    }

    public SamplerTypeValue getType() {
        return type;
    }

    public SamplerValue getStdDev() {
        return stdDev;
    }

    public SamplerValue getMinValue() {
        return minValue;
    }
}
