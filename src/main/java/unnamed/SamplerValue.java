package unnamed;

/**
 * 采样配置（SamplerConfig）中的一个取值。
 */
public class SamplerValue {
}
