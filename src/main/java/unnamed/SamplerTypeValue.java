package unnamed;

/**
 * 采样配置（SamplerConfig）的类型。
 */
public class SamplerTypeValue {
}
