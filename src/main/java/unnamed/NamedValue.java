package unnamed;

/**
 * SizedBuffer 保存的值。
 */
public class NamedValue {
}
